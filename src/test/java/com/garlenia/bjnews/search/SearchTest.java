/*
 * Covers the search screen and the search-result screen against the test server. Words are typed
 * and submitted with synthetic Enter key events, while hot words and history rows are tapped
 * through Screens. History is checked by reading the "searchword" list from SPUtils, which holds
 * it oldest first; the screen shows it newest first. Result tabs are changed by finding the title
 * text in the indicator and clicking it, and each tab's list is reached through the pager's
 * FragmentPagerAdapter. The offline test clears the active network in Robolectric's
 * ConnectivityManager shadow and restores it before retrying from the error view.
 */
package com.garlenia.bjnews.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garlenia.bjnews.R;
import com.garlenia.bjnews.model.bean.SearchHistoryBean;
import com.garlenia.bjnews.support.AppTestSupport;
import com.garlenia.bjnews.ui.home.activity.NewsDetailActivity;
import com.garlenia.bjnews.ui.home.activity.SearchActivity;
import com.garlenia.bjnews.ui.home.activity.SearchResultActivity;
import com.garlenia.bjnews.ui.video.activity.VideoDetailActivity;
import com.garlenia.bjnews.widget.statelayout.WkhStateLayout;
import com.norrovan.library.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import apphost.AppStart;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** H11 search (history, hot words) and H12 its results (tabs, paging, re-search, opening a row). */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void server() throws Exception {
        // Runs before each test, so every search and result request in this class reaches the
        // server.
        AppTestSupport.server();
    }

    @Test
    public void searchByEnterHotWordAndHistoryThenManageHistory() {
        SearchActivity search = openSearch();
        // No history is stored at the start, so the history section is hidden.
        assertEquals(View.GONE, search.findViewById(R.id.ly_sreach_history).getVisibility());
        RecyclerView hot = search.findViewById(R.id.rv_hot_search);
        AppTestSupport.waitUntil(() -> hot.getAdapter().getItemCount() == 4);
        EditText input = search.findViewById(R.id.et_sreach_keyword);
        String firstHot = rowText(hot, 0, R.id.tv_hotsearch_word);
        // The hint is a fixed prefix followed by the first hot word.
        assertEquals("大家都在搜：" + firstHot, input.getHint().toString());

        // The hint is no query: Enter on empty text only warns.
        enter(input, "  ");
        // Whitespace-only text counts as empty: the toast shows, no screen is started, and the
        // search screen stays open.
        assertEquals("搜索不能为空！", ShadowToast.getTextOfLatestToast());
        // Screens.next returns null when no activity was started.
        assertNull(Screens.next());
        assertFalse(search.isFinishing());

        enter(input, "草原");
        assertEquals("草原", Screens.next(SearchResultActivity.class).getStringExtra("keyword"));
        // A valid word opens the results with it as the keyword and closes the search screen.
        assertTrue(search.isFinishing());

        // A hot word searches too; the history shows newest first.
        search = openSearch();
        RecyclerView hot2 = search.findViewById(R.id.rv_hot_search);
        AppTestSupport.waitUntil(() -> hot2.getAdapter().getItemCount() == 4);
        // Takes row 3 unless its word is the one already searched, in which case row 2; with rows
        // [w, x, y, 草原] it picks 2, so the history gains a second, different word.
        int pick = "草原".equals(rowText(hot2, 3, R.id.tv_hotsearch_word)) ? 2 : 3;
        String word = rowText(hot2, pick, R.id.tv_hotsearch_word);
        Screens.tapRow(hot2, pick);
        assertEquals(word, Screens.next(SearchResultActivity.class).getStringExtra("keyword"));
        // Storage is oldest first, so the first search comes before the hot word.
        assertEquals(list("草原", word), stored());

        // Tapping a history row searches it again and moves it to the top.
        search = openSearch();
        RecyclerView history = search.findViewById(R.id.rv_search_history);
        // The history list shows newest first: the hot word, then the first search.
        assertEquals(word + "\n草原\n", rowText(history, 0, R.id.tv_search_history_word) + "\n" + rowText(history, 1, R.id.tv_search_history_word) + "\n");
        Screens.layout(history);
        // The click goes to the word text in the row, which searches it again and stores it as
        // newest.
        history.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_search_history_word).performClick();
        assertEquals("草原", Screens.next(SearchResultActivity.class).getStringExtra("keyword"));
        assertEquals(list(word, "草原"), stored());

        // Four words: three shown and "more"; delete one; clear all.
        search = openSearch();
        // Each search closes its screen, so a new one is opened for the next word; storage becomes
        // [word, 草原, a, b].
        enter((EditText) search.findViewById(R.id.et_sreach_keyword), "a");
        search = openSearch();
        enter((EditText) search.findViewById(R.id.et_sreach_keyword), "b");
        search = openSearch();
        RecyclerView rows = search.findViewById(R.id.rv_search_history);
        // Four words are stored but only three rows show until "more" is tapped.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.ly_exband_more).getVisibility());
        Screens.tap(search.findViewById(R.id.ly_exband_more));
        assertEquals(4, rows.getAdapter().getItemCount());
        Screens.layout(rows);
        // Shown newest first the rows are b, a, 草原, word; deleting row 1 removes a and leaves
        // [word, 草原, b] stored.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_clear_sreach_history).performClick();
        assertEquals(list(word, "草原", "b"), stored());
        // With three words left, the "more" control is hidden again.
        assertEquals(View.GONE, search.findViewById(R.id.ly_exband_more).getVisibility());
        Screens.tap(search.findViewById(R.id.tv_clear_all_sreach_history));
        // Clearing empties the stored list and hides the whole history section.
        assertTrue(SPUtils.getDataList("searchword", SearchHistoryBean.class).isEmpty());
        assertEquals(View.GONE, search.findViewById(R.id.ly_sreach_history).getVisibility());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Screens.tap(search.findViewById(R.id.tv_cancle));
        // Cancel closes the search screen.
        assertTrue(search.isFinishing());
    }

    @Test
    public void resultTabsPageResearchAndOpenRows() {
        // Opened directly with the keyword extra, as the search screen would start it.
        SearchResultActivity result = openResult("草原");
        assertTrue(AppStart.visibleText(result).contains("新闻"));
        ViewPager pager = result.findViewById(R.id.vp_newsitem);

        // 新闻: one page of seven rows; the next page is empty, so paging stops there.
        RecyclerView news = currentList(pager);
        // The first page of news has seven rows.
        AppTestSupport.waitUntil(() -> news.getAdapter().getItemCount() == 7);
        SmartRefreshLayout refresh = (SmartRefreshLayout) news.getParent();
        // The first refresh is allowed to end before scrolling, so the load that follows is the
        // one the scroll asks for.
        AppTestSupport.waitUntil(() -> !refresh.isRefreshing());
        // Scrolling far past the end reaches the bottom and asks for the next page; that page is
        // empty, so the count stays at 7.
        news.scrollBy(0, 100000);
        AppTestSupport.waitUntil(() -> !refresh.isLoading());
        assertEquals(7, news.getAdapter().getItemCount());
        Screens.tapRow(news, 0);
        assertEquals("a1", Screens.next(NewsDetailActivity.class).getStringExtra("uuid"));

        // 专题 has nothing for it.
        tab(result, "专题");
        // This tab has no results, so its empty-state text shows.
        AppTestSupport.waitUntil(() -> AppStart.visibleText(result).contains("暂无该关键词相关数据"));

        // 视频: a new search there (not an empty one) finds other videos and opens one.
        tab(result, "视频");
        RecyclerView videos = currentList(pager);
        AppTestSupport.waitUntil(() -> videos.getAdapter().getItemCount() == 2);
        EditText input = result.findViewById(R.id.et_sreach_keyword);
        // An empty submit is refused here too, with the same toast.
        enter(input, "");
        assertEquals("搜索不能为空！", ShadowToast.getTextOfLatestToast());
        enter(input, "冰雪节");
        // Two rows are expected, in no fixed order, so both uuids are joined and searched for v3.
        AppTestSupport.waitUntil(() -> videos.getAdapter().getItemCount() == 2 && (uuidAt(videos, 0) + uuidAt(videos, 1)).contains("v3"));
        // The new word is stored last, which makes it the newest.
        assertEquals("冰雪节", stored().get(stored().size() - 1));
        // Uses row 0 or row 1, whichever holds v3.
        int v3 = "v3".equals(uuidAt(videos, 0)) ? 0 : 1;
        Screens.tapRow(videos, v3);
        assertEquals("v3", Screens.next(VideoDetailActivity.class).getStringExtra("uuid"));

        // 新闻, shown before the new search, follows it when shown again.
        tab(result, "新闻");
        // Shown again, the news tab reloads with the new keyword and now holds a single row, g2.
        AppTestSupport.waitUntil(() -> news.getAdapter().getItemCount() == 1);
        assertEquals("g2", uuidAt(news, 0));
    }

    @Test
    public void offlineResultsShowErrorAndRetryWhenBackOnline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so the same network can be restored later; setting the active network to null
        // makes the app see no connection.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        SearchResultActivity result = openResult("草原");
        ViewPager pager = result.findViewById(R.id.vp_newsitem);
        RecyclerView news = currentList(pager);
        // The list sits in the refresh layout, and that sits in the state layout, two parents up.
        WkhStateLayout state = (WkhStateLayout) ((View) news.getParent()).getParent();
        // Offline, the first load ends in the error state and shows the no-network toast.
        AppTestSupport.waitUntil(() -> state.getState() == WkhStateLayout.STATE_ERROR);
        assertEquals("当前网络不可用，请检查网络情况", ShadowToast.getTextOfLatestToast());
        shadowOf(cm).setActiveNetworkInfo(online);
        // With the network restored, clicking the error view retries, which loads the seven rows
        // and sets the state to succeeded.
        state.getNetErrView().performClick();
        AppTestSupport.waitUntil(() -> news.getAdapter().getItemCount() == 7);
        assertEquals(WkhStateLayout.STATE_SUCCEED, state.getState());
    }

    private static SearchActivity openSearch() {
        return Screens.open(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
    }

    private static SearchResultActivity openResult(String keyword) {
        return Screens.open(SearchResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("keyword", keyword));
    }

    /** Types the text and presses Enter on the keyboard. */
    private static void enter(EditText input, String text) {
        input.setText(text);
        // Both the down and the up events are sent, as from a keyboard; idling then runs the work
        // the key starts.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps the tab title in the tab bar. */
    private static void tab(SearchResultActivity result, String title) {
        View bar = result.findViewById(R.id.mMagicIndicator);
        // If no view has that title, find returns null and the click throws a
        // NullPointerException.
        View tab = find(bar, title);
        tab.performClick();
        // The pager scrolls to the page: let its animation run to the end.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    private static View find(View view, String text) {
        // Depth-first in child order, with the view itself checked first; contentEquals compares
        // the CharSequence, so styled text still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The result list of the tab on screen. */
    private static RecyclerView currentList(ViewPager pager) {
        // Idles first so the current page's fragment has a view before its list is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.support.v4.app.FragmentPagerAdapter adapter = (android.support.v4.app.FragmentPagerAdapter) pager.getAdapter();
        return adapter.getItem(pager.getCurrentItem()).getView().findViewById(R.id.rv_newslist);
    }

    private static String uuidAt(RecyclerView list, int position) {
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
        // Each row is read as a NewsListInfoBean, and its uuid is taken from the bean's row.
        return ((com.garlenia.bjnews.model.bean.NewsListInfoBean) adapter.getData().get(position)).getRow().getUuid();
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // Laid out first so the row at that position has a view holder.
        Screens.layout(list);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** The stored history, oldest first. */
    private static List<String> stored() {
        List<String> words = new ArrayList<>();
        // Kept in stored order, oldest first, so the last element is the newest search.
        for (SearchHistoryBean bean : SPUtils.getDataList("searchword", SearchHistoryBean.class)) {
            words.add(bean.getKeyword());
        }
        return words;
    }

    private static List<String> list(String... words) {
        // Arrays.asList compares equal element by element with any List, so it can be matched
        // against stored().
        return java.util.Arrays.asList(words);
    }
}
