/*
 * Declares the customer-app IM endpoints as a Retrofit service, and Retrofit generates the
 * implementation at runtime. Every call returns an RxJava Observable of BaseModel wrapping the
 * typed payload, so no request is sent until something subscribes. History, session query and both
 * session syncs use GET with a query map. Pushing, undoing, pulling and one-sided removal of
 * messages POST a request object as the body.
 */
package com.valdaren.im.http

import com.valdaren.network.http.model.BaseModel
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface CustomerAppServer {

    /**
     * 消息查询
     */
    @GET("platform-im/[api_version]/pt/customerApp/action/historyMessage")
    fun historyMessage(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<List<MessageWrapper>>>

    /**
     * 会话查询
     */
    @GET("platform-im/[api_version]/pt/customerApp/action/sessionQuery")
    fun sessionQuery(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<SessionStatus>>

    /**
     * 发送消息
     */
    @POST("platform-im/[api_version]/pt/customerApp/action/pushMessage")
    fun pushMessage(@Body params: AppPushReq): Observable<BaseModel<AppPushResp>>

    /**
     * 消息撤回
     */
    @POST("platform-im/[api_version]/pt/customerApp/action/undoMessage")
    fun undoMessage(@Body params: AppUndoReq): Observable<BaseModel<AppUndoResp>>

    /**
     * 获取消息
     */
    @POST("platform-im/[api_version]/pt/customerApp/action/pullMessage")
    fun pullMessage(@Body params: PullMessageReq): Observable<BaseModel<AppPullResp>>

    /**
     * 全量会话同步接口
     */
    @GET("platform-im/[api_version]/pt/customerApp/action/sessionAllLoad")
    fun sessionAllLoad(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<ChatSessionWrapper>>

    /**
     * 增量会话同步接口
     */
    @GET("platform-im/[api_version]/pt/customerApp/action/sessionIncrLoad")
    fun sessionIncrLoad(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<ChatSessionWrapper>>

    /**
     * 单边删除消息接口
     */
    @POST("platform-im/[api_version]/pt/customerApp/action/sideRemoveMessage")
    fun sideRemoveMessage(@Body params: VisibleMessageReq): Observable<BaseModel<Boolean>>
}
