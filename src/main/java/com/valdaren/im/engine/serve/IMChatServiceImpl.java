/*
 * Serves the logged-in account's chats from local storage and keeps them in step with the server.
 * Reads go straight to ChatDbSession, and each delete or update is followed by a fresh
 * recent-contact read pushed to ObserverCache. synchronizedService runs the blocking loadSessions
 * on an io thread. loadSessions picks the request by the log kid kept in SynchronizedService,
 * stores the sessions through a processor factory, and records the server's latest log kid for the
 * next sync.
 */
package com.valdaren.im.engine.serve;

import com.valdaren.im.config.ConfigInterface;
import com.valdaren.im.config.NIMConfig;
import com.valdaren.im.db.DbManager;
import com.valdaren.im.db.daosession.ChatDbSession;
import com.valdaren.im.db.datatable.IMChat;
import com.valdaren.im.engine.RequestCallbackWrapper;
import com.valdaren.im.engine.protocol.factory.session.SessionStatus2IMChatAddProcessorFactory;
import com.valdaren.im.engine.protocol.factory.session.SessionStatus2IMChatProcessorFactory;
import com.valdaren.im.http.ChatSessionWrapper;
import com.valdaren.im.http.CustomerAppServer;
import com.valdaren.im.http.SessionStatus;
import com.valdaren.im.utils.LogUtil;
import com.valdaren.network.http.model.BaseModel;
import com.valdaren.network.http.retrofit.RetrofitManage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

/**
 * Chats of the logged-in account. Edits tell the recent-contact observers.
 */
public class IMChatServiceImpl implements IMChatService {

    /**
     * Looked up through DbManager on every call instead of being kept in a field.
     */
    private ChatDbSession chatDbSession() {
        return DbManager.get().getChatDbSession();
    }

    @Override
    public List<IMChat> queryChatBySessionType(String sessionType) {
        return chatDbSession().queryBySessionType(sessionType);
    }

    @Override
    public void deleteChat(long uuid) {
        chatDbSession().deleteByPrimaryId(uuid);
        // Observers get the whole list re-read after the delete, not just the removed chat.
        ObserverCache.notifyRecentContact(queryRecentContacts());
    }

    @Override
    public void deleteChatBySessionId(String sessionId) {
        chatDbSession().deleteBySessionId(sessionId);
        ObserverCache.notifyRecentContact(queryRecentContacts());
    }

    @Override
    public void updateChat(IMChat imChat) {
        // The save comes first so the re-read list already holds the edit.
        chatDbSession().saveChat(imChat);
        ObserverCache.notifyRecentContact(queryRecentContacts());
    }

    @Override
    public IMChat queryChatBySessionIdAndSessionType(String sessionId, String sessionType) {
        return chatDbSession().getIMChatBySessionId(sessionId, sessionType);
    }

    /**
     * On an io thread: a full load when no session-log kid is kept (local chats the server no
     * longer has are removed), else the sessions changed after it. Then the observers and the
     * callback get all chats, newest first.
     */
    @Override
    public void synchronizedService(RequestCallbackWrapper<List<IMChat>> requestCallbackWrapper) {
        Schedulers.io().scheduleDirect(() -> {
            // Stays 500 unless the server answers with a numeric code or the failure is an
            // HttpException.
            int code = 500;
            Throwable throwable;
            try {
                BaseModel<ChatSessionWrapper> model = loadSessions();
                // Codes are compared as strings, so any other code, numeric or not, takes the
                // failure path.
                if ("200".equals(model.getCode())) {
                    List<IMChat> chats = queryRecentContacts();
                    ObserverCache.notifyRecentContact(chats);
                    if (requestCallbackWrapper != null) requestCallbackWrapper.onSuccess(chats);
                    // Returning here skips the failure logging and onFailed below.
                    return;
                }
                // For example, "404" gives 404 and "E1" gives 500.
                code = parseCode(model.getCode());
                throwable = new IllegalStateException(model.getMsg());
            } catch (Throwable e) {
                // Any Throwable from the request, the factory or the database is reported here.
                // Only an HttpException contributes its HTTP status.
                if (e instanceof HttpException) code = ((HttpException) e).code();
                throwable = e;
            }
            LogUtil.e("IMChatService synchronizedService failed: " + throwable);
            // onFailed posts to the main looper, because this runs on an io thread.
            if (requestCallbackWrapper != null) requestCallbackWrapper.onFailed(code, throwable);
        });
    }

    /**
     * Loads and stores the sessions; blocking.
     */
    private BaseModel<ChatSessionWrapper> loadSessions() {
        ConfigInterface config = NIMConfig.configInterface();
        Map<String, Object> params = new HashMap<>();
        // Both requests share these params; only the incremental one adds logKid.
        params.put("userId", config.getSynchronizedID());
        params.put("userType", config.synchronizedSessionUserType());
        CustomerAppServer server = RetrofitManage.getInstance().createService(CustomerAppServer.class);

        Long logKid = SynchronizedService.getLogkid();
        // A null kid means no sync was recorded, so the full list is fetched.
        if (logKid == null) {
            BaseModel<ChatSessionWrapper> model = server.sessionAllLoad(params).blockingFirst();
            if ("200".equals(model.getCode())) {
                ChatSessionWrapper wrapper = model.getData();
                // Sessions are stored before the kid is recorded. If storing throws, the old kid
                // stays and the next sync repeats this load.
                new SessionStatus2IMChatProcessorFactory().proceess(sessions(wrapper));
                SynchronizedService.setLogkid(wrapper == null ? null : wrapper.getLatestLogKid());
            }
            // A non-200 model leaves storage and the kid unchanged. It is still returned so
            // synchronizedService can report its code.
            return model;
        }
        // Sends the kid from the previous sync so the server answers only with later changes.
        params.put("logKid", logKid);
        BaseModel<ChatSessionWrapper> model = server.sessionIncrLoad(params).blockingFirst();
        if ("200".equals(model.getCode())) {
            ChatSessionWrapper wrapper = model.getData();
            new SessionStatus2IMChatAddProcessorFactory().proceess(sessions(wrapper));
            // The incremental branch records the new kid through putLogkid, the full branch
            // through setLogkid.
            SynchronizedService.putLogkid(wrapper == null ? null : wrapper.getLatestLogKid());
        }
        return model;
    }

    private static List<SessionStatus> sessions(ChatSessionWrapper wrapper) {
        // A null wrapper or null session list becomes an empty list, so the factory never gets
        // null.
        if (wrapper == null || wrapper.getSessions() == null) {
            return new ArrayList<>();
        }
        return wrapper.getSessions();
    }

    /**
     * Also used by MsgServiceImpl. For example, "401" gives 401, while null or "abc" gives 500,
     * since Integer.parseInt throws NumberFormatException for both.
     */
    static int parseCode(String code) {
        try {
            return Integer.parseInt(code);
        } catch (NumberFormatException e) {
            return 500;
        }
    }

    @Override
    public List<IMChat> queryRecentContacts() {
        return chatDbSession().queryRecentContacts();
    }

    @Override
    public List<IMChat> queryRecentContactsBySessionName(String filterName) {
        return chatDbSession().queryBySessionName(filterName);
    }

    @Override
    public NIMServe getInstance() {
        // The implementation is its own service instance.
        return this;
    }
}
