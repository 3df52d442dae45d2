package com.valdaren.im.config;

import com.valdaren.im.NIMClient;

public class UserAppConfig extends ConfigInterface {
    @Override
    public String toAccount(String sessionId, String sessionType) {

        if("ServiceOrder".equals(sessionType)){
            return sessionId;
        }

        // The session id contains this user's uid; removing it and the dashes leaves the other
        // party. Any session type not handled here maps to an empty string.
        if("MerchantCustomer".equals(sessionType)){
            return sessionId.replace(NIMClient.getUid(),"").replace("-","");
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
