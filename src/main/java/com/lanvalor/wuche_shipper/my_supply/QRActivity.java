/*
 * Reuses ViewPagerActivity to show a single image under a fixed title.
 */
package com.lanvalor.wuche_shipper.my_supply;

import com.lanvalor.wuche_shipper.image.ViewPagerActivity;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Shows the QR code image at "url".
 */
public class QRActivity extends ViewPagerActivity {
    @Override
    protected ArrayList<String> images() {
        // Wrapped in a new ArrayList because the hook returns ArrayList. A missing "url" gives one
        // entry holding null.
        return new ArrayList<>(Collections.singletonList(getIntent().getStringExtra("url")));
    }

    @Override
    protected String title() {
        return "二维码";
    }
}
