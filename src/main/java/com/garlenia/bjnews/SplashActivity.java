/*
 * Runs the launch screen. On start it fetches top stories and the channel list, caching both
 * through SPUtils, and then routes the user onward. A launch from a URI skips the ad and
 * countdown, opens MainActivity and hands the URI's parameters over as a sticky HandleAwakeEvent.
 * A normal launch requests the startup config while a two-second countdown runs; when the
 * countdown completes, readyGo picks AdActivity, TopNewsStoryActivity or MainActivity from the
 * cached data. A differing version opens VersionUpdateActivity instead, and routing resumes in
 * onActivityResult.
 */
package com.garlenia.bjnews;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.norrovan.library.base.BaseActivity;
import com.norrovan.library.http.HttpManager;
import com.norrovan.library.http.RxSchedulersHelper;
import com.norrovan.library.http.exception.ApiException;
import com.norrovan.library.utils.AppUtils;
import com.norrovan.library.utils.DensityUtils;
import com.norrovan.library.utils.MyLogger;
import com.norrovan.library.utils.SPUtils;
import com.norrovan.library.utils.TimeUtil;
import com.garlenia.bjnews.base.App;
import com.garlenia.bjnews.base.BaseObserver;
import com.garlenia.bjnews.event.HandleAwakeEvent;
import com.garlenia.bjnews.event.JpushIsCommingEvent;
import com.garlenia.bjnews.model.api.ApiStore;
import com.garlenia.bjnews.model.bean.AdDataBean;
import com.garlenia.bjnews.model.bean.GetChannelBean;
import com.garlenia.bjnews.model.bean.NewscolumBean;
import com.garlenia.bjnews.model.bean.StartupBean;
import com.garlenia.bjnews.model.bean.TopNewsStoryBean;
import com.garlenia.bjnews.ui.home.activity.TopNewsStoryActivity;
import com.garlenia.bjnews.ui.mine.activity.VersionUpdateActivity;
import com.garlenia.bjnews.utils.FileUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplashActivity extends BaseActivity {
    /**
     * handleSkip uses this value in take(mCountdownTime + 1) and as the start of the mapped
     * remaining count.
     */
    private long mCountdownTime = 2;//倒计时2秒
    private   AdDataBean mLocalAdDataBean;
    /**
     * Set true only in readyGo, when a stored ad file exists and its type is "1" or "2"; nothing
     * sets it back to false.
     */
    private boolean isExistsLocalSplash=false;//是否 存在 本地广告
    @Override
    protected int getContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Registers first, so a JpushIsCommingEvent posted earlier is delivered as a sticky event
        // during registration and closes this screen.
        EventBus.getDefault().register(this);
        // Both requests run on every launch, URI launches included; readyGo reads what they cache.
        getNewsTopStoryData();
        //获取栏目
        getChannelBean();

        boolean isfristIn = SPUtils.getBoolean("isFirst", true);//是否第一次进入app
        // Non-null only when the starting intent carries a URI, such as a custom-scheme link.
        Uri uri = getIntent().getData();
        if (uri != null) {


            MyLogger.e("uri", uri.getScheme() + "");
            handleAwakeApp(uri);
        } else {
            // The startup request and the countdown run side by side. readyGo runs when the
            // countdown completes unless handleStartupBean has cleared it for an update.
            getAdData();
            handleSkip();
        }

    }
    /**
     * 通过app自定义url唤醒的
     * Android唤醒本app操作
     * name  操作名称     ||| url
     * uuid
     *
     * 暂定  只做 @name=url  时候的处理
     *extdata{}   url  title desc   jumpurl  showsharebtn
     *
     */
    private void  handleAwakeApp(Uri  uri){
        // name and uuid are copied onto the event as-is, even when null. extdata is read only when
        // name equals "url".
        String   name=uri.getQueryParameter("name");
        String   uuid=uri.getQueryParameter("uuid");

        MyLogger.e("name",name+"");
        MyLogger.e("uuid",uuid+"");

        HandleAwakeEvent  handleAwakeEvent=new HandleAwakeEvent();
        if (!TextUtils.isEmpty(name)){
            if (name.equals("url")){
                String   extdata=uri.getQueryParameter("extdata");
                // An empty or "{}" extdata leaves url, title, desc and jumpurl unset on the event.
                if (!TextUtils.isEmpty(extdata)&&!"{}".equals(extdata)){
                    try {
                    // Parses into a temporary event and copies fields over. An empty title or desc
                    // gets default text, and jumpurl+"" turns a null into the text "null".
                    // Malformed JSON is only printed, and the event is still posted with name and
                    // uuid.
                    HandleAwakeEvent  handleAwakeEvent1  =new Gson().fromJson(extdata, HandleAwakeEvent.class);
                    handleAwakeEvent.setUrl(handleAwakeEvent1.getUrl());
                    handleAwakeEvent.setTitle(  TextUtils.isEmpty(handleAwakeEvent1.getTitle())?"内蒙古头条":   handleAwakeEvent1.getTitle() );
                    handleAwakeEvent.setDesc( TextUtils.isEmpty(handleAwakeEvent1.getDesc())?"来自内蒙古头条":handleAwakeEvent1.getDesc() );
                    handleAwakeEvent.setJumpurl(handleAwakeEvent1.getJumpurl()+"");
                    handleAwakeEvent.setShowShareBtn( handleAwakeEvent1.isShowShareBtn());
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        handleAwakeEvent.setName(name);
        handleAwakeEvent.setUuid(uuid);
        // The event is posted sticky after MainActivity is started, so MainActivity still receives
        // it when it registers later.
        readyGoThenKill(MainActivity.class);
        EventBus.getDefault().postSticky(handleAwakeEvent);

    }


    /**
     * Because the subscription is sticky, an event posted before this activity registered is still
     * delivered at registration in init.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onJpushIsCommingEvent(JpushIsCommingEvent jpushIsCommingEvent) {
        MyLogger.e("jpushIsCommingEvent", "SplashActivity");
        clearDisposable();
        // Removing the sticky copy stops it from being delivered again to later subscribers.
        EventBus.getDefault().removeStickyEvent(jpushIsCommingEvent);
        finish();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void getAdData() {
        // Sends the device brand, model, OS build, app version name and screen width and height in
        // pixels as strings; +"" turns a null into "null". io_main runs the request off the main
        // thread and delivers the result on it.
        HttpManager.getInstance().createReq(ApiStore.class).startUp(AppUtils.getDeviceBrand() + "",
                AppUtils.getPhoneModel() + "",
                AppUtils.getBuildVersion() + "",
                AppUtils.getVersionName(App.getAppContext()) + "",
                DensityUtils.widthPixels(App.getAppContext()) + "",
                DensityUtils.heightPixels(App.getAppContext()) + "")
                .compose(RxSchedulersHelper.<StartupBean>io_main())
                .subscribe(new BaseObserver<StartupBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Registered so clearDisposable in readyGo, handleStartupBean or the push
                        // handler can drop a pending response.
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(StartupBean startupBean, String message) {
                        handleStartupBean(startupBean);
                    }
                });
    }

    /**
     * Makes three independent checks in order: version, share config, then the ad snapshot. A null
     * startupBean skips the first two and removes the stored ad.
     */
    private void handleStartupBean(StartupBean startupBean) {

        //判断是否有新版本需要升级
        if (startupBean != null && startupBean.getVersion() != null && !TextUtils.isEmpty(startupBean.getVersion().getDownload_url())) {

            //有新版本就去升级
            if (!AppUtils.getVersionName(App.getAppContext()).equals(startupBean.getVersion().getVersion())) {
                // Any mismatch in version name triggers this, not only a newer one. The countdown
                // from handleSkip was registered with addDisposable, and routing resumes from
                // onActivityResult with request code 555.
                clearDisposable();
                Bundle bundle = new Bundle();
                bundle.putSerializable("mVersionInfo", startupBean.getVersion());
                readyGoForResult(VersionUpdateActivity.class, 555, bundle);
            }
        }
        //分享地址
        if (startupBean != null && startupBean.getConfig() != null && !TextUtils.isEmpty(startupBean.getConfig().getShare_url())) {
            MyLogger.e("--getShare_url-" + startupBean.getConfig().getShare_url());
            // Saved only when share_url is non-empty. drawlisturl and serverTime are saved
            // together with it even if they are empty.
            SPUtils.save("shareurl", startupBean.getConfig().getShare_url());
            SPUtils.save("drawlisturl", startupBean.getConfig().getDraw_list_url());
            SPUtils.save("serverTime", TimeUtil.formatTimeToServerTime(startupBean.getConfig().getServer_time()));
        }
        //判断广告
        if (startupBean != null && startupBean.getAdvertisement() != null && startupBean.getAdvertisement().getData() != null && startupBean.getAdvertisement().getData().size() != 0) {
            //当前广告数据
            AdDataBean mLoacalAdDataBean = SPUtils.getObject(AdDataBean.class);
            // Stays "" when no ad is stored, so any non-empty active uuid counts as new.
            String mLoaclAdUuid = "";
            if (mLoacalAdDataBean != null) {
                mLoaclAdUuid = mLoacalAdDataBean.getUuid();
            }


            // Example: stored uuid "a", active "b", entries [a, b] downloads entry b. Active "a"
            // changes nothing and keeps the stored ad. An empty active uuid removes the stored ad.
            if (!TextUtils.isEmpty(startupBean.getAdvertisement().getActive_uuid())) {
                //当前广告与 最新广告不一致  ，则需要 把快照存入本地
                if (!startupBean.getAdvertisement().getActive_uuid().equals(mLoaclAdUuid)) {
                    //存储 最新广告快照
                    AdDataBean   mTempAdDataBean = new AdDataBean();
                    // Every entry whose uuid matches the active one is downloaded. The stored
                    // snapshot is replaced only after the file has been written.
                    for (int i = 0; i < startupBean.getAdvertisement().getData().size(); i++) {
                        if (startupBean.getAdvertisement().getActive_uuid().equals(startupBean.getAdvertisement().getData().get(i).getUuid())) {
                            mTempAdDataBean = startupBean.getAdvertisement().getData().get(i);
                            saveAdDataInLocal(mTempAdDataBean);
                        }

                    }


                }


            } else {
                // Removing the key stops readyGo's check from finding the old ad.
                SPUtils.remove(SPUtils.getKey(AdDataBean.class));
            }
        } else {
            SPUtils.remove(SPUtils.getKey(AdDataBean.class));
        }
    }


    /**
     * 保存当前广告图到本地
     */
    private void saveAdDataInLocal(final   AdDataBean mTempAdDataBean ) {
        // Downloads and writes the cover on the io scheduler. This Disposable is not passed to
        // addDisposable, and errors are ignored.
        HttpManager.getInstance().createReq(ApiStore.class).downloadFile(mTempAdDataBean.getCover())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {

                            // Images go into a "splash" folder under the cache dir, created on
                            // first use.
                            final String PATH = FileUtils.getCacheDir(mContext) + File.separator + "splash";
                            File   mFile=  new File(PATH);
                            if (!mFile.exists()) {
                                mFile.mkdirs();
                            }
                            String fileName = getFileName(mTempAdDataBean.getCover());
                            File mediaStorageDir = FileUtils.byte2File(responseBody.bytes(), PATH, fileName);
                            if (mediaStorageDir != null) {
                                // The path is recorded only when byte2File returns non-null.
                                // putObject then stores the bean under the AdDataBean key that
                                // readyGo reads.
                                mTempAdDataBean.setLocalFilePath(PATH + File.separator + fileName);

                                SPUtils.putObject(mTempAdDataBean);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 根据http路径取得图片名字
     */
    public String getFileName(String httpPath) {

        String fileName = null;
        // Example: ".../img/ad.jpg" gives "ad.jpg"; a path without "/" is returned whole. httpPath
        // must not be null.
        int tempStr = httpPath.lastIndexOf("/");
        if (tempStr != -1) {

            fileName = httpPath.substring(tempStr + 1);
        } else {
            fileName = httpPath;
        }

        return fileName;

    }

    /**
     * Caches the list under "topstory". A null or empty result removes the key, so readyGo falls
     * back to MainActivity.
     */
    private void getNewsTopStoryData() {
        HttpManager.getInstance().createReq(ApiStore.class).getNewsStory()
                .compose(RxSchedulersHelper.<List<TopNewsStoryBean>>io_main())
                .subscribe(new BaseObserver<List<TopNewsStoryBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }


                    @Override
                    public void onSuccess(List<TopNewsStoryBean> result, String message) {

                        if (result != null && result.size() != 0) {

                            SPUtils.setDataList("topstory", result);
                        } else {
                            SPUtils.remove("topstory");
                        }
                    }
                });
    }

    /**
     * 获取栏目
     */
    private void getChannelBean() {
        // Rewrites the cached channel list only when the server's update time differs from the
        // stored one.
        HttpManager.getInstance().createReq(ApiStore.class).getChannelList()
                .compose(RxSchedulersHelper.<GetChannelBean>io_main()).subscribe(new BaseObserver<GetChannelBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                addDisposable(d);
            }

            @Override
            public void onSuccess(GetChannelBean result, String message) {
                if (result == null) {
                    return;
                }
                // Equal timestamps mean the cached list is current, so nothing is written.
                String local_channel_updatetime = SPUtils.getString("channle_updatetime");
                if (result.getLast_update_time().equals(local_channel_updatetime)) {

                    return;
                }
                //存储 栏目更新时间
                SPUtils.save("channle_updatetime", result.getLast_update_time());
                //存储栏目缓存数据
                //新的数据list
                List<NewscolumBean> mtemp = new ArrayList<>();
                // Copies into a new list so the removal and insert below leave the response's list
                // untouched.
                mtemp.addAll(result.getChannel());
                //去除 推荐栏目  数据
                for (int i = 0; i < mtemp.size(); i++) {
                    // break stops after the first match. Example: [A, 推荐, B] becomes [A, B], and
                    // then [推荐 with id "1", A, B] after the insert below.
                    if ("推荐".equals(mtemp.get(i).getChannel_name())) {
                        mtemp.remove(i);
                        break;
                    }
                }

                // The recommend channel is always placed first with id "1", whatever id the server
                // gave it.
                NewscolumBean newscolumBean = new NewscolumBean();
                newscolumBean.setChannel_name("推荐");
                newscolumBean.setChannel_id("1");
                mtemp.add(0, newscolumBean);//增加默认推荐栏目


                SPUtils.setDataList("channle", mtemp);


            }

            // On failure nothing is written and the previous channel cache stays.
            @Override
            public void onFailure(ApiException e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void handleSkip() {

        // interval emits 0, 1, 2 at 0s, 1s and 2s, mapped to 2, 1, 0. take(3) then completes, so
        // readyGo runs about two seconds after start. onNext ignores the values.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(mCountdownTime + 1) //设置总时间
                .map(aLong -> mCountdownTime - aLong)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so clearDisposable in readyGo, handleStartupBean or the push
                        // handler can stop the countdown.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Long aLong) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        readyGo();
                    }
                });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 555 is the request code from handleStartupBean, and -1 equals Activity.RESULT_OK. Only
        // that result resumes routing.
        if (requestCode == 555) {
            if (resultCode == -1) {
                readyGo();
            }
        }
    }

    private void readyGo() {
        // Runs first, so disposables registered through addDisposable are cleared before
        // navigating.
        clearDisposable();

        // A first launch never shows an ad; the flag is flipped here, so only later launches reach
        // the ad branch.
        boolean   isFirst = SPUtils.getBoolean("isFirst", true);//是否第一次进入app
        if (isFirst) {
            SPUtils.save("isFirst", false);
            // Reads what getNewsTopStoryData cached. If that request has not returned yet, this is
            // the previous launch's cache or nothing.
            List<TopNewsStoryBean> topNewsStoryBeans = SPUtils.getDataList("topstory", TopNewsStoryBean.class);

            if (topNewsStoryBeans == null || topNewsStoryBeans.size() == 0) {
                readyGoThenKill(MainActivity.class);
            } else {
                readyGoThenKill(TopNewsStoryActivity.class);
            }
        } else {
            //判断本地是否存在 广告资源
            mLocalAdDataBean= SPUtils.getObject(AdDataBean.class);

            // An ad needs a stored bean, a non-empty path and an existing file; types other than
            // "1" and "2" fall through to the top-story check.
            if (mLocalAdDataBean != null&& !TextUtils.isEmpty(mLocalAdDataBean.getLocalFilePath())
                    && FileUtils.isFileExist(mLocalAdDataBean.getLocalFilePath())) {
                if ("1".equals(mLocalAdDataBean.getType())) {
                    isExistsLocalSplash = true;
                }
                else if ("2".equals(mLocalAdDataBean.getType())) {
                    isExistsLocalSplash = true;
                }
            }


            //存在本地广告
            if (isExistsLocalSplash) {

                readyGoThenKill(AdActivity.class);

            } else {


                // The empty list is replaced right away by getDataList's result.
                List<TopNewsStoryBean> topNewsStoryBeans = new ArrayList<>();
                topNewsStoryBeans = SPUtils.getDataList("topstory", TopNewsStoryBean.class);

                if (topNewsStoryBeans == null || topNewsStoryBeans.size() == 0) {
                    readyGoThenKill(MainActivity.class);
                } else {
                    readyGoThenKill(TopNewsStoryActivity.class);
                }
            }
        }

    }


}
