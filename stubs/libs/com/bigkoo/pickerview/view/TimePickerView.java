// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.TimePickerView).
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.norrovan.library.R;

import java.util.Calendar;
import java.util.Date;

/**
 * A dialog at the bottom of the screen: cancel, title and confirm above a year/month/day picker
 * (today to begin with). Confirm reports the picked day to the OnTimeSelectListener and closes.
 */
public class TimePickerView {

    private final TimePickerBuilder mBuilder;
    private final Dialog mDialog;
    private final DatePicker mDatePicker;

    public TimePickerView(TimePickerBuilder builder) {
        mBuilder = builder;
        View root = LayoutInflater.from(builder.context).inflate(R.layout.pickerview_time, null);
        TextView cancel = root.findViewById(R.id.pickerview_cancel);
        TextView title = root.findViewById(R.id.pickerview_title);
        TextView submit = root.findViewById(R.id.pickerview_submit);
        mDatePicker = root.findViewById(R.id.pickerview_date);

        cancel.setText(builder.textContentCancel);
        submit.setText(builder.textContentConfirm);
        title.setText(builder.textContentTitle);
        if (builder.textColorCancel != 0) {
            cancel.setTextColor(builder.textColorCancel);
        }
        if (builder.textColorConfirm != 0) {
            submit.setTextColor(builder.textColorConfirm);
        }
        if (builder.textColorTitle != 0) {
            title.setTextColor(builder.textColorTitle);
        }
        if (builder.textSizeSubmitCancel > 0) {
            cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.textSizeSubmitCancel);
            submit.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.textSizeSubmitCancel);
        }
        if (builder.textSizeTitle > 0) {
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.textSizeTitle);
        }
        if (builder.bgColorTitle != 0) {
            root.findViewById(R.id.pickerview_topbar).setBackgroundColor(builder.bgColorTitle);
        }
        if (builder.bgColorWheel != 0) {
            mDatePicker.setBackgroundColor(builder.bgColorWheel);
        }

        mDialog = new Dialog(builder.context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        mDialog.setCanceledOnTouchOutside(builder.cancelable);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBuilder.listener != null) {
                    mBuilder.listener.onTimeSelect(getPickedDate(), null);
                }
                dismiss();
            }
        });
    }

    private Date getPickedDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // The time of day is always 00:00:00 in this stub, whatever setType asks for, and the day
        // comes from Android's DatePicker. The library's own picker can also pick hours, minutes
        // and seconds.
        calendar.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth(), 0, 0, 0);
        return calendar.getTime();
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }
}
