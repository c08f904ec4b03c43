/*
 * Hosts two child pages, a video list and a live list, in a ViewPager, with a tab indicator kept
 * in step by a page-change listener. init creates the children in a fixed order, so page 0 is
 * VideoFragmentFirst and page 1 is LivingFragment; refreshData and the sticky tab event both
 * depend on that order. Changing page releases all GSY video players. The fragment registers with
 * EventBus on resume and unregisters on destroy, so the sticky event can only arrive while it is
 * registered.
 */
package com.garlenia.bjnews.ui.video.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.norrovan.library.base.BaseFragment;
import com.norrovan.library.utils.MyLogger;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.event.GotolivingTabEvent;
import com.garlenia.bjnews.ui.home.adapter.CommonPageAdapter;
import com.garlenia.bjnews.ui.home.adapter.VideoTabIndicatorAdapter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:       创建一个直播/视频tab容器
 */
public class VideoFragment extends BaseFragment {
    /**
     * Filled once in init; an item's position here is its ViewPager page index.
     */
    List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.vp_video)
    ViewPager mVpVideo;

    @BindView(R.id.mMagicIndicator)
    MagicIndicator mMagicIndicator;

    public static VideoFragment newInstance() {
        return new VideoFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_video;
    }

    /**
     * Sticky, so an event posted before onResume registers this fragment is still delivered then.
     * It switches to the second page (index 1) once: the event is removed, so a later resume keeps
     * the page the user chose.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGotolivingTabEvent(GotolivingTabEvent tabEvent) {
        EventBus.getDefault().removeStickyEvent(tabEvent);
        mVpVideo.setCurrentItem(1);
        MyLogger.e("----------okokokokoko");
    }


    /**
     * Refreshes whichever child is on screen by casting the list entry at the current index, so
     * the casts hold only while init keeps its order; a null ViewPager makes this a no-op, and
     * indexes other than 0 and 1 do nothing.
     */
    public void refreshData() {

        if (mVpVideo != null && fragments.get(mVpVideo.getCurrentItem()) != null) {
            switch (mVpVideo.getCurrentItem()) {
                case 0:
                    ((VideoFragmentFirst) fragments.get(0)).refreshDataOnclik();
                    break;
                case 1:

                    ((LivingFragment) fragments.get(1)).refreshDataOnclik();
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    protected void init() {
        fragments.add(VideoFragmentFirst.newInstance());
        fragments.add(LivingFragment.newInstance());
        initMagicIndicator();
        // The child fragment manager nests the pages inside this fragment.
        CommonPageAdapter mAdapter = new CommonPageAdapter(getChildFragmentManager(), fragments);
        mVpVideo.setAdapter(mAdapter);
        // With two pages, a limit of 2 keeps both children alive while the other is shown.
        mVpVideo.setOffscreenPageLimit(2);
        mVpVideo.setCurrentItem(0);
    }

    private void initMagicIndicator() {
        // Title order must match the fragment order from init: the first title labels page 0, the
        // second labels page 1.
        List<String> titles = new ArrayList<>();
        titles.add("视频");
        titles.add("直播");
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new VideoTabIndicatorAdapter(titles, mVpVideo));

        mMagicIndicator.setNavigator(commonNavigator);

        // The indicator does not observe the ViewPager on its own, so each pager callback is
        // forwarded to it.
        mVpVideo.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);

            }

            @Override
            public void onPageSelected(int position) {
                mMagicIndicator.onPageSelected(position);
                // Any video from the page being left stops here instead of playing on behind the
                // other tab.
                GSYVideoManager.releaseAllVideos();

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mMagicIndicator.onPageScrollStateChanged(state);


            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the screen, and EventBus rejects a second register of
        // the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onResume; after this, no sticky tab event reaches the
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
