/*
 * Declares the two gateway calls that Retrofit implements. Both POST to the same relative path and
 * return the reply as a raw JsonObject, which BaseObserver later maps to a typed result.
 */
package com.lorrirex.honda.network;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 该接口定义和管理所有的请求
 */
public interface ApiService {

    @FormUrlEncoded @POST("iov_gw/api")
    Observable<JsonObject> postForm(@FieldMap Map<String, Object> body);

    @Multipart @POST("iov_gw/api")
    Observable<JsonObject> postMultipart(@Part MultipartBody.Part file,@Part("source") RequestBody source,@Part("userId") RequestBody userId,@Part("api") RequestBody api,@Part("sign") RequestBody sign, @Part("timestamp") RequestBody timestamp, @Part("appCode") RequestBody appCode, @Part("appversion") RequestBody appversion, @Part("projectType") RequestBody projectType);
}
