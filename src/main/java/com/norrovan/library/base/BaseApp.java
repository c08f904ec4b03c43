/*
 * Registers app-wide SmartRefreshLayout header and footer factories in a static block, which runs
 * once when the class loads, and keeps the Application instance for static access.
 */
package com.norrovan.library.base;

import android.app.Application;

import com.norrovan.library.utils.BjNewsRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class BaseApp extends Application {
    private static BaseApp sInstance;

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreater((context, layout) -> {
            return new BjNewsRefreshHeader(context);
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreater((context, layout) -> {
            //指定为经典Footer
            return new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate);
        });
        // An empty string means the footer shows no text once loading finishes.
        ClassicsFooter.REFRESH_FOOTER_FINISH = "";
    }

    @Override
    public void onCreate() {

        super.onCreate();
        sInstance = this;
    }

    public static BaseApp getAppContext() {
        // Null until onCreate has run.
        return sInstance;
    }
}
