/*
 * Holds the signed-in user's profile as plain Strings with no validation or derived values. Codes
 * such as user_type and sex stay text, so callers test them with equals against values like "2",
 * not with numbers. Every field is null until a setter or a deserializer fills it.
 */
package com.garlenia.bjnews.model.bean;

/**
 * The signed-in user; stored whole with SPUtils.putObject and handed to web pages as JSON. user_type "2" is a
 * reporter, sex "1" male / "2" female, birthday "yyyy-MM-dd". auth_sign comes with ret 50 of bind_mobile.php.
 */
public class UserInfoBean {

    /**
     * The token travels with the rest of the profile, so storing the whole object or handing it
     * out as JSON includes it.
     */
    private String token;
    private String nickname;
    private String user_type;
    private String head_image;
    private String mobile;
    private String sex;
    /**
     * Raw yyyy-MM-dd text; parse it before comparing or computing ages.
     */
    private String birthday;
    private String id_card_no;
    private String auth_sign;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getHead_image() {
        return head_image;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getId_card_no() {
        return id_card_no;
    }

    public void setId_card_no(String id_card_no) {
        this.id_card_no = id_card_no;
    }

    public String getAuth_sign() {
        return auth_sign;
    }

    public void setAuth_sign(String auth_sign) {
        this.auth_sign = auth_sign;
    }
}
