/*
 * Confirmation dialog shown when the player asks to leave. It gives the base dialog its title,
 * message and both button labels, and turns each button press into an exit result on the host's
 * callback: 0 for quitting and -1 for staying.
 */
package cn.draritro.commonsdk.impl;

import android.content.Context;

import com.xmwsdk.view.ConAlertDialog;

/**
 * 退出游戏提示
 *
 */
class ExitConfirmDialog extends ConAlertDialog {

    /**
     * Owning host; both buttons report their result through its callback.
     */
    final XmwChannel host;

    ExitConfirmDialog(XmwChannel host,
                             Context context) {
        super(context);
        this.host = host;
    }

    @Override
    protected void NegativeButton() {
        this.host.callBack.exitViewOnFinish("继续游戏",
                -1);
    }

    @Override
    protected String Negativetext() {
        return "还玩一会";
    }

    @Override
    protected String Positivetext() {
        return "退出游戏";
    }

    @Override
    protected String Title() {
        return "退出游戏";
    }

    @Override
    protected String content() {
        return "是否退出游戏？";
    }

    @Override
    protected void onPositiveButton() {
        this.host.callBack.exitViewOnFinish("游戏退出",
                0);
    }

}
