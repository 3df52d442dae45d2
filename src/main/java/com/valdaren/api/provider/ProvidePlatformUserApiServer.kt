package com.valdaren.api.provider

import com.valdaren.api.apiserver.PlatformUserApiServer
import com.valdaren.network.http.retrofit.RetrofitManage

/**
 * Same pattern as ProvidePlatformImApiServer, here for PlatformUserApiServer. There is one method
 * per nested interface, named provide plus the interface name, and no caching, so each call
 * reaches RetrofitManage.getInstance().createService again.
 */
object ProvidePlatformUserApiServer {
    /**
     * ExcelImportsServer and ExcelExportsServer further down are separate interfaces.
     */
    fun provideExcelImportsServer(): PlatformUserApiServer.ExcelImportsServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.ExcelImportsServer::class.java)
    }
    fun provideUserQuestionnaireAnswersServer(): PlatformUserApiServer.UserQuestionnaireAnswersServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.UserQuestionnaireAnswersServer::class.java)
    }
    fun provideLecturerAccountPeriodsServer(): PlatformUserApiServer.LecturerAccountPeriodsServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.LecturerAccountPeriodsServer::class.java)
    }
    fun provideAuthServer(): PlatformUserApiServer.AuthServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.AuthServer::class.java)
    }
    /**
     * ShellAccountLogsServer and ShellAccountsServer below return different interfaces.
     */
    fun provideShellAccountLogsServer(): PlatformUserApiServer.ShellAccountLogsServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.ShellAccountLogsServer::class.java)
    }
    fun provideLecturerInfosServer(): PlatformUserApiServer.LecturerInfosServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.LecturerInfosServer::class.java)
    }
    /**
     * UserAccountsServer, UserAccountPeriodsServer and LecturerAccountPeriodsServer are separate
     * interfaces with similar names.
     */
    fun provideUserAccountsServer(): PlatformUserApiServer.UserAccountsServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.UserAccountsServer::class.java)
    }
    fun provideUserAccountPeriodsServer(): PlatformUserApiServer.UserAccountPeriodsServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.UserAccountPeriodsServer::class.java)
    }
    /**
     * The inner capitals are part of the interface name and the method name copies them, so rename
     * both together.
     */
    fun provideUserDemanDPortrayalsServer(): PlatformUserApiServer.UserDemanDPortrayalsServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.UserDemanDPortrayalsServer::class.java)
    }
    fun provideUserSitNutritioNistLogsServer(): PlatformUserApiServer.UserSitNutritioNistLogsServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.UserSitNutritioNistLogsServer::class.java)
    }
    fun provideUserRelationFollowsServer(): PlatformUserApiServer.UserRelationFollowsServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.UserRelationFollowsServer::class.java)
    }
    fun provideWxMpsServer(): PlatformUserApiServer.WxMpsServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.WxMpsServer::class.java)
    }
    fun provideQuestionnaireProblemsServer(): PlatformUserApiServer.QuestionnaireProblemsServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.QuestionnaireProblemsServer::class.java)
    }
    fun provideUserTagInfosServer(): PlatformUserApiServer.UserTagInfosServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.UserTagInfosServer::class.java)
    }
    /**
     * QuestionnaireAnswersServer, UserQuestionnaireAnswersServer and
     * QuestionnaireProblemAnswersServer are three different interfaces; pick by the full name.
     */
    fun provideQuestionnaireAnswersServer(): PlatformUserApiServer.QuestionnaireAnswersServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.QuestionnaireAnswersServer::class.java)
    }
    fun provideQuestionnaireProblemTagsServer(): PlatformUserApiServer.QuestionnaireProblemTagsServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.QuestionnaireProblemTagsServer::class.java)
    }
    /**
     * UserNutritioNistInfosServer, UserSitNutritioNistInfosServer and
     * UserEvaluatENutritioNistInfosServer differ by one word each and are not interchangeable.
     */
    fun provideUserNutritioNistInfosServer(): PlatformUserApiServer.UserNutritioNistInfosServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.UserNutritioNistInfosServer::class.java)
    }
    fun provideUserSitNutritioNistInfosServer(): PlatformUserApiServer.UserSitNutritioNistInfosServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.UserSitNutritioNistInfosServer::class.java)
    }
    fun provideQuestionnaireProblemAnswersServer(): PlatformUserApiServer.QuestionnaireProblemAnswersServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.QuestionnaireProblemAnswersServer::class.java)
    }
    /**
     * UserSitNutritioNistTagsServer and UserSitNutritioNistBindTagsServer further down are
     * distinct interfaces.
     */
    fun provideUserSitNutritioNistTagsServer(): PlatformUserApiServer.UserSitNutritioNistTagsServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.UserSitNutritioNistTagsServer::class.java)
    }
    fun provideUserQuestionnairesServer(): PlatformUserApiServer.UserQuestionnairesServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.UserQuestionnairesServer::class.java)
    }
    fun provideShellAccountsServer(): PlatformUserApiServer.ShellAccountsServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.ShellAccountsServer::class.java)
    }
    fun provideUserConditioningInfosServer(): PlatformUserApiServer.UserConditioningInfosServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.UserConditioningInfosServer::class.java)
    }
    fun provideUserEvaluatENutritioNistInfosServer(): PlatformUserApiServer.UserEvaluatENutritioNistInfosServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.UserEvaluatENutritioNistInfosServer::class.java)
    }
    fun provideExcelExportsServer(): PlatformUserApiServer.ExcelExportsServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.ExcelExportsServer::class.java)
    }
    fun provideDietitianServiceSettingSServer(): PlatformUserApiServer.DietitianServiceSettingSServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.DietitianServiceSettingSServer::class.java)
    }
    fun provideNutritionistTiTleInfosServer(): PlatformUserApiServer.NutritionistTiTleInfosServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.NutritionistTiTleInfosServer::class.java)
    }
    fun provideQuestionnairesServer(): PlatformUserApiServer.QuestionnairesServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.QuestionnairesServer::class.java)
    }
    fun provideUserPhoneAttributesServer(): PlatformUserApiServer.UserPhoneAttributesServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.UserPhoneAttributesServer::class.java)
    }
    fun provideUserBaseInfosServer(): PlatformUserApiServer.UserBaseInfosServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.UserBaseInfosServer::class.java)
    }
    fun provideUserCheCkInfosServer(): PlatformUserApiServer.UserCheCkInfosServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.UserCheCkInfosServer::class.java)
    }
    /**
     * Same method name as ProvidePlatformImApiServer.provideHealthsServer, but this returns
     * PlatformUserApiServer.HealthsServer; check the import before calling.
     */
    fun provideHealthsServer(): PlatformUserApiServer.HealthsServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.HealthsServer::class.java)
    }
    fun provideUserThirdLoginsServer(): PlatformUserApiServer.UserThirdLoginsServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.UserThirdLoginsServer::class.java)
    }
    fun provideUserSitNutritioNistBindTagsServer(): PlatformUserApiServer.UserSitNutritioNistBindTagsServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.UserSitNutritioNistBindTagsServer::class.java)
    }
    /**
     * UserDeviceLoginLogsServer and UserThirdLoginsServer are separate interfaces.
     */
    fun provideUserDeviceLoginLogsServer(): PlatformUserApiServer.UserDeviceLoginLogsServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.UserDeviceLoginLogsServer::class.java)
    }
}
