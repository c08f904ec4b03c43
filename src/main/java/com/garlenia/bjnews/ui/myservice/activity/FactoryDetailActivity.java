/*
 * Shows one record passed in the launching intent's extras under the key "mDongchengmediaBean": it
 * loads the record's head image and fills the name, address and phone labels. Tapping the call
 * label asks for CALL_PHONE through RxPermissions. If granted, the dialer opens with the number;
 * if refused, the number is copied to the clipboard and a toast explains why. The view fields are
 * assigned by FactoryDetailActivity_ViewBinding, and init dereferences them, so they must be bound
 * before init runs.
 */
package com.garlenia.bjnews.ui.myservice.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrovan.library.base.BaseActivity;
import com.norrovan.library.image.GlideImageLoader;
import com.norrovan.library.utils.ToastUtils;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.model.bean.DongchengmediaBean;
import com.luck.picture.lib.permissions.RxPermissions;

public class FactoryDetailActivity extends BaseActivity {
    ImageView iv_left;
    ImageView iv_headiamge;
    TextView tv_name;
    TextView tv_address;

    TextView tv_phone;
    TextView tv_callphone;
    /**
     * The default instance only keeps the field non-null until init replaces it with the record
     * from the intent.
     */
    DongchengmediaBean mDongchengmediaBean=new DongchengmediaBean();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_factory_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // With no extras, getExtras returns null and this line throws; with extras but no such
        // key, the cast yields null and the next line throws instead.
        mDongchengmediaBean=(DongchengmediaBean)getIntent().getExtras().getSerializable("mDongchengmediaBean");
        GlideImageLoader.loadImage(mContext, mDongchengmediaBean.getHeadimager(), iv_headiamge, true);
        // The empty-string prefix turns a null name into the text "null" rather than failing.
        tv_name.setText(""+mDongchengmediaBean.getName());
        tv_address.setText("办公地址："+mDongchengmediaBean.getAddress());
        tv_phone.setText("电话："+mDongchengmediaBean.getPhone());
        tv_callphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxPermissions rxPermissions = new RxPermissions((BaseActivity) mContext);
                rxPermissions.request(android.Manifest.permission.CALL_PHONE).subscribe(granted -> {
                    if (granted) {
                        // ACTION_DIAL only pre-fills the dialer, so the user still places the
                        // call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mDongchengmediaBean.getPhone()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    } else {
                        //复制到剪切板
                        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        // 将文本内容放到系统剪贴板里。
                        ClipData clip = ClipData.newPlainText(null, mDongchengmediaBean.getPhone()+"");
                        // This replaces whatever the clipboard held before.
                        cm.setPrimaryClip(clip);
                        ToastUtils.showToast("您没有拨打电话权限，电话已复制到剪切板~");
                    }

                });


            }
        });
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


}
