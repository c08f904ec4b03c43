/*
 * Mutable holder for a key string, two int progress values, two pre-formatted time strings and a
 * long position. Nothing here checks ranges or keeps the fields in step, so callers must update
 * them together. toString lists all six fields.
 */
package com.garlenia.bjnews.model.bean;

public class BjnewsVideoBean {
    private String    keyUrl;
    /**
     * A plain int with no bounds check; any range, such as 0 up to a maximum, is up to the caller.
     */
    private int progress;
    private int secondaryProgress;
    private String mTotalTimeTextViewStr;
    private  String mCurrentTimeTextViewStr;
    /**
     * Unlike the two int progress fields this is a long, so it can hold values past
     * Integer.MAX_VALUE.
     */
    private  long mCurrentPosition;

    public String getKeyUrl() {
        return keyUrl;
    }

    public void setKeyUrl(String keyUrl) {
        this.keyUrl = keyUrl;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getSecondaryProgress() {
        return secondaryProgress;
    }

    public void setSecondaryProgress(int secondaryProgress) {
        this.secondaryProgress = secondaryProgress;
    }

    public String getmTotalTimeTextViewStr() {
        return mTotalTimeTextViewStr;
    }

    public void setmTotalTimeTextViewStr(String mTotalTimeTextViewStr) {
        this.mTotalTimeTextViewStr = mTotalTimeTextViewStr;
    }

    public String getmCurrentTimeTextViewStr() {
        return mCurrentTimeTextViewStr;
    }

    public void setmCurrentTimeTextViewStr(String mCurrentTimeTextViewStr) {
        this.mCurrentTimeTextViewStr = mCurrentTimeTextViewStr;
    }

    public long getmCurrentPosition() {
        return mCurrentPosition;
    }

    public void setmCurrentPosition(long mCurrentPosition) {
        this.mCurrentPosition = mCurrentPosition;
    }

    @Override
    public String toString() {
        // Builds a one-line dump. String fields are quoted and print as 'null' inside the quotes
        // when unset, while the numbers print bare.
        return "BjnewsVideoBean{" +
                "keyUrl='" + keyUrl + '\'' +
                ", progress=" + progress +
                ", secondaryProgress=" + secondaryProgress +
                ", mTotalTimeTextViewStr='" + mTotalTimeTextViewStr + '\'' +
                ", mCurrentTimeTextViewStr='" + mCurrentTimeTextViewStr + '\'' +
                ", mCurrentPosition=" + mCurrentPosition +
                '}';
    }
}
