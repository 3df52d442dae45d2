package com.valdaren.im.engine.protocol.processor.session;

/**
 * Incremental sync and single sessions: the same conversion as the full sync.
 */
public class SessionStatus2IMChatAddProcessor extends SessionStatus2IMChatProcessor {
}
