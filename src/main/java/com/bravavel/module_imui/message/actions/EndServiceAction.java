/*
 * Input-panel action that, once the user confirms, asks the server to send a service-completed
 * notice for the current chat detail. The request runs on the IO scheduler and its reply is
 * handled on the main thread. On success the conversation reloads, a toast shows and the input
 * panel collapses.
 */
package com.bravavel.module_imui.message.actions;

import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.bravavel.module_imui.R;
import com.bravavel.module_imui.message.activity.BaseChatMsgActivity;
import com.bravavel.module_imui.message.activity.ChatP2PMessageActivity;
import com.valdaren.api.entity.KidRequest;
import com.valdaren.api.provider.ProvidePlatformImApiServer;
import com.valdaren.module_ui.widget.common_dialog.CommonDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 行业App自定义消息——服务完成
 * <p/>
 */
public class EndServiceAction extends BaseAction {

    public EndServiceAction() {
        super(R.drawable.chat_message_end_service_selector, R.string.chat_input_panel_end_service);
    }

    @Override
    public void onClick() {

        // Only the confirm button triggers the request; the cancel callback is empty, so
        // dismissing the dialog sends nothing.
        new CommonDialog(getContainer().activity,"确定服务已完成，向用户发送服务完成确认通知吗？", "确定", "取消", () -> {
            sendNotification();
        }, () -> {
        }).show();
    }

    private void sendNotification() {

        String detailKid = ((BaseChatMsgActivity)getActivity()).getDetailKid();

        KidRequest<String> kidRequest = new KidRequest<>();
        // An empty kid leaves the request's kid unset; a non-empty one must be numeric text, or
        // Long.valueOf throws.
        if(!detailKid.isEmpty()){
            kidRequest.setKid(Long.valueOf(detailKid));
        }
        ProvidePlatformImApiServer.INSTANCE.provideHealthBiuniqueServicesServer()
                .sendCloseMsg(kidRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    // The status code is compared as the string "200"; any other code shows the
                    // server's message instead.
                    if (model.getCode().equals("200")) {
                        ((ChatP2PMessageActivity)getActivity()).loadNewMessage();
                        ToastUtils.showShort("发送成功");
                        getContainer().proxy.shouldCollapseInputPanel();
                    } else {
                        ToastUtils.showShort(model.getMsg());
                    }
                }, throwable -> ToastUtils.showShort("发送失败"));


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }


}
