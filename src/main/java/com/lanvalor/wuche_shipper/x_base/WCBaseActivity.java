/*
 * Base for the app's screens, adding to BasesActivity a title bar whose back view closes the
 * screen, request maps that subclasses fill before each call, two lazily built loading dialogs and
 * conversion helpers. appBar needs a layout containing R.id.title and R.id.back to be set already.
 * Subclasses that override onClick call super so that back still finishes the screen. The number
 * parsers turn bad input into 0 instead of throwing.
 */
package com.lanvalor.wuche_shipper.x_base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanvalor.wuche_shipper.R;
import com.xu.xbase.bases.BasesActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The app's screens: the title bar (layout_title), the request params and headers, the loading
 * dialogs and the small helpers the screens share.
 */
public abstract class WCBaseActivity extends BasesActivity {
    /**
     * One map per screen is reused by every request, so callers clear it first; BaseModelImpl
     * turns each value into text with String.valueOf.
     */
    protected Map<String, Object> mParams = new HashMap<>();
    /**
     * Sent as request headers exactly as filled; nothing is added here.
     */
    protected Map<String, String> mHeaders = new HashMap<>();
    protected RequestOptions mOptions = new RequestOptions();
    /**
     * Built on the first showDialog and reused after that; the user cannot dismiss it, so every
     * path that shows it must reach hideDialog.
     */
    private ProgressDialog mDialog;
    /**
     * Kept separate so that the back key can dismiss this one.
     */
    private ProgressDialog mDialogCancelable;

    /**
     * Titles the bar; its back text closes the screen.
     */
    protected void appBar(String title) {
        ((TextView) findViewById(R.id.title)).setText(title);
        findViewById(R.id.back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back)
            finish();
    }

    public void toastShow(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showDialog() {
        if (mDialog == null) {
            mDialog = new ProgressDialog(this);
            mDialog.setMessage("加载中…");
            mDialog.setCancelable(false);
        }
        mDialog.show();
    }

    public void hideDialog() {
        // Before the first showDialog there is no dialog, so nothing happens.
        if (mDialog != null)
            mDialog.dismiss();
    }

    public void showDialogCancelable() {
        if (mDialogCancelable == null) {
            mDialogCancelable = new ProgressDialog(this);
            mDialogCancelable.setMessage("加载中…");
            mDialogCancelable.setCancelable(true);
        }
        mDialogCancelable.show();
    }

    public void hideDialogCancelable() {
        if (mDialogCancelable != null)
            mDialogCancelable.dismiss();
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the screen with no extras.
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    public String getETString(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * The text, or "0" when it is empty.
     */
    public String getNumber(String text) {
        // Only null or empty text becomes "0"; text such as "abc" is returned unchanged.
        return TextUtils.isEmpty(text) ? "0" : text;
    }

    /**
     * The number in the text; 0 when it is empty or no number.
     */
    public double getDouble(String text) {
        try {
            // A null text raises NullPointerException and bad text raises NumberFormatException,
            // and both are caught, so null gives 0 and "3.5" gives 3.5.
            return Double.parseDouble(text);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static String getStringText(String text) {
        return text == null ? "" : text;
    }

    public static int getInt(String text) {
        try {
            // Whole numbers only, so "12.5" gives 0.
            return Integer.parseInt(text);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * Lets the field take at most the given number of decimals: a typed digit past them is refused,
     * and text set with more is cut to them (4720.5229 with 2 shows 4720.52).
     */
    public void setEditText(EditText editText, final int decimals) {
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Builds the text as it would read after the edit is applied.
                String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                        + dest.subSequence(dend, dest.length());
                int dot = result.indexOf('.');
                // With "12.3" shown, typing "45" at the end and 2 decimals: the result is
                // "12.345", dot is 2, and excess is 6-2-1-2 = 1.
                int excess = dot < 0 ? 0 : result.length() - dot - 1 - decimals;
                if (excess <= 0)
                    return null;
                // At the end of the text, the typed chars minus the excess are kept ("45" becomes
                // "4", giving "12.34"); an edit inside the text, or one too short to trim, is
                // refused whole.
                return dend == dest.length() && end - excess >= start ? source.subSequence(start, end - excess) : "";
            }
        }});
    }

    /**
     * "yyyy-MM-dd HH:mm".
     */
    public String getTimeMinute(Date date) {
        // Uses the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }

    public void glide(String url, ImageView imageView, RequestOptions options) {
        // Glide.with(this) ties the load to this activity's lifecycle.
        Glide.with(this).load(url).apply(options).into(imageView);
    }

    public void setRecycleViewLayoutManager(RecyclerView recyclerView) {
        // Gives the list a vertical linear layout.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
}
