/*
 * Central holder of shared constants: string keys for stored flags and values, productCode strings
 * for login, password reset and phone binding, numeric result codes agreed with the server, and
 * message codes for the QR scan flow. All fields are static final literals, so Java inlines them
 * into every class that reads them. After changing a value, recompile those classes too.
 */
package com.garlenia.bjnews.utils;

/**
 * 存储一些公共常量
 */

public class ConstantUtils {

    public static final String APP_FILENAME = "内蒙古头条";
    public static final String SP_hotword = "hotword";
    public static final String SP_searchword = "searchword";
    //新闻收藏夹
    public static final String TOPNEWS_STROY="topnewsstroy";
    public static final String SP_topstory = "topstory";
    public static final String SP_isFirst = "isFirst";//第一次启动
    public static final String SP_isFirstHotword = "isFirstHotword";//第一次跳转到热词页面
    public static final String SP_isFirstTopStroy = "isFirstTopStroy";//第一次跳转到头条热点等页面
    /**
     * The stored key is the string value, which does not follow the field name.
     */
    public static final String SP_isShowedMainGuide = "dcShowedMainGuide";//首页提示引导

    /** 宣传页 */
    public static final String SPLASH = "splash";
    /** 公共系统编码 */
    public static final int COMMON_PLATFORM = 2;
    public static final String SP_drawlisturl = "drawlisturl";
    public static final String SP_localurl = "localurl";
    public static final String SP_neturl = "neturl";
    public static final String SP_islogined = "islogined";
    public static final String SP_shareurl = "shareurl";
    public static final String SP_aduuid = "aduuid";
    public static final String SP_fontstyle = "fontstyle";
    public static final String SP_channle = "channle";
    public static final String SP_channle_updatetime = "channle_updatetime";

    /**
     * 登录时所需的productCode
     */
    public static final String PRODUCT_CODE_LOGIN = "login";

    public static final String PRODUCT_CODE_LOGIN2 = "login2";
    /**
     * 重置密码productCode
     */
    public static final String PRODUCT_CODE_RESET_PASSWORD = "reset_password";
    /**
     * 绑定手机productCode
     */
    public static final String PRODUCT_CODE_BIND_MOBILE = "band_mobile";
    /**
     * 绑定新手机
     */
    public static final String PRODUCT_CODE_CHANGE_MOBILE = "change_mobile";

    /**
     * 验证码类型与服务器约定
     */

    public static final int CODE_MOBILE_CODE_EXPIRE = 104;//验证码过期
    public static final int CODE_MOBILE_CODE_ERROR = 103;//验证码错误
    public static final int CODE_PASSWORD_ERROR = 102;//密码错误
    public static final int CODE_MOBILE_IS_ERROR = 101;//用户名或者手机错误
    public static final int CODE_ACCOUNT_PASSWORD = 106;//账户名或密码错误
    public static final int CODE_MOBILE_NO_REGISTER = 501;//手机号没有注册
    public static final int CODE_USER_FROZEN = 502;//用户被冻结
    public static final int CODE_MOBILE_REGISTERED = 503;//手机号码已经注册

    /**
     * 520 is kept apart from the 501–503 values, so a no-network case cannot be mistaken for one
     * of those server codes.
     */
    public static final int CODE_NO_NET = 520;//没有网络

    /**
     * The six scan codes 111 to 666 are all distinct, so one handler can switch on them without
     * overlap. They also differ from the result codes above.
     */
    public static final int decode = 111;//解析二维码
    public static final int decode_succeeded = 222;//进行解析成功
    public static final int decode_failed = 333;//没有检测到二维码
    public static final int quit = 444;
    public static final int restart_preview = 555;
    public static final int return_scan_result = 666;
}
