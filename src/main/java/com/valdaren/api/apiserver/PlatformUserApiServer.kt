/*
 * Declares Retrofit HTTP contracts for the platform-user backend, grouped into nested interfaces,
 * one per resource path such as user-accounts, questionnaires or user-third-logins. Each method
 * maps to one endpoint and returns an RxJava Observable of BaseModel around the typed payload, so
 * callers subscribe and unwrap BaseModel themselves. GET methods send their inputs through
 * @QueryMap, where each map entry becomes one query parameter. POST and PUT methods serialize a
 * single @Body object instead. Each path holds the literal text [api_version] rather than a
 * Retrofit {name} placeholder, so Retrofit itself never substitutes it. Paths are also split
 * between pb and pt segments under the same resource, for example loginByPassword under pb and
 * logout under pt.
 */
package com.valdaren.api.apiserver

import com.valdaren.api.entity.AuthTokenVO
import com.valdaren.api.entity.BankAccountVO
import com.valdaren.api.entity.BankInfo
import com.valdaren.api.entity.BatchRequest
import com.valdaren.api.entity.BindPushVO
import com.valdaren.api.entity.BindingPhoneDTO
import com.valdaren.api.entity.ChangeLoginPhoneDTO
import com.valdaren.api.entity.CheckInfoVO
import com.valdaren.api.entity.CheckLoginAppleDTO
import com.valdaren.api.entity.CheckLoginMiniProgramDTO
import com.valdaren.api.entity.CooperationOrganizationVO
import com.valdaren.api.entity.DietitianServiceSettingDTO
import com.valdaren.api.entity.DietitianServiceSettingVO
import com.valdaren.api.entity.EditPasswordDTO
import com.valdaren.api.entity.ExcelExportRecord
import com.valdaren.api.entity.LecturerAccountPeriodVO
import com.valdaren.api.entity.LecturerListVO
import com.valdaren.api.entity.ListRequest
import com.valdaren.api.entity.LoginVO
import com.valdaren.api.entity.LogoutDTO
import com.valdaren.api.entity.NutritionistTitleInfo
import com.valdaren.api.entity.PageList
import com.valdaren.api.entity.PhoneVerifyDTO
import com.valdaren.api.entity.PwdLoginDTO
import com.valdaren.api.entity.Questionnaire
import com.valdaren.api.entity.QuestionnaireAnswer
import com.valdaren.api.entity.QuestionnaireAnswerDTO
import com.valdaren.api.entity.QuestionnaireProblem
import com.valdaren.api.entity.QuestionnaireProblemAnswer
import com.valdaren.api.entity.QuestionnaireProblemTag
import com.valdaren.api.entity.RegisterDTO
import com.valdaren.api.entity.ResetPasswordDTO
import com.valdaren.api.entity.ShellAccountLogAppQueryDTO
import com.valdaren.api.entity.ShellAccountLogDTO
import com.valdaren.api.entity.ThirdLoginVO
import com.valdaren.api.entity.ThirdUserAccountVO
import com.valdaren.api.entity.ThirdUserBindingDTO
import com.valdaren.api.entity.ThirdUserBindingVO
import com.valdaren.api.entity.UpdateUserDTO
import com.valdaren.api.entity.UserAccountPeriodDTO
import com.valdaren.api.entity.UserAccountPeriodVO
import com.valdaren.api.entity.UserActivityPhoneAttributes
import com.valdaren.api.entity.UserConditioningInfo
import com.valdaren.api.entity.UserDemandPortrayal
import com.valdaren.api.entity.UserDeviceLoginLog
import com.valdaren.api.entity.UserEvaluateNutritionistInfoVO
import com.valdaren.api.entity.UserNutritionistDTO
import com.valdaren.api.entity.UserNutritionistVO
import com.valdaren.api.entity.UserQuestionnaire
import com.valdaren.api.entity.UserQuestionnaireAnswer
import com.valdaren.api.entity.UserQuestionnaireBatch
import com.valdaren.api.entity.UserQuestionnaireVO
import com.valdaren.api.entity.UserRegisterPhoneAttributes
import com.valdaren.api.entity.UserRelationDTO
import com.valdaren.api.entity.UserRelationVO
import com.valdaren.api.entity.UserSearchVO
import com.valdaren.api.entity.UserSitNutritionistBindTag
import com.valdaren.api.entity.UserSitNutritionistInfoAppDTO
import com.valdaren.api.entity.UserSitNutritionistInfoAppVO
import com.valdaren.api.entity.UserSitNutritionistInfoVO
import com.valdaren.api.entity.UserSitNutritionistLog
import com.valdaren.api.entity.UserSitNutritionistTag
import com.valdaren.api.entity.UserTagInfo
import com.valdaren.api.entity.VerifyCodeLoginDTO
import com.valdaren.api.entity.WxJsapiSignature
import com.valdaren.network.http.model.BaseModel
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap

