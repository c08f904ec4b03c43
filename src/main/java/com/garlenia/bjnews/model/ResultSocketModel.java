package com.garlenia.bjnews.model;

/**
 * One message of a live's socket: {code, data}. code names the change (addGraphText, del_comment, ...),
 * data carries the changed items.
 */
public class ResultSocketModel<T> {

    private String code;
    private T data;

    public String getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
