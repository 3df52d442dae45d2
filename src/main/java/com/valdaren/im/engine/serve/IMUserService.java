package com.valdaren.im.engine.serve;

import com.valdaren.im.db.datatable.IMUser;
import com.valdaren.im.engine.serve.annotation.ServerAnnotation;

/**
 * The stored users of the sessions.
 */
@ServerAnnotation(clazz = IMUserServiceImpl.class, details = "用户服务")
public interface IMUserService extends NIMServe {

    /**
     * The stored user of that session, or null.
     */
    IMUser getUserByUserIdInCache(String sessionId, String sessionType);
}
