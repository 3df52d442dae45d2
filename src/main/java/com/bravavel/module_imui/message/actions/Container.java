/*
 * Holds the chat screen's activity, session fields and ModuleProxy in final fields.
 * BaseChatMsgFragment builds one and hands that same instance to every action.
 */
package com.bravavel.module_imui.message.actions;

import android.app.Activity;

/**
 * What an action needs of its chat screen.
 */
public class Container {

    public final Activity activity;
    /**
     * Filled with the fragment's sessionId, not a user account.
     */
    public final String account;
    public final String sessionType;
    public final String toType;
    public final String fromType;
    public final ModuleProxy proxy;

    public Container(Activity activity, String account, String sessionType, String toType, String fromType, ModuleProxy proxy) {
        this.activity = activity;
        this.account = account;
        this.sessionType = sessionType;
        this.toType = toType;
        this.fromType = fromType;
        this.proxy = proxy;
    }
}
