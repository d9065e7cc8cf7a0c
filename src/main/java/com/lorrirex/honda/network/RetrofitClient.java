/*
 * Builds, when the class loads, the one OkHttpClient used by every Retrofit service, then creates
 * services bound to it with RxJava2 call adapters and Gson conversion. The client's interceptor
 * logs each request with its form fields and each response body before passing the response on.
 */
package com.lorrirex.honda.network;

import com.lorrirex.commonmodule.bus.Logger;

import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    /**
     * Set once in the static block and shared by all services made by createService.
     */
    private static OkHttpClient httpClient;

    static {
        if (httpClient == null) {
            synchronized (RetrofitClient.class) {
                if (httpClient == null) {
                    httpClient = new OkHttpClient.Builder()
                            // 打印请求参数和返回内容
                            .addInterceptor(chain -> {
                                Request request = chain.request();
                                String method = request.method();
                                String str = "";
                                String id = "";
                                // Only POST bodies of type FormBody are listed entry by entry; any
                                // other request is logged with an empty field list.
                                if ("POST".equals(method)) {
                                    if (request.body() instanceof FormBody) {
                                        FormBody formBody = (FormBody) request.body();
                                        for (int i = 0; i < formBody.size(); i++) {
                                            // When the entry at i equals "api", id takes the value
                                            // read at the same index; it is printed before the
                                            // response content so a reply can be matched to its
                                            // call.
                                            if (formBody.encodedName(i).equals("api")) {
                                                id = formBody.encodedValue(i);
                                            }
                                            str = str + formBody.name(i) + " = " + formBody.value(i) + "\n";
                                        }

                                    }

                                }
                                Logger.log("网络请求", request.toString()+"\n"+str);

                                // The request goes out unchanged; the logging above does not alter
                                // it.
                                Response response = chain.proceed(chain.request());
                                MediaType mediaType = response.body().contentType();
                                // Reading the body consumes it, so the full text is held in memory
                                // and a new body is built from it below. Without that rebuild the
                                // Gson converter could not read the reply again.
                                String content = response.body().string();
                                Logger.log("网络返回", id+"\n"+content);
                                return response.newBuilder().body(ResponseBody.create(mediaType, content)).build();
                            })
                            .retryOnConnectionFailure(true)
                            .connectTimeout(30 * 1000, TimeUnit.MILLISECONDS)
                            .writeTimeout(30 * 1000, TimeUnit.MILLISECONDS)
                            .readTimeout(30 * 1000, TimeUnit.MILLISECONDS)
                            .build();
                }
            }
        }
    }


    /**
     * Builds a new Retrofit on every call; RequestManager keeps the result in a static field, so
     * on that path this runs once per process.
     */
    public static <T> T createService(Class<T> serviceClass) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", "https://tsp-api.example/"))
                .client(httpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }
}
