/*
 * Static entry point of the IM module: it stores the application and the current app kind passed
 * to init, and it looks up services through ServerCache. The user id, name, cooperation id and
 * account details are all read from the AuthService found this way. init has to run first; until
 * then both the application and currentApp are null, so all three isXxxApp checks return false.
 */
package com.valdaren.im;

import android.app.Application;

import com.valdaren.im.engine.serve.AuthService;
import com.valdaren.im.engine.serve.NIMServe;
import com.valdaren.im.engine.serve.ServerCache;
import com.valdaren.im.http.AccountAttach;

/**
 * <p> IM模块初始化 </p>
 */
public class NIMClient {


    private static Application application;

    public static final String CUSTOMER = "CUSTOMER";
    public static final String MERCHANT = "MERCHANT";
    public static final String YYYS = "YYYS";

    /**
     * Holds one of the three constants above; the isXxxApp checks compare against it with equals,
     * so any other value matches none of them.
     */
    private static String currentApp;

    public static void init(Application application, String currentApp) {

        NIMClient.application = application;
        NIMClient.currentApp = currentApp;
    }


    public static Application getApplication() {
        return application;
    }

    /**
     * 服务调用
     */
    public static <T extends NIMServe> T getService(Class<T> clazz) {
        return ServerCache.getIMServe(clazz);
    }


    public static String getUid() {
        return getService(AuthService.class).getUserAccount();
    }

    public static String getCooperationId() {
        return getService(AuthService.class).getCooperationId();
    }

    public static String getCurrentApp() {
        return currentApp;
    }

    /**
     * 行业服务
     */
    public static boolean isCustomerApp() {
        return CUSTOMER.equals(NIMClient.getCurrentApp());
    }

    /**
     * 商户管理
     */
    public static boolean isMerchantApp() {
        return MERCHANT.equals(NIMClient.getCurrentApp());
    }

    /**
     * 用户管理
     */
    public static boolean isUserApp() {
        return YYYS.equals(NIMClient.getCurrentApp());
    }


    public static String getMyName() {
        return getService(AuthService.class).getUserName();
    }

    /**
     * 获取当前用户账户信息
     */
    public static AccountAttach getAccountAttach() {
        return getService(AuthService.class).getAccountAttach();
    }

}
