/*
 * Flat entity of one message. Two @Keep helpers parse JSON text fields on every call and cache
 * nothing: getRemoteExtension builds a new map from ext, and getAttachment parses attach. hashCode
 * depends on kid, so setting the kid of a message already held in a HashSet or used as a HashMap
 * key changes its hash and loses it there. A copy stored before its kid arrives and the same
 * message with a kid do not match.
 */
package com.valdaren.im.db.datatable;

import android.text.TextUtils;

import com.valdaren.im.model.MsgAttachment;
import com.valdaren.im.utils.LogUtil;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * One stored message. uuid is local; kid is the server's id (null until a sent message is
 * accepted). state: 0 new/unread, 1 read (or sent), 2 revoked, -1 tip, -2 send failed.
 * Messages with a kid are equal when their kids are; without a kid only to themselves.
 */
@Entity
public class IMMessage {

    /**
     * Local key, assigned on insert. It also breaks ties in the time order of queryMessages.
     */
    @Id(autoincrement = true)
    private Long uuid;
    /**
     * markRead compares kids with <=, so kids are treated as ordered values.
     */
    private Long kid;
    /** uuid of the chat. */
    private Long cId;
    private String sessionId;
    private String sessionType;
    private String fromAccount;
    private String fromType;
    private String toAccount;
    private String toType;
    private String content;
    private String messageType;
    /** JSON text of the attachment (CUSTOM messages). */
    private String attach;
    /** JSON text of the remote extension. */
    private String ext;
    /**
     * Values as listed in the class comment; markRead moves 0 to 1.
     */
    private int state;
    /**
     * Main sort key of a session's messages.
     */
    private Long timestamp;

    public IMMessage(Long uuid, Long kid, Long cId, String sessionId, String sessionType, String fromAccount,
                     String fromType, String toAccount, String toType, String content, String messageType,
                     String attach, String ext, int state, Long timestamp) {
        this.uuid = uuid;
        this.kid = kid;
        this.cId = cId;
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.fromAccount = fromAccount;
        this.fromType = fromType;
        this.toAccount = toAccount;
        this.toType = toType;
        this.content = content;
        this.messageType = messageType;
        this.attach = attach;
        this.ext = ext;
        this.state = state;
        this.timestamp = timestamp;
    }

    public IMMessage() {
    }

    public Long getUuid() {
        return uuid;
    }

    public void setUuid(Long uuid) {
        this.uuid = uuid;
    }

    public Long getKid() {
        return kid;
    }

    public void setKid(Long kid) {
        this.kid = kid;
    }

    public Long getCId() {
        return cId;
    }

    public void setCId(Long cId) {
        this.cId = cId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionType() {
        return sessionType;
    }

    public void setSessionType(String sessionType) {
        this.sessionType = sessionType;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public String getFromType() {
        return fromType;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public String getToAccount() {
        return toAccount;
    }

    public void setToAccount(String toAccount) {
        this.toAccount = toAccount;
    }

    public String getToType() {
        return toType;
    }

    public void setToType(String toType) {
        this.toType = toType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getAttach() {
        return attach;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * The ext JSON as a flat map of strings; empty when there is none or it does not parse.
     */
    @Keep
    public Map<String, String> getRemoteExtension() {
        // A new map on each call, so changing it does not change ext.
        Map<String, String> map = new HashMap<>();
        // isEmpty covers both null and "".
        if (TextUtils.isEmpty(ext)) {
            return map;
        }
        try {
            JSONObject jsonObject = new JSONObject(ext);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // optString gives the string form of any value. For example, {"a":1,"b":{"c":2}}
                // yields a = "1" and b = "{"c":2}".
                map.put(key, jsonObject.optString(key));
            }
        } catch (JSONException e) {
            // Only the JSONObject constructor throws here, so malformed ext returns an empty map.
            LogUtil.e("IMMessage ext is not JSON: " + ext);
        }
        return map;
    }

    /**
     * The attachment read from attach by its "type"; null when there is none.
     */
    @Keep
    public MsgAttachment getAttachment() {
        // Parses again on every call; callers that use the attachment repeatedly pay the parse
        // each time.
        return MsgAttachment.parse(attach);
    }

    @Keep
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof IMMessage)) return false;
        IMMessage other = (IMMessage) o;
        // Without a kid, only the same object is equal, through the identity check above.
        return kid != null && kid.equals(other.kid);
    }

    @Keep
    @Override
    public int hashCode() {
        // identityHashCode keeps hashCode consistent with equals for messages without a kid.
        return kid != null ? kid.hashCode() : System.identityHashCode(this);
    }
}
