/*
 * Binds the waybill list screen's tab strip, pager, refresh layout, list, placeholder layout and
 * right-hand title text to fields of the target activity. The right text view alone gets a
 * debounced click listener that forwards to the target's `onClick`. `unbind` clears those fields
 * and that listener, and a second call throws.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;
import com.flyco.tablayout.SlidingTabLayout;

public class WaybillListActivity_ViewBinding<T extends WaybillListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so `unbind` can remove the click listener; it is the same view stored in
   * `target.tv_right_text`.
   */
  private View rightTextView;

  @UiThread
  public WaybillListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPage, "field 'mViewPager'", ViewPager.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'mLinearLayout'", LinearLayout.class);
    // The view is found once, then used both for the typed field and for the listener. A missing
    // id or a non-`TextView` makes the lookup throw.
    View view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'onClick'");
    target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // `target` becomes null only at the end of a completed `unbind`, so this rejects repeated
    // calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSlidingTabLayout = null;
    target.mViewPager = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLinearLayout = null;
    target.tv_right_text = null;

    rightTextView.setOnClickListener(null);
    rightTextView = null;

    this.target = null;
  }
}
