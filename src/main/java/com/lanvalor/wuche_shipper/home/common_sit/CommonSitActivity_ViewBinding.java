/*
 * ButterKnife binding for CommonSitActivity. The constructor looks up the search box, route list,
 * swipe layout, empty view and right-hand bar text in the given root view and stores them in the
 * activity's fields. It then routes clicks on the right text and on the search icon to the
 * activity's onClick. unbind reverses all of this and may be called only once; afterwards the
 * activity's view fields are null.
 */
package com.lanvalor.wuche_shipper.home.common_sit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

/**
 * Binds this activity's views and routes the search and right-text clicks to onClick.
 */
public class CommonSitActivity_ViewBinding<T extends CommonSitActivity> implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind is detected.
     */
    protected T target;

    /**
     * Kept so unbind can detach the listeners; iv_search has no field in the activity, so this is
     * its only reference.
     */
    private View viewIv_search;
    private View viewTv_right_text;

    @UiThread
    public CommonSitActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type; the quoted text names the field in that error.
        target.et_searchContent = Utils.findRequiredViewAsType(source, R.id.et_searchContent, "field 'et_searchContent'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'mLinearLayout'", LinearLayout.class);
        viewTv_right_text = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'onClick'");
        target.tv_right_text = Utils.castView(viewTv_right_text, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, so a double tap reaches onClick once. The tapped view is passed on, and onClick
        // tells the two sources apart by id.
        viewTv_right_text.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewIv_search = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
        viewIv_search.setOnClickListener(new DebouncingOnClickListener() {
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
        // A second call throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.et_searchContent = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.mLinearLayout = null;
        target.tv_right_text = null;

        // Clearing the listeners stops the views from holding the anonymous classes, which capture
        // target.
        viewTv_right_text.setOnClickListener(null);
        viewTv_right_text = null;
        viewIv_search.setOnClickListener(null);
        viewIv_search = null;

        this.target = null;
    }
}
