package com.garlenia.bjnews.model.api;

import com.garlenia.bjnews.model.ResultModel;
import com.garlenia.bjnews.model.bean.BannerBean;
import com.garlenia.bjnews.model.bean.CheckMobileBean;
import com.garlenia.bjnews.model.bean.CommentListBean;
import com.garlenia.bjnews.model.bean.DeepReadingBean;
import com.garlenia.bjnews.model.bean.FiveMinuteBean;
import com.garlenia.bjnews.model.bean.GetChannelBean;
import com.garlenia.bjnews.model.bean.GraphArticleDetailBean;
import com.garlenia.bjnews.model.bean.HotSearchBean;
import com.garlenia.bjnews.model.bean.HotWordsToatalBean;
import com.garlenia.bjnews.model.bean.HotcolumBean;
import com.garlenia.bjnews.model.bean.HotcolumFristBean;
import com.garlenia.bjnews.model.bean.IsRegisterBean;
import com.garlenia.bjnews.model.bean.LikeBean;
import com.garlenia.bjnews.model.bean.NewsDetailBean;
import com.garlenia.bjnews.model.bean.NewsListInfoBean;
import com.garlenia.bjnews.model.bean.NormalSpecialDetailBean;
import com.garlenia.bjnews.model.bean.PicAndWordLiveBean;
import com.garlenia.bjnews.model.bean.PushMessageBean;
import com.garlenia.bjnews.model.bean.Response;
import com.garlenia.bjnews.model.bean.SpecialDetailBean;
import com.garlenia.bjnews.model.bean.StartupBean;
import com.garlenia.bjnews.model.bean.TopNewsStoryBean;
import com.garlenia.bjnews.model.bean.UserInfoBean;
import com.garlenia.bjnews.model.bean.VerifyCodeBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 定义网络请求方法
 */

public interface ApiStore {

    // 获取url方法，调用方法需要解析返回的URL
    @GET()
    Observable<Response> getUrl(@Url String childUrl);


    /**
     * 注册是否完毕
     *
     * @param mobile 手机号
     * @return json串
     */
    @Headers("url_name:base")
    @GET("auth/is_register.php")
    Observable<ResultModel<IsRegisterBean>> isRegister(@Query("mobile") String mobile);

    /**
     * 获取频道
     *
     * @return json串
     */
    @Headers("url_name:base")
    @GET("channel/channel_list.php")
    Observable<ResultModel<GetChannelBean>> getChannelList();

    /**
     * 获取热栏目
     *
     * @return json串
     */
    @Headers("url_name:base")
    @GET("channel/hot_column.php")
    Observable<ResultModel<List<HotcolumBean>>> getHotColumnList();


    /**
     * 获取频道内栏目接口
     *
     * @return json串
     */
    @Headers("url_name:base")
    @GET("channel/column_list.php")
    Observable<ResultModel<List<HotcolumBean>>> getAccordChannelIdColumnList(@Query("channel_id") String channel_id);

    /**
     * 获取所有频道和所有栏目
     *
     * @return json串
     */
    @Headers("url_name:base")
    @GET("user/my_subscribe.php")
    Observable<ResultModel<List<HotcolumFristBean>>> getAllChannelColumn();


    /**
     * 获取新闻列表
     *
     * @param page page  channel_id
     * @return json串
     */
    @Headers("url_name:base")
    @GET("news/news_list.php")
    Observable<ResultModel<List<NewsListInfoBean>>> getNewsList(@Query("page") int page, @Query("channel_id") String channel_id);

    /**
     * 获取视频列表
     *
     * @param type  page
     * @return json串
     */
    @Headers("url_name:base")
    @GET("news/video_list.php")
    Observable<ResultModel<List<NewsListInfoBean>>> getVideoList(@Query("type") String type, @Query("page") Integer page);

    /**
     * 获取轮播图信息
     *
     * @return json串
     */
    @Headers("url_name:base")
    @GET("news/carousel.php")
    Observable<ResultModel<List<BannerBean>>> getBannerList();


    /**
     * 获取新闻稿件详情
     *
     * @param uuid uuid必传
     * @return json串
     */
    @Headers("url_name:base")
    @GET("news/manuscript_detail.php")
    Observable<ResultModel<NewsDetailBean>> getNewsDetailInfo(@Query("uuid") String uuid);

    /**
     * 获取快讯直播详情
     *
     * @param uuid 详情uuid
     * @return json串
     */
    @Headers("url_name:base")
    @GET("news/kx_detail.php")
    Observable<ResultModel<NewsDetailBean>> getKxDetailInfo(@Query("uuid") String uuid);

    /**
     * 获取图文直播详情
     *
     * @param uuid
     * @param page
     * @return
     */
    @Headers("url_name:base")
    @GET(" news/live_group_text.php")
    Observable<ResultModel<List<PicAndWordLiveBean>>> getLiveGroupTextList(@Query("uuid") String uuid, @Query("page") int page);

