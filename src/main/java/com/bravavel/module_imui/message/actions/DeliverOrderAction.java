/*
 * Input-panel action that, when tapped, opens the React Native screen "DeliverOrderScreen" for the
 * current chat. It passes the container's account as sessionId along with its session type, and it
 * expects nothing back, so its activity-result hook does nothing.
 */
package com.bravavel.module_imui.message.actions;

import android.content.Intent;
import android.os.Bundle;

import com.bravavel.module_imui.R;

import ydk.navigation.Navigation;

/**
 * 行业App自定义消息——咨询单
 * <p/>
 */
public class DeliverOrderAction extends BaseAction {

    public DeliverOrderAction() {
        super(R.drawable.chat_message_deliver_order_selector, R.string.chat_input_panel_delver_order);
    }

    @Override
    public void onClick() {


        Bundle bundle=new Bundle();
        bundle.putString("sessionId",getContainer().account);
        bundle.putString("sessionType",getContainer().sessionType);

        Navigation.openRNPage(getContainer().activity,"DeliverOrderScreen",bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
