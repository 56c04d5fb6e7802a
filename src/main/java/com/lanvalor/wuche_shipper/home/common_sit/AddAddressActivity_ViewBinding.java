/*
 * Connects AddAddressActivity's annotated view fields and click handler to the inflated layout,
 * and removes those connections again. The constructor looks up each view by id in source and
 * assigns it to the target, and the five clickable views get a listener that forwards to
 * target.onClick. unbind undoes this and can succeed only once per binding.
 */
package com.lanvalor.wuche_shipper.home.common_sit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class AddAddressActivity_ViewBinding<T extends AddAddressActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the listeners; the save button has no field on the target, so
     * it is held only here.
     */
    private View tvSit1View;
    private View tvSit2View;
    private View ivLocation1View;
    private View ivLocation2View;
    private View btnSaveView;

    /**
     * Each lookup must find its id with the right view type, or ButterKnife throws an error that
     * carries the quoted description, so the layout must contain all fifteen ids.
     */
    @UiThread
    public AddAddressActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.et_name1 = Utils.findRequiredViewAsType(source, R.id.et_name1, "field 'et_name1'", EditText.class);
        target.et_name2 = Utils.findRequiredViewAsType(source, R.id.et_name2, "field 'et_name2'", EditText.class);
        target.et_phone1 = Utils.findRequiredViewAsType(source, R.id.et_phone1, "field 'et_phone1'", EditText.class);
        target.et_phone2 = Utils.findRequiredViewAsType(source, R.id.et_phone2, "field 'et_phone2'", EditText.class);
        tvSit1View = Utils.findRequiredView(source, R.id.tv_sit1, "field 'tv_sit1' and method 'onClick'");
        target.tv_sit1 = Utils.castView(tvSit1View, R.id.tv_sit1, "field 'tv_sit1'", TextView.class);
        // DebouncingOnClickListener ignores clicks that follow the first until the main thread
        // re-enables it, so a quick double tap calls onClick only once.
        tvSit1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        tvSit2View = Utils.findRequiredView(source, R.id.tv_sit2, "field 'tv_sit2' and method 'onClick'");
        target.tv_sit2 = Utils.castView(tvSit2View, R.id.tv_sit2, "field 'tv_sit2'", TextView.class);
        tvSit2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_address1 = Utils.findRequiredViewAsType(source, R.id.et_address1, "field 'et_address1'", EditText.class);
        target.et_address2 = Utils.findRequiredViewAsType(source, R.id.et_address2, "field 'et_address2'", EditText.class);
        ivLocation1View = Utils.findRequiredView(source, R.id.iv_location1, "field 'iv_location1' and method 'onClick'");
        target.iv_location1 = Utils.castView(ivLocation1View, R.id.iv_location1, "field 'iv_location1'", ImageView.class);
        ivLocation1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ivLocation2View = Utils.findRequiredView(source, R.id.iv_location2, "field 'iv_location2' and method 'onClick'");
        target.iv_location2 = Utils.castView(ivLocation2View, R.id.iv_location2, "field 'iv_location2'", ImageView.class);
        ivLocation2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.iv_arrow1 = Utils.findRequiredViewAsType(source, R.id.iv_arrow1, "field 'iv_arrow1'", ImageView.class);
        target.iv_arrow2 = Utils.findRequiredViewAsType(source, R.id.iv_arrow2, "field 'iv_arrow2'", ImageView.class);
        target.tv_text1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tv_text1'", TextView.class);
        target.tv_text2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tv_text2'", TextView.class);
        // btn_save is looked up only to attach its listener.
        btnSaveView = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        btnSaveView.setOnClickListener(new DebouncingOnClickListener() {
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
        // A null target means unbind has already run, so a second call fails instead of touching
        // the cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields drops the activity's references to the views.
        target.et_name1 = null;
        target.et_name2 = null;
        target.et_phone1 = null;
        target.et_phone2 = null;
        target.tv_sit1 = null;
        target.tv_sit2 = null;
        target.et_address1 = null;
        target.et_address2 = null;
        target.iv_location1 = null;
        target.iv_location2 = null;
        target.iv_arrow1 = null;
        target.iv_arrow2 = null;
        target.tv_text1 = null;
        target.tv_text2 = null;

        // Listeners are removed before the references are dropped, so the views no longer point
        // back to the target.
        tvSit1View.setOnClickListener(null);
        tvSit1View = null;
        tvSit2View.setOnClickListener(null);
        tvSit2View = null;
        ivLocation1View.setOnClickListener(null);
        ivLocation1View = null;
        ivLocation2View.setOnClickListener(null);
        ivLocation2View = null;
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;

        this.target = null;
    }
}
