/*
 * Edits the user's real-name details: name, sex, birthday and ID card number. They are pre-filled
 * from the UserInfoBean stored through SPUtils. init keeps each clear icon visible only while its
 * field has text, then copies the stored values into the views. onClick handles clearing, the sex
 * chooser round trip that ends in onActivityResult, the date picker, and submit. The sex field
 * holds the code "1" or "2" that is sent to the server, while tvSex only shows a label. After a
 * successful submit the stored bean takes the non-empty values, RESULT_OK is set and the screen
 * closes.
 */
package com.garlenia.bjnews.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.norrovan.library.base.BaseActivity;
import com.norrovan.library.http.HttpManager;
import com.norrovan.library.http.RxSchedulersHelper;
import com.norrovan.library.http.exception.ApiException;
import com.norrovan.library.utils.SPUtils;
import com.norrovan.library.utils.TimeUtil;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.BaseObserver;
import com.garlenia.bjnews.model.api.ApiStore;
import com.garlenia.bjnews.model.bean.Response;
import com.garlenia.bjnews.model.bean.UserInfoBean;
import com.jakewharton.rxbinding2.widget.RxTextView;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Date;

/**
 * 完善实名身份信息：
 * 1.姓名；
 * 2.性别；
 * 3.出生日期；
 * 4.身份证号；
 */
public class TrueIdentityInfoFillinActivity extends BaseActivity {
    //姓名
    @BindView(R.id.et_name)
    EditText etName;
    //清除姓名
    @BindView(R.id.iv_clear_name)
    ImageView ivClearName;
    //性别
    @BindView(R.id.tv_sex)
    TextView tvSex;
    //出生日期
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    //身份证号
    @BindView(R.id.et_idcardnum)
    EditText etIdcardnum;
    //清除身份证号
    @BindView(R.id.iv_clearidcardnum)
    ImageView ivClearidcardnum;

