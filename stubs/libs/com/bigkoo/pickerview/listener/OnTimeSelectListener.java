// Stand-in for Android-PickerView (com.bigkoo.pickerview.listener.OnTimeSelectListener).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** The date confirmed in a TimePickerView (at 00:00 of that day); v is null (show takes no view). */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
