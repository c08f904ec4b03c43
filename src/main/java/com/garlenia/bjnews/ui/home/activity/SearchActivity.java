/*
 * Search entry screen showing recent search keywords kept in shared preferences, hot keywords
 * fetched from the server, and a keyword field. A search can start three ways: Enter in the field,
 * a tap on a history row, or a tap on a hot row. Each goes through saveKeyWord, then opens
 * SearchResultActivity with the keyword in a "keyword" extra and closes this screen. History is
 * stored oldest first under "searchword" but held in memory newest first, so each write reverses
 * the list, saves it and reverses it back. handleUIAccordingToSearchHistory then rebuilds the
 * visible subset.
 */
package com.garlenia.bjnews.ui.home.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrovan.library.base.BaseActivity;
import com.norrovan.library.http.HttpManager;
import com.norrovan.library.http.RxSchedulersHelper;
import com.norrovan.library.utils.MyLogger;
import com.norrovan.library.utils.SPUtils;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.BaseNoUIObserver;
import com.garlenia.bjnews.base.BaseObserver;
import com.garlenia.bjnews.model.api.ApiStore;
import com.garlenia.bjnews.model.bean.HotSearchBean;
import com.garlenia.bjnews.model.bean.Response;
import com.garlenia.bjnews.model.bean.SearchHistoryBean;
import com.garlenia.bjnews.myinterface.HistorySearchOnlistener;
import com.garlenia.bjnews.myinterface.PostionOnlistener;
import com.garlenia.bjnews.ui.home.adapter.HomeHotSearchAdapter;
import com.garlenia.bjnews.ui.home.adapter.HomeSearchHistoryAdapter;
import com.garlenia.bjnews.widget.DividerDecoration;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchActivity extends BaseActivity {
    RecyclerView rv_search_history;
    RecyclerView rv_hot_search;
    EditText et_sreach_keyword;
    TextView tv_clear_all_sreach_history;
    LinearLayout ly_sreach_history;
    LinearLayout ly_exband_more;
    LinearLayout ly_hot_search;
    private HomeSearchHistoryAdapter mHomeSearchHistoryAdapter;
    private HomeHotSearchAdapter mHomeHotSearchAdapter;

    /**
     * Full history, newest first. The on-screen list is always a prefix of it, so a row position
     * names the same item in both lists.
     */
    private List<SearchHistoryBean> mSearchHistoryBeans = new ArrayList<>();
    /**
     * What the history adapter shows: the first three entries, or every entry after the expand row
     * is tapped.
     */
    private List<SearchHistoryBean> mShowSearchHistoryBeans = new ArrayList<>();
    private List<HotSearchBean> mHotSearchBeans = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        mHomeSearchHistoryAdapter = new HomeSearchHistoryAdapter(R.layout.item_search_history, mShowSearchHistoryBeans, new HistorySearchOnlistener() {
            @Override
            public void onclik(int postion) {
                // Moving the selection to the text end puts the cursor after the filled-in
                // keyword.
                et_sreach_keyword.setText("" + mShowSearchHistoryBeans.get(postion).getKeyword());
                et_sreach_keyword.setSelection(et_sreach_keyword.getText().toString().length());
                // Saving moves the tapped keyword to the top of history before the screen closes.
                saveKeyWord(et_sreach_keyword.getText().toString().trim());
                Bundle bundle = new Bundle();
                bundle.putString("keyword", et_sreach_keyword.getText().toString().trim());
                SearchActivity.this.readyGo(SearchResultActivity.class, bundle);
                SearchActivity.this.finish();
            }

            @Override
            public void delete(int postion) {
                // The index comes from the displayed list, which begins with the same entries as
                // the full list, so removing by it deletes the tapped keyword.
                mSearchHistoryBeans.remove(postion);
                // Flips to oldest-first for storage, then back, so the in-memory order stays
                // newest-first.
                Collections.reverse(mSearchHistoryBeans);
                SPUtils.setDataList("searchword", mSearchHistoryBeans);
                Collections.reverse(mSearchHistoryBeans);
                handleUIAccordingToSearchHistory();
            }
        });
        // One divider decoration is shared by both lists.
        DividerDecoration divider = new DividerDecoration(mContext, 1, 1, ContextCompat.getColor(mContext, R.color.dividing_line_color));
        rv_search_history.addItemDecoration(divider);
        rv_search_history.setLayoutManager(new LinearLayoutManager(this));
        rv_search_history.setAdapter(mHomeSearchHistoryAdapter);
        mHomeHotSearchAdapter = new HomeHotSearchAdapter(R.layout.item_hot_search, mHotSearchBeans, new PostionOnlistener() {
            @Override
            public void onclik(int postion) {
                et_sreach_keyword.setText("" + mHotSearchBeans.get(postion).getKeyword());
                et_sreach_keyword.setSelection(et_sreach_keyword.getText().toString().length());
                saveKeyWord(et_sreach_keyword.getText().toString().trim());
                Bundle bundle = new Bundle();
                bundle.putString("keyword", et_sreach_keyword.getText().toString().trim());
                SearchActivity.this.readyGo(SearchResultActivity.class, bundle);
                SearchActivity.this.finish();
            }
        });
        rv_hot_search.addItemDecoration(divider);
        rv_hot_search.setLayoutManager(new LinearLayoutManager(this));
        rv_hot_search.setAdapter(mHomeHotSearchAdapter);
        et_sreach_keyword.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Checking ACTION_UP makes one Enter press start one search, not one on key-down
                // and another on key-up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    MyLogger.e("搜索中", "搜索中------");
                    if (TextUtils.isEmpty(et_sreach_keyword.getText().toString().trim())) {
                        showToast("搜索不能为空！");
                    } else {
                        saveKeyWord(et_sreach_keyword.getText().toString().trim());
                        Bundle bundle = new Bundle();
                        bundle.putString("keyword", et_sreach_keyword.getText().toString().trim());
                        SearchActivity.this.readyGo(SearchResultActivity.class, bundle);
                        SearchActivity.this.finish();
                    }

                }
                // Returning false leaves the key event unconsumed, so the field's default handling
                // still runs.
                return false;
            }
        });

        mSearchHistoryBeans.clear();
        // The stored list is oldest first; the reverse below puts the newest keyword at index 0,
        // the order the rest of the class expects.
        mSearchHistoryBeans.addAll(SPUtils.getDataList("searchword", SearchHistoryBean.class));
        Collections.reverse(mSearchHistoryBeans);
        handleUIAccordingToSearchHistory();
        // Hot keywords load asynchronously, so the hot list stays empty until the response
        // arrives.
        getSearchDefWord();
        //浏览量
        HttpManager.getInstance().createReq(ApiStore.class)
                .pv("bjnews", "pv", "search", "android", "")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BaseNoUIObserver<Response>() {
                    // The page-view response is ignored. Subscription and delivery both stay on
                    // the io scheduler, so no view work may be done here.
                    @Override
                    public void onSuccess(Response pvBean, String msg) {

                    }
                });
    }

    private void getSearchDefWord() {
        HttpManager.getInstance().createReq(ApiStore.class)
                .searchDefWord()
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new BaseObserver<List<HotSearchBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(List<HotSearchBean> list, String msg) {
                        // A null or empty result hides the whole hot-search section. Otherwise the
                        // first hot keyword, after the "大家都在搜：" prefix, becomes the field's hint.
                        if (list != null && list.size() != 0) {
                            // This appends rather than replaces. It runs once, from init, so the
                            // list starts empty.
                            mHotSearchBeans.addAll(list);
                            et_sreach_keyword.setHint("大家都在搜：" + mHotSearchBeans.get(0).getKeyword());
                            mHomeHotSearchAdapter.notifyDataSetChanged();
                        } else {
                            rv_hot_search.setVisibility(View.GONE);
                            ly_hot_search.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search;
    }

    /**
     * 存储搜索关键词
     */
    public void saveKeyWord(String keyword) {
        // Example with [c, b, a] in memory. New "d": reverse to [a, b, c], append, store [a, b, c,
        // d], reverse to [d, c, b, a]. Existing "b": remove index 1 to get [c, a], reverse to [a,
        // c], append, store [a, c, b], leaving [b, c, a]. A repeated keyword moves to the top
        // without being duplicated.
        boolean isSame = false;
        int position = 0;
        for (int i = 0; i < mSearchHistoryBeans.size(); i++) {
            if (keyword.equals(mSearchHistoryBeans.get(i).getKeyword())) {
                isSame = true;
                // If several entries match, position ends on the last one, and only that one is
                // removed.
                position = i;
            }
        }
        if (!isSame) {
            Collections.reverse(mSearchHistoryBeans);
            mSearchHistoryBeans.add(new SearchHistoryBean(keyword));
            SPUtils.setDataList("searchword", mSearchHistoryBeans);
            Collections.reverse(mSearchHistoryBeans);
            handleUIAccordingToSearchHistory();
        } else {
            mSearchHistoryBeans.remove(position);
            Collections.reverse(mSearchHistoryBeans);
            mSearchHistoryBeans.add(new SearchHistoryBean(keyword));
            SPUtils.setDataList("searchword", mSearchHistoryBeans);
            Collections.reverse(mSearchHistoryBeans);
            handleUIAccordingToSearchHistory();
        }
    }

    //处理搜索历史UI
    public void handleUIAccordingToSearchHistory() {
        // With 0 entries the history header, list and expand row are hidden. With 1 to 3, all of
        // them show without the expand row. With 4 or more, only indexes 0 to 2 show, plus the
        // expand row; for example, 5 entries display 3.
        int searchCount = mSearchHistoryBeans.size();
        // The display list is rebuilt from scratch on every call, so an expansion made with the
        // expand row is undone.
        mShowSearchHistoryBeans.clear();
        if (searchCount == 0) {
            ly_sreach_history.setVisibility(View.GONE);
            rv_search_history.setVisibility(View.GONE);
            ly_exband_more.setVisibility(View.GONE);
        } else {
            if (searchCount > 0 && searchCount < 4) {
                ly_sreach_history.setVisibility(View.VISIBLE);
                rv_search_history.setVisibility(View.VISIBLE);
                ly_exband_more.setVisibility(View.GONE);
                for (int i = 0; i < searchCount; i++) {
                    mShowSearchHistoryBeans.add(mSearchHistoryBeans.get(i));
                }

            } else {
                ly_sreach_history.setVisibility(View.VISIBLE);
                rv_search_history.setVisibility(View.VISIBLE);
                ly_exband_more.setVisibility(View.VISIBLE);
                for (int i = 0; i < 3; i++) {
                    mShowSearchHistoryBeans.add(mSearchHistoryBeans.get(i));
                }
            }
        }
        mHomeSearchHistoryAdapter.notifyDataSetChanged();
    }

    /**
     * 移除数据
     */
    public void removeKeyWord() {
        // Removes the stored key and clears the in-memory list together, so both stay empty.
        SPUtils.remove("searchword");
        mSearchHistoryBeans.clear();
        handleUIAccordingToSearchHistory();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.ly_exband_more:
                // Expanding shows every entry and hides the expand row until the next rebuild.
                mShowSearchHistoryBeans.clear();
                mShowSearchHistoryBeans.addAll(mSearchHistoryBeans);
                mHomeSearchHistoryAdapter.notifyDataSetChanged();
                ly_exband_more.setVisibility(View.GONE);
                break;
            case R.id.tv_clear_all_sreach_history:
                removeKeyWord();
                break;
            default:
                break;
        }
    }
}
