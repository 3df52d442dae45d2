package com.valdaren.im.engine.serve;

/**
 * Base of every IM service handed out by NIMClient.getService.
 */
public interface NIMServe {
    NIMServe getInstance();
}
