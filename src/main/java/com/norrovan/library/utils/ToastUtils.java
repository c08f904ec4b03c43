/*
 * Shows short toasts through one static Toast field built from BaseApp's application context. Each
 * call cancels the previously created toast and makes a new one, so rapid calls replace messages
 * instead of queuing them.
 */
package com.norrovan.library.utils;

import android.widget.Toast;

import com.norrovan.library.base.BaseApp;

public class ToastUtils {

    private ToastUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Holds the last toast created so the next call can cancel it; only the CharSequence overload
     * is synchronized on the class.
     */
    private static Toast sToast;

    /**
     * 短时间显示Toast
     *
     * @param text 显示的内容
     */
    public static synchronized void showToast(CharSequence text) {
        if (sToast == null) {
            sToast = Toast.makeText(BaseApp.getAppContext(), "", Toast.LENGTH_SHORT);
            sToast.setText(text);
        } else {
            sToast.cancel();//关闭上一个toast
            sToast = Toast.makeText(BaseApp.getAppContext(), "", Toast.LENGTH_SHORT);
            sToast.setText(text);
        }
        sToast.show();
    }

    /**
     * Same replace-and-show flow, with the text taken from a string resource id.
     */
    public static void showToast(int resId) {
        if (sToast == null) {
            sToast = Toast.makeText(BaseApp.getAppContext(), "", Toast.LENGTH_SHORT);
            sToast.setText(resId);
        } else {
            sToast.cancel();//关闭上一个toast
            sToast = Toast.makeText(BaseApp.getAppContext(), "", Toast.LENGTH_SHORT);
            sToast.setText(resId);
        }
        sToast.show();
    }

}
