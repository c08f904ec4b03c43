/*
 * Mutable holder for a single auth_sign string, which is null until its setter is called.
 */
package com.garlenia.bjnews.model.bean;

public class CheckMobileBean {

    private String auth_sign;

    public String getAuth_sign() {
        return auth_sign;
    }

    public void setAuth_sign(String auth_sign) {
        this.auth_sign = auth_sign;
    }
}
