/*
 * Declares one Retrofit multipart POST that uploads a file part plus an upload_type part,
 * returning the parsed ResultModel<UploadBean> as an RxJava Observable that sends the request when
 * subscribed.
 */
package com.garlenia.bjnews.model.api;

import com.garlenia.bjnews.model.ResultModel;
import com.garlenia.bjnews.model.bean.UploadBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;

public interface UploadApi {
    /**
     * 上传头像
     *
     * @return json串
     */
    @Headers("url_name:upload")
    @Multipart
    @POST("singleupload.php")
    @Streaming
    Observable<ResultModel<UploadBean>> uploadHead(@Part("upload_type") RequestBody upload_type, @Part MultipartBody.Part file);
}
