package com.bravavel.module_imui.message.actions;

import com.valdaren.im.db.datatable.IMMessage;

/**
 * The chat screen's side of an action: send a message, collapse the action panel.
 */
public interface ModuleProxy {

    void sendMessage(IMMessage message);

    void shouldCollapseInputPanel();
}
