/*
 * Stand-in for FlycoTabLayout's SlidingTabLayout (not served by any registry): a row of tabs, one
 * per title, tied to a ViewPager; a tapped tab turns the pager to its page, and the tab of the
 * pager's page shows selected. Only the members the app calls.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout mTabs;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTabs = new LinearLayout(context);
        addView(mTabs);
    }

    public void setViewPager(final ViewPager vp, String[] titles) {
        // This stub makes no checks; the library throws when the pager or its adapter is null,
        // when the titles are empty, or when their count differs from the page count.
        mTabs.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int page = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setPadding(24, 24, 24, 24);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    vp.setCurrentItem(page);
                }
            });
            mTabs.addView(tab);
        }
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(vp.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < mTabs.getChildCount(); i++)
            ((TextView) mTabs.getChildAt(i)).setTextColor(i == position ? Color.rgb(30, 111, 217) : Color.GRAY);
    }
}