    /**
     * 获取视频详情
     *
     * @param uuid 详情uuid
     * @param type
     * @return json串
     */
    @Headers("url_name:base")
    @GET("news/video_detail.php")
    Observable<ResultModel<NewsDetailBean>> getVideoDetailInfo(@Query("uuid") String uuid, @Query("type") String type);

    /**
     * 获取五分钟详情
     *
     * @param hotWord 关键词
     * @return json串
     */
    @Headers("url_name:base")
    @GET("hot_word/five_minute.php")
    Observable<ResultModel<List<FiveMinuteBean>>> getHotWordsDetail(@Query("hot_word") String hotWord);

    /**
     * 获取五分钟专题列表
     *
     * @param page 页码
     * @return json串
     */
    @Headers("url_name:base")
    @GET("hot_word/all_hotword.php")
    Observable<ResultModel<HotWordsToatalBean>> getHotWordsList(@Query("page") int page);

    /**
     * 获取专题
     *
     * @param order 是否排序 1:正序(默认)2:倒叙
     * @param uuid  必须
     * @return json串
     */
    @Headers("url_name:base")
    @GET("news/special_detail.php")
    Observable<ResultModel<SpecialDetailBean>> getSpecialInfo(@Query("order") String order, @Query("uuid") String uuid);

    /**
     * 获取普通专题
     *
     * @param order 是否排序 1:正序(默认)2:倒叙
     * @param uuid  必须
     * @return json串
     */
    @Headers("url_name:base")
    @GET("news/special_detail.php")
    Observable<ResultModel<NormalSpecialDetailBean>> getNormalSpecialInfo(@Query("order") String order, @Query("uuid") String uuid, @Query("page") int page);

    /**
     * 获取栏目下的新闻列表
     *
     * @param page   page
     * @param column 栏目id
     * @return json串
     */
    @Headers("url_name:base")
    @GET("news/column_news.php")
    Observable<ResultModel<List<NewsListInfoBean>>> getNewsListFromColumn(@Query("page") int page, @Query("column_id") String column);

    /**
     * 获取搜索结果列表
     *
     * @param page    page
     * @param keyword 关键字必传
     * @param type    排序sort:综合排序   time:时间排序
     * @return json串
     */
    @Headers("url_name:base")
    @GET("news/engine_search_new.php")
    Observable<ResultModel<List<NewsListInfoBean>>> getNewsListFromSearch(@Query("page") int page, @Query("keyword") String keyword, @Query("type") String type);

    /**
     * 获取默认搜索词
     *
     * @return json串
     */
    @Headers("url_name:base")
    @GET("news/search_def_word.php")
    Observable<ResultModel<List<HotSearchBean>>> searchDefWord();

    /**
     * 点赞或踩新闻稿件   或反馈
     *
     * @param type 1 喜欢  2 不喜欢    反馈详情用传 1  其他类型回调接口参数值
     * @param uuid 新闻id
     * @return json串
     */
    @FormUrlEncoded
    @POST("user/news_praise.php")
    Observable<ResultModel<Response>> detailPraise(@Field("type") String type, @Field("uuid") String uuid);

    /**
     * 获取评论列表
     *
     * @param page page
     * @param uuid uuid
     * @return json串
     */
    @Headers("url_name:base")
    @GET("news/comment_list.php")
    Observable<ResultModel<List<CommentListBean>>> getCommentList(@Query("page") Integer page, @Query("uuid") String uuid, @Query("is_show_reply") String is_show_reply);

    /**
     * 获取推送消息
     *
     * @param page page
     * @return json串
     */
    @Headers("url_name:base")
    @GET("news/push_data.php")
    Observable<ResultModel<List<PushMessageBean>>> getMyPushData(@Query("page") int page);

    /**
     * 评论 或回复评论
     *
     * @param content             评论内容
     * @param uuid                新闻稿件id
     * @param parent_comment_uuid 父级评论id
     * @return json串
     */
    @FormUrlEncoded
    @POST("user/comment.php")
    Observable<ResultModel<Response>> comment(@Field("content") String content, @Field("uuid") String uuid, @Field("parent_comment_uuid") String parent_comment_uuid);

    /**
     * 点赞或踩评论
     *
     * @param type      1 喜欢  2 不喜欢
     * @param comm_uuid 评论id
     * @return json串
     */
    @FormUrlEncoded
    @POST("user/comment_praise.php")
    Observable<ResultModel<Response>> commentPraise(@Field("type") String type, @Field("comm_uuid") String comm_uuid);

    /**
     * 获取评论回复
     *
     * @param comm_uuid
     * @return
     */
    @Headers("url_name:base")
    @GET("news/reply_list.php")
    Observable<ResultModel<List<CommentListBean>>> getReplyList(@Query("comm_uuid") String comm_uuid);

