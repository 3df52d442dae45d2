/*
 * Provides typed API clients for the IM-side endpoints. Each function passes the class of one
 * nested interface of PlatformImApiServer to the shared RetrofitManage instance and returns what
 * createService builds. The object keeps no state of its own, so the functions can be called in
 * any order and as often as needed. Any base URL, configuration or reuse of clients comes from
 * RetrofitManage, not from here.
 */
package com.valdaren.api.provider

import com.valdaren.api.apiserver.PlatformImApiServer
import com.valdaren.network.http.retrofit.RetrofitManage

/**
 * Because this is a Kotlin object, callers use ProvidePlatformImApiServer.provideX() without
 * constructing anything, and the singleton holds no fields.
 */
object ProvidePlatformImApiServer {
    /**
     * Every function in this object follows the same shape: the class literal given to
     * createService and the declared return type name the same interface, and both must change
     * together.
     */
    fun provideForloveInviteActivitysServer(): PlatformImApiServer.ForloveInviteActivitysServer {
        return RetrofitManage.getInstance().createService(PlatformImApiServer.ForloveInviteActivitysServer::class.java)
    }
    fun provideForloveActivitysServer(): PlatformImApiServer.ForloveActivitysServer {
        return RetrofitManage.getInstance().createService(PlatformImApiServer.ForloveActivitysServer::class.java)
    }
    fun provideHealthBiuniqueServicesServer(): PlatformImApiServer.HealthBiuniqueServicesServer {
        return RetrofitManage.getInstance().createService(PlatformImApiServer.HealthBiuniqueServicesServer::class.java)
    }
    fun provideCustomerAppServer(): PlatformImApiServer.CustomerAppServer {
        return RetrofitManage.getInstance().createService(PlatformImApiServer.CustomerAppServer::class.java)
    }
    fun provideImDeviceRegisterServer(): PlatformImApiServer.ImDeviceRegisterServer {
        return RetrofitManage.getInstance().createService(PlatformImApiServer.ImDeviceRegisterServer::class.java)
    }
    fun provideForloveEmojisServer(): PlatformImApiServer.ForloveEmojisServer {
        return RetrofitManage.getInstance().createService(PlatformImApiServer.ForloveEmojisServer::class.java)
    }
    fun provideHealthShopNeedOrdersServer(): PlatformImApiServer.HealthShopNeedOrdersServer {
        return RetrofitManage.getInstance().createService(PlatformImApiServer.HealthShopNeedOrdersServer::class.java)
    }
    /**
     * This returns the IM package's HealthsServer. ProvidePlatformUserApiServer has a function
     * with the same name that returns PlatformUserApiServer.HealthsServer, a different type, so
     * the object named in the call decides which client you get.
     */
    fun provideHealthsServer(): PlatformImApiServer.HealthsServer {
        return RetrofitManage.getInstance().createService(PlatformImApiServer.HealthsServer::class.java)
    }
    fun provideHealthUserNeedsServer(): PlatformImApiServer.HealthUserNeedsServer {
        return RetrofitManage.getInstance().createService(PlatformImApiServer.HealthUserNeedsServer::class.java)
    }
    fun provideMerchantCustomerServer(): PlatformImApiServer.MerchantCustomerServer {
        return RetrofitManage.getInstance().createService(PlatformImApiServer.MerchantCustomerServer::class.java)
    }
    fun provideHealthUserNeedTypesServer(): PlatformImApiServer.HealthUserNeedTypesServer {
        return RetrofitManage.getInstance().createService(PlatformImApiServer.HealthUserNeedTypesServer::class.java)
    }
    fun provideCustomerServer(): PlatformImApiServer.CustomerServer {
        return RetrofitManage.getInstance().createService(PlatformImApiServer.CustomerServer::class.java)
    }
}
