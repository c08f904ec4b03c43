/*
 * Tab host that maps each tab tag to a Fragment, creates the Fragment by class name the first time
 * its tab is selected, and afterwards only hides and shows it. setup must run before addTab:
 * addTab needs the context and the manager, and setup builds any missing tab widget and content
 * containers. On attach, fragments the manager already holds under the tab tags are picked up and
 * the non-current ones are hidden. Later tab changes go through doTabChanged, which builds one
 * transaction that hides the previous tab and adds or shows the new one.
 */
package com.garlenia.bjnews.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import java.util.ArrayList;

/**
 * 底部标签页：每个标签一个 Fragment（tag 为标签名），第一次切到时按类名创建并加入 containerId，
 * 之后切换只隐藏和显示，不移除也不 detach，Fragment 的视图一直保留
 * （各标签页在创建视图时注册 EventBus，重复创建视图会重复注册）。
 * 用法同 support 库的 FragmentTabHost：setup(context, fragmentManager, containerId)，再 addTab。
 */
public class FragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {

    /**
     * Tabs in the order they were added; doTabChanged searches them by tag.
     */
    private final ArrayList<TabInfo> mTabs = new ArrayList<>();
    private Context mContext;
    private FragmentManager mFragmentManager;
    private int mContainerId;
    private OnTabChangeListener mOnTabChangeListener;
    /**
     * The tab whose fragment is currently shown; doTabChanged compares against it so that
     * reselecting the same tab does nothing.
     */
    private TabInfo mLastTab;
    /**
     * True between attach and detach. Tab changes before attach only update TabHost state, and
     * onAttachedToWindow then applies the current tab.
     */
    private boolean mAttached;

    static final class TabInfo {
        final String tag;
        final Class<?> clss;
        final Bundle args;
        Fragment fragment;

        TabInfo(String tag, Class<?> clss, Bundle args) {
            this.tag = tag;
            this.clss = clss;
            this.args = args;
        }
    }

    /**
     * TabHost 要求每个标签有内容视图；内容实际由 Fragment 显示，这里给一个空视图
     */
    static class DummyTabFactory implements TabContentFactory {
        private final Context mContext;

        DummyTabFactory(Context context) {
            mContext = context;
        }

        @Override
        public View createTabContent(String tag) {
            View v = new View(mContext);
            // A zero minimum size keeps the placeholder from taking space in the tab content
            // frame.
            v.setMinimumWidth(0);
            v.setMinimumHeight(0);
            return v;
        }
    }

    public FragmentTabHost(Context context) {
        super(context);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 布局里没有 TabWidget（android:id/tabs）和 android:id/tabcontent 时补上
     */
    private void ensureHierarchy(Context context) {
        if (findViewById(android.R.id.tabs) == null) {
            LinearLayout ll = new LinearLayout(context);
            ll.setOrientation(LinearLayout.VERTICAL);
            addView(ll, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            FrameLayout content = new FrameLayout(context);
            content.setId(android.R.id.tabcontent);
            // Zero size and zero weight leave the TabHost's own content frame invisible in the
            // column.
            ll.addView(content, new LinearLayout.LayoutParams(0, 0, 0));

            FrameLayout realContent = new FrameLayout(context);
            realContent.setId(mContainerId);
            // Weight 1 lets the fragment container fill the height left above the tab bar.
            ll.addView(realContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

            TabWidget tw = new TabWidget(context);
            tw.setId(android.R.id.tabs);
            tw.setOrientation(TabWidget.HORIZONTAL);
            ll.addView(tw, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0));
        }
    }

    public void setup(Context context, FragmentManager manager, int containerId) {
        mContext = context;
        mFragmentManager = manager;
        mContainerId = containerId;
        ensureHierarchy(context);
        // super.setup() looks up the tab widget and the content frame, so ensureHierarchy has to
        // run first.
        super.setup();
        // Registers with the superclass directly, because this class's own setOnTabChangedListener
        // override only stores the caller's listener.
        super.setOnTabChangedListener(this);
        if (getId() == View.NO_ID) {
            // Gives the host a default id when it has none.
            setId(android.R.id.tabhost);
        }
    }

    @Override
    public void setOnTabChangedListener(OnTabChangeListener l) {
        mOnTabChangeListener = l;
    }

    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
        // Every tab gets an empty placeholder as its content view; the fragment is what actually
        // shows.
        tabSpec.setContent(new DummyTabFactory(mContext));
        TabInfo info = new TabInfo(tabSpec.getTag(), clss, args);
        // Before attach, onAttachedToWindow does this lookup for every tab at once.
        if (mAttached) {
            // 界面重建后 FragmentManager 可能已恢复了这个标签的 Fragment：找回来，先隐藏
            info.fragment = mFragmentManager.findFragmentByTag(info.tag);
            if (info.fragment != null && !info.fragment.isHidden()) {
                mFragmentManager.beginTransaction().hide(info.fragment).commit();
            }
        }
        mTabs.add(info);
        addTab(tabSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        String currentTag = getCurrentTabTag();
        FragmentTransaction ft = null;
        // 找回 FragmentManager 已有的（例如界面重建时恢复的）各标签 Fragment，当前标签以外的隐藏
        for (TabInfo tab : mTabs) {
            tab.fragment = mFragmentManager.findFragmentByTag(tab.tag);
            if (tab.fragment != null && !tab.fragment.isHidden()) {
                // The current tab's visible fragment is kept and recorded as shown, so
                // doTabChanged will not add it again.
                if (tab.tag.equals(currentTag)) {
                    mLastTab = tab;
                } else {
                    if (ft == null) {
                        ft = mFragmentManager.beginTransaction();
                    }
                    ft.hide(tab.fragment);
                }
            }
        }
        mAttached = true;
        // Passes in the pending hide transaction so the hides and the current tab's add or show
        // commit together.
        ft = doTabChanged(currentTag, ft);
        if (ft != null) {
            ft.commit();
            // Runs the committed transaction at once instead of leaving it queued.
            mFragmentManager.executePendingTransactions();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mAttached = false;
    }

    @Override
    public void onTabChanged(String tabId) {
        // Before attach nothing is committed, but the outer listener is still told about the
        // change.
        if (mAttached) {
            FragmentTransaction ft = doTabChanged(tabId, null);
            if (ft != null) {
                ft.commit();
            }
        }
        if (mOnTabChangeListener != null) {
            mOnTabChangeListener.onTabChanged(tabId);
        }
    }

    private FragmentTransaction doTabChanged(String tabId, FragmentTransaction ft) {
        TabInfo newTab = null;
        for (TabInfo tab : mTabs) {
            // There is no break, so when tags are duplicated the last matching tab wins.
            if (tab.tag.equals(tabId)) {
                newTab = tab;
            }
        }
        // For an unknown tag or the already-shown tab, the passed transaction is returned
        // unchanged, possibly null.
        if (newTab == null || mLastTab == newTab) {
            return ft;
        }
        if (ft == null) {
            ft = mFragmentManager.beginTransaction();
        }
        if (mLastTab != null && mLastTab.fragment != null) {
            ft.hide(mLastTab.fragment);
        }
        if (newTab.fragment == null) {
            // The fragment is created by class name with the stored args, and it is added under
            // the tab tag so findFragmentByTag can recover it after the host is rebuilt.
            newTab.fragment = Fragment.instantiate(mContext, newTab.clss.getName(), newTab.args);
            ft.add(mContainerId, newTab.fragment, newTab.tag);
        } else {
            ft.show(newTab.fragment);
        }
        mLastTab = newTab;
        return ft;
    }
}
