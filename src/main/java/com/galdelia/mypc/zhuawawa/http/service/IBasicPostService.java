/*
 * Declares the Retrofit endpoints for posts: the client config, article lists and details, the
 * channel list, a second list, detail and state set under the ps path, sub-comment listing and
 * adding, and putting an article into a qun. Every method is an HTTP POST that sends the caller's
 * Authorization value and a Domain-Name: post header, and returns an RxJava Observable of the
 * response converted into the declared type. Callers build each request body themselves as an
 * okhttp RequestBody, so its fields and content type are set outside this interface. Endpoints
 * typed as JsonObject leave all field reading to the caller.
 */
package com.galdelia.mypc.zhuawawa.http.service;

import com.google.gson.JsonObject;
import com.galdelia.mypc.zhuawawa.bean.other.ClientConfigBean;
import com.galdelia.mypc.zhuawawa.bean.other.NewsDetails;
import com.galdelia.mypc.zhuawawa.bean.other.Newslist;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface IBasicPostService {

    /**
     * Config sits on a v1 path while the main list and detail calls below use v2, so the version
     * segment differs per endpoint and must be kept as written.
     */
    @POST("api/v1/post/config")
    @Headers({"Domain-Name: post"})
    Observable<ClientConfigBean> getClientConfig(@Header("Authorization") String Authorization,
                                                 @Body RequestBody requestBody);


    @POST("api/v2/post/list")
    @Headers({"Domain-Name: post"})
    Observable<Newslist> getNewsList(@Header("Authorization") String Authorization,
                                     @Body RequestBody requestBody);

    @POST("api/v2/post/get")
    @Headers({"Domain-Name: post"})
    Observable<NewsDetails> getNewsDetailInfo(@Header("Authorization") String Authorization,
                                              @Body RequestBody requestBody);


    /**
     * This is the only method here without a body parameter; Retrofit still sends it as a POST,
     * with an empty body, and the channels come back as a raw JsonObject.
     */
    @POST("api/v1/post/channel/list")
    @Headers({"Domain-Name: post"})
    Observable<JsonObject> getNewsChannels(@Header("Authorization") String Authorization);


    /**
     * 获取PS文章列表
     */
    @POST("api/v1/ps/post/list")
    @Headers({"Domain-Name: post"})
    Observable<Newslist> getNewsPSList(@Header("Authorization") String Authorization,
                                       @Body RequestBody requestBody);

    /**
     * The ps detail reuses NewsDetails and the ps list reuses Newslist, so a change to either bean
     * affects both article sets.
     */
    @POST("api/v1/ps/post/get")
    @Headers({"Domain-Name: post"})
    Observable<NewsDetails> getNewsPSDetailInfo(@Header("Authorization") String Authorization,
                                                @Body RequestBody requestBody);

    /**
     * The parameter name's case has no effect; the header name sent is fixed by the annotation.
     */
    @POST("api/v1/ps/state")
    @Headers({"Domain-Name: post"})
    Observable<JsonObject> getPsStatus(@Header("Authorization") String authorization,
                                       @Body RequestBody requestBody);

    //获取二级评论列表
    @POST("api/v1/post/comment/list/comment-id")
    @Headers({"Domain-Name: post"})
    Observable<JsonObject> getSubCommentList(@Header("Authorization") String authorization,
                                             @Body RequestBody requestBody);


    //发表评论
    @POST("api/v1/post/comment/add")
    @Headers({"Domain-Name: post"})
    Observable<JsonObject> addSubComment(@Header("Authorization") String authorization,
                                         @Body RequestBody requestBody);


    //将文章加入自己的qun中
    @POST("api/v1/post/to/qun")
    @Headers({"Domain-Name: post"})
    Observable<JsonObject> addArticleToMyGroup(@Header("Authorization") String authorization,
                                               @Body RequestBody requestBody);
}
