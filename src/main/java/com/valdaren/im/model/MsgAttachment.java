package com.valdaren.im.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.valdaren.im.utils.LogUtil;

import org.json.JSONObject;

/**
 * Base of the attachments a CUSTOM message carries in its attach JSON, told apart by "type".
 */
public abstract class MsgAttachment {

    private static final Gson GSON = new Gson();

    private String type;

    protected MsgAttachment(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public String toJson() {
        return GSON.toJson(this);
    }

    /**
     * Null for empty text, an unknown type or JSON that does not parse.
     */
    public static MsgAttachment parse(String attach) {
        if (TextUtils.isEmpty(attach)) {
            return null;
        }
        try {
            String type = new JSONObject(attach).optString("type");
            if (GoodsAttachment.TYPE.equals(type)) {
                return GSON.fromJson(attach, GoodsAttachment.class);
            } else if (ServiceStateAttachment.TYPE.equals(type)) {
                return GSON.fromJson(attach, ServiceStateAttachment.class);
            }
        } catch (Exception e) {
            LogUtil.e("MsgAttachment parse failed: " + e.getMessage());
        }
        return null;
    }
}
