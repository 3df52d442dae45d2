/*
 * Holds login state for the client. Login stores the account, initializes the per-user database,
 * writes the own user row and builds a fresh IMEngine. It then connects to MQTT with a client id
 * and user name derived from the account. The caller's callback is kept in one field and answered
 * once, when the connection succeeds or fails; on success the engine's MQTT observers are
 * registered first. rLogin closes the old connection and reconnects with the stored account, and
 * logOut clears the account, the flag and the connection and then destroys the engine.
 */
package com.valdaren.im.engine.serve;

import com.valdaren.im.NIMClient;
import com.valdaren.im.config.NIMConfig;
import com.valdaren.im.db.DbManager;
import com.valdaren.im.db.datatable.IMUser;
import com.valdaren.im.engine.RequestCallbackWrapper;
import com.valdaren.im.http.AccountAttach;
import com.valdaren.im.mqtt.Connection;
import com.valdaren.im.mqtt.ConnectionStatus;
import com.valdaren.im.mqtt.MQTTManager;
import com.valdaren.im.utils.LogUtil;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

public class AuthServiceImpl implements AuthService {

    /**
     * Set by login and cleared by logOut; the getters fall back to empty strings while it is null.
     */
    private AccountAttach accountAttach;
    private IMEngine imEngine;
    /**
     * Set true at the start of login, before the connection result is known; isConnected checks
     * the live connection instead.
     */
    private boolean isLogin;

    /**
     * Only one pending callback is kept. A second login or rLogin before the first answers
     * replaces it, so only the newest caller receives the result.
     */
    private RequestCallbackWrapper<Boolean> mRequestCallbackWrapper;

    private void removeRequestCallbackWrapper(){
        mRequestCallbackWrapper = null;
    }

