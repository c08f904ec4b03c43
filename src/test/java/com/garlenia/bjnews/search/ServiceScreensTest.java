/*
 * Drives service screens under Robolectric that the app's navigation does not reach, opening each
 * one directly and checking the intents its taps start. The first test hosts MyServiceFragment in
 * TabHostActivity and walks the street list and then the department list. It then carries the
 * detail screen opened from department row 0 through a refused and then a granted call permission,
 * so its later steps depend on the earlier ones. The other tests open FactoryListActivity with a
 * "type" extra and read the url, or only its categoryId parameter, that a tapped row hands to
 * WebShowActivity.
 */
package com.garlenia.bjnews.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garlenia.bjnews.R;
import com.garlenia.bjnews.ui.home.activity.WebShowActivity;
import com.garlenia.bjnews.ui.myservice.activity.FactoryDetailActivity;
import com.garlenia.bjnews.ui.myservice.activity.FactoryListActivity;
import com.garlenia.bjnews.ui.myservice.activity.WaitCodingActivity;
import com.garlenia.bjnews.ui.myservice.fragment.MyServiceFragment;

import apphost.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** H9: the service screens nothing in the app opens yet work when opened. */
@RunWith(RobolectricTestRunner.class)
public class ServiceScreensTest {

    @Test
    public void serviceTabStreetsAndDepartmentsOpenTheirPages() {
        // TabHostActivity instantiates the fragment named in the intent's "fragment" extra and
        // adds it under the tag "tab", which host.fragment() looks up again.
        TabHostActivity host = Screens.open(TabHostActivity.class,
                TabHostActivity.intent(RuntimeEnvironment.getApplication(), MyServiceFragment.class));
        MyServiceFragment tab = host.fragment();
        assertTrue(AppStart.visibleText(host).contains("服务"));

        // 街道: the street grid, a street opens its page; back returns to the overview.
        host.findViewById(R.id.ly_tab1).performClick();
        RecyclerView streets = host.findViewById(R.id.rv_dongchengjiedao);
        assertEquals(View.VISIBLE, streets.getVisibility());
        assertEquals(17, streets.getAdapter().getItemCount());
        Screens.tapRow(streets, 0);
        Intent web = Screens.next(WebShowActivity.class);
        assertEquals("和平里街道", web.getStringExtra("title"));
        assertEquals("https://m.weibo.cn/u/2495681122", web.getStringExtra("url"));
        // After a street row opens its page, the tab reports that back should return to the
        // overview: the grid is hidden and the overview scroll view is shown again.
        assertTrue(tab.needBack());
        assertEquals(View.GONE, streets.getVisibility());
        assertEquals(View.VISIBLE, host.findViewById(R.id.nsl_view).getVisibility());

        // 我要办事: a department with an office opens FactoryDetailActivity, the others their page.
        tab.showTyPE(2);
        RecyclerView departments = host.findViewById(R.id.rv_woyaobanshi);
        assertEquals(49, departments.getAdapter().getItemCount());
        Screens.tapRow(departments, 0);
        // Row 0 carries an office, so its tap starts FactoryDetailActivity; opening that started
        // intent gives the detail screen the same extras the row put in.
        FactoryDetailActivity detail = Screens.open(FactoryDetailActivity.class, Screens.next(FactoryDetailActivity.class));
        String text = AppStart.visibleText(detail);
        assertTrue(text, text.contains("王府井建管办") && text.contains("办公地址：北京市东城区柏树胡同40号") && text.contains("电话：65129999"));
        // Row 12 takes the other branch and starts the web page instead of the detail screen.
        Screens.tapRow(departments, 12);
        assertEquals("https://m.weibo.cn/u/2122411265", Screens.next(WebShowActivity.class).getStringExtra("url"));

        // Dial: refused permission copies the number instead; granted, the dialer gets it.
        detail.findViewById(R.id.tv_callphone).performClick();
        // Robolectric shows no system dialog, so the answer is delivered by hand to the fragment
        // RxPermissions adds under this tag; one denied CALL_PHONE result stands for the user
        // refusing.
        Fragment asker = detail.getSupportFragmentManager().findFragmentByTag("RxPermissions");
        asker.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("您没有拨打电话权限，电话已复制到剪切板~", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("65129999", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Once the application holds CALL_PHONE, the next click takes the granted branch and
        // starts a dial intent with a tel: URI of the same number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        detail.findViewById(R.id.tv_callphone).performClick();
        Intent dial = Screens.next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:65129999", dial.getDataString());
        // The header's back arrow finishes the detail screen.
        detail.findViewById(R.id.iv_left).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void factoryListAndWaitCodingWorkWhenOpened() {
        // "type" picks which fixed list the screen shows, and "name" becomes the header title
        // checked below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FactoryListActivity.class)
                .putExtra("type", 2).putExtra("name", "医疗机构");
        FactoryListActivity list = Screens.open(FactoryListActivity.class, intent);
        assertTrue(AppStart.visibleText(list).contains("医疗机构"));
        RecyclerView rows = list.findViewById(R.id.rv_listdata);
        assertEquals(6, rows.getAdapter().getItemCount());
        // Row 2 of this list opens a map category page with sharing turned on.
        Screens.tapRow(rows, 2);
        Intent web = Screens.next(WebShowActivity.class);
        assertEquals("http://map.beijing.gov.cn/category?categoryId=cxd&type=m", web.getStringExtra("url"));
        assertTrue(web.getBooleanExtra("ShareAble", false));

        WaitCodingActivity wait = Screens.open(WaitCodingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WaitCodingActivity.class));
        // The header image acts as the back button here and finishes the screen.
        wait.findViewById(R.id.iv_headiamge).performClick();
        assertTrue(wait.isFinishing());
    }

    /** The map-category page that a row of list `type` opens. */
    private static String categoryOfRow(int type, int position) {
        // Each call opens a fresh list without a "name" extra, taps one row and returns only the
        // categoryId of the url handed to WebShowActivity.
        FactoryListActivity list = Screens.open(FactoryListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FactoryListActivity.class).putExtra("type", type));
        Screens.tapRow(list.findViewById(R.id.rv_listdata), position);
        // Parsing with Uri confines the check to categoryId, so other parts of the url can change
        // without failing the test.
        return Uri.parse(Screens.next(WebShowActivity.class).getStringExtra("url")).getQueryParameter("categoryId");
    }

    /**
     * Types 1 and 6 give different fixed lists; each assertion checks that a row's categoryId
     * matches the label listed below, in the same order.
     */
    @Test
    public void eachRowOpensTheCategoryItNames() {
        // 公办幼儿园 and 高等院校; 交通支大队, 交通事故处理机构 and 车管所
        assertEquals("gbyey", categoryOfRow(1, 0));
        assertEquals("gdyx", categoryOfRow(1, 3));
        assertEquals("jtsgcljg", categoryOfRow(6, 1));
        assertEquals("cgs", categoryOfRow(6, 2));
    }
}
