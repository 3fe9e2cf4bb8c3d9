/*
 * Stand-in for Android-PickerView 3.x's com.bigkoo.pickerview.TimePickerView, which no registry
 * serves. show(v) opens a dialog with a DatePicker (and a TimePicker when setType asks for hours or
 * minutes) set to setDate and kept inside setRangDate; its OK button passes the picked Date and
 * that same view v to the OnTimeSelectListener. The look settings (labels, divider colour, text
 * size) are the platform pickers' own.
 */
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Each show call builds a fresh dialog from the Builder, starting from a clone of setDate or of
 * the current time, so picking never alters the caller's Calendar.
 */
public class TimePickerView {

    private final Builder mBuilder;

    private TimePickerView(Builder builder) {
        mBuilder = builder;
    }

    public void show(final View v) {
        Context context = mBuilder.context;
        final Calendar date = mBuilder.date != null ? (Calendar) mBuilder.date.clone() : Calendar.getInstance();

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = new DatePicker(context);
        if (mBuilder.startDate != null) {
            datePicker.setMinDate(mBuilder.startDate.getTimeInMillis());
        }
        if (mBuilder.endDate != null) {
            datePicker.setMaxDate(mBuilder.endDate.getTimeInMillis());
        }
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        layout.addView(datePicker);

        TimePicker picker = null;
        // Unlike the library, which shows only the columns type turns on, year, month and day
        // always show here and seconds never do; the Date passed on keeps the seconds of setDate
        // or of the time show ran.
        if (mBuilder.type[3] || mBuilder.type[4]) {
            picker = new TimePicker(context);
            picker.setIs24HourView(true);
            picker.setHour(date.get(Calendar.HOUR_OF_DAY));
            picker.setMinute(date.get(Calendar.MINUTE));
            layout.addView(picker);
        }
        final TimePicker timePicker = picker;

        new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        date.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                        if (timePicker != null) {
                            date.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
                            date.set(Calendar.MINUTE, timePicker.getMinute());
                        }
                        if (mBuilder.timeSelectListener != null) {
                            mBuilder.timeSelectListener.onTimeSelect(date.getTime(), v);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener timeSelectListener;
        /** Columns shown: year, month, day, hours, minutes, seconds. */
        private boolean[] type = new boolean[]{true, true, true, true, true, true};
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.timeSelectListener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String label_year, String label_month, String label_day, String label_hours,
                                String label_mins, String label_seconds) {
            return this;
        }

        public Builder isCenterLabel(boolean isCenterLabel) {
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        public Builder setContentSize(int textSizeContent) {
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /**
         * The dialog is its own window, so there is no parent view to place it in.
         */
        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }
}
