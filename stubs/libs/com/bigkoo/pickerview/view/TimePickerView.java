/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by any registry): the time
 * picker as a plain dialog holding a DatePicker and, when hours or minutes are asked for, a
 * TimePicker; confirming answers the picked time (seconds 0).
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final Context mContext;
    private final OnTimeSelectListener mListener;
    private final boolean[] mType;
    private final Calendar mStart;
    private final Calendar mEnd;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, Calendar start, Calendar end) {
        mContext = context;
        mListener = listener;
        mType = type;
        mStart = start;
        mEnd = end;
    }

    public void show() {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = new DatePicker(mContext);
        if (mStart != null)
            datePicker.setMinDate(mStart.getTimeInMillis());
        if (mEnd != null)
            datePicker.setMaxDate(mEnd.getTimeInMillis());
        layout.addView(datePicker);
        final TimePicker timePicker = new TimePicker(mContext);
        timePicker.setIs24HourView(true);
        // Only type[3] and type[4] are read here: the date picker always shows and type[5] is
        // ignored, while the library shows a wheel for each flag set.
        timePicker.setVisibility(mType[3] || mType[4] ? View.VISIBLE : View.GONE);
        layout.addView(timePicker);
        new AlertDialog.Builder(mContext).setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar picked = Calendar.getInstance();
                        picked.clear();
                        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                mType[3] ? timePicker.getCurrentHour() : 0, mType[4] ? timePicker.getCurrentMinute() : 0, 0);
                        mListener.onTimeSelect(picked.getTime(), null);
                    }
                }).show();
    }
}
