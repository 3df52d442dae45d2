/*
 * Turns a raw MQTT JSON payload into a typed MQTTCmd. It reads the numeric cmd field, maps it to a
 * CmdEnum, and lets Gson deserialize the whole JSON with an event class chosen by that command.
 * Pull and revoke commands can be dropped as system tips when configured to. Unknown commands,
 * filtered tips and any parse failure all yield null, so callers must check for it.
 */
package com.valdaren.im.engine.protocol.factory;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valdaren.im.config.NIMConfig;
import com.valdaren.im.constant.CmdEnum;
import com.valdaren.im.model.CmdEventData;
import com.valdaren.im.model.MQTTCmd;
import com.valdaren.im.model.ReadCmdEventData;
import com.valdaren.im.model.SessionStatusCmdEventData;
import com.valdaren.im.model.TipData;

import org.json.JSONObject;

public class TopicProcessorFactory {

    private static Gson gson = new Gson();

    public static MQTTCmd processor(String json) {
        MQTTCmd mqttCmd = null;

        try {
            JSONObject jsonObject = new JSONObject(json);
            // A missing cmd field becomes 0, which goes through the same enum lookup as any other
            // value.
            int cmd = jsonObject.optInt("cmd", 0);
            mqttCmd = processor(cmd, json);
        } catch (Exception e) {

            e.printStackTrace();
        }

        return mqttCmd;
    }

    private static MQTTCmd<Object> processor(int cmd, String json) {
        CmdEnum cmdEnum = CmdEnum.ofValue(cmd);
        if (cmdEnum == CmdEnum.PULL_MESSAGE
                || cmdEnum == CmdEnum.REVOKE_MESSAGE) {
            MQTTCmd data = gson.fromJson(json, new TypeToken<MQTTCmd<CmdEventData>>() {
            }.getType());
            // When filtering is on, a tip whose messageType equals SYSTEM ignoring case, for
            // example "system", drops the whole command.
            if(NIMConfig.configInterface().filterSystemMessge() && data != null){
                Object object = data.getEvent();
                if(object instanceof CmdEventData){
                    CmdEventData cmdEventData = (CmdEventData) object ;
                    TipData tipData = cmdEventData.getTip() ;
                    if(tipData != null){
                        if("SYSTEM".equalsIgnoreCase(tipData.getMessageType())){
                            return null ;
                        }
                    }
                }
            }


            return data;
        } else if (cmdEnum == CmdEnum.READ_MESSAGE_NOTICE) {
            MQTTCmd data = gson.fromJson(json, new TypeToken<MQTTCmd<ReadCmdEventData>>() {
            }.getType());
            return data;
        } else if (cmdEnum == CmdEnum.TOC_IM_NOTICE_SESSION_CREATE
                || cmdEnum == CmdEnum.TOC_IM_NOTICE_SESSION_CHANGE
                || cmdEnum == CmdEnum.TOC_IM_NOTICE_SESSION_CLOSE) {
            MQTTCmd data = gson.fromJson(json, new TypeToken<MQTTCmd<SessionStatusCmdEventData>>() {
            }.getType());
            return data;
        }
        // Commands outside the three handled groups produce no MQTTCmd.
        return null;
    }
}
