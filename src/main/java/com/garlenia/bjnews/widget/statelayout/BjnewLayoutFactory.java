/*
 * Default StateLayoutFactory that returns this app's layout resources for the loading,
 * network-error, empty and normal-message states, used by WkhStateLayout unless another factory is
 * set.
 */
package com.garlenia.bjnews.widget.statelayout;

import com.garlenia.bjnews.R;

public class BjnewLayoutFactory implements StateLayoutFactory {

    @Override
    public int getLoading() {
        return R.layout.layout_view_loading;
    }

    @Override
    public int getNeterr() {
        return R.layout.layout_view_net_err;
    }

    @Override
    public int getDataEmpty() {
        return R.layout.layout_view_empty;
    }

    @Override
    public int getNormalMsg() {
        return R.layout.layout_view_normal_msg;
    }
}
