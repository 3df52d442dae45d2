/*
 * Handles the logged-in account's messages against local storage and the customer app server.
 * handleMQTTCmd runs on IMEngine's worker and dispatches each command. A pull fetches and stores
 * new messages and moves the chat's preview and unread count, a revoke marks a stored message, a
 * read notice marks messages read, and session commands go to the session processor factory.
 * sendMessage and historyMessage run on io threads and answer through RequestCallbackWrapper.
 * currentSessionId decides whether pulled messages add to the unread count.
 */
package com.valdaren.im.engine.serve;

import android.text.TextUtils;

import com.valdaren.im.NIMClient;
import com.valdaren.im.constant.CmdEnum;
import com.valdaren.im.db.DbManager;
import com.valdaren.im.db.daosession.ChatDbSession;
import com.valdaren.im.db.daosession.IMMessageDbSession;
import com.valdaren.im.db.datatable.IMChat;
import com.valdaren.im.db.datatable.IMMessage;
import com.valdaren.im.engine.RequestCallbackWrapper;
import com.valdaren.im.engine.protocol.factory.Vo2HisMsgProcessorFactory;
import com.valdaren.im.engine.protocol.factory.Vo2MsgProcessorFactory;
import com.valdaren.im.engine.protocol.factory.session.TopSessionStatus2IMChatProcessorFactory;
import com.valdaren.im.engine.protocol.processor.Msg2VoProcessor;
import com.valdaren.im.http.AppPullResp;
import com.valdaren.im.http.AppPushReq;
import com.valdaren.im.http.AppPushResp;
import com.valdaren.im.http.CustomerAppServer;
import com.valdaren.im.http.MessageWrapper;
import com.valdaren.im.http.PullMessageReq;
import com.valdaren.im.model.CmdEventData;
import com.valdaren.im.model.MQTTCmd;
import com.valdaren.im.model.ReadCmdEventData;
import com.valdaren.im.model.SessionStatusCmdEventData;
import com.valdaren.im.utils.LogUtil;
import com.valdaren.network.http.model.BaseModel;
import com.valdaren.network.http.retrofit.RetrofitManage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

public class MsgServiceImpl implements MsgService {

    /**
     * Written through setCurrentSessionId and read in pullMessage on IMEngine's worker thread.
     * volatile makes each write visible to that thread.
     */
    private volatile String currentSessionId;

    /**
     * A fresh service is requested from RetrofitManage on each call.
     */
    private static CustomerAppServer server() {
        return RetrofitManage.getInstance().createService(CustomerAppServer.class);
    }

    @Override
    public String getCurrentSessionId() {
        return currentSessionId;
    }

