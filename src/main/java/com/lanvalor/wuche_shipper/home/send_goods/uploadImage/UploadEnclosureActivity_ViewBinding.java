/*
 * Binds UploadEnclosureActivity's views: the constructor fills mRecyclerView from the layout and
 * wires the save button to onClick, and unbind undoes both. A missing view id throws when binding
 * rather than later, and unbind may run only once per binding.
 */
package com.lanvalor.wuche_shipper.home.send_goods.uploadImage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

/**
 * Binds the attachment list and routes the save button's clicks to onClick.
 */
public class UploadEnclosureActivity_ViewBinding<T extends UploadEnclosureActivity> implements Unbinder {
    protected T target;

    private View btnSaveView;

    @UiThread
    public UploadEnclosureActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        btnSaveView = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        // The debouncing listener drops a second click that comes too quickly, so one tap reaches
        // onClick once.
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
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;

        btnSaveView.setOnClickListener(null);
        btnSaveView = null;

        this.target = null;
    }
}
