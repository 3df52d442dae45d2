/*
 * Declares Retrofit service contracts for the platform-im backend, grouped by resource into nested
 * interfaces: quick replies, merchant contacts and sessions, device registration, chat message and
 * session sync, health needs, orders and practitioners, and emoji, activity and invitation calls.
 * Every method binds one HTTP verb and relative path to an RxJava Observable of BaseModel around
 * the typed payload. With Retrofit's RxJava adapter, the request is made when the Observable is
 * subscribed. Every @QueryMap value type is marked @JvmSuppressWildcards, so the Java signature
 * stays Map<String, Object>; without it, Retrofit rejects the wildcard parameter type.
 */
package com.valdaren.api.apiserver

import com.valdaren.api.entity.ChatMessageWrapper
import com.valdaren.api.entity.ChatSessionWrapper
import com.valdaren.api.entity.CooperationManagerUser
import com.valdaren.api.entity.DeviceRegisterBindDto
import com.valdaren.api.entity.DeviceRegisterDto
import com.valdaren.api.entity.ForloveActivityUserInfo
import com.valdaren.api.entity.ForloveEmoji
import com.valdaren.api.entity.ForloveLiveToken
import com.valdaren.api.entity.ForloveReconnectInfo
import com.valdaren.api.entity.HealthBiuniqueService
import com.valdaren.api.entity.HealthBiuniqueServiceListDTO
import com.valdaren.api.entity.HealthBiuniqueServiceUpdateDTO
import com.valdaren.api.entity.HealthBiuniqueServiceVO
import com.valdaren.api.entity.HealthNeedOrderCountVO
import com.valdaren.api.entity.HealthUserNeed
import com.valdaren.api.entity.HealthUserNeedDTO
import com.valdaren.api.entity.HealthUserNeedOrderListDTO
import com.valdaren.api.entity.HealthUserNeedOrderListVO
import com.valdaren.api.entity.HealthUserNeedType
import com.valdaren.api.entity.HolidayNoWorkTip
import com.valdaren.api.entity.ImContactChat
import com.valdaren.api.entity.ImContactGroup
import com.valdaren.api.entity.ImContactItem
import com.valdaren.api.entity.ImMessageQuickReply
import com.valdaren.api.entity.ImSessionStatus
import com.valdaren.api.entity.ImSessionStatusLogVO
import com.valdaren.api.entity.ImSessionTodoVo
import com.valdaren.api.entity.KidRequest
import com.valdaren.api.entity.PageList
import com.valdaren.api.entity.PageRequest
import com.valdaren.api.entity.PullMessageReq
import com.valdaren.api.entity.PullMessageResp
import com.valdaren.api.entity.PushMessageReq
import com.valdaren.api.entity.PushMessageResp
import com.valdaren.api.entity.SessionStatus
import com.valdaren.api.entity.SessionTransferDTO
import com.valdaren.api.entity.TodoConfirmDto
import com.valdaren.api.entity.UndoMessageReq
import com.valdaren.api.entity.UndoMessageResp
import com.valdaren.api.entity.VisibleMessageReq
import com.valdaren.api.entity.InviteRequest
import com.valdaren.network.http.model.BaseModel

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap

/**
 * 连接 im system  系统
 */
interface PlatformImApiServer {

    /**
     * Quick-reply calls. create and update POST the whole ImMessageQuickReply and report only a
     * Boolean, so the stored record can be seen only through pageQuickReply. pageQuickReply
     * returns one PageList page chosen by whatever keys its query map carries. Retrofit throws
     * IllegalArgumentException when a query map holds a null value, so the nullable Any? entries
     * have to be filtered out before any of these map-based calls.
     */
    interface CustomerServer {

        /**
         * 新增快捷回复
         *
         * @param imMessageQuickReply
         */
        @POST("platform-im/[api_version]/pt/customer/action/create-quick-reply")
         fun createQuickReply(@Body imMessageQuickReply: ImMessageQuickReply): Observable<BaseModel<Boolean>>

        /**
         * 修改快捷回复
         *
         * @param imMessageQuickReply
         */
        @POST("platform-im/[api_version]/pt/customer/action/update-quick-reply")
         fun updateQuickReply(@Body imMessageQuickReply: ImMessageQuickReply): Observable<BaseModel<Boolean>>


