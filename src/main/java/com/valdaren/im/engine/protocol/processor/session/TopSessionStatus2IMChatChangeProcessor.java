package com.valdaren.im.engine.protocol.processor.session;

/**
 * A session changed: its chat is updated, or created when it is not known yet, as on create.
 */
public class TopSessionStatus2IMChatChangeProcessor extends TopSessionStatus2IMChatCreatProcessor {
}
