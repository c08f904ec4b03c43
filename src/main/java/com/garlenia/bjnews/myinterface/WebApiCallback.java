/*
 * Two callbacks: one passes a user-info string, the other reports share success with a message.
 */
package com.garlenia.bjnews.myinterface;

public interface WebApiCallback {
    void callUserinfo(String userInfo);
    /**
     * 更新分享状态
     */
    public void  updateShareState(boolean isOk,String msg);
}
