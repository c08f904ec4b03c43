/*
 * Search results screen in which three tabs, each a SreachColumnFragment, sit in a ViewPager with
 * a MagicIndicator tab strip bound to it. The keyword arrives in the "keyword" extra and fills the
 * edit field. Pressing Enter records the keyword in the same "searchword" history SearchActivity
 * uses and passes it only to the fragment of the tab on screen. getKeyword exposes the field's
 * current trimmed text.
 */
package com.garlenia.bjnews.ui.home.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.norrovan.library.base.BaseActivity;
import com.norrovan.library.utils.MyLogger;
import com.norrovan.library.utils.SPUtils;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.model.bean.SearchHistoryBean;
import com.garlenia.bjnews.model.bean.SearchcolumBean;
import com.garlenia.bjnews.ui.home.adapter.SearchTabIndicatorAdapter;
import com.garlenia.bjnews.ui.home.adapter.SearchcolumPagerAdapter;
import com.garlenia.bjnews.ui.home.fragment.SreachColumnFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class SearchResultActivity extends BaseActivity {
    MagicIndicator mMagicIndicator;
    ViewPager vpNewsitem;

    private SearchcolumPagerAdapter mSearchcolumPagerAdapter;
    /**
     * Kept so the Enter handler can reach each page's fragment by pager index.
     */
    private SreachColumnFragment mSreachColumnFragment1;
    private SreachColumnFragment mSreachColumnFragment2;
    private SreachColumnFragment mSreachColumnFragment3;
    /**
     * Tab definitions. Their order fixes the page order and must match the fragments list.
     */
    private List<SearchcolumBean> mSearchcolumBeans = new ArrayList<>();
    /**
     * Starts as "" and is replaced from the extras and by each getKeyword call.
     */
    private String keyword = "";
    EditText et_sreach_keyword;
    /**
     * History copy, newest first, loaded in init so saveKeyWord can find repeats that are already
     * stored.
     */
    private List<SearchHistoryBean> mSearchHistoryBeans = new ArrayList<>();


    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // Without extras, the field stays empty and keyword keeps its initial value.
        if (bundle != null) {
            keyword = bundle.getString("keyword");
            et_sreach_keyword.setText(keyword);
            et_sreach_keyword.setSelection(et_sreach_keyword.getText().toString().length());
        }
        // Each tab pairs a label with a number that reaches its fragment through SearchcolumBean.
        mSearchcolumBeans.add(new SearchcolumBean("新闻", 1));
        mSearchcolumBeans.add(new SearchcolumBean("专题", 3));
        mSearchcolumBeans.add(new SearchcolumBean("视频", 2));

        List<Fragment> fragments = new ArrayList<>();
        mSreachColumnFragment1 = SreachColumnFragment.newInstance(mSearchcolumBeans.get(0));
        mSreachColumnFragment2 = SreachColumnFragment.newInstance(mSearchcolumBeans.get(1));
        mSreachColumnFragment3 = SreachColumnFragment.newInstance(mSearchcolumBeans.get(2));
        fragments.add(mSreachColumnFragment1);
        fragments.add(mSreachColumnFragment2);
        fragments.add(mSreachColumnFragment3);

        // The adapter takes both lists; fragment i is shown under the title from mSearchcolumBeans
        // index i.
        mSearchcolumPagerAdapter = new SearchcolumPagerAdapter(getSupportFragmentManager(), fragments, mSearchcolumBeans);

        vpNewsitem.setAdapter(mSearchcolumPagerAdapter);

        mSearchHistoryBeans.clear();
        mSearchHistoryBeans.addAll(SPUtils.getDataList("searchword", SearchHistoryBean.class));
        // Stored oldest-first; reversed into the newest-first order saveKeyWord works with.
        Collections.reverse(mSearchHistoryBeans);

        et_sreach_keyword.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    MyLogger.e("搜索中", "搜索中------");
                    if (TextUtils.isEmpty(et_sreach_keyword.getText().toString().trim())) {
                        showToast("搜索不能为空！");
                    } else {
                        String keyword = et_sreach_keyword.getText().toString().trim();
                        saveKeyWord(keyword);
                        // Only the visible tab gets the new keyword. Cases 0 to 2 follow the order
                        // the fragments were added.
                        switch (vpNewsitem.getCurrentItem()) {
                            case 0:
                                mSreachColumnFragment1.setKeyword(keyword);
                                break;
                            case 1:
                                mSreachColumnFragment2.setKeyword(keyword);
                                break;
                            case 2:
                                mSreachColumnFragment3.setKeyword(keyword);
                                break;
                            default:
                                break;
                        }
                    }
                }
                // Returning false leaves the key event unconsumed.
                return false;
            }
        });

        // Runs after the pager has its adapter, since the indicator is bound to that pager.
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new SearchTabIndicatorAdapter(mSearchcolumBeans, vpNewsitem));
        mMagicIndicator.setNavigator(commonNavigator);
        // bind keeps the indicator's selection and scrolling in step with the pager.
        ViewPagerHelper.bind(mMagicIndicator, vpNewsitem);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search_result;
    }

    public String getKeyword() {
        // Reads the field on every call, so the result reflects edits made after the screen
        // opened, and overwrites the cached keyword.
        keyword = et_sreach_keyword.getText().toString().trim();
        return keyword;
    }

    /**
     * Uses the same ordering scheme as SearchActivity.saveKeyWord: flip to oldest-first, append,
     * store under "searchword", flip back. A repeat is removed first, so it moves to the top. No
     * history list is shown here, so nothing is refreshed afterwards.
     */
    public void saveKeyWord(String keyword) {
        boolean isSame = false;
        int position = 0;
        for (int i = 0; i < mSearchHistoryBeans.size(); i++) {
            if (keyword.equals(mSearchHistoryBeans.get(i).getKeyword())) {
                isSame = true;
                position = i;
            }
        }
        if (!isSame) {
            Collections.reverse(mSearchHistoryBeans);
            mSearchHistoryBeans.add(new SearchHistoryBean(keyword));
            SPUtils.setDataList("searchword", mSearchHistoryBeans);
            Collections.reverse(mSearchHistoryBeans);

        } else {
            mSearchHistoryBeans.remove(position);
            Collections.reverse(mSearchHistoryBeans);
            mSearchHistoryBeans.add(new SearchHistoryBean(keyword));
            SPUtils.setDataList("searchword", mSearchHistoryBeans);
            Collections.reverse(mSearchHistoryBeans);

        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            default:
                break;
        }
    }
}
