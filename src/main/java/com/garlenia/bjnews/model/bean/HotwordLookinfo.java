/*
 * Serializable pair of a date string and an int looknum. The int defaults to 0 and the date stays
 * null until their setters run.
 */
package com.garlenia.bjnews.model.bean;

import java.io.Serializable;

public class HotwordLookinfo implements Serializable {
    private String date;
    private int looknum;

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getLooknum() {
        return this.looknum;
    }

    public void setLooknum(int looknum) {
        this.looknum = looknum;
    }
}
