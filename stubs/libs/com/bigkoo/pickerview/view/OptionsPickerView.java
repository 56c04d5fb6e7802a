/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by any registry): the
 * options picker as a plain list dialog of the first list; a tap answers its index.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> {
    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private List<T> mOptions;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    /**
     * options2 and options3 are ignored, so the listener always gets 0 for the second and third
     * index; the library fills linked second and third wheels from them.
     */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        mOptions = options1;
    }

    public void show() {
        CharSequence[] items = new CharSequence[mOptions.size()];
        for (int i = 0; i < items.length; i++)
            items[i] = String.valueOf(mOptions.get(i));
        new AlertDialog.Builder(mContext).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mListener.onOptionsSelect(which, 0, 0, null);
            }
        }).show();
    }
}
