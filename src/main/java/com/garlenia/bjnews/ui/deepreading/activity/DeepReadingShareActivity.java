/*
 * Shows one deep-reading item's cover full-screen and offers two actions: sending the image to
 * WeChat through the Umeng share SDK, or saving it to local storage once the storage permission is
 * granted. init reads the item passed in the launch intent and sizes the ScaleLayout from its
 * image_type. Both actions use qrcode_cover when it is non-empty and otherwise cover. Tapping the
 * image or the root, or pressing back, closes the screen by reversing the scene transition the
 * list started. Activity results are forwarded to the share SDK so its callbacks reach
 * mShareListener.
 */
package com.garlenia.bjnews.ui.deepreading.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norrovan.library.base.BaseActivity;
import com.norrovan.library.http.HttpManager;
import com.norrovan.library.utils.ToastUtils;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.App;
import com.garlenia.bjnews.base.BaseNoUIObserver;
import com.garlenia.bjnews.model.api.ApiStore;
import com.garlenia.bjnews.model.bean.DeepReadingBean;
import com.garlenia.bjnews.model.bean.Response;
import com.garlenia.bjnews.utils.FileUtils;
import com.garlenia.bjnews.widget.ScaleLayout;
import com.luck.picture.lib.permissions.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class DeepReadingShareActivity extends BaseActivity {
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.sl_layout)
    ScaleLayout sl_layout;
    /**
     * Starts as an empty bean so the field is non-null when the launch intent carries no extras;
     * init replaces it with the passed item.
     */
    private DeepReadingBean mDeepReadingBean = new DeepReadingBean();

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle mIntent = getIntent().getExtras();
        // Without extras the screen stays blank: no scale is set and no image is loaded.
        if (null == mIntent)
            return;
        // The key must match the one DeepReadingAdapter uses with putExtra.
        mDeepReadingBean = (DeepReadingBean) mIntent.getSerializable("mDeepReadingBean");
        // Image types "1", "2" and "3" map to scales 1.8, 1.4 and 1.0, the same values the list
        // rows use; any other string falls back to 1.0.
        switch (mDeepReadingBean.getImage_type()) {
            case "1":
                sl_layout.setScale(1.8f);
                break;
            case "2":
                sl_layout.setScale(1.4f);
                break;
            case "3":
                sl_layout.setScale(1f);
                break;
            default:
                sl_layout.setScale(1f);
                break;
        }
        Glide
                .with(mContext)
                .load(mDeepReadingBean.getCover())
                .into(iv_img);
    }


    /**
     * Clicks arrive here through the binding class, which attaches one debouncing listener to each
     * of these four views.
     */
    @OnClick({R.id.iv_img, R.id.rl_root, R.id.iv_share_wechat, R.id.iv_share_circleoffriends})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_img:
            case R.id.rl_root:
                // finishAfterTransition plays the shared-element transition in reverse instead of
                // closing the screen at once.
                ActivityCompat.finishAfterTransition(this);
                break;
            case R.id.iv_share_wechat:
                // The install check runs first, so without WeChat the toast is the only effect.
                if (!UMShareAPI.get(App.getAppContext()).isInstall(DeepReadingShareActivity.this, SHARE_MEDIA.WEIXIN)) {
                    ToastUtils.showToast("尚未安装微信,安装后可分享");
                    return;
                }
                if (mDeepReadingBean != null)
                    share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.iv_share_circleoffriends:
                if (mDeepReadingBean != null) {
                    // Despite its id, this button saves the image locally, and the save only
                    // starts after the user grants write access to external storage.
                    new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(granted -> {
                                if (granted) {
                                    // The loading indicator shown here is dismissed by whichever
                                    // Glide listener callback runs.
                                    showLoading();
                                    downloadImage();
                                } else {
                                    // 未获取权限
                                    showToast("需要存储权限，才能保存图片~");
                                }
                            });
                }
                break;
        }
    }


    /**
     * Builds the image request on a new thread and returns at once; Glide fetches the bitmap
     * asynchronously and the listener callbacks do the saving.
     */
    public void downloadImage() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    String imageUrl = "";
                    // Same choice as in share: the QR-code cover is used when present.
                    if (!TextUtils.isEmpty(mDeepReadingBean.getQrcode_cover())) {
                        imageUrl = mDeepReadingBean.getQrcode_cover();
                    } else {
                        imageUrl = mDeepReadingBean.getCover();
                    }


                    Glide.with(mContext)
                            .asBitmap()
                            .load("" + imageUrl)
                            .listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    dismissLoading();
                                    // Returning false lets Glide continue with its default failure
                                    // handling; no toast is shown on failure.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    dismissLoading();
                                    try {
                                        // Images go into a fixed subfolder under
                                        // FileUtils.getFileDir, which mkdirs creates on first use.
                                        String fileDir = FileUtils.getFileDir(mContext) + File.separator + "内蒙古头条";
                                        File fileDirs = new File(fileDir);
                                        if (!fileDirs.exists()) {
                                            fileDirs.mkdirs();
                                        }
                                        // The file name is always taken from the cover URL,
                                        // whichever image was actually loaded.
                                        String name = getFileName(mDeepReadingBean.getCover());
                                        if (FileUtils.saveImg(mContext, resource, fileDir, name)) {
                                            showToast("保存成功！");
                                        } else {
                                            showToast("保存失败！");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    return false;
                                }
                            })
                            .submit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }

    /**
     * Returns the text after the last "/", or the whole string when there is none: "a/b/cover.jpg"
     * gives "cover.jpg", "cover.jpg" stays as it is, and "a/b/" gives an empty string.
     */
    public String getFileName(String pathandname) {
        int start = pathandname.lastIndexOf("/");
        if (start != -1) {
            return pathandname.substring(start + 1);
        } else {
            return pathandname;
        }
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_deep_reading_share;
    }

    @Override
    public void onBackPressed() {
        // Back uses the same reverse transition as tapping the image.
        ActivityCompat.finishAfterTransition(this);
    }

    /**
     * 分享出去
     */
    private void share(SHARE_MEDIA share_media) {
        // Records a share page view for the item's uuid on an io thread; the response is ignored,
        // and the share below goes ahead without waiting for it.
        HttpManager.getInstance().createReq(ApiStore.class)
                .pv("bjnews", "share", "article_detail", "android", mDeepReadingBean.getUuid() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BaseNoUIObserver<Response>() {
                    @Override
                    public void onSuccess(Response response, String msg) {

                    }
                });

        String imageUrl = "";
        if (!TextUtils.isEmpty(mDeepReadingBean.getQrcode_cover())) {
            imageUrl = mDeepReadingBean.getQrcode_cover();
        } else {
            imageUrl = mDeepReadingBean.getCover();
        }

        // The UMImage is built from the URL, so the SDK fetches the picture itself.
        final UMImage umImage = new UMImage(mContext, "" + imageUrl);//网络图片
        new ShareAction(this).setPlatform(share_media)//传入平台
                .setCallback(mShareListener)//回调监听器
                .withMedia(umImage)
                .withExtra(umImage)
                .share();

    }


    /**
     * Every outcome callback hides the loading indicator, and only onError also shows a failure
     * toast.
     */
    private UMShareListener mShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            dismissLoading();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            dismissLoading();
            ToastUtils.showToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            dismissLoading();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on to UMShareAPI, which the share SDK relies on to finish share
        // flows that come back through an activity result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
