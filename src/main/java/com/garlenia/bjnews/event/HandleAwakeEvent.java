package com.garlenia.bjnews.event;

/**
 * Sticky: a deep link or a push names content to open. name is the kind (article, video, live, url, ...),
 * uuid the content; a "url" link opens jumpurl with title/desc for sharing when showShareBtn.
 * Also the JSON of a deep link's extdata parameter.
 */
public class HandleAwakeEvent {

    private String name;
    private String uuid;
    private String url;
    private String title;
    private String desc;
    private String jumpurl;
    private boolean showShareBtn;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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

    public String getJumpurl() {
        return jumpurl;
    }

    public void setJumpurl(String jumpurl) {
        this.jumpurl = jumpurl;
    }

    public boolean isShowShareBtn() {
        return showShareBtn;
    }

    public void setShowShareBtn(boolean showShareBtn) {
        this.showShareBtn = showShareBtn;
    }
}
