/*
 * Stand-in for PictureSelector 2.x (not served by any registry): opens the picker screen,
 * PictureSelectorActivity, through a PictureSelectionModel, and reads back what was chosen. Only
 * the members the app calls.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    static final String EXTRA_CONFIG = "picture_config";
    static final String EXTRA_RESULT = "picture_result";
    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** The picker lists the device's images: PictureMimeType.ofImage() is the one kind it knows. */
    public PictureSelectionModel openGallery(int mimeType) {
        // The mimeType is ignored in this stub; the library can also list videos or audio, through
        // ofAll, ofVideo and ofAudio.
        return new PictureSelectionModel(mActivity);
    }

    /** What the picker handed back; empty when nothing was chosen. */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = data == null ? null : (List<LocalMedia>) data.getSerializableExtra(EXTRA_RESULT);
        return result == null ? new ArrayList<LocalMedia>() : result;
    }
}
