package com.garlenia.bjnews.model.bean;

/**
 * Extra JSON of a push notification. type: 1 main, 2 video, 3 story, 4 url, 5 article,
 * 6 special (c_type 1 normal, 2 time line, 3 new), 8 live. id is the content uuid.
 */
public class JPushNetBean {

    private String type;
    private String id;
    private String url;
    private String c_type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getC_type() {
        return c_type;
    }

    public void setC_type(String c_type) {
        this.c_type = c_type;
    }
}
