/*
 * Builds an outgoing push request from a stored message. The sender is the current client uid, the
 * receiver account comes from the configured toAccount lookup on session id and type, and the
 * channel is fixed to APP. The message content, its uuid as a string, its type and an optional
 * attach go into a payload. Any remote extension map is serialized to a JSON object string and
 * stored as the payload ext.
 */
package com.valdaren.im.engine.protocol.processor;

import android.text.TextUtils;

import com.valdaren.im.NIMClient;
import com.valdaren.im.config.NIMConfig;
import com.valdaren.im.db.datatable.IMMessage;
import com.valdaren.im.engine.protocol.processor.base.Processor;
import com.valdaren.im.http.AppPushReq;
import com.valdaren.im.http.MessagePayload;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Msg2VoProcessor extends Processor<IMMessage,AppPushReq> {
    @Override
    public AppPushReq process(IMMessage imMessage) {
        AppPushReq appPushReq = new AppPushReq();

        appPushReq.setFromAccount(NIMClient.getUid());
        appPushReq.setFromType(imMessage.getFromType());

        String toAccount = NIMConfig.configInterface().toAccount(imMessage.getSessionId(),imMessage.getSessionType());

        // An empty lookup result leaves the receiver account unset instead of setting an empty
        // string.
        if (!TextUtils.isEmpty(toAccount)) appPushReq.setToAccount(toAccount);
        appPushReq.setToType(imMessage.getToType());

        appPushReq.setChannelCode("APP");
        appPushReq.setSessionType(imMessage.getSessionType());

        MessagePayload messagePayload = new MessagePayload();
        appPushReq.setPayload(messagePayload);

        messagePayload.setBody(imMessage.getContent());
        messagePayload.setMessageId(String.valueOf(imMessage.getUuid()));
        messagePayload.setMessageType(imMessage.getMessageType());

        String attach = imMessage.getAttach();
        if (!TextUtils.isEmpty(attach)) messagePayload.setAttach(attach);



        Map<String, String> remoteExtension = imMessage.getRemoteExtension();

        // A null or empty extension map leaves ext unset; a map such as {a=1} becomes the string
        // {"a":"1"}.
        if (remoteExtension != null && !remoteExtension.isEmpty()){

            JSONObject jsonObject = new JSONObject();

            for (Map.Entry<String, String> entry : remoteExtension.entrySet()) {

                String value = entry.getValue();

                String key = entry.getKey();

                // A put that throws is printed and that entry is left out, while the loop goes on
                // with the remaining entries.
                try {
                    jsonObject.put(key,value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            messagePayload.setExt(jsonObject.toString());
        }

        return appPushReq;
    }
}