interface PlatformUserApiServer {

    /***************************** beg: ExcelImportsServer Excel导入服务  *******************************/
    interface ExcelImportsServer {
        /**
         * 导入
         */
        @POST("platform-user/[api_version]/pt/excel-imports/action/import")
        fun `import`(): Observable<BaseModel<Boolean>>

    }

    /***************************** end: ExcelImportsServer Excel导入服务  *******************************/



    /***************************** beg: UserQuestionnaireAnswersServer统计分析服务  *******************************/
    interface UserQuestionnaireAnswersServer {
        /**
         * 统计分析
         */
        @GET("platform-user/[api_version]/pt/user-questionnaire-answers/action/list-page")
        fun listPage(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<PageList<UserQuestionnaireAnswer>>>

    }

    /***************************** end: UserQuestionnaireAnswersServer统计分析服务  *******************************/



    /***************************** beg: LecturerAccountPeriodsServer讲师周期账单服务  *******************************/
    interface LecturerAccountPeriodsServer {
        /**
         * 确认分润
         */
        @POST("platform-user/[api_version]/pt/lecturer-account-periods/action/confirmProfit")
        fun confirmProfit(@Body kids: List<Long>?): Observable<BaseModel<Boolean>>

        /**
         * 账户周期列表分页
         */
        @GET("platform-user/[api_version]/pt/lecturer-account-periods/action/list-page")
        fun listPage(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<PageList<LecturerAccountPeriodVO>>>

    }

    /***************************** end: LecturerAccountPeriodsServer讲师周期账单服务  *******************************/



    /***************************** beg: AuthServer认证接口服务  *******************************/
    interface AuthServer {
        /**
         * 认证接口刷新token
         */
        @POST("platform-user/[api_version]/pb/auth/action/refreshToken")
        fun refreshToken(@Body authTokenVO: AuthTokenVO): Observable<BaseModel<AuthTokenVO>>

    }

    /***************************** end: AuthServer认证接口服务  *******************************/



    /***************************** beg: ShellAccountLogsServer账户流水服务  *******************************/
    interface ShellAccountLogsServer {
        /**
         * 贝壳分区分分页
         */
        @PUT("platform-user/[api_version]/pt/shell-account-logs/action/list-page")
        fun listPage(@Body dto: ShellAccountLogAppQueryDTO): Observable<BaseModel<PageList<ShellAccountLogDTO>>>

    }

    /***************************** end: ShellAccountLogsServer账户流水服务  *******************************/



