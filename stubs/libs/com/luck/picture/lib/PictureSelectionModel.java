/*
 * Stand-in for PictureSelector 2.x's PictureSelectionModel (not served by any registry): the
 * picker's options, handed to PictureSelectorActivity by forResult. Only the members the app calls.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;

public class PictureSelectionModel implements Serializable {
    private final transient Activity mActivity;
    int spanCount = 4;
    boolean camera;
    String imageFormat = ".jpg";
    float sizeMultiplier = 1f;
    String outputCameraPath = "/camera";
    boolean compress;
    int minimumCompressSize;

    PictureSelectionModel(Activity activity) {
        mActivity = activity;
    }

    public PictureSelectionModel imageSpanCount(int count) {
        spanCount = count;
        return this;
    }

    /** One image a pick: PictureConfig.SINGLE is the one mode the picker has. */
    public PictureSelectionModel selectionMode(int mode) {
        // The argument is ignored in this stub; the library also has PictureConfig.MULTIPLE, which
        // lets several images be chosen up to a set maximum.
        return this;
    }

    /** The picker shows no preview: a tap chooses. */
    public PictureSelectionModel previewImage(boolean preview) {
        return this;
    }

    /** A camera tile first in the grid. */
    public PictureSelectionModel isCamera(boolean show) {
        camera = show;
        return this;
    }

    /** The suffix of a photo from the camera (PictureMimeType.PNG, else JPEG). */
    public PictureSelectionModel imageFormat(String suffix) {
        imageFormat = suffix;
        return this;
    }

    /** The picker's tiles don't zoom. */
    public PictureSelectionModel isZoomAnim(boolean zoom) {
        return this;
    }

    /** The tiles' thumbnails are loaded at this share of their size (0 to 1). */
    public PictureSelectionModel sizeMultiplier(float multiplier) {
        sizeMultiplier = multiplier;
        return this;
    }

    /** Camera photos are kept in this folder of the app's files. */
    public PictureSelectionModel setOutputCameraPath(String path) {
        outputCameraPath = path;
        return this;
    }

    /** Whether the chosen image gets a compressed copy (LocalMedia.getCompressPath()). */
    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    /** Images under this many KB are copied as they are, not recompressed. */
    public PictureSelectionModel minimumCompressSize(int kb) {
        minimumCompressSize = kb;
        return this;
    }

    /** The picker compresses on the main thread, before it returns, either way. */
    public PictureSelectionModel synOrAsy(boolean sync) {
        return this;
    }

    public void forResult(int requestCode) {
        mActivity.startActivityForResult(new Intent(mActivity, PictureSelectorActivity.class)
                .putExtra(PictureSelector.EXTRA_CONFIG, this), requestCode);
    }
}
