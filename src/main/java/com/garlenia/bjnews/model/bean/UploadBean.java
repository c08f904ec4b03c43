package com.garlenia.bjnews.model.bean;

/**
 * Reply of singleupload.php: url is the uploaded file, file_token proves the upload to modify_avatar.php.
 */
public class UploadBean {

    private String url;
    private String file_token;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFile_token() {
        return file_token;
    }

    public void setFile_token(String file_token) {
        this.file_token = file_token;
    }
}