    @Override
    public void setCurrentSessionId(String sessionIdPlusType) {
        currentSessionId = sessionIdPlusType;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMQTTCmd(MQTTCmd<Object> cmd) {
        Integer value = cmd.getCmd();
        CmdEnum cmdEnum = value == null ? null : CmdEnum.ofValue(value);
        Object event = cmd.getEvent();
        // A null cmd or event ends handling here, before any cast.
        if (cmdEnum == null || event == null) {
            return;
        }
        switch (cmdEnum) {
            case PULL_MESSAGE: {
                // The event's runtime class must match the command. A mismatched event throws
                // ClassCastException, which IMEngine catches and logs.
                CmdEventData data = (CmdEventData) event;
                pullMessage(data.getSessionId(), data.getSessionType(), data.getMessageKid());
                break;
            }
            case REVOKE_MESSAGE: {
                CmdEventData data = (CmdEventData) event;
                revokeMessage(data.getSessionId(), data.getSessionType(), data.getMessageKid());
                break;
            }
            case READ_MESSAGE_NOTICE: {
                ReadCmdEventData data = (ReadCmdEventData) event;
                DbManager.get().getIMMessageDbSession().markRead(data.getSessionId(), data.getSessionType(), data.getMessageKid());
                break;
            }
            case TOC_IM_NOTICE_SESSION_CREATE:
            case TOC_IM_NOTICE_SESSION_CHANGE:
            case TOC_IM_NOTICE_SESSION_CLOSE:
                // The cast goes through a wildcard because MQTTCmd<Object> cannot be cast straight
                // to MQTTCmd<SessionStatusCmdEventData>. It is unchecked, so the event's type is
                // only checked when the processors read it.
                new TopSessionStatus2IMChatProcessorFactory().proceess((MQTTCmd<SessionStatusCmdEventData>) (MQTTCmd<?>) cmd);
                // Observers are told after every session command, even one whose chat was not
                // known.
                notifyRecentContact();
                break;
            default:
                break;
        }
    }

    /**
     * Pulls the session's messages from messageKid on, stores them and updates the chat; blocking.
     */
    private void pullMessage(String sessionId, String sessionType, Long messageKid) {
        PullMessageReq req = new PullMessageReq();
        req.setSessionId(sessionId);
        req.setSessionType(sessionType);
        req.setMessageKid(messageKid);
        // Blocks IMEngine's worker, so later commands wait behind this request. A network error is
        // thrown out to IMEngine, which logs it.
        BaseModel<AppPullResp> model = server().pullMessage(req).blockingFirst();
        if (!"200".equals(model.getCode()) || model.getData() == null) {
            LogUtil.e("MsgService pullMessage failed: " + model.getCode() + " " + model.getMsg());
            return;
        }
        List<MessageWrapper> wrappers = model.getData().getMessages();
        List<IMMessage> messages = new Vo2MsgProcessorFactory().proceess(wrappers);
        // An empty result creates no chat and tells no observer.
        if (messages.isEmpty()) {
            return;
        }

        IMMessageDbSession messageDbSession = DbManager.get().getIMMessageDbSession();
        ChatDbSession chatDbSession = DbManager.get().getChatDbSession();
        // The chat is created here when the session has none yet, so every pulled message has a
        // cId.
        IMChat chat = chatDbSession.getAndCreatIMChatBySessionId(sessionId, sessionType);
        String uid = NIMClient.getUid();
        int unread = 0;
        IMMessage last = null;
        for (IMMessage message : messages) {
            // Looked up by server kid, so a message already pulled or sent keeps its local row.
            IMMessage stored = messageDbSession.getIMMessageBykid(message.getKid());
            if (stored != null) {
                // Already stored: the server's copy replaces it.
                message.setUuid(stored.getUuid());
            } else if (message.getState() == 0 && !TextUtils.equals(uid, message.getFromAccount())) {
                // Only new state-0 messages from another account count. For example, three pulled
                // messages, one already stored and one sent by uid, give unread 1.
                unread++;
            }
            // Every pulled message is tied to the chat, whether new or already stored.
            message.setCId(chat.getUuid());
            // last ends as the message with the highest kid. For example, kids 5, 9 and 7 leave 9.
            if (last == null || isLater(message, last)) {
                last = message;
            }
        }
        // One transaction for the whole batch. Messages that took a stored uuid overwrite that
        // row.
        messageDbSession.insertOrReplaceInTx(messages);

        // The preview only moves forward. A chat at kid 12 keeps its preview when the pull's
        // highest kid is 10, and takes the new one at 12 or above.
        if (chat.getLastMessageKid() == null || isLaterThanKid(last, chat.getLastMessageKid())) {
            chatDbSession.setLastMessage(chat, last);
        }
        // While this session is open, pulled messages add no unread count.
        if (!isCurrentSession(sessionId, sessionType)) {
            chat.setUnReadCount(chat.getUnReadCount() + unread);
        }
        chatDbSession.saveChat(chat);
        notifyRecentContact();
    }

    private static boolean isLater(IMMessage message, IMMessage than) {
        // A last message without a kid is replaced by the next message in the loop.
        return than.getKid() == null || isLaterThanKid(message, than.getKid());
    }

    private static boolean isLaterThanKid(IMMessage message, Long kid) {
        // The >= means a message with the same kid as the current last replaces it. A message
        // without a kid never wins here.
        return message.getKid() != null && message.getKid() >= kid;
    }

    private boolean isCurrentSession(String sessionId, String sessionType) {
        // Compares against the concatenated form that setCurrentSessionId stores. For example,
        // session "s1" of type "T" must be stored as "s1T".
        return TextUtils.equals(currentSessionId, sessionId + sessionType);
    }

    /**
     * Marks the stored message revoked (state 2); when it is the chat's last one, the preview
     * shows it revoked. The chat keeps the kid as its last.
     */
    private void revokeMessage(String sessionId, String sessionType, Long messageKid) {
        IMMessageDbSession messageDbSession = DbManager.get().getIMMessageDbSession();
        // When no stored message has this kid, nothing is marked, but the chat check below still
        // runs.
        IMMessage message = messageDbSession.getIMMessageBykid(messageKid);
        if (message != null) {
            message.setState(2);
            messageDbSession.insertOrReplace(message);
        }
        ChatDbSession chatDbSession = DbManager.get().getChatDbSession();
        IMChat chat = chatDbSession.getIMChatBySessionId(sessionId, sessionType);
        // Only a revoke of the chat's last message changes the preview and tells observers. A null
        // kid or an older message stops here.
        if (chat != null && messageKid != null && messageKid.equals(chat.getLastMessageKid())) {
            chatDbSession.setRevoked(chat);
            chatDbSession.saveChat(chat);
            notifyRecentContact();
        }
    }

    private static void notifyRecentContact() {
        // Re-reads the whole list so observers always get the stored order.
        ObserverCache.notifyRecentContact(DbManager.get().getChatDbSession().queryRecentContacts());
    }

    @Override
    public void sendMessage(IMMessage message, RequestCallbackWrapper<IMMessage> callback) {
        Schedulers.io().scheduleDirect(() -> {
            int code = 500;
            Throwable throwable = null;
            try {
                IMMessageDbSession messageDbSession = DbManager.get().getIMMessageDbSession();
                ChatDbSession chatDbSession = DbManager.get().getChatDbSession();
                IMChat chat = chatDbSession.getAndCreatIMChatBySessionId(message.getSessionId(), message.getSessionType());
                // The chat is found or created first so the stored row carries its cId.
                message.setCId(chat.getUuid());
                // Any state the caller set is overwritten with 0 until the server answers.
                message.setState(0);
                if (message.getTimestamp() == null) {
                    message.setTimestamp(System.currentTimeMillis());
                }
                // Stored first: the uuid is the payload's messageId.
                messageDbSession.insertOrReplace(message);

                // The inner try keeps a push failure from skipping the second save. The message is
                // then stored with state -2 instead of staying at 0.
                try {
                    AppPushReq req = new Msg2VoProcessor().process(message);
                    BaseModel<AppPushResp> model = server().pushMessage(req).blockingFirst();
                    if ("200".equals(model.getCode()) && model.getData() != null) {
                        AppPushResp resp = model.getData();
                        // The server's kid and time replace the local ones; a null server time
                        // keeps the local one.
                        message.setKid(resp.getKid());
                        if (resp.getTimestamp() != null) {
                            message.setTimestamp(resp.getTimestamp());
                        }
                        message.setState(1);
                    } else {
                        // For example, a body code "403" gives 403, and a non-numeric code gives
                        // 500.
                        code = IMChatServiceImpl.parseCode(model.getCode());
                        throwable = new IllegalStateException(model.getMsg());
                    }
                } catch (Exception e) {
                    if (e instanceof HttpException) code = ((HttpException) e).code();
                    throwable = e;
                }
                if (throwable != null) {
                    // State -2 is set only here, after the inner block recorded a failure.
                    message.setState(-2);
                }
                // Saved again in every push outcome. The chat's preview moves to this message even
                // when the push failed.
                messageDbSession.insertOrReplace(message);
                chatDbSession.setLastMessage(chat, message);
                chatDbSession.saveChat(chat);
                notifyRecentContact();
            } catch (Exception e) {
                // Storage or lookup errors land here with code 500 and replace any push failure
                // already recorded.
                throwable = e;
            }
            // The callback reports success only when neither block recorded a failure.
            if (throwable != null) {
                LogUtil.e("MsgService sendMessage failed: " + throwable);
                if (callback != null) callback.onFailed(code, throwable);
            } else if (callback != null) {
                callback.onSuccess(message);
            }
        });
    }

    @Override
    public void historyMessage(String sessionId, String sessionType, RequestCallbackWrapper<List<IMMessage>> callback) {
        Schedulers.io().scheduleDirect(() -> {
            int code = 500;
            Throwable throwable;
            try {
                Map<String, Object> params = new HashMap<>();
                params.put("sessionId", sessionId);
                params.put("sessionType", sessionType);
                // Blocks this io thread until the server answers.
                BaseModel<List<MessageWrapper>> model = server().historyMessage(params).blockingFirst();
                if ("200".equals(model.getCode())) {
                    // The factory stores the server's history. The callback then gets all stored
                    // rows of the session, including locally sent ones.
                    new Vo2HisMsgProcessorFactory().proceess(model.getData());
                    if (callback != null) callback.onSuccess(queryMessages(sessionId, sessionType));
                    return;
                }
                // A non-200 body code becomes the callback code, or 500 when it is not numeric.
                code = IMChatServiceImpl.parseCode(model.getCode());
                throwable = new IllegalStateException(model.getMsg());
            } catch (Throwable e) {
                if (e instanceof HttpException) code = ((HttpException) e).code();
                throwable = e;
            }
            LogUtil.e("MsgService historyMessage failed: " + throwable);
            if (callback != null) callback.onFailed(code, throwable);
        });
    }

    @Override
    public List<IMMessage> queryMessages(String sessionId, String sessionType) {
        // Reads storage only, with no request to the server.
        return DbManager.get().getIMMessageDbSession().queryMessages(sessionId, sessionType);
    }

    @Override
    public NIMServe getInstance() {
        return this;
    }
}
