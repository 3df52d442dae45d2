/*
 * Provides typed API clients for the user-platform endpoints. Each function hands the class of one
 * nested interface of PlatformUserApiServer to RetrofitManage.getInstance().createService and
 * returns the result unchanged. The object keeps no fields, cache or registry, so calls need no
 * order and nothing is shared here beyond what RetrofitManage itself holds. Many interface names
 * differ by a single word, such as Questionnaire versus UserQuestionnaire or Accounts versus
 * AccountPeriods. A caller that uses inferred types or passes results along loosely can pick the
 * wrong client without a compile error, so match the full name.
 */
package com.valdaren.api.provider

import com.valdaren.api.apiserver.PlatformUserApiServer
import com.valdaren.network.http.retrofit.RetrofitManage

/**
 * Being a singleton object, it needs no setup before use. Adding an endpoint group means adding
 * one more function of the same shape.
 */
object ProvidePlatformUserApiServer {
    /**
     * The pattern for every function below is that the class literal passed to createService and
     * the declared return type name the same interface. Editing one without the other breaks that
     * pairing.
     */
    fun provideExcelImportsServer(): PlatformUserApiServer.ExcelImportsServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.ExcelImportsServer::class.java)
    }
    /**
     * UserQuestionnaireAnswersServer is a different interface from QuestionnaireAnswersServer and
     * QuestionnaireProblemAnswersServer further down.
     */
    fun provideUserQuestionnaireAnswersServer(): PlatformUserApiServer.UserQuestionnaireAnswersServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.UserQuestionnaireAnswersServer::class.java)
    }
    /**
     * LecturerAccountPeriodsServer is distinct from UserAccountPeriodsServer below, even though
     * both names end in AccountPeriods.
     */
    fun provideLecturerAccountPeriodsServer(): PlatformUserApiServer.LecturerAccountPeriodsServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.LecturerAccountPeriodsServer::class.java)
    }
    fun provideAuthServer(): PlatformUserApiServer.AuthServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.AuthServer::class.java)
    }
    /**
     * ShellAccountLogsServer and ShellAccountsServer further down are separate interfaces.
     */
    fun provideShellAccountLogsServer(): PlatformUserApiServer.ShellAccountLogsServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.ShellAccountLogsServer::class.java)
    }
    fun provideLecturerInfosServer(): PlatformUserApiServer.LecturerInfosServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.LecturerInfosServer::class.java)
    }
    /**
     * UserAccountsServer and the next function's UserAccountPeriodsServer are separate interfaces
     * built by separate createService calls.
     */
    fun provideUserAccountsServer(): PlatformUserApiServer.UserAccountsServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.UserAccountsServer::class.java)
    }
    fun provideUserAccountPeriodsServer(): PlatformUserApiServer.UserAccountPeriodsServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.UserAccountPeriodsServer::class.java)
    }
    fun provideUserDemandPortrayalsServer(): PlatformUserApiServer.UserDemandPortrayalsServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.UserDemandPortrayalsServer::class.java)
    }
    /**
     * UserSitNutritionistLogsServer is yet another UserSitNutritionist interface, next to Infos,
     * Tags and BindTags.
     */
    fun provideUserSitNutritionistLogsServer(): PlatformUserApiServer.UserSitNutritionistLogsServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.UserSitNutritionistLogsServer::class.java)
    }
    fun provideUserRelationFollowsServer(): PlatformUserApiServer.UserRelationFollowsServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.UserRelationFollowsServer::class.java)
    }
    fun provideWxMpsServer(): PlatformUserApiServer.WxMpsServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.WxMpsServer::class.java)
    }
    /**
     * QuestionnaireProblemsServer, QuestionnaireProblemTagsServer and
     * QuestionnaireProblemAnswersServer are three distinct interfaces.
     */
    fun provideQuestionnaireProblemsServer(): PlatformUserApiServer.QuestionnaireProblemsServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.QuestionnaireProblemsServer::class.java)
    }
    fun provideUserTagInfosServer(): PlatformUserApiServer.UserTagInfosServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.UserTagInfosServer::class.java)
    }
    /**
     * This is QuestionnaireAnswersServer with no User prefix, unlike the function near the top of
     * the object.
     */
    fun provideQuestionnaireAnswersServer(): PlatformUserApiServer.QuestionnaireAnswersServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.QuestionnaireAnswersServer::class.java)
    }
    fun provideQuestionnaireProblemTagsServer(): PlatformUserApiServer.QuestionnaireProblemTagsServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.QuestionnaireProblemTagsServer::class.java)
    }
    /**
     * UserNutritionistInfosServer, UserSitNutritionistInfosServer and
     * UserEvaluateNutritionistInfosServer differ by one word each and are not interchangeable.
     */
    fun provideUserNutritionistInfosServer(): PlatformUserApiServer.UserNutritionistInfosServer {
        // The class literal here must stay UserNutritionistInfosServer so that it matches this
        // function's declared return type.
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.UserNutritionistInfosServer::class.java)
    }
    fun provideUserSitNutritionistInfosServer(): PlatformUserApiServer.UserSitNutritionistInfosServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.UserSitNutritionistInfosServer::class.java)
    }
    fun provideQuestionnaireProblemAnswersServer(): PlatformUserApiServer.QuestionnaireProblemAnswersServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.QuestionnaireProblemAnswersServer::class.java)
    }
    /**
     * UserSitNutritionistTagsServer and UserSitNutritionistBindTagsServer further down are
     * distinct interfaces.
     */
    fun provideUserSitNutritionistTagsServer(): PlatformUserApiServer.UserSitNutritionistTagsServer {
        // The class literal here must stay UserSitNutritionistTagsServer and not BindTags, to
        // match the declared return type.
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.UserSitNutritionistTagsServer::class.java)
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
    fun provideUserEvaluateNutritionistInfosServer(): PlatformUserApiServer.UserEvaluateNutritionistInfosServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.UserEvaluateNutritionistInfosServer::class.java)
    }
    /**
     * ExcelExportsServer is paired in name with ExcelImportsServer at the top, but it is a
     * separate interface with its own createService call.
     */
    fun provideExcelExportsServer(): PlatformUserApiServer.ExcelExportsServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.ExcelExportsServer::class.java)
    }
    fun provideDietitianServiceSettingsServer(): PlatformUserApiServer.DietitianServiceSettingsServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.DietitianServiceSettingsServer::class.java)
    }
    fun provideNutritionistTitleInfosServer(): PlatformUserApiServer.NutritionistTitleInfosServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.NutritionistTitleInfosServer::class.java)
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
    fun provideUserCheckInfosServer(): PlatformUserApiServer.UserCheckInfosServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.UserCheckInfosServer::class.java)
    }
    /**
     * This function has the same name as ProvidePlatformImApiServer.provideHealthsServer but
     * returns PlatformUserApiServer.HealthsServer, so qualify the call with the object you mean.
     */
    fun provideHealthsServer(): PlatformUserApiServer.HealthsServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.HealthsServer::class.java)
    }
    fun provideUserThirdLoginsServer(): PlatformUserApiServer.UserThirdLoginsServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.UserThirdLoginsServer::class.java)
    }
    /**
     * UserSitNutritionistBindTagsServer is distinct from UserSitNutritionistTagsServer above.
     */
    fun provideUserSitNutritionistBindTagsServer(): PlatformUserApiServer.UserSitNutritionistBindTagsServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.UserSitNutritionistBindTagsServer::class.java)
    }
    /**
     * This is the last provider. Because nothing else lists these interfaces, a new one only needs
     * another function of this shape.
     */
    fun provideUserDeviceLoginLogsServer(): PlatformUserApiServer.UserDeviceLoginLogsServer {
        return RetrofitManage.getInstance().createService(PlatformUserApiServer.UserDeviceLoginLogsServer::class.java)
    }
}
