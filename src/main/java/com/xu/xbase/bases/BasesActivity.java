/*
 * Base activity whose onCreate sets the subclass layout, binds its views, then runs initView,
 * which can therefore rely on the bound views.
 */
package com.xu.xbase.bases;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Sets the subclass's layout (getContentViewX), binds its views through its _ViewBinding and calls
 * initView. mBundle is the one bundle the screens fill to hand extras to the next screen.
 */
public abstract class BasesActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static, so one bundle is shared by every screen for the life of the process; nothing here
     * clears it, so extras left by one screen are still there for the next reader.
     */
    public static Bundle mBundle = new Bundle();

    protected abstract int getContentViewX();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewX());
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onClick(View v) {
    }
}
