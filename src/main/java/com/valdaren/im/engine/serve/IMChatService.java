/*
 * Declares the chat session service, which its annotation binds to IMChatServiceImpl. It offers
 * chat queries by type, by session id and type, and as recent contacts with an optional name
 * filter. It also covers updates, deletes by uuid or session id, and a session sync that reports
 * the chat list through a callback.
 */
package com.valdaren.im.engine.serve;

import com.valdaren.im.db.datatable.IMChat;
import com.valdaren.im.engine.RequestCallbackWrapper;
import com.valdaren.im.engine.serve.annotation.ServerAnnotation;

import java.util.List;

@ServerAnnotation(clazz = IMChatServiceImpl.class, details = "会话服务")
public interface IMChatService extends NIMServe{
    List<IMChat> queryChatBySessionType(String sessionType);

    void deleteChat(long uuid);


    void deleteChatBySessionId(String sessionId);

    void updateChat(IMChat imChat);

    IMChat queryChatBySessionIdAndSessionType(String sessionId, String sessionType);

    /**
     * 同步服务 同步会话
     * */
    void synchronizedService(RequestCallbackWrapper<List<IMChat>> requestCallbackWrapper);

    List<IMChat> queryRecentContacts();

    List<IMChat> queryRecentContactsBySessionName(String filterName);

}
