/*
 * Base for popups whose content comes from the subclass and whose choice goes back through a
 * callback. The constructor inflates getViewId() into view and sets it as full-width, wrap-height
 * content. The popup is focusable, closes on an outside touch and has a transparent background.
 * Subclasses read their views from view, and mClickListener stays null until setClickListener is
 * called.
 */
package com.xu.xbase.bases;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup filled from the subclass's layout (getViewId), which reports the user's choice to
 * mClickListener.
 */
public abstract class BasePopupWindow extends PopupWindow implements View.OnClickListener {
    protected View view;
    protected Activity mActivity;
    protected ClickListener mClickListener;

    public interface ClickListener {
        void onClickListener(Object data);
    }

    public BasePopupWindow(Activity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mActivity = activity;
        // getViewId() runs inside this constructor, before any subclass field initializer, so it
        // must return a constant rather than read subclass state.
        view = LayoutInflater.from(activity).inflate(getViewId(), null);
        setContentView(view);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public abstract int getViewId();

    public void setClickListener(ClickListener clickListener) {
        mClickListener = clickListener;
    }
}
