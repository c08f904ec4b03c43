/*
 * Shows a bottom-anchored, full-width comment input dialog and reports what the user sends to an
 * OnSendCommentListener. onCreateDialog builds the window, looks up the views and wires the clear
 * and send icons. It then calls setSoftKeyboard to focus the input and raise the keyboard once
 * layout allows it. Text is sent from the send icon or from Enter in the input, and both paths
 * pass the trimmed text. The host must set the listener before the dialog appears, because sending
 * and onDismiss call it directly.
 */
package com.garlenia.bjnews.ui.home.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.norrovan.library.utils.MyLogger;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.ui.home.activity.SendCommentActivity;

public class CommentDialog extends DialogFragment {

    /**
     * Fetched again on every layout pass until a keyboard request succeeds.
     */
    private InputMethodManager mInputMethodManager;

    /**
     * Looked up in onCreateDialog, so these are null before the dialog is created.
     */
    EditText et_input_content;
    TextView tv_length_info,tvHinttext;
    private OnSendCommentListener mOnSendCommentListener;

    /**
     * Call this before the dialog is shown, because the send paths and onDismiss use the listener
     * as set here.
     */
    public void setOnSendCommentListener(OnSendCommentListener onSendCommentListener) {
        mOnSendCommentListener = onSendCommentListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_send_comment);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }

        et_input_content = dialog.findViewById(R.id.et_input_content);
        tv_length_info = dialog.findViewById(R.id.tv_length_info);
        tvHinttext = dialog.findViewById(R.id.tv_hinttext);
        // Only a SendCommentActivity host supplies a reply target. With a non-empty username, the
        // hint becomes the reply prefix plus that name.
        if(getActivity() instanceof SendCommentActivity)
        {
            String username=((SendCommentActivity) getActivity()).getUsername();
            if(!TextUtils.isEmpty(username))
            {
                et_input_content.setHint("回复"+username);
                tvHinttext.setVisibility(View.GONE);
            }else
            {
                tvHinttext.setVisibility(View.GONE);
            }
        }


        dialog.findViewById(R.id.iv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the input, and the text watcher then resets the counter to 0/200.
                et_input_content.setText("");
            }
        });
        dialog.findViewById(R.id.iv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so input of only spaces arrives as an empty string. No
                // length or emptiness check is made here.
                String content = et_input_content.getText().toString().trim();
                mOnSendCommentListener.sendComment(content);
            }
        });

        setSoftKeyboard();

        et_input_content.addTextChangedListener(mTextWatcher);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, including the outside touch allowed above.
        mOnSendCommentListener.dismiss();
    }

    private void setSoftKeyboard() {
        et_input_content.setFocusable(true);
        et_input_content.setFocusableInTouchMode(true);
        et_input_content.requestFocus();
        // showSoftInput can fail while the view is not yet laid out. The request is therefore
        // retried on each global layout, and the listener removes itself only after a call returns
        // true.
        et_input_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mInputMethodManager = ((InputMethodManager) getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE));
                if (mInputMethodManager != null) {
                    if (mInputMethodManager.showSoftInput(et_input_content, 0))
                        et_input_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        et_input_content.setOnKeyListener(new View.OnKeyListener() {

            public boolean onKey(View v, int keyCode, KeyEvent event) {
                MyLogger.e("keyCode","keyCode------"+keyCode);
                // Back finishes the whole host activity, not only this dialog. Returning false
                // lets the event continue to normal handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    getActivity().finish();
                    return false;
                }else if(keyCode == KeyEvent.KEYCODE_ENTER)
                {
                    // One Enter press delivers a down event and an up event. Acting only on
                    // ACTION_UP sends once per press.
                    if(event.getAction()== KeyEvent.ACTION_UP){
                        MyLogger.e("fasong","fasong------");
                        String content = et_input_content.getText().toString().trim();
                        mOnSendCommentListener.sendComment(content);
                    }
                    return false;
                }

                return false;
            }
        });

    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Shows the current length over 200; for example, 15 characters give "15/200". The 200
            // is only displayed and is not enforced here.
            tv_length_info.setText(s.length() + "/" + 200);
            if (TextUtils.isEmpty(s.toString())){
                tvHinttext.setVisibility(View.GONE);
            }else {
                tvHinttext.setVisibility(View.GONE);
            }
        }
    };

    /**
     * sendComment receives the trimmed input, which may be empty. dismiss is called from onDismiss
     * each time the dialog closes.
     */
    public interface OnSendCommentListener {
        void sendComment(String content);

        void dismiss();
    }
}
