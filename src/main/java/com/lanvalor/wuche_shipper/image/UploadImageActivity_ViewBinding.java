/*
 * Connects UploadImageActivity's image view and upload button. The constructor finds each view in
 * source, stores it in the activity's field and sends its clicks to target.onClick. unbind undoes
 * this and may run only once.
 */
package com.lanvalor.wuche_shipper.image;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

/**
 * Binds the image and the upload button and routes the clicks on both to onClick.
 */
public class UploadImageActivity_ViewBinding<T extends UploadImageActivity> implements Unbinder {
    protected T target;

    private View viewImage;
    private View viewUploadImg;

    @UiThread
    public UploadImageActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredView throws when the layout lacks this id, and this text names the field and
        // method in the error.
        viewImage = Utils.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'onClick'");
        target.iv_image = Utils.castView(viewImage, R.id.iv_image, "field 'iv_image'", ImageView.class);
        // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap
        // reaches onClick once.
        viewImage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewUploadImg = Utils.findRequiredView(source, R.id.btn_uploadImg, "field 'btn_uploadImg' and method 'onClick'");
        target.btn_uploadImg = Utils.castView(viewUploadImg, R.id.btn_uploadImg, "field 'btn_uploadImg'", Button.class);
        viewUploadImg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here, because the first one sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_image = null;
        target.btn_uploadImg = null;

        // Removing the listeners drops their hold on target, so the views no longer keep the
        // activity reachable.
        viewImage.setOnClickListener(null);
        viewImage = null;
        viewUploadImg.setOnClickListener(null);
        viewUploadImg = null;

        this.target = null;
    }
}
