/*
 * Declares the Retrofit endpoints under the qun path: fetching, adding, updating and deleting one
 * qun, listing quns, listing a qun's posts, reading the update config, yesterday's and historical
 * income, and the personal center. Each call is a POST tagged with a Domain-Name: group header and
 * the caller's Authorization value, and returns an RxJava Observable of the reply mapped to a bean
 * or a raw JsonObject. These paths have no api/vN prefix, unlike those in the other service
 * interfaces here, and resolve relative to the base URL.
 */
package com.galdelia.mypc.zhuawawa.http.service;

import com.google.gson.JsonObject;
import com.galdelia.mypc.zhuawawa.bean.group.GroupAllListBean;
import com.galdelia.mypc.zhuawawa.bean.group.GroupConfigBean;
import com.galdelia.mypc.zhuawawa.bean.group.GroupIncomeBean;
import com.galdelia.mypc.zhuawawa.bean.group.GroupInfoBean;
import com.galdelia.mypc.zhuawawa.bean.group.GroupListBean;
import com.galdelia.mypc.zhuawawa.bean.group.GroupNewsBean;
import com.galdelia.mypc.zhuawawa.bean.group.GroupYIncomeBean;
import com.galdelia.mypc.zhuawawa.bean.other.UseGroupInfoBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface IGroupService {


    /**
     * Which qun to fetch travels in the request body rather than in the path; update and delete
     * below follow the same pattern.
     */
    @POST("qun/get")
    @Headers({"Domain-Name: group"})
    Observable<GroupInfoBean> getGroupInfoById(@Header("Authorization") String Authorization,
                                               @Body RequestBody requestBody);


    @POST("qun/update")
    @Headers({"Domain-Name: group"})
    Observable<JsonObject> updateGroup(@Header("Authorization") String Authorization,
                                       @Body RequestBody requestBody);

    /**
     * Add, update and delete all return a raw JsonObject, so checking whether the change succeeded
     * is left to the caller.
     */
    @POST("qun/add")
    @Headers({"Domain-Name: group"})
    Observable<JsonObject> addGroup(@Header("Authorization") String Authorization,
                                    @Body RequestBody requestBody);


    @POST("qun/del")
    @Headers({"Domain-Name: group"})
    Observable<JsonObject> deleteGroupById(@Header("Authorization") String Authorization,
                                           @Body RequestBody requestBody);

    /**
     * This call and the menu list below take no body, and Retrofit posts them with an empty one;
     * they return different beans, GroupListBean and GroupAllListBean.
     */
    @POST("qun/list")
    @Headers({"Domain-Name: group"})
    Observable<GroupListBean> getGroupList(@Header("Authorization") String Authorization);

    @POST("qun/menu/list")
    @Headers({"Domain-Name: group"})
    Observable<GroupAllListBean> getGroupListAll(@Header("Authorization") String authorization);


    /**
     * Which posts to list, for example the qun or the page, must be encoded by the caller in the
     * body, since no path or query parameters are declared.
     */
    @POST("qun/post/list")
    @Headers({"Domain-Name: group"})
    Observable<GroupNewsBean> getArticleList(@Header("Authorization") String authorization, @Body RequestBody requestBody);


    /**
     * This takes only the Authorization header and returns GroupConfigBean; it changes nothing
     * itself despite the update segment in its path.
     */
    @POST("qun/update/config")
    @Headers({"Domain-Name: group"})
    Observable<GroupConfigBean> getConfig(@Header("Authorization") String authorization);


    //查看昨日收益
    @POST("qun/share/income/yesterday")
    @Headers({"Domain-Name: group"})
    Observable<GroupYIncomeBean> getYesterdaysEarnings(@Header("Authorization") String authorization, @Body RequestBody requestBody);

    //查看历史收益
    @POST("qun/share/income/historical")
    @Headers({"Domain-Name: group"})
    Observable<GroupIncomeBean> getHistoricalIncome(@Header("Authorization") String authorization, @Body RequestBody requestBody);

    //个人中心
    @POST("qun/personal")
    @Headers({"Domain-Name: group"})
    Observable<UseGroupInfoBean> personalCenter(@Header("Authorization") String authorization);
}
