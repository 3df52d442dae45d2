package com.valdaren.im.engine.serve;

import com.blankj.utilcode.util.SPUtils;
import com.valdaren.im.NIMClient;

/**
 * Keeps, per account, the session-log kid the next incremental session sync starts after. No
 * kid means the next sync is a full one.
 */
public class SynchronizedService {

    private static final String LOG_KID_KEY = "IM_SESSION_LOG_KID_";

    private static String key() {
        return LOG_KID_KEY + NIMClient.getUid();
    }

    /**
     * Moves the kept kid on to a later one. Before the first full sync (no kid kept) and for null
     * nothing is kept, so that sync stays a full one.
     */
    public static synchronized void putLogkid(Long kid) {
        if (kid == null) {
            return;
        }
        long kept = SPUtils.getInstance().getLong(key(), -1L);
        if (kept >= 0 && kid > kept) {
            SPUtils.getInstance().put(key(), kid);
        }
    }

    /**
     * Replaces the kept kid (after a full sync); null drops it.
     */
    static synchronized void setLogkid(Long kid) {
        if (kid == null) {
            SPUtils.getInstance().remove(key());
        } else {
            SPUtils.getInstance().put(key(), kid);
        }
    }

    /**
     * The kept kid, or null.
     */
    public static synchronized Long getLogkid() {
        long kid = SPUtils.getInstance().getLong(key(), -1L);
        return kid < 0 ? null : kid;
    }
}
