package com.bravavel.module_imui.message.actions;

import android.app.Activity;
import android.content.Intent;

/**
 * One input-panel action with an icon and a title. The chat fragment gives it its container and
 * its index in the action list.
 */
public abstract class BaseAction {

    private final int iconResId;
    private final int titleResId;
    private Container container;
    private int index;

    protected BaseAction(int iconResId, int titleResId) {
        this.iconResId = iconResId;
        this.titleResId = titleResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public Container getContainer() {
        return container;
    }

    public void setContainer(Container container) {
        this.container = container;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public Activity getActivity() {
        return container.activity;
    }

    public abstract void onClick();

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * The action's index + 1 in the bits above the low byte, the code in the low byte, so the
     * fragment can hand the result back to this action.
     */
    protected int makeRequestCode(int requestCode) {
        return ((index + 1) << 8) + (requestCode & 0xff);
    }
}
