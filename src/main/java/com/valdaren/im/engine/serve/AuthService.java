/*
 * Declares the authentication service contract, which its annotation binds to AuthServiceImpl. It
 * covers login and re-login over MQTT, each reporting through a Boolean callback, as well as
 * logout. It also offers queries about the logged-in account and the connection, and the
 * registration of connection status observers under string keys. The account getters report the
 * account of the current login.
 */
package com.valdaren.im.engine.serve;

import com.valdaren.im.engine.RequestCallbackWrapper;
import com.valdaren.im.engine.serve.annotation.ServerAnnotation;
import com.valdaren.im.http.AccountAttach;
import com.valdaren.im.mqtt.ConnectionStatus;

@ServerAnnotation(clazz = AuthServiceImpl.class, details = "用户认证服务")
public interface AuthService extends NIMServe {

    /**
     * 登录
     * */
    void login(String pwd,AccountAttach accountAttach, RequestCallbackWrapper<Boolean> callback);

    /**
     * 重新登录
     * */
    void rLogin(String pwd, RequestCallbackWrapper<Boolean> callback);

    /**
     * 登出
     * */
    void logOut();

    /**
     * 是否成功登录
     * */
    boolean isLogin();

    /**
     * 获取用户ID
     * */
    String getUserAccount();

    /**
     * 获取合作伙伴
     * */
    String getCooperationId();

    /**
     * 获取用户名称
     * */
    String getUserName();

    /**
     * 获取AccountAttach
     *
     * */
    AccountAttach getAccountAttach();

    /**
     * 添加连接状态监听者
     *
     * @param key 监听者Key
     * @param observer 监听者
     * */
    void attachOnlineStatusObserve(String key, Observer<ConnectionStatus> observer);

    /**
     * 移除连接状态监听者
     *
     * @param key 监听者Key
     * */
    void dettachOnlineStatusObserve(String key);

    /**
     * MQTT是否已连接
     * */
    boolean isConnected();
}