        /**
         * 查询快捷回复
         */
        @GET("platform-im/[api_version]/pt/customer/action/page-quick-reply")
        fun pageQuickReply(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseModel<PageList<ImMessageQuickReply>>>
    }

    /**
     * Merchant-side calls. getContact returns contact groups as a plain List with no paging.
     * getContactPage, getMessageTodo and sessionLogPageQuery each return one PageList page
     * selected by their query maps. transfer is the only PUT here. confirmMessageTodo answers with
     * a Long, and contactChat answers with the resulting ImSessionStatus. The paths mix kebab-case
     * and camelCase segments, such as get-contact-page and contactChat, so each string has to
     * match the server route exactly as written.
     */
    interface MerchantCustomerServer {

        /**
         * 查询联系人分组
         */
        @GET("platform-im/[api_version]/pt/merchant-customer/action/get-contact")
        fun getContact(): Observable<BaseModel<List<ImContactGroup>>>

        /**
         * 分页查询联系人
         */
        @GET("platform-im/[api_version]/pt/merchant-customer/action/get-contact-page")
        fun getContactPage(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseModel<PageList<ImContactItem>>>

        /**
         * 分页查询待办消息
         */
        @GET("platform-im/[api_version]/pt/merchant-customer/action/get-message-todo")
        fun getMessageTodo(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseModel<PageList<ImSessionTodoVo>>>


        /**
         * 会话转接
         *
         * @param sessionTransferDTO
         */
        @PUT("platform-im/[api_version]/pt/merchant-customer/action/transfer")
        fun transfer(@Body sessionTransferDTO: SessionTransferDTO): Observable<BaseModel<Boolean>>

        /**
         * 确认待办消息
         *
         * @param body
         */
        @POST("platform-im/[api_version]/pt/merchant-customer/action/confirm-message-todo")
        fun confirmMessageTodo(@Body body: TodoConfirmDto): Observable<BaseModel<Long>>

        /**
         * @param body          接待参数body
         */
        @POST("platform-im/[api_version]/pt/merchant-customer/action/contactChat")
        fun contactChat(@Body body: ImContactChat): Observable<BaseModel<ImSessionStatus>>

        /**
         * 分页查询会话日志
         *
         * @param params
         */
        @GET("platform-im/[api_version]/pt/merchant-customer/action/sessionLogPageQuery")
        fun sessionLogPageQuery(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseModel<PageList<ImSessionStatusLogVO>>>
    }

    /**
     * Device registration. register sits under a pb path segment, while bind and unbind sit under
     * pt; each returns a Boolean. register and unbind both send DeviceRegisterDto, whereas bind
     * sends DeviceRegisterBindDto, so a change to DeviceRegisterDto alters two request bodies at
     * once.
     */
    interface ImDeviceRegisterServer {
        //注册
        @POST("platform-im/[api_version]/pb/im-device-register/action/register")
        fun register(@Body registerDto: DeviceRegisterDto): Observable<BaseModel<Boolean>>

        //绑定
        @POST("platform-im/[api_version]/pt/im-device-register/action/bind")
        fun bind(@Body bindDto: DeviceRegisterBindDto): Observable<BaseModel<Boolean>>

        //解绑
        @POST("platform-im/[api_version]/pt/im-device-register/action/unbind")
        fun unbind(@Body bindDto: DeviceRegisterDto): Observable<BaseModel<Boolean>>
    }

    /**
     * Message and session sync for the customer app. pushMessage and pullMessage exchange typed
     * request and response wrappers, undoMessage and sideRemoveMessage act on a message already
     * sent, and historyMessage fetches messages by query map as a plain list. sessionAllLoad and
     * sessionIncrLoad return the same ChatSessionWrapper type for full and incremental loads.
     * Their acknowledgements, sessionReceiptAllLoad and sessionReceiptIncrLoad, are POSTs without
     * a body, for which Retrofit sends an empty request body. sessionHolidayNoWorkTip takes no
     * arguments, while sessionQuery reads one session's status by query map.
     */
    interface CustomerAppServer {

        /**
         * push 消息
         */
        @POST("platform-im/[api_version]/pt/customerApp/action/pushMessage")
        fun pushMessage(@Body body: PushMessageReq): Observable<BaseModel<PushMessageResp>>


        /**
         * pull 消息
         */

        @POST("platform-im/[api_version]/pt/customerApp/action/pullMessage")
        fun pullMessage(@Body body: PullMessageReq): Observable<BaseModel<PullMessageResp>>

        /**
         * 查询指定消息
         */
        @GET("platform-im/[api_version]/pt/customerApp/action/historyMessage")
        fun historyMessage(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseModel<List<ChatMessageWrapper>>>

        /**
         * 撤回消息
         */
        @POST("platform-im/[api_version]/pt/customerApp/action/undoMessage")
        fun undoMessage(@Body body: UndoMessageReq): Observable<BaseModel<UndoMessageResp>>

        /**
         * 更新消息可见状态
         */
        @POST("platform-im/[api_version]/pt/customerApp/action/sideRemoveMessage")
        fun sideRemoveMessage(@Body body: VisibleMessageReq): Observable<BaseModel<Boolean>>


        /**
         * 同步会话状态 - 全量
         */
        @GET("platform-im/[api_version]/pt/customerApp/action/sessionAllLoad")
        fun sessionAllLoad(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseModel<ChatSessionWrapper>>

        /**
         * 同步会话状态 - 增量
         */
        @GET("platform-im/[api_version]/pt/customerApp/action/sessionIncrLoad")
        fun sessionIncrLoad(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseModel<ChatSessionWrapper>>

        /**
         * 客户端确认会话消息 - 全量 - ack
         */
        @POST("platform-im/[api_version]/pt/customerApp/action/sessionReceiptAllLoad")
        fun sessionReceiptAllLoad(): Observable<BaseModel<Boolean>>

        /**
         * 客户端确认会话消息 - 增量 - ack
         */
        @POST("platform-im/[api_version]/pt/customerApp/action/sessionReceiptIncrLoad")
        fun sessionReceiptIncrLoad(): Observable<BaseModel<Boolean>>

        /**
         * 是否节假日无法接用户的提示
         */
        @GET("platform-im/[api_version]/pt/customerApp/action/sessionHolidayNoWorkTip")
        fun sessionHolidayNoWorkTip(): Observable<BaseModel<HolidayNoWorkTip>>

        /**
         * 查询指定session的状态信息
         */
        @GET("platform-im/[api_version]/pt/customerApp/action/sessionQuery")
        fun sessionQuery(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseModel<SessionStatus>>
    }

    /**
     * Need types are listed through a pb GET with a query map. The user-need and shop-order lists
     * below instead POST a PageRequest<HealthUserNeedOrderListDTO> body, and all three return
     * PageList<HealthUserNeedOrderListVO>, so one filter DTO and one row type serve both listPage
     * methods and listAllPage. grap wraps userNeedId in KidRequest<String> and answers with a
     * Long. countStatus and countAllStatus share HealthNeedOrderCountVO. create reports only a
     * Boolean, and detail reads one HealthUserNeed by query map.
     */
    interface HealthUserNeedTypesServer {

        /**
         * 分页查询需求类型
         */
        @GET("platform-im/[api_version]/pb/health-user-need-types/action/list-page")
        fun listPage(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseModel<PageList<HealthUserNeedType>>>

    }

    /**
     * 用户需求接口
     */
    interface HealthUserNeedsServer {
        /**
         * 分页查询用户需求
         *
         * @param pageRequest
         */
        @POST("platform-im/[api_version]/pt/health-user-needs/action/list-page")
        fun listPage(@Body pageRequest: PageRequest<HealthUserNeedOrderListDTO>): Observable<BaseModel<PageList<HealthUserNeedOrderListVO>>>

        /**
         * 创建用户需求
         *
         * @param dto
         */
        @POST("platform-im/[api_version]/pt/health-user-needs/action/create")
        fun create(@Body dto: HealthUserNeedDTO): Observable<BaseModel<Boolean>>

        /**
         * 需求详情
         */
        @GET("platform-im/[api_version]/pt/health-user-needs/action/detail")
        fun detail(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseModel<HealthUserNeed>>

    }

    /**
     * 需求订单接口
     */
    interface HealthShopNeedOrdersServer {
        /**
         * 抢单
         *
         * @param userNeedId
         */
        @POST("platform-im/[api_version]/pt/health-shop-need-orders/action/grap")
        fun grap(@Body userNeedId: KidRequest<String>): Observable<BaseModel<Long>>

        /**
         * 查询已抢的订单
         *
         * @param pageRequest
         */
        @POST("platform-im/[api_version]/pt/health-shop-need-orders/action/list-page")
        fun listPage(@Body pageRequest: PageRequest<HealthUserNeedOrderListDTO>): Observable<BaseModel<PageList<HealthUserNeedOrderListVO>>>

        /**
         * 查询全部订单
         *
         * @param pageRequest
         */
        @POST("platform-im/[api_version]/pt/health-shop-need-orders/action/list-all-page")
        fun listAllPage(@Body pageRequest: PageRequest<HealthUserNeedOrderListDTO>): Observable<BaseModel<PageList<HealthUserNeedOrderListVO>>>

        /**
         * 状态数量查询
         */
        @GET("platform-im/[api_version]/pt/health-shop-need-orders/action/count-status")
        fun countStatus(): Observable<BaseModel<HealthNeedOrderCountVO>>

        /**
         * 全部状态数量查询
         */
        @GET("platform-im/[api_version]/pt/health-shop-need-orders/action/count-all-status")
        fun countAllStatus(): Observable<BaseModel<HealthNeedOrderCountVO>>
    }

    /**
     * check is a pb GET with no arguments that returns a Boolean. In the practitioner calls below,
     * listPage is a GET returning HealthBiuniqueServiceVO<CooperationManagerUser> rows, while
     * listPageMerchant and listPageNutritist POST PageRequest<HealthBiuniqueServiceListDTO> and
     * return plain HealthBiuniqueService rows. saveServicetime, close and sendCloseMsg are PUTs
     * with KidRequest bodies, and close and sendCloseMsg are separate requests. The emoji and
     * activity calls are all GETs, including sendEmoji, startTask and exitRoom, so their arguments
     * travel in the URL query. The three invitation calls POST the same InviteRequest body.
     */
    interface HealthsServer {
        /**
         * 检查
         */
        @GET("platform-im/[api_version]/pb/healths/action/check")
        fun check(): Observable<BaseModel<Boolean>>
    }

    /**
     * 医师资源
     */
    interface HealthBiuniqueServicesServer {
        /**
         * 分页查询 医生
         */
        @GET("platform-im/[api_version]/pt/health-biunique-services/action/list-page")
        fun listPage(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseModel<PageList<HealthBiuniqueServiceVO<CooperationManagerUser>>>>

        /**
         * 查询 医生/营养师 （商家）
         *
         * @param pageRequest
         */
        @POST("platform-im/[api_version]/pt/health-biunique-services/action/list-page-merchant")
        fun listPageMerchant(@Body pageRequest: PageRequest<HealthBiuniqueServiceListDTO>): Observable<BaseModel<PageList<HealthBiuniqueService>>>

        /**
         * 查询 医生/营养师
         *
         * @param pageRequest
         */
        @POST("platform-im/[api_version]/pt/health-biunique-services/action/list-page-nutritist")
        fun listPageNutritist(@Body pageRequest: PageRequest<HealthBiuniqueServiceListDTO>): Observable<BaseModel<PageList<HealthBiuniqueService>>>

        /**
         * 查询 详情 接口
         */
        @GET("platform-im/[api_version]/pt/health-biunique-services/action/detail")
        fun detail(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseModel<HealthBiuniqueService>>

        /**
         * 查询 详情 接口（商家）
         */
        @GET("platform-im/[api_version]/pt/health-biunique-services/action/detail-merchant")
        fun detailMerchant(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseModel<HealthBiuniqueService>>

        /**
         * 保存服务时间
         *
         * @param kidRequest
         */
        @PUT("platform-im/[api_version]/pt/health-biunique-services/action/save-servicetime")
        fun saveServicetime(@Body kidRequest: KidRequest<HealthBiuniqueServiceUpdateDTO>): Observable<BaseModel<Boolean>>

        /**
         * 关闭接单
         *
         * @param kidRequest
         */
        @PUT("platform-im/[api_version]/pt/health-biunique-services/action/close")
        fun close(@Body kidRequest: KidRequest<String>): Observable<BaseModel<Boolean>>

        /**
         * 发送关闭接单消息
         *
         * @param kidReq
         */
        @PUT("platform-im/[api_version]/pt/health-biunique-services/action/send-close-msg")
        fun sendCloseMsg(@Body kidReq: KidRequest<String>): Observable<BaseModel<Boolean>>
    }

    /**
     * forlove 表情
     */
    interface ForloveEmojisServer {
        /**
         * 表情列表
         */
        @GET("platform-im/[api_version]/pt/forlove-emojis/action/list")
        fun list(): Observable<BaseModel<List<ForloveEmoji>>>

        /**
         * 按 code 查询表情
         */
        @GET("platform-im/[api_version]/pt/forlove-emojis/action/find-by-code")
        fun findByCode(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseModel<ForloveEmoji>>

        /**
         * 发送表情
         */
        @GET("platform-im/[api_version]/pt/forlove-emojis/action/send-emoji")
        fun sendEmoji(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseModel<Boolean>>

    }

    /**
     * forlove 活动
     */
    interface ForloveActivitysServer {
        /**
         * 开始任务
         */
        @GET("platform-im/[api_version]/pt/forlove-activitys/action/start-task")
        fun startTask(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseModel<Boolean>>

        /**
         * 重新开始任务
         */
        @GET("platform-im/[api_version]/pt/forlove-activitys/action/restart-task")
        fun restartTask(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseModel<Boolean>>

        /**
         * 查询房间详情
         */
        @GET("platform-im/[api_version]/pt/forlove-activitys/action/query-room-detail")
        fun queryRoomDetail(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseModel<ForloveActivityUserInfo>>

        /**
         * 用户重连
         */
        @GET("platform-im/[api_version]/pt/forlove-activitys/action/user-reconnect")
        fun userReconnect(): Observable<BaseModel<ForloveReconnectInfo>>

        /**
         * 上麦
         */
        @GET("platform-im/[api_version]/pt/forlove-activitys/action/user_to_seat")
        fun user_to_seat(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseModel<ForloveActivityUserInfo>>

        /**
         * 退出直播间
         */
        @GET("platform-im/[api_version]/pt/forlove-activitys/action/exit-room")
        fun exitRoom(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseModel<Boolean>>

        /**
         * 创建主播 token
         */
        @GET("platform-im/[api_version]/pt/forlove-activitys/action/createHosterToken")
        fun createHosterToken(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseModel<ForloveLiveToken>>

        /**
         * 测试群消息
         */
        @GET("platform-im/[api_version]/pt/forlove-activitys/action/test-group-msg")
        fun testGroupMsg(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseModel<ForloveActivityUserInfo>>

        /**
         * 创建普通用户 token
         */
        @GET("platform-im/[api_version]/pt/forlove-activitys/action/createNormalToken")
        fun createNormalToken(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseModel<ForloveActivityUserInfo>>

        /**
         * 开启房间
         */
        @GET("platform-im/[api_version]/pt/forlove-activitys/action/openRoom")
        fun openRoom(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseModel<ForloveActivityUserInfo>>

    }

    /**
     * 邀请用户服务
     */
    interface ForloveInviteActivitysServer {
        /**
         * 邀请
         */
        @POST("platform-im/[api_version]/pt/forlove-invite-activitys/action/invite-to")
        fun inviteTo(@Body baseRequest: InviteRequest): Observable<BaseModel<Boolean>>

        /**
         * 取消邀请
         */
        @POST("platform-im/[api_version]/pt/forlove-invite-activitys/action/cancel-invite")
        fun cancelInvite(@Body baseRequest: InviteRequest): Observable<BaseModel<Boolean>>

        /**
         * 下麦
         */
        @POST("platform-im/[api_version]/pt/forlove-invite-activitys/action/off-invite")
        fun offInvite(@Body baseRequest: InviteRequest): Observable<BaseModel<Boolean>>
    }
}