    /**
     * 发起活动投票
     *
     * @param id_info_s 活动组合id 排序id1_排序id2_排序id3_排序id4
     * @return json串
     */
    @FormUrlEncoded
    @POST("activity/ballot.php")
    Observable<ResultModel<Response>> ballot(@Field("id_infoS") String id_info_s);

    /**
     * 获取我的喜欢列表
     *
     * @param page page
     * @return json串
     */
    @Headers("url_name:base")
    @GET("user/my_praise.php")
    Observable<ResultModel<List<LikeBean>>> getMyPraiseInfo(@Query("page") int page);

    /**
     * 意见反馈
     *
     * @param type    反馈类型1 功能异常2 产品建议3 使用问题4 内容纠错5 其它
     * @param content 反馈内容
     * @return json串
     */
    @FormUrlEncoded
    @Headers("url_name:base")
    @POST("user/suggestion.php")
    Observable<ResultModel<Response>> feedBack(@Field("type") String type, @Field("content") String content);

    /**
     * 修改用户信息
     *
     * @param name        用户名
     * @param sex         性别  1:女 2:男
     * @param birthday    生日  格式：2017-09-21
     * @param id_card_no  身份证号  可不填
     * @return json串
     */
    @FormUrlEncoded
    @Headers("url_name:base")
    @POST("user/perfect_user_info.php")
    Observable<ResultModel<Response>>perfectUserInfo(@Field("name")String name,@Field("sex") String sex, @Field("birthday") String birthday, @Field("id_card_no") String id_card_no);


    /**
     * 关注和取消关注
     *
     * @param column_id  栏目id
     * @param type  1:关注  2:取消
     * @return json串
     */
    @FormUrlEncoded
    @Headers("url_name:base")
    @POST("user/subscribe.php")
    Observable<ResultModel<Response>>subscribe(@Field("column_id")String column_id, @Field("type") String type);


    /**
     *
     * 引导页启动接口
     *
     * @param manufacturer      手机厂商如：huawei(必传)
     * @param model             设备型号 如：BAC-AL00(必传)
     * @param system_version    手机系统版本 如：android 6.0.1(必传)
     * @param init_version      APP版本 如：4.6.0(必传)
     * @param width             屏幕密度宽度 如：1080(必传)
     * @param height            屏幕密度高度 如：1920(必传)
     * @return json串
     */
    @FormUrlEncoded
    @Headers("url_name:base")
    @POST("app/startup.php")
    Observable<ResultModel<StartupBean>>startUp(@Field("manufacturer")String manufacturer, @Field("model") String model, @Field("system_version") String system_version,@Field("init_version") String init_version, @Field("width") String width,@Field("height") String height );


    /**
     * 发送注册验证码    获取动态密码
     *
     * @param mobile mobile
     * @return json串
     */
    @Headers("url_name:base")
    @GET("auth/send_mobile_code.php")
    Observable<ResultModel<VerifyCodeBean>> sendMobileCode(@Query("mobile") String mobile,@Query("product_code") String product_code);


    /**
     * 检验手机号码是否绑定了其它用户
     *
     * @param mobile 手机号码
     * @param mobile_code 验证码（确认登录的时候用）
     * @return json串
     */
    @Headers("url_name:base")
    @FormUrlEncoded
    @POST("auth/check_mobile.php")
    Observable<ResultModel<CheckMobileBean>> checkMobile(@Field("mobile") String mobile,@Field("mobile_code") String mobile_code);

    /**
     * 第三方登录
     *
     * @param uid 第三方id
     * @param access_token 第三方唯一token
     * @param login_type 登录方式 qq:QQ登录  wechat:微信登录
     * @return json串
     */
    @Headers("url_name:base")
    @FormUrlEncoded
    @POST("auth/app_third_login.php")
    Observable<ResultModel<UserInfoBean>> otherLogin(@Field("uid")String uid, @Field("access_token")String access_token,  @Field("login_type")String login_type,  @Field("platform")String platform);

    /**
     * 手机号登录
     *
     * @param mobile 手机号
     * @param password 密码
     * @return json串
     */
    @Headers("url_name:base")
    @FormUrlEncoded
    @POST("auth/mobile_login.php")
    Observable<ResultModel<UserInfoBean>> login(@Field("mobile")String mobile, @Field("password")String password);

    /**
     * 手机号登录
     *
     * @param mobile 手机号
     * @param code 手机获取的验证码
     * @return json串
     */
    @Headers("url_name:base")
    @FormUrlEncoded
    @POST("auth/code_login.php")
    Observable<ResultModel<UserInfoBean>> codeLogin(@Field("mobile")String mobile, @Field("code")String code, @Field("platform")String platform);

