/*
 * Subclasses change only where the pictures and the title come from, by overriding images() and
 * title(). initView calls both once. Its adapter makes one ImageView per page and loads the URL
 * into it through glide.
 */
package com.lanvalor.wuche_shipper.image;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

import java.util.ArrayList;

/**
 * Pages through the images of "imageList" (URLs), starting at "page".
 */
public class ViewPagerActivity extends WCBaseActivity {
    @Override
    protected int getContentViewX() {
        return R.layout.activity_view_pager;
    }

    /** The images to page through. */
    @SuppressWarnings("unchecked")
    protected ArrayList<String> images() {
        // The unchecked cast needs the extra to be an ArrayList of strings put as Serializable;
        // getSerializableExtra returns null when the extra is absent.
        return (ArrayList<String>) getIntent().getSerializableExtra("imageList");
    }

    protected String title() {
        return "查看大图";
    }

    @Override
    protected void initView() {
        appBar(title());
        // The adapter keeps this one list and never calls notifyDataSetChanged, so the list must
        // not change after this point.
        final ArrayList<String> images = images();
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so a page's view
                // and its key are the same object.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ViewPagerActivity.this);
                glide(images.get(position), imageView, mOptions);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the page's view when the pager drops it, which undoes the addView in
                // instantiateItem.
                container.removeView((View) object);
            }
        });
        // Without a "page" extra the pager opens at 0, the first image.
        viewPager.setCurrentItem(getIntent().getIntExtra("page", 0));
    }
}
