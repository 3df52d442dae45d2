package com.valdaren.im.config;

import com.valdaren.im.NIMClient;

public class UserAppConfig extends ConfigInterface {
    @Override
    public String toAccount(String sessionId, String sessionType) {

        if("ServiceOrder".equals(sessionType)){
            return sessionId;
        }

        // The session id ends with "-" and this user's uid; removing that suffix and the dashes
        // leaves the other party. Any session type not handled here maps to an empty string.
        if("MerchantCustomer".equals(sessionType)){
            String uid = NIMClient.getUid();
            return (sessionId.endsWith("-" + uid) ? sessionId.substring(0, sessionId.length() - uid.length()) : sessionId).replace("-","");
        }

        return "";
    }

    @Override
    public String getToType() {
        return "Customer";
    }

    @Override
    public String getFromType() {
        return "User";
    }

    @Override
    public boolean setBadge() {
        return false;
    }

    @Override
    public boolean hasDeleteMenu() {
        return true;
    }
    @Override
    public boolean filterSystemMessge() {
        return true;
    }
}
