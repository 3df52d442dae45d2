/*
 * Per-app IM settings. Subclasses supply the to and from user types. They may also override the
 * defaults here for badges, the delete menu, system-message filtering, account mapping, the id
 * used for syncing and for the database, and the MQTT user-name prefix.
 */
package com.valdaren.im.config;

import android.text.TextUtils;

import com.valdaren.im.NIMClient;
import com.valdaren.im.utils.LogUtil;

/**
 * <p>配置抽象类</p>
 */
public abstract class ConfigInterface {

    public abstract String getToType();

    public abstract String getFromType();

    public boolean filterSystemMessge() {
        return false;
    }

    public boolean setBadge() {
        return true;
    }

    //聊天窗口好友是否可以删除
    public boolean hasDeleteMenu() {
        return false;
    }

    public String getSynchronizedID() {
        return NIMClient.getUid();
    }

    /**
     * 获取数据库的用户id
     */
    public String getDBId() {
        return NIMClient.getUid();
    }

    /**
     * 不同app的toAccount
     * 用户：服务，商家客服
     * 商家：服务
     */
    public String toAccount(String sessionId, String sessionType) {
        return sessionId;
    }

    public String synchronizedSessionUserType() {
        return "User";
    }

    //不同app的mqtt客户端用户名前缀
    public String platform() {
        return "app";
    }


    /**
     * Declared final, so every app builds the name the same way and differs only through
     * platform().
     */
    public final String mqttClientUserName(String applicationId, String accountKid) {
        // An empty or null applicationId falls back to "1"; with prefix "app", id "" and account
        // kid "42", the result is "app@1@42".
        String applicationIdPart = String.format("%s%s", "@", TextUtils.isEmpty(applicationId) ? "1" : applicationId);
        String accountKidPart = String.format("%s%s", "@", accountKid);
        String clientUserName = String.format("%s%s%s", platform(), applicationIdPart, accountKidPart);
        LogUtil.d("clientUserName --- " + clientUserName);
        return clientUserName;
    }
}
