/*
 * Holds one article's detail payload: text and media fields, counters, author lines, comment and
 * ballot data, and three related lists of NewsListInfoBean rows. Every field is a private slot
 * with a matching getter and setter and no validation, so any field never set, including every
 * list, stays null. Numeric and yes/no values such as zan_num, share_num, comment_num, is_praise
 * and live_status are Strings, so callers parse or compare them as text. The class is
 * Serializable, so standard Java serialization of a whole detail object also needs every nested
 * bean type to be serializable.
 */
package com.garlenia.bjnews.model.bean;

import java.io.Serializable;
import java.util.List;

public class NewsDetailBean implements Serializable {
    /**
     * The advertisement, boutique and recommend lists are independent of each other, and any of
     * them may be null when it was never set, so check before iterating.
     */
    private List<NewsListInfoBean> advertisement_list;
    private List<NewsListInfoBean> boutique_list;
    private List<NewsListInfoBean> recommend_list;
    /**
     * publish_timestamp and publish_time are separate strings, and nothing here keeps them in
     * agreement, so updating one through its setter leaves the other unchanged.
     */
    private String publish_timestamp;
    /**
     * The counters are held as text, so parse them before adding to them and expect null when
     * unset.
     */
    private String zan_num;
    private String share_num;
    private String uuid;
    private String cover;
    private String type;
    private String title;
    private String desc;
    private List<HotcolumBean> column_info;
    private BallotBean ballot_info;
    private String share_url;
    private String head_author;
    private String bottom_author;
    /**
     * is_praise is a String flag, not a boolean, so compare its stored text.
     */
    private String is_praise;
    private String publish_time;
    private String comment_num;
    /**
     * comment_list holds a single CommentsBean, not a List.
     */
    private CommentsBean comment_list;
    private ExtDataBean ext_data;
    private String author_name;
    private String create_type;
    private String keyword;
    private String content;
    /**
     * Both URL lists are stored as given, so their order and any duplicate entries are whatever
     * the setter received.
     */
    private List<String> video_urls;
    private List<String> image_urls;
    /**
     * trailer and is_trailer are set separately, so a set is_trailer value does not ensure that
     * trailer is non-null.
     */
    private TrailerInfo trailer;
    private String is_trailer;
    //H5直播信息
    private List<CameralensListBean> camera_lens;//直播间集合
    private String live_status;
    /**
     * Both flags are Strings like is_praise and are read back exactly as they were set.
     */
    private String is_open_graph_text;
    private String is_open_comment_area;
    /**
     * draw and video_info are lists of nested beans; each stays null until its setter runs.
     */
    private List<DrawInfoBean> draw;
    private List<HtmlVideoinfo> video_info;//直播

    /**
     * List getters return the stored reference itself, so changes made through a returned list
     * alter this bean's data.
     */
    public List<DrawInfoBean> getDraw() {
        return draw;
    }

    public void setDraw(List<DrawInfoBean> draw) {
        this.draw = draw;
    }

    public List<HtmlVideoinfo> getVideo_info() {
        return video_info;
    }

    public void setVideo_info(List<HtmlVideoinfo> video_info) {
        this.video_info = video_info;
    }

    public String getIs_trailer() {
        return is_trailer;
    }

    public void setIs_trailer(String is_trailer) {
        this.is_trailer = is_trailer;
    }

    public List<CameralensListBean> getCamera_lens() {
        return camera_lens;
    }

    public void setCamera_lens(List<CameralensListBean> camera_lens) {
        this.camera_lens = camera_lens;
    }

    public String getLive_status() {
        return live_status;
    }

    public void setLive_status(String live_status) {
        this.live_status = live_status;
    }

    public String getIs_open_graph_text() {
        return is_open_graph_text;
    }

    public void setIs_open_graph_text(String is_open_graph_text) {
        this.is_open_graph_text = is_open_graph_text;
    }

    public String getIs_open_comment_area() {
        return is_open_comment_area;
    }

    public void setIs_open_comment_area(String is_open_comment_area) {
        this.is_open_comment_area = is_open_comment_area;
    }

    public TrailerInfo getTrailer() {
        return trailer;
    }

    public void setTrailer(TrailerInfo trailer) {
        this.trailer = trailer;
    }

    public List<NewsListInfoBean> getAdvertisement_list() {
        return advertisement_list;
    }

    public void setAdvertisement_list(List<NewsListInfoBean> advertisement_list) {
        this.advertisement_list = advertisement_list;
    }

    public List<NewsListInfoBean> getBoutique_list() {
        return boutique_list;
    }

    public void setBoutique_list(List<NewsListInfoBean> boutique_list) {
        this.boutique_list = boutique_list;
    }

    public BallotBean getBallot_info() {
        return ballot_info;
    }

    public void setBallot_info(BallotBean ballot_info) {
        this.ballot_info = ballot_info;
    }

    public List<NewsListInfoBean> getRecommend_list() {
        return recommend_list;
    }

    public void setRecommend_list(List<NewsListInfoBean> recommend_list) {
        this.recommend_list = recommend_list;
    }

    public String getPublish_timestamp() {
        return publish_timestamp;
    }

    public void setPublish_timestamp(String publish_timestamp) {
        this.publish_timestamp = publish_timestamp;
    }

    public String getZan_num() {
        return zan_num;
    }

    public void setZan_num(String zan_num) {
        this.zan_num = zan_num;
    }

    public String getShare_num() {
        return share_num;
    }

    public void setShare_num(String share_num) {
        this.share_num = share_num;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(String is_praise) {
        this.is_praise = is_praise;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getHead_author() {
        return head_author;
    }

    public void setHead_author(String head_author) {
        this.head_author = head_author;
    }

    public String getBottom_author() {
        return bottom_author;
    }

    public void setBottom_author(String bottom_author) {
        this.bottom_author = bottom_author;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public CommentsBean getComment_list() {
        return comment_list;
    }

    public void setComment_list(CommentsBean comment_list) {
        this.comment_list = comment_list;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public String getCreate_type() {
        return create_type;
    }

    public void setCreate_type(String create_type) {
        this.create_type = create_type;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public ExtDataBean getExt_data() {
        return ext_data;
    }

    public void setExt_data(ExtDataBean ext_data) {
        this.ext_data = ext_data;
    }

    public List<HotcolumBean> getColumn_info() {
        return column_info;
    }

    public void setColumn_info(List<HotcolumBean> column_info) {
        this.column_info = column_info;
    }

    public List<String> getVideo_urls() {
        return video_urls;
    }

    public void setVideo_urls(List<String> video_urls) {
        this.video_urls = video_urls;
    }

    public List<String> getImage_urls() {
        return image_urls;
    }

    public void setImage_urls(List<String> image_urls) {
        this.image_urls = image_urls;
    }

}
