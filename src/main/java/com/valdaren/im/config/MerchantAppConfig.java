/*
 * Merchant-app settings: messages go from "Merchant" to "User", and the MQTT prefix is "merchant".
 * Both the database and syncing are keyed by the cooperation id rather than the user id.
 */
package com.valdaren.im.config;

import com.valdaren.im.NIMClient;

public class MerchantAppConfig extends ConfigInterface {
    @Override
    public String toAccount(String sessionId,  String sessionType) {

        // Service-order session ids are used unchanged as the target account.
        if("ServiceOrder".equals(sessionType)){
            return sessionId;
        }

        String cooperationId = "";
        Long attachCooperationId;

        // Both the account details and their cooperation id may be null; the id is assigned inside
        // the test, so it is read only once.
        if(NIMClient.getAccountAttach()!=null&&(attachCooperationId = NIMClient.getAccountAttach().getCooperationId())!=null){

            cooperationId = String.valueOf(attachCooperationId);

        }
        // Otherwise the leading "<cooperation id>-" and every dash are removed: with cooperation
        // id 1, "1-647625889841152" gives "647625889841152". Without an id, only dashes go.
        return (sessionId.startsWith(cooperationId + "-") ? sessionId.substring(cooperationId.length()) : sessionId).replace("-","");
    }

    @Override
    public String getDBId() {
        return NIMClient.getCooperationId();
    }

    @Override
    public String getSynchronizedID() {
        return NIMClient.getCooperationId();
    }



    @Override
    public String getToType() {
        return "User";
    }

    @Override
    public String getFromType() {
        return "Merchant";
    }

    @Override
    public String platform() {
        return "merchant";
    }

    @Override
    public String synchronizedSessionUserType() {
        return "admin";
    }

}