    /**
     * 登录
     */
    @Override
    public void login(String token,AccountAttach accountAttach, RequestCallbackWrapper<Boolean> requestCallbackWrapper) {

        mRequestCallbackWrapper = requestCallbackWrapper;

        // Must run before connecting: it stores the account, sets up the database that setMy
        // writes to and creates the engine whose observers onSuccess registers.
        initIMEngine(accountAttach);

        setLogin(true);

        // For account 42 the client id becomes ANDROID@42.
        String clientId = String.format("%s%s", "ANDROID@", accountAttach.getUserAccount());
        LogUtil.d("clientId --- "+clientId);

        String cooperationId = "";
        // A missing cooperation id defaults to "1", so the MQTT user name is then built from "1"
        // and the account.
        if (accountAttach.getCooperationId() != null){
            cooperationId = String.valueOf(accountAttach.getCooperationId());
        }else {
            cooperationId = "1";
        }
        String username = NIMConfig.configInterface().mqttClientUserName(cooperationId, accountAttach.getUserAccount());
        MQTTManager.connect(NIMClient.getApplication(), clientId, username, token, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                LogUtil.e("AuthService ---MQTT 连接成功");

                if (imEngine != null) imEngine.registMqttObserver();

                // The slot is cleared before answering, so a login made from the answer keeps its callback.
                RequestCallbackWrapper<Boolean> callback = mRequestCallbackWrapper;
                removeRequestCallbackWrapper();
                if ( callback != null){
                    callback.onSuccess(true);
                }
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                LogUtil.e("AuthService ---MQTT 连接失败 "+(exception != null ? exception.getMessage() : ""));
                RequestCallbackWrapper<Boolean> callback = mRequestCallbackWrapper;
                removeRequestCallbackWrapper();
                if ( callback != null){
                    // Failure is reported with code 500 and the exception as received, which may
                    // be null as the log line above allows.
                    callback.onFailed(500,exception);
                }
            }
        });
    }

    /**
     * 重新登录
     */
    @Override
    public void rLogin(String token, RequestCallbackWrapper<Boolean> requestCallbackWrapper) {

        // Without an account from an earlier login there is nothing to reconnect; the callback is
        // then neither stored nor answered.
        if (accountAttach == null) return;

        mRequestCallbackWrapper = requestCallbackWrapper;

        String clientId = String.format("%s%s", "ANDROID@", accountAttach.getUserAccount());
        LogUtil.d("clientId --- "+clientId);

        MQTTManager.disconnect(null);
        MQTTManager.close();


        String cooperationId = "";
        if (accountAttach.getCooperationId() != null){
            cooperationId = String.valueOf(accountAttach.getCooperationId());
        }else {
            cooperationId = "1";
        }
        String username = NIMConfig.configInterface().mqttClientUserName(cooperationId, accountAttach.getUserAccount());

        MQTTManager.connect(NIMClient.getApplication(), clientId, username, token, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                LogUtil.e("AuthService ---MQTT 连接成功");

                if (imEngine != null) imEngine.registMqttObserver();

                RequestCallbackWrapper<Boolean> callback = mRequestCallbackWrapper;
                removeRequestCallbackWrapper();
                if ( callback != null){
                    callback.onSuccess(true);
                }
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                LogUtil.e("AuthService ---MQTT 连接失败 "+(exception != null ? exception.getMessage() : ""));
                RequestCallbackWrapper<Boolean> callback = mRequestCallbackWrapper;
                removeRequestCallbackWrapper();
                if ( callback != null){
                    callback.onFailed(500,exception);
                }
            }
        });
    }

    /**
     * MQTT是否已连接
     * */
    @Override
    public boolean isConnected() {

        Connection connection = MQTTManager.getDefaultConnection();

        if (connection == null) return false;

        return connection.isConnected() ;
    }

    /**
     * Order matters: the database is initialized for the account before setMy reads and writes the
     * user table, and the engine is created last.
     */
    private void initIMEngine(AccountAttach accountAttach) {

        this.accountAttach = accountAttach;

        //通知相应的模块初始化
        DbManager.initDbManager(accountAttach.getUserAccount());

        setMy();

        this.imEngine = null;
        this.imEngine = IMEngine.initIMEngine();
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    private void setMy(){
        // Looks up the own row using the user account for both lookup values. When no row exists,
        // a new one uses that account as user id, session id and session type. Name and avatar are
        // then refreshed from the account and written with insertOrReplace.
        IMUser myUser = DbManager.get().getUserDbSession().getUserBySessionIdAddType(accountAttach.getUserAccount(), accountAttach.getUserAccount());
        if (myUser == null){
            myUser = new IMUser();
            myUser.setUserId(accountAttach.getUserAccount());
            myUser.setSessionId(accountAttach.getUserAccount());
            myUser.setSessionType(accountAttach.getUserAccount());
        }

        myUser.setUserName(accountAttach.getUserName());
        myUser.setUserAvatar(accountAttach.getAvatar());

        DbManager.get().getUserDbSession().insertOrReplace(myUser);
    }

    /**
     * 登出
     */
    @Override
    public void logOut() {
        // The account is cleared before disconnecting, so the getters return empty strings from
        // here on; the engine is destroyed last if one exists.
        clearUser();
        setLogin(false);
        MQTTManager.disconnect(null);
        MQTTManager.close();

        //通知相应的销毁

        if (imEngine != null) imEngine.destroyIMEngine();
    }

    /**
     * 是否成功登录
     */
    @Override
    public boolean isLogin() {
        return isLogin;
    }

    private void clearUser(){
        accountAttach = null;
    }

    @Override
    public String getUserAccount() {
        if (accountAttach == null) return "";
        return accountAttach.getUserAccount();
    }

    @Override
    public String getCooperationId() {
        if (accountAttach == null) return "";
        // Returns an empty string when no cooperation id is set, whereas login uses "1" for the
        // same case.
        return accountAttach.getCooperationId() != null ? String.valueOf(accountAttach.getCooperationId()):"";
    }

    @Override
    public String getUserName() {
        if (accountAttach == null) return "";
        return accountAttach.getUserName();
    }

    @Override
    public AccountAttach getAccountAttach() {
        return accountAttach;
    }

    @Override
    public void attachOnlineStatusObserve(String observeKey, Observer<ConnectionStatus> observer) {
        ObserverCache.attachOnlineStatusObserve(observeKey,observer);
    }

    @Override
    public void dettachOnlineStatusObserve(String observeKey) {
        ObserverCache.dettachOnlineStatusObserve(observeKey);
    }

    public IMEngine getIMEngine() {
        return imEngine;
    }

    @Override
    public NIMServe getInstance() {
        return this;
    }

}
