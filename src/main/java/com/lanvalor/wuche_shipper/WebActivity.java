/*
 * Shows a web page inside the app: the app bar takes the "title" extra and a WebView loads the
 * "url" extra.
 */
package com.lanvalor.wuche_shipper;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

/**
 * A web page, the extra "url", under the title of the extra "title"; its links open in place.
 */
public class WebActivity extends WCBaseActivity {
    @Override
    protected int getContentViewX() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        appBar(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.webView);
        // With a plain WebViewClient set, WebView loads clicked links itself instead of handing
        // them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
