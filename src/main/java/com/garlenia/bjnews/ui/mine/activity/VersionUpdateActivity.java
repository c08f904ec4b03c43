/*
 * Shows a centred, dialog-sized prompt for a new app version passed in the launch intent. init
 * decides from that version info whether the update is forced, which shows tv_focusupdate and
 * hides ly_normalupdate. Each update button first requests storage write permission through
 * RxPermissions, then calls downapk. downapk starts DownloadService unless a download is running,
 * then closes the screen or sends the user home. Back presses are ignored, so the buttons are the
 * only way out.
 */
package com.garlenia.bjnews.ui.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrovan.library.base.BaseActivity;
import com.norrovan.library.utils.ToastUtils;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.model.bean.VersionInfo;
import com.garlenia.bjnews.service.DownloadService;
import com.luck.picture.lib.permissions.RxPermissions;

public class VersionUpdateActivity extends BaseActivity {

    TextView tv_versionname;
    TextView tv_content;
    LinearLayout ly_normalupdate;
    TextView tv_focusupdate;

    /**
     * The empty default gives downapk an object to read when the intent carries no extras.
     */
    private VersionInfo mVersionInfo  = new VersionInfo();


    @Override
    protected int getContentViewId() {
        // Android accepts window feature requests only before the content view is installed, so
        // the no-title request is made while the layout id is supplied.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_version_update;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        getWindow().setGravity(Gravity.CENTER);
        // With false, touches outside the window do not close it; the method exists from API 11.
        if (Build.VERSION.SDK_INT >= 11) {
            setFinishOnTouchOutside(false);
        }
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            mVersionInfo = (VersionInfo) b.getSerializable("mVersionInfo");
            tv_versionname.setText("V"+mVersionInfo.getVersion());
            tv_content.setText(mVersionInfo.getDesc()+"");
            // Putting the literal first gives false instead of an exception on null: "1" shows
            // tv_focusupdate, while "0" or null shows ly_normalupdate.
            if ("1".equals(mVersionInfo.getIs_force_update())) {
                tv_focusupdate.setVisibility(View.VISIBLE);
                ly_normalupdate.setVisibility(View.GONE);
            }else {
                tv_focusupdate.setVisibility(View.GONE);
                ly_normalupdate.setVisibility(View.VISIBLE);
            }

        }

        RxPermissions rxPermissions = new RxPermissions(VersionUpdateActivity.this);
        // The result is ignored; asking on entry lets the later request in onClick resolve from
        // the already granted state.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                });

    }

    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_focusupdate:
                //强制更新
                RxPermissions rxPermissions = new RxPermissions(VersionUpdateActivity.this);
                rxPermissions
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(aBoolean -> {
                            // On denial the user goes to the home screen without finishing, so the
                            // forced prompt is still there on return.
                            if (aBoolean) {
                                downapk(1);
                            } else {
                                showToast("请先打开应用的存储权限~");
                                Intent intent = new Intent(Intent.ACTION_MAIN);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addCategory(Intent.CATEGORY_HOME);
                                startActivity(intent);
                            }

                        });

                break;
            case R.id.tv_next_talk:
                //下次再说
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.tv_normalupdate:
                //普通更新
                RxPermissions rxPermissions2 = new RxPermissions(VersionUpdateActivity.this);
                rxPermissions2
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                downapk(0);
                            } else {
                                // Unlike the forced path, denial only shows a toast and leaves the
                                // prompt open for another try.
                                showToast("请先打开应用的存储权限~");
                            }

                        });
                break;
        }
    }

    // 开始下载安装包，sign 为 0 时关闭页面，为 1 时回到桌面
    private void downapk(int sign) {

        // An empty or null URL skips the download but still leaves the screen the same way a
        // started download would, after a toast.
        if (!TextUtils.isEmpty(mVersionInfo.getDownload_url())) {


            // A static flag on DownloadService; while it is set, a repeat tap only shows a toast
            // instead of starting a second download.
            if (!DownloadService.isDownloading) {
                Intent intent = new Intent(this, DownloadService.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The URL travels under a key equal to the service's fully qualified class name,
                // so the receiving side has to use that same string.
                intent.putExtra("com.garlenia.bjnews.service.DownloadService", mVersionInfo.getDownload_url());
                startService(intent);
                if (0 == sign) {
                    setResult(RESULT_OK);
                    finish();
                } else if (1 == sign) {
                    Intent intent1 = new Intent(Intent.ACTION_MAIN);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent1.addCategory(Intent.CATEGORY_HOME);
                    startActivity(intent1);
                }


            } else {
                showToast("正在下载，请等待...");
                if (0 == sign) {
                    setResult(RESULT_OK);
                    finish();
                } else if (1 == sign) {
                    Intent intent1 = new Intent(Intent.ACTION_MAIN);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent1.addCategory(Intent.CATEGORY_HOME);
                    startActivity(intent1);
                }

            }


        } else {
            ToastUtils.showToast("下载有误，请联系客服或者相关应用市场下载");
            if (0 == sign) {
                setResult(RESULT_OK);
                finish();
            } else if (1 == sign) {
                Intent intent1 = new Intent(Intent.ACTION_MAIN);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent1.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent1);
            }

           }


    }


    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the transition applies to this exit: no enter animation for
        // the revealed screen, R.anim.a3 for this one.
        overridePendingTransition(0, R.anim.a3);
    }


    /**
     * Left empty so the back key cannot dismiss the prompt.
     */
    @Override
    public void onBackPressed() {

    }
}
