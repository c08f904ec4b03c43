package com.garlenia.bjnews.model;

/**
 * The envelope of every server reply: {ret, msg, data, count, time}. ret 200 is success; count is the
 * total of a paged list, time the server time.
 */
public class ResultModel<T> {

    private int ret;
    private String msg;
    private T data;
    private int count;
    private String time;

    public boolean isSuccess() {
        return ret == 200;
    }

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public int getCount() {
        return count;
    }

    public String getTime() {
        return time;
    }
}
