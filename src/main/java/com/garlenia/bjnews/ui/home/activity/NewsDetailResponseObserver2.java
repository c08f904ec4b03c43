/*
 * Observes a Response request without UI for a NewsDetailActivity, and its success handler leaves
 * the result unused.
 */
package com.garlenia.bjnews.ui.home.activity;

import com.garlenia.bjnews.base.BaseNoUIObserver;
import com.garlenia.bjnews.model.bean.Response;

class NewsDetailResponseObserver2 extends BaseNoUIObserver<Response> {
    final NewsDetailActivity activity;
    NewsDetailResponseObserver2(NewsDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(Response gankResults, String s) {

    }
}