    /***************************** beg: LecturerInfosServer讲师扩展信息服务  *******************************/
    interface LecturerInfosServer {
        /**
         * 获取推荐的合作机构
         */
        @GET("platform-user/[api_version]/pb/lecturer-infos/action/list-cooperation-organization")
        fun listCooperationOrganization(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<PageList<CooperationOrganizationVO>>>

        /**
         * 推荐讲师
         */
        @GET("platform-user/[api_version]/pb/lecturer-infos/action/list-recomend")
        fun listRecomend(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<PageList<LecturerListVO>>>

        /**
         * 已关注的推荐讲师
         */
        @GET("platform-user/[api_version]/pb/lecturer-infos/action/list-recommend-follow")
        fun listRecommendFollow(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<PageList<LecturerListVO>>>

    }

    /***************************** end: LecturerInfosServer讲师扩展信息服务  *******************************/



    /***************************** beg: UserAccountsServer用户账户信息服务  *******************************/
    interface UserAccountsServer {
        /**
         * 游客用户绑定手机
         */
        @PUT("platform-user/[api_version]/pt/user-accounts/action/bindingPhoneForTourist")
        fun bindingPhoneForTourist(@Body bindingPhone: PhoneVerifyDTO): Observable<BaseModel<LoginVO>>

        /**
         * 检查手机号是否已注册
         */
        @GET("platform-user/[api_version]/pb/user-accounts/action/checkPhone")
        fun checkPhone(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<Boolean>>

        /**
         * 修改密码
         */
        @PUT("platform-user/[api_version]/pt/user-accounts/action/editPassword")
        fun editPassword(@Body editPasswordDTO: EditPasswordDTO): Observable<BaseModel<Boolean>>

        /**
         * 修改支付密码
         */
        @PUT("platform-user/[api_version]/pt/user-accounts/action/editPayPassword")
        fun editPayPassword(@Body editPasswordDTO: EditPasswordDTO): Observable<BaseModel<Boolean>>

        /**
         * 获取用户是否已设置支付密码
         */
        @GET("platform-user/[api_version]/pt/user-accounts/action/getPayPwdFlag")
        fun getPayPwdFlag(): Observable<BaseModel<Int>>

        /**
         * 用户账户登入
         */
        @POST("platform-user/[api_version]/pb/user-accounts/action/loginByPassword")
        fun loginByPassword(@Body pwdLoginDTO: PwdLoginDTO): Observable<BaseModel<LoginVO>>

        /**
         * 验证码登入
         */
        @POST("platform-user/[api_version]/pb/user-accounts/action/loginByVerifyCode")
        fun loginByVerifyCode(@Body verifyCodeLoginDTO: VerifyCodeLoginDTO): Observable<BaseModel<LoginVO>>

        /**
         * 退出返回授权
         */
        @POST("platform-user/[api_version]/pt/user-accounts/action/logout")
        fun logout(@Body logoutDTO: LogoutDTO): Observable<BaseModel<Boolean>>

        /**
         * 手机号注册，提交基本用户信息
         */
        @POST("platform-user/[api_version]/pb/user-accounts/action/registerByPhone")
        fun registerByPhone(@Body registerDTO: RegisterDTO): Observable<BaseModel<LoginVO>>

        /**
         * 手机号注册或登入
         */
        @POST("platform-user/[api_version]/pb/user-accounts/action/registerOrLoginByPhone")
        fun registerOrLoginByPhone(@Body registerDTO: RegisterDTO): Observable<BaseModel<LoginVO>>

        /**
         * 游客注册或登入
         */
        @POST("platform-user/[api_version]/pb/user-accounts/action/registerOrLoginForTourist")
        fun registerOrLoginForTourist(): Observable<BaseModel<LoginVO>>

        /**
         * 重置密码
         */
        @POST("platform-user/[api_version]/pb/user-accounts/action/resetPassword")
        fun resetPassword(@Body resetPasswordDTO: ResetPasswordDTO): Observable<BaseModel<Boolean>>

        /**
         * 重置支付密码
         */
        @POST("platform-user/[api_version]/pt/user-accounts/action/resetPayPassword")
        fun resetPayPassword(@Body resetPasswordDTO: ResetPasswordDTO): Observable<BaseModel<Boolean>>

    }

    /***************************** end: UserAccountsServer用户账户信息服务  *******************************/



    /***************************** beg: UserAccountPeriodsServer确认分润服务  *******************************/
    interface UserAccountPeriodsServer {
        /**
         * 确认分润
         */
        @POST("platform-user/[api_version]/pt/user-account-periods/action/confirmProfit")
        fun confirmProfit(@Body dto: UserAccountPeriodDTO?): Observable<BaseModel<Boolean>>

        /**
         * 列表分页
         */
        @GET("platform-user/[api_version]/pt/user-account-periods/action/list-page")
        fun listPage(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<PageList<UserAccountPeriodVO>>>

    }

    /***************************** end: UserAccountPeriodsServer确认分润服务  *******************************/



    /***************************** beg: UserDemandPortrayalsServer用户画像信息服务  *******************************/
    interface UserDemandPortrayalsServer {
        /**
         * 用户需求画像详情
         */
        @GET("platform-user/[api_version]/pt/user-demand-portrayals/action/detail")
        fun detail(): Observable<BaseModel<UserDemandPortrayal>>

        /**
         * 列表分页
         */
        @GET("platform-user/[api_version]/pt/user-demand-portrayals/action/list-page")
        fun listPage(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<PageList<UserDemandPortrayal>>>

        /**
         * 获取用户名
         */
        @GET("platform-user/[api_version]/pt/user-demand-portrayals/action/name")
        fun name(): Observable<BaseModel<String>>

        /**
         * 查询用户画像状态
         */
        @GET("platform-user/[api_version]/pt/user-demand-portrayals/action/status")
        fun status(): Observable<BaseModel<Boolean>>

        /**
         * 更新用户需求信息
         */
        @POST("platform-user/[api_version]/pt/user-demand-portrayals/action/update")
        fun update(@Body userDemandPortrayal: UserDemandPortrayal?): Observable<BaseModel<Boolean>>

    }

    /***************************** end: UserDemandPortrayalsServer用户画像信息服务  *******************************/



    /***************************** beg: UserSitNutritionistLogsServer领取问题日志服务  *******************************/
    interface UserSitNutritionistLogsServer {
        /**
         * 领取问题日志表分页查询
         */
        @GET("platform-user/[api_version]/pt/user-sit-nutritionist-logs/action/list-page")
        fun listPage(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<PageList<UserSitNutritionistLog>>>

    }

    /***************************** end: UserSitNutritionistLogsServer领取问题日志服务  *******************************/



    /***************************** beg: UserRelationFollowsServer关注关系服务  *******************************/
    interface UserRelationFollowsServer {
        /**
         * 批量收藏
         */
        @POST("platform-user/[api_version]/pt/user-relation-follows/action/batch-star")
        fun batchStar(@Body batchRequest: BatchRequest<Long>): Observable<BaseModel<Boolean>>

        /**
         * 我的关注/粉丝列表
         */
        @GET("platform-user/[api_version]/pt/user-relation-follows/action/list")
        fun list(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<PageList<UserRelationVO>>>

        /**
         * 查询某人关注/粉丝列表
         */
        @GET("platform-user/[api_version]/pb/user-relation-follows/action/listByUserId")
        fun listByUserId(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<PageList<UserRelationVO>>>

        /**
         * 批量查询用户与关系用户关系
         */
        @GET("platform-user/[api_version]/pt/user-relation-follows/action/list-userid")
        fun listUserid(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<List<Long>>>

        /**
         * 关注用户
         */
        @POST("platform-user/[api_version]/pt/user-relation-follows/action/star")
        fun star(@Body userRelationDTO: UserRelationDTO): Observable<BaseModel<Boolean>>

        /**
         * 取消关注用户
         */
        @HTTP(method = "DELETE",path = "platform-user/[api_version]/pt/user-relation-follows/action/unStar", hasBody = true)
        fun unStar(@Body userRelationDTO: UserRelationDTO): Observable<BaseModel<Boolean>>

    }

    /***************************** end: UserRelationFollowsServer关注关系服务  *******************************/



    /***************************** beg: WxMpsServer微信公众号交互服务  *******************************/
    interface WxMpsServer {
        /**
         * 微信签名
         */
        @GET("platform-user/[api_version]/pb/wx-mps/action/jsapi-signature")
        fun jsapiSignature(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<WxJsapiSignature>>

    }

    /***************************** end: WxMpsServer微信公众号交互服务  *******************************/



    /***************************** beg: QuestionnaireProblemsServer问题表服务  *******************************/
    interface QuestionnaireProblemsServer {
        /**
         * 列表分页
         */
        @GET("platform-user/[api_version]/pt/questionnaire-problems/action/list-page")
        fun listPage(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<PageList<QuestionnaireProblem>>>

    }

    /***************************** end: QuestionnaireProblemsServer问题表服务  *******************************/



    /***************************** beg: UserTagInfosServer用户打标表服务  *******************************/
    interface UserTagInfosServer {
        /**
         * 列表分页
         */
        @GET("platform-user/[api_version]/pt/user-tag-infos/action/list-page")
        fun listPage(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<PageList<UserTagInfo>>>

        /**
         * 打标
         */
        @PUT("platform-user/[api_version]/pt/user-tag-infos/action/tag")
        fun tag(@Body types: ListRequest<Int>): Observable<BaseModel<Boolean>>

    }

    /***************************** end: UserTagInfosServer用户打标表服务  *******************************/



    /***************************** beg: QuestionnaireAnswersServer问卷回答服务  *******************************/
    interface QuestionnaireAnswersServer {
        /**
         * 新增回答
         */
        @POST("platform-user/[api_version]/pb/questionnaire-answers/action/create")
        fun create(@Body questionnaireAnswer: QuestionnaireAnswerDTO?): Observable<BaseModel<Boolean>>

        /**
         * 分页数据
         */
        @GET("platform-user/[api_version]/pt/questionnaire-answers/action/list-page")
        fun listPage(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<PageList<QuestionnaireAnswer>>>

    }

    /***************************** end: QuestionnaireAnswersServer问卷回答服务  *******************************/



    /***************************** beg: QuestionnaireProblemTagsServer问题打标表服务  *******************************/
    interface QuestionnaireProblemTagsServer {
        /**
         * 问题列表分页
         */
        @GET("platform-user/[api_version]/pt/questionnaire-problem-tags/action/list-page")
        fun listPage(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<PageList<QuestionnaireProblemTag>>>

    }

    /***************************** end: QuestionnaireProblemTagsServer问题打标表服务  *******************************/



    /***************************** beg: UserNutritionistInfosServer营养师信息表服务  *******************************/
    interface UserNutritionistInfosServer {
        /**
         * 营养师申请提交
         */
        @POST("platform-user/[api_version]/pt/user-nutritionist-infos/action/apply")
        fun apply(@Body userNutritionistDTO: UserNutritionistDTO): Observable<BaseModel<Boolean>>

        /**
         * 热门营养师
         */
        @GET("platform-user/[api_version]/pb/user-nutritionist-infos/action/hot-nutritionist")
        fun hotNutritionist(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<List<UserNutritionistVO>>>

        /**
         * 营养师详情
         */
        @GET("platform-user/[api_version]/pb/user-nutritionist-infos/action/nutritionist-detail")
        fun nutritionistDetail(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<UserNutritionistVO>>

        /**
         * 营养师注册
         */
        @POST("platform-user/[api_version]/pt/user-nutritionist-infos/action/register")
        fun register(@Body userNutritionistDTO: UserNutritionistDTO): Observable<BaseModel<Boolean>>

        /**
         * 查询账户信息
         */
        @GET("platform-user/[api_version]/pt/user-nutritionist-infos/action/search-account")
        fun searchAccount(): Observable<BaseModel<BankAccountVO>>

        /**
         * 分页查询支行信息
         */
        @GET("platform-user/[api_version]/pb/user-nutritionist-infos/action/search-bank")
        fun searchBank(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<PageList<BankInfo>>>

        /**
         * 银行卡信息设置
         */
        @GET("platform-user/[api_version]/pt/user-nutritionist-infos/action/set-account")
        fun setAccount(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<Boolean>>

    }

    /***************************** end: UserNutritionistInfosServer营养师信息表服务  *******************************/



    /***************************** beg: UserSitNutritionistInfosServer营养师问题领取表服务  *******************************/
    interface UserSitNutritionistInfosServer {
        /**
         * 营养师问题领取表详情
         */
        @GET("platform-user/[api_version]/pt/user-sit-nutritionist-infos/action/appGet")
        fun appGet(): Observable<BaseModel<UserSitNutritionistInfoVO>>

        /**
         * 营养师问题领取表更新
         */
        @POST("platform-user/[api_version]/pt/user-sit-nutritionist-infos/action/appUpdate")
        fun appUpdate(@Body userSitNutritionistInfoAppDTO: UserSitNutritionistInfoAppDTO): Observable<BaseModel<Boolean>>

        /**
         * 营养师问题领取表详情
         */
        @GET("platform-user/[api_version]/pb/user-sit-nutritionist-infos/action/appUserGet")
        fun appUserGet(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<UserSitNutritionistInfoAppVO>>

        /**
         * 营养师问题领取表分页查询
         */
        @GET("platform-user/[api_version]/pt/user-sit-nutritionist-infos/action/list-page")
        fun listPage(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<PageList<UserSitNutritionistInfoAppVO>>>

        /**
         * 营养师分页查询
         */
        @GET("platform-user/[api_version]/pb/user-sit-nutritionist-infos/action/list-page-pb")
        fun listPagePb(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<PageList<UserSitNutritionistInfoAppVO>>>

    }

    /***************************** end: UserSitNutritionistInfosServer营养师问题领取表服务  *******************************/



    /***************************** beg: QuestionnaireProblemAnswersServer答案表服务  *******************************/
    interface QuestionnaireProblemAnswersServer {
        /**
         * 问题答案列表分页
         */
        @GET("platform-user/[api_version]/pt/questionnaire-problem-answers/action/list-page")
        fun listPage(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<PageList<QuestionnaireProblemAnswer>>>

    }

    /***************************** end: QuestionnaireProblemAnswersServer答案表服务  *******************************/



    /***************************** beg: UserSitNutritionistTagsServer标签出表服务  *******************************/
    interface UserSitNutritionistTagsServer {
        /**
         * 标签出表分页查询
         */
        @GET("platform-user/[api_version]/pt/user-sit-nutritionist-tags/action/list-page")
        fun listPage(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<PageList<UserSitNutritionistTag>>>

    }

    /***************************** end: UserSitNutritionistTagsServer标签出表服务  *******************************/



    /***************************** beg: UserQuestionnairesServer用户问卷服务  *******************************/
    interface UserQuestionnairesServer {
        /**
         * 列表分页
         */
        @GET("platform-user/[api_version]/pt/user-questionnaires/action/list-page")
        fun listPage(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<PageList<UserQuestionnaire>>>

    }

    /***************************** end: UserQuestionnairesServer用户问卷服务  *******************************/



    /***************************** beg: ShellAccountsServer个人账户信息服务  *******************************/
    interface ShellAccountsServer {
        /**
         * 获取可用数量
         */
        @GET("platform-user/[api_version]/pt/shell-accounts/action/getAvaliableNum")
        fun getAvaliableNum(): Observable<BaseModel<Double>>

        /**
         * 获取收益可用数量
         */
        @GET("platform-user/[api_version]/pt/shell-accounts/action/getIncomeAvaliableNum")
        fun getIncomeAvaliableNum(): Observable<BaseModel<Double>>

    }

    /***************************** end: ShellAccountsServer个人账户信息服务  *******************************/



    /***************************** beg: UserConditioningInfosServer营养信息服务  *******************************/
    interface UserConditioningInfosServer {
        /**
         * 查询状态信息
         */
        @GET("platform-user/[api_version]/pb/user-conditioning-infos/action/search-conditioning")
        fun searchConditioning(): Observable<BaseModel<List<UserConditioningInfo>>>

    }

    /***************************** end: UserConditioningInfosServer营养信息服务  *******************************/



    /***************************** beg: UserEvaluateNutritionistInfosServer营养师评价服务  *******************************/
    interface UserEvaluateNutritionistInfosServer {
        /**
         * 列表分页
         */
        @GET("platform-user/[api_version]/pb/user-evaluate-nutritionist-infos/action/list-page")
        fun listPage(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<PageList<UserEvaluateNutritionistInfoVO>>>

    }

    /***************************** end: UserEvaluateNutritionistInfosServer营养师评价服务  *******************************/



    /***************************** beg: ExcelExportsServer Excel导出服务  *******************************/
    interface ExcelExportsServer {
        /**
         * 导出
         */
        @POST("platform-user/[api_version]/pt/excel-exports/action/export")
        fun export(@Body excelExportRecord: ExcelExportRecord?): Observable<BaseModel<Boolean>>

    }

    /***************************** end: ExcelExportsServer Excel导出服务  *******************************/



    /***************************** beg: DietitianServiceSettingsServer营养师服务设置服务  *******************************/
    interface DietitianServiceSettingsServer {
        /**
         * 获取营养师服务设置
         */
        @GET("platform-user/[api_version]/pt/dietitian-service-settings/action/getSettings")
        fun getSettings(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<DietitianServiceSettingVO>>

        /**
         * 修改营养师服务设置
         */
        @POST("platform-user/[api_version]/pt/dietitian-service-settings/action/modifySettings")
        fun modifySettings(@Body dto: DietitianServiceSettingDTO?): Observable<BaseModel<Boolean>>

    }

    /***************************** end: DietitianServiceSettingsServer营养师服务设置服务  *******************************/



    /***************************** beg: NutritionistTitleInfosServer营养师职称信息服务  *******************************/
    interface NutritionistTitleInfosServer {
        /**
         * 查询全部营养师职称信息
         */
        @GET("platform-user/[api_version]/pb/nutritionist-title-infos/action/search-all")
        fun searchAll(): Observable<BaseModel<List<NutritionistTitleInfo>>>

    }

    /***************************** end: NutritionistTitleInfosServer营养师职称信息服务  *******************************/



    /***************************** beg: QuestionnairesServer问卷接口服务  *******************************/
    interface QuestionnairesServer {
        /**
         * 删除用户问卷记录
         */
        @POST("platform-user/[api_version]/pb/questionnaires/action/delUserQuestionnaires")
        fun delUserQuestionnaires(@Body userQuestionnaire: UserQuestionnaire?): Observable<BaseModel<Boolean>>

        /**
         * 获取需求引导问卷
         */
        @GET("platform-user/[api_version]/pb/questionnaires/action/getDemandGuideQuestionnaire")
        fun getDemandGuideQuestionnaire(): Observable<BaseModel<UserQuestionnaireVO>>

        /**
         * 提需求问卷
         */
        @GET("platform-user/[api_version]/pb/questionnaires/action/getDemandQuestionnaire")
        fun getDemandQuestionnaire(): Observable<BaseModel<UserQuestionnaireVO>>

        /**
         * 获取状态问卷Kid
         */
        @GET("platform-user/[api_version]/pb/questionnaires/action/getDemandQuestionnaireKid")
        fun getDemandQuestionnaireKid(): Observable<BaseModel<Long>>

        /**
         * 获取当前可获取状态问卷列表
         */
        @GET("platform-user/[api_version]/pb/questionnaires/action/getDemandQuestionnaireList")
        fun getDemandQuestionnaireList(): Observable<BaseModel<List<UserQuestionnaireBatch>>>

        /**
         * 获取状态问卷标志
         */
        @GET("platform-user/[api_version]/pb/questionnaires/action/getDemandQuestionnaireStatus")
        fun getDemandQuestionnaireStatus(): Observable<BaseModel<Boolean>>

        /**
         * 获取问卷历史
         */
        @GET("platform-user/[api_version]/pb/questionnaires/action/getQuestionnaireHistory")
        fun getQuestionnaireHistory(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<UserQuestionnaireVO>>

        /**
         * 获取用户问卷列表
         */
        @GET("platform-user/[api_version]/pb/questionnaires/action/getUserQuestionnaires")
        fun getUserQuestionnaires(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<List<Questionnaire>>>

        /**
         * 分页数据
         */
        @GET("platform-user/[api_version]/pt/questionnaires/action/list-page")
        fun listPage(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<PageList<Questionnaire>>>

    }

    /***************************** end: QuestionnairesServer问卷接口服务  *******************************/



    /***************************** beg: UserPhoneAttributesServer用户手机属性表服务  *******************************/
    interface UserPhoneAttributesServer {
        /**
         * 用户注册手机属性保存
         */
        @POST("platform-user/[api_version]/pt/user-phone-attributes/action/register")
        fun register(@Body userRegisterPhoneAttributes: UserRegisterPhoneAttributes?): Observable<BaseModel<String>>

        /**
         * 提交属性
         */
        @POST("platform-user/[api_version]/pb/user-phone-attributes/action/submit")
        fun submit(@Body userActivityPhoneAttributes: UserActivityPhoneAttributes?): Observable<BaseModel<Boolean>>

    }

    /***************************** end: UserPhoneAttributesServer用户手机属性表服务  *******************************/



    /***************************** beg: UserBaseInfosServer用户服务  *******************************/
    interface UserBaseInfosServer {
        /**
         * app 绑定极光ID
         */
        @POST("platform-user/[api_version]/pt/user-base-infos/action/bindJpushId")
        fun bindJpushId(@Body bindPushVO: BindPushVO?): Observable<BaseModel<Boolean>>

        /**
         * 校验昵称
         */
        @GET("platform-user/[api_version]/pb/user-base-infos/action/checkNickName")
        fun checkNickName(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<Boolean>>

        /**
         * 关键词查询用户列表
         */
        @GET("platform-user/[api_version]/pb/user-base-infos/action/searchByKeyword")
        fun searchByKeyword(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<PageList<UserSearchVO>>>

        /**
         * 编辑用户信息
         */
        @PUT("platform-user/[api_version]/pt/user-base-infos/action/updateForApp")
        fun updateForApp(@Body updateUserDTO: UpdateUserDTO?): Observable<BaseModel<Boolean>>

    }

    /***************************** end: UserBaseInfosServer用户服务  *******************************/



    /***************************** beg: UserCheckInfosServer用户提问状态服务  *******************************/
    interface UserCheckInfosServer {
        /**
         * 查询状态信息
         */
        @GET("platform-user/[api_version]/pt/user-check-infos/action/search-checkStatus")
        fun searchCheckStatus(): Observable<BaseModel<CheckInfoVO>>

    }

    /***************************** end: UserCheckInfosServer用户提问状态服务  *******************************/



    /***************************** beg: HealthsServer健康检查服务  *******************************/
    interface HealthsServer {
        /**
         * 健康检查
         */
        @GET("platform-user/[api_version]/pb/healths/action/check")
        fun check(): Observable<BaseModel<Boolean>>

    }

    /***************************** end: HealthsServer健康检查服务  *******************************/



    /***************************** beg: UserThirdLoginsServer第三方登入服务  *******************************/
    interface UserThirdLoginsServer {
        /**
         * 取消第三方绑定
         */
        @GET("platform-user/[api_version]/pt/user-third-logins/action/cancel-third-user-binding")
        fun cancelThirdUserBinding(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<Boolean>>

        /**
         * 修改第三方绑定的手机号码
         */
        @POST("platform-user/[api_version]/pt/user-third-logins/action/change-login-phone")
        fun changeLoginPhone(@Body changeLoginPhoneDTO: ChangeLoginPhoneDTO?): Observable<BaseModel<Boolean>>

        /**
         * appleid登入验证
         */
        @POST("platform-user/[api_version]/pb/user-third-logins/action/check-login-apple")
        fun checkLoginApple(@Body checkLoginAppleDTO: CheckLoginAppleDTO?): Observable<BaseModel<ThirdLoginVO>>

        /**
         * 微信小程序登入验证
         */
        @POST("platform-user/[api_version]/pb/user-third-logins/action/check-login-miniprogram")
        fun checkLoginMiniProgram(@Body checkLoginMiniProgramDTO: CheckLoginMiniProgramDTO?): Observable<BaseModel<ThirdLoginVO>>

        /**
         * 手机号登入验证
         */
        @POST("platform-user/[api_version]/pt/user-third-logins/action/check-login-phone")
        fun checkLoginPhone(@Body checkLoginPhoneDTO: PhoneVerifyDTO?): Observable<BaseModel<Boolean>>

        /**
         * QQ登入验证
         */
        @GET("platform-user/[api_version]/pb/user-third-logins/action/check-login-qq")
        fun checkLoginQQ(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<ThirdLoginVO>>

        /**
         * WX登入验证
         */
        @GET("platform-user/[api_version]/pb/user-third-logins/action/check-login-wx")
        fun checkLoginWx(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<ThirdLoginVO>>

        /**
         * 微信网页登入登入验证
         */
        @GET("platform-user/[api_version]/pb/user-third-logins/action/check-login-wx-web")
        fun checkLoginWxWeb(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<ThirdLoginVO>>

        /**
         * 获取用户非敏感信息
         */
        @GET("platform-user/[api_version]/pt/user-third-logins/action/get-user-account-msg")
        fun getUserAccountMsg(): Observable<BaseModel<ThirdUserAccountVO>>

        /**
         * 注册并绑定手机号
         */
        @POST("platform-user/[api_version]/pb/user-third-logins/action/register-binding-phone")
        fun registerBindingPhone(@Body bindingPhoneDTO: BindingPhoneDTO?): Observable<BaseModel<ThirdLoginVO>>

        /**
         * 第三方登入绑定
         */
        @POST("platform-user/[api_version]/pt/user-third-logins/action/third-user-binding")
        fun thirdUserBinding(@Body thirdUserBindingDTO: ThirdUserBindingDTO?): Observable<BaseModel<ThirdUserBindingVO>>

        /**
         * 微信网页登入手机号注册登入
         */
        @POST("platform-user/[api_version]/pt/user-third-logins/action/wxweb-binding-phone")
        fun wxwebBindingPhone(@Body wxWebBindingPhoneDTO: PhoneVerifyDTO?): Observable<BaseModel<ThirdLoginVO>>

    }

    /***************************** end: UserThirdLoginsServer第三方登入服务  *******************************/



    /***************************** beg: UserSitNutritionistBindTagsServer领取问题绑定标签服务  *******************************/
    interface UserSitNutritionistBindTagsServer {
        /**
         * 领取问题绑定标签表分页查询
         */
        @GET("platform-user/[api_version]/pt/user-sit-nutritionist-bind-tags/action/list-page")
        fun listPage(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<PageList<UserSitNutritionistBindTag>>>

    }

    /***************************** end: UserSitNutritionistBindTagsServer领取问题绑定标签服务  *******************************/



    /***************************** beg: UserDeviceLoginLogsServer设备登录信息服务  *******************************/
    interface UserDeviceLoginLogsServer {
        /**
         * 删除当前设备登录信息
         */
        @GET("platform-user/[api_version]/pt/user-device-login-logs/action/delete")
        fun delete(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<Boolean>>

        /**
         * 查询设备登录信息详情
         */
        @GET("platform-user/[api_version]/pt/user-device-login-logs/action/detail")
        fun detail(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<UserDeviceLoginLog>>

        /**
         * 列表查询当前设备登录信息
         */
        @GET("platform-user/[api_version]/pt/user-device-login-logs/action/div-list")
        fun divList(): Observable<BaseModel<List<UserDeviceLoginLog>>>

    }

    /***************************** end: UserDeviceLoginLogsServer设备登录信息服务  *******************************/

}