    /**
     * 手机号注册
     *
     * @param mobile 手机号
     * @param password 密码
     * @param mobile_code 验证码
     * @return json串
     */
    @Headers("url_name:base")
    @FormUrlEncoded
    @POST("auth/mobile_register.php")
    Observable<ResultModel<UserInfoBean>> mobileRegister(@Field("mobile")String mobile, @Field("password")String password, @Field("mobile_code")String mobile_code, @Field("platform")String platform);

    /**
     * 更换手机号
     *
     * @param mobile 手机号
     * @param code 验证码
     * @return json串
     */
    @FormUrlEncoded
    @Headers("url_name:base")
    @POST("user/rep_mobile.php")
    Observable<ResultModel<com.garlenia.bjnews.model.bean.Response>> repMobile(@Field("mobile")String mobile,@Field("code") String code);

    /**
     * 更换头像
     *
     * @param avatar 头像地址
     * @param file_token 头像上传后返回的token
     * @return json串
     */
    @FormUrlEncoded
    @Headers("url_name:base")
    @POST("user/modify_avatar.php")
    Observable<ResultModel<com.garlenia.bjnews.model.bean.Response>> changeAvatar(@Field("avatar")String avatar,@Field("file_token") String file_token);


    /**
     * 重置密码
     *
     * @param password 密码
     * @param auth_sign 验证登录的时候，服务器返回的auth_sign
     * @param re_password 密码
     * @return json串
     */
    @FormUrlEncoded
    @Headers("url_name:base")
    @POST("auth/reset_passwd.php")
    Observable<ResultModel<com.garlenia.bjnews.model.bean.Response>> resetPassword(@Field("password") String password, @Field("auth_sign") String auth_sign,@Field("re_password") String re_password);

    /**
     * 修改密码
     *
     * @param old_password 旧密码
     * @param new_password 新密码
     * @return json串
     */
    @FormUrlEncoded
    @POST("user/modify_password.php")
    Observable<ResultModel<Response>> modifyPassword(@Field("old_password") String old_password, @Field("new_password") String new_password);

    /**
     * 设置密码
     *
     * @param password 密码
     * @param auth_sign 验证登录的时候，服务器返回的auth_sign
     * @param re_password 密码
     * @return json串
     */
    @FormUrlEncoded
    @Headers("url_name:base")
    @POST("user/bind_input_pwd.php")
    Observable<ResultModel<UserInfoBean>> bindPassword(@Field("password") String password, @Field("auth_sign") String auth_sign,@Field("re_password") String re_password);

    /**
     * 绑定手机号
     *
     * @param mobile 手机号
     * @param mobile_code 验证码
     * @return json串
     */
    @FormUrlEncoded
    @Headers("url_name:base")
    @POST("user/bind_mobile.php")
    Observable<ResultModel<UserInfoBean>> bindMobile(@Field("mobile") String mobile, @Field("mobile_code") String mobile_code,@Field("platform") String platform);

    /**
     * 获取深度阅读列表
     *
     * @param page      页码
     * @return json串
     */
    @Headers("url_name:base")
    @GET("news/deep_read.php")
    Observable<ResultModel<List<DeepReadingBean>>> getDeepReadList(@Query("page") int page);

    /**
     * 获取新闻故事
     *
     * @return json串
     */
    @Headers("url_name:base")
    @GET("news/story.php")
    Observable<ResultModel<List<TopNewsStoryBean>>> getNewsStory();

    /**
     * 获取图文专题文章详情
     *
     * @return json串
     */
    @Headers("url_name:base")
    @GET("news/graph_article_detail.php")
    Observable<ResultModel<GraphArticleDetailBean>> graphArticleDetail(@Query("uuid") String uuid);

    /**
     * 点击统计
     *
     * @return json串
     */
    @GET("census/click_log.php")
    Observable<ResultModel<Response>> clickLog(@Query("platform") String platform, @Query("uuid") String uuid);

    /**
     * 点击统计，带类型
     *
     * @return json串
     */
    @GET("census/click_log.php")
    Observable<ResultModel<Response>> clickLogOther(@Query("platform") String platform, @Query("uuid") String uuid, @Query("type") String type);


    /**
     * 直播预约
     *
     * @return json串
     */
    @FormUrlEncoded
    @POST("app/live_reservation.php")
    Observable<ResultModel<Response>> liveReservation(@Field("uuid") String uuid);


    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);


    /**
     * PV统计
     *
     * @param xm
     * @param op
     * @param wz
     * @param pt
     * @param unique_id
     * @return
     */
    @GET("census/pv.php")
    Observable<ResultModel<Response>> pv(@Query("xm") String xm, @Query("op") String op, @Query("wz") String wz, @Query("pt") String pt, @Query("unique_id") String unique_id);

}