    /**
     * The sex code sent by updateUserInfo. It stays empty unless set from the stored bean or from
     * onActivityResult, and is then sent as an empty string.
     */
    private String sex = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_true_identity_info_fillin;
    }

    @Override
    protected void init(Bundle intentParams) {

        // RxTextView.textChanges emits the current text on subscribe. So the icon starts hidden
        // for an empty field and is shown again once setText below fills it.
        addDisposable(RxTextView.textChanges(etName)
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        if (TextUtils.isEmpty(charSequence.toString())) {
                            ivClearName.setVisibility(View.GONE);
                        } else {
                            ivClearName.setVisibility(View.VISIBLE);
                        }
                    }
                }));
        addDisposable(RxTextView.textChanges(etIdcardnum)
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        if (TextUtils.isEmpty(charSequence.toString())) {
                            ivClearidcardnum.setVisibility(View.GONE);
                        } else {
                            ivClearidcardnum.setVisibility(View.VISIBLE);
                        }
                    }
                }));

        // A missing bean leaves every view blank and sex as "".
        UserInfoBean userInfoBean = SPUtils.getObject(UserInfoBean.class);
        if (userInfoBean != null) {
            if (!TextUtils.isEmpty(userInfoBean.getNickname())) {
                etName.setText(userInfoBean.getNickname());
            }
            if (!TextUtils.isEmpty(userInfoBean.getSex())) {
                // The stored code is kept even when it is neither "1" nor "2". In that case tvSex
                // stays blank while sex still holds the stored value.
                sex=userInfoBean.getSex();
                switch (userInfoBean.getSex()) {
                    case "1":
                        tvSex.setText("男");
                        break;
                    case "2":
                        tvSex.setText("女");
                        break;
                }
            }
            if (!TextUtils.isEmpty(userInfoBean.getBirthday())) {
                tvBirthday.setText(userInfoBean.getBirthday());
            }
            if (!TextUtils.isEmpty(userInfoBean.getId_card_no())) {
                etIdcardnum.setText(userInfoBean.getId_card_no());
            }
        }

    }

    @OnClick({R.id.iv_left,
            R.id.iv_clear_name,
            R.id.ly_sex,
            R.id.ly_birthday,
            R.id.iv_clearidcardnum,
            R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_clear_name:
                etName.setText("");
                break;
            case R.id.iv_clearidcardnum:
                etIdcardnum.setText("");
                break;
            case R.id.ly_sex:
                // 333 is the request code that onActivityResult checks. The chooser answers
                // through its result code; the returned intent is not read.
                readyGoForResult(AlterSexActivity.class, 333);
                break;
            case R.id.ly_birthday:
                TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Only tvBirthday changes here. Submit reads the birthday back from this
                        // text.
                        tvBirthday.setText("" + TimeUtil.millis2StringYMD(date.getTime()));
                    }
                });
                // The picker is rebuilt on every tap of the birthday row. Because
                // setOutSideCancelable is false, only its buttons close it.
                timePickerBuilder.setSubmitText("完成")//确定按钮文字
                        .setCancelText("取消")//取消按钮文字
                        .setTitleText("选择日期")//标题文字
                        .setSubCalSize(14)//确定和取消文字大小14
                        .setTitleSize(16)//标题文字大小
                        .setTitleColor(ContextCompat.getColor(this, R.color.color_3535))//标题文字颜色
                        .setSubmitColor(ContextCompat.getColor(this, R.color.color_themecolor))//确定按钮文字颜色
                        .setCancelColor(ContextCompat.getColor(this, R.color.color_979797))//取消按钮文字颜色
                        .setTitleBgColor(ContextCompat.getColor(this, R.color.white))//标题背景颜色
                        .setBgColor(ContextCompat.getColor(this, R.color.white))//滚轮背景颜色
                        .setContentTextSize(14) //文字大小
                        .isCyclic(true)//是否循环滚动
                        .setLabel("", "", "", "", "", "")//设置空字符串以隐藏单位提示   hide label
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setOutSideCancelable(false);//点击外部不可取消
                TimePickerView pvTime = timePickerBuilder.build();
                pvTime.show();
                break;
            case R.id.tv_commit:
                String name = etName.getText().toString().trim();
                // This local sex holds the displayed label and hides the field inside this method.
                // It feeds only the all-empty check below, while the request reads the sex field.
                String sex = tvSex.getText().toString().trim();
                String birthday = tvBirthday.getText().toString().trim();
                String idcardNum = etIdcardnum.getText().toString().trim();
                // Submit is refused only when all four values are empty. If any one is filled, the
                // request goes out with the others sent as empty strings.
                if(TextUtils.isEmpty(name)&&TextUtils.isEmpty(sex)&&TextUtils.isEmpty(birthday)&&TextUtils.isEmpty(idcardNum)){
                    showToast("请先选择修改项！");
                    return ;
                }
                updateUserInfo(name,birthday,idcardNum);
                break;
        }
    }

    /**
     * sex is not a parameter: perfectUserInfo reads the activity field, so it sends the code
     * chosen or loaded, not the label.
     */
    private void updateUserInfo(final String name, final String birthday, final String idcardnum) {
        showLoading();
        HttpManager.getInstance().createReq(ApiStore.class)
                .perfectUserInfo(name,sex,birthday,idcardnum)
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

                        // Re-reads the stored bean instead of reusing the one from init. Only
                        // non-empty values are copied, so an empty field never clears a stored
                        // value. Inside this observer, sex again refers to the activity field
                        // holding the code.
                        UserInfoBean localUserInfo = SPUtils.getObject(UserInfoBean.class);
                        if (localUserInfo != null) {
                        if(!TextUtils.isEmpty(name)){
                            localUserInfo.setNickname(name);
                        }
                        if(!TextUtils.isEmpty(sex)){
                            localUserInfo.setSex(sex);
                        }
                        if(!TextUtils.isEmpty(birthday)){
                            localUserInfo.setBirthday(birthday);
                        }
                        if(!TextUtils.isEmpty(idcardnum)){
                            localUserInfo.setId_card_no(idcardnum);
                        }
                        //本地持久化
                        SPUtils.putObject(localUserInfo);
                        }

                        // Tells the starting screen that the details were saved. It is set only on
                        // this success path.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 sets the male label and code "1"; the next check maps 2 to the female
        // label and "2". Any other result, such as RESULT_CANCELED (0) from backing out, leaves
        // both unchanged.
        if (resultCode == 1&&requestCode==333) {//男
            tvSex.setText("男");
            sex="1";
        }
        if (resultCode == 2&&requestCode==333) {//女
            tvSex.setText("女");
            sex="2";
        }
    }
}
