/*
 * Observer of Response results that does nothing on success and discards both data and message; it
 * holds the LiveDetailActivity it was created with.
 */
package com.garlenia.bjnews.ui.video.activity;

import com.garlenia.bjnews.base.BaseNoUIObserver;
import com.garlenia.bjnews.model.bean.Response;

class LiveDetailActivity$20 extends BaseNoUIObserver<Response> {
    final /* synthetic */ LiveDetailActivity this$0;

    LiveDetailActivity$20(LiveDetailActivity this$0) {
        super();
        this.this$0 = this$0;
    }

    @Override
    public void onSuccess(Response data, String msg) {
    }
}
