/*
 * Collects a feedback type and text, then posts them. onClick checks that a type is chosen and the
 * text is non-empty, and only then calls feedBack. getFeedbackType turns the checked radio button
 * into the type code. A success shows the server message and closes the screen. A failure only
 * dismisses the loading indicator, so the input stays for another try.
 */
package com.garlenia.bjnews.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.norrovan.library.base.BaseActivity;
import com.norrovan.library.http.HttpManager;
import com.norrovan.library.http.RxSchedulersHelper;
import com.norrovan.library.http.exception.ApiException;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.BaseObserver;
import com.garlenia.bjnews.model.api.ApiStore;
import com.garlenia.bjnews.model.bean.Response;

import io.reactivex.disposables.Disposable;

/**
 * 意见反馈: a type (1 功能异常, 2 产品建议, 3 使用问题, 4 内容纠错, 5 其它) and a text, sent to the server.
 */
public class FeedBackActivity extends BaseActivity {

    /**
     * Only the five buttons rb_feedback_type1 to rb_feedback_type5 map to a type; any other
     * checked id counts as none chosen.
     */
    RadioGroup rgFeedbackType;

    EditText etContent;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_commit:
                String type = getFeedbackType();
                // null means no known button is checked. The type is checked before the text, so
                // with both missing only the type toast shows.
                if (type == null) {
                    showToast("请选择反馈类型");
                    return;
                }
                // The text is trimmed, so input made only of spaces counts as empty.
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("反馈内容不能为空！");
                    return;
                }
                feedBack(type, content);
                break;
        }
    }

    /**
     * Maps the checked button to the code sent as the type. For example, rb_feedback_type3 gives
     * "3". With nothing checked getCheckedRadioButtonId returns -1, which falls to default and
     * gives null.
     */
    private String getFeedbackType() {
        switch (rgFeedbackType.getCheckedRadioButtonId()) {
            case R.id.rb_feedback_type1:
                return "1";
            case R.id.rb_feedback_type2:
                return "2";
            case R.id.rb_feedback_type3:
                return "3";
            case R.id.rb_feedback_type4:
                return "4";
            case R.id.rb_feedback_type5:
                return "5";
            default:
                return null;
        }
    }

    /**
     * No request starts unless onClick has validated both values.
     */
    private void feedBack(String type, String content) {
        showLoading();
        HttpManager.getInstance().createReq(ApiStore.class)
                .feedBack(type, content)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new BaseObserver<Response>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(Response response, String msg) {
                        showToast("" + msg);
                        // Closes only on success; the typed text is lost once the screen finishes.
                        finish();
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // The screen stays open with the chosen type and text, so the user can
                        // submit again.
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }
}
