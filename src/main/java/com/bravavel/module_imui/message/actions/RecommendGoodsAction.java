/*
 * Input-panel action that lets the user pick goods on a React Native screen and sends the pick as
 * a custom goods message in the current session. onClick opens the screen for a result, passing
 * the cooperation id. onActivityResult turns the returned bundle into a goods attachment, builds
 * the message from the container's account, types and session type, and hands it to the
 * container's proxy.
 */
package com.bravavel.module_imui.message.actions;

import android.content.Intent;
import android.os.Bundle;

import com.bravavel.module_imui.R;
import com.valdaren.im.NIMClient;
import com.valdaren.im.db.datatable.IMMessage;
import com.valdaren.im.engine.message.MessageBuilder;
import com.valdaren.im.model.GoodsAttachment;
import com.valdaren.module_ui.utils.LocalArguments;

import ydk.core.utils.MapUtils;
import ydk.navigation.Navigation;

public class RecommendGoodsAction extends BaseAction {

    public RecommendGoodsAction() {
        super(R.drawable.chat_message_recommend_goods_selector, R.string.chat_input_panel_recommend_goods);
    }

    @Override
    public void onClick() {
        Bundle bundle=new Bundle();
        // The cooperation id must be numeric text; otherwise Long.parseLong throws before the
        // screen opens.
        bundle.putLong("kid", Long.parseLong(NIMClient.getCooperationId()));
        Navigation.openRNPageForResult(getContainer().activity,"NPCGoodsRecommend",bundle,makeRequestCode(10));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }

        // Nothing is sent when the returned intent has no "dataNative" bundle.
        Bundle goodsBundle = data.getBundleExtra("dataNative");
        if (goodsBundle!=null) {
            LocalArguments goodsArguments = LocalArguments.fromBundle(goodsBundle);
            GoodsAttachment.GoodsModel goodsModel = MapUtils.toObject(goodsArguments.toHashMap(), GoodsAttachment.GoodsModel.class);
            GoodsAttachment goodsAttachment = new GoodsAttachment();
            goodsAttachment.setGoodsModel(goodsModel);
            IMMessage message = MessageBuilder.create(getContainer().account, getContainer().toType, getContainer().fromType, getContainer().sessionType)
                    .createCustomMessage(goodsAttachment)
                    .build();
            getContainer().proxy.sendMessage(message);
            getContainer().proxy.shouldCollapseInputPanel();
        }

    }
}
