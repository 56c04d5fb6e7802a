/*
 * Reuses ViewPagerActivity's pager with other extras: the list comes from "imageUrls" and the
 * title from "title", while the start page still comes from "page".
 */
package com.lanvalor.wuche_shipper.image;

import java.util.ArrayList;

/**
 * Pages through the images of "imageUrls" under "title".
 */
public class PictureViewActivity extends ViewPagerActivity {
    @Override
    @SuppressWarnings("unchecked")
    protected ArrayList<String> images() {
        return (ArrayList<String>) getIntent().getSerializableExtra("imageUrls");
    }

    @Override
    protected String title() {
        return getIntent().getStringExtra("title");
    }
}
