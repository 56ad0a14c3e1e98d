package cn.draritro.sdk.api;

import cn.draritro.sdk.db.SessionDatabase;
import cn.draritro.sdk.entry.UserInfo;

class ItemUpdateTask implements Runnable{

    ItemUpdateTask(SdkApiClient client,int loginMode,UserInfo userInfo){
        this.client=client;
        this.loginMode =loginMode;
        this.info=userInfo;
    }
    final SdkApiClient client;
    final int loginMode;
    final UserInfo info;

    @Override
    public void run() {
        SessionDatabase sessionDatabase = SessionDatabase.getInstance(client.context);
        // The session is saved only after the login record; an exception there skips the save.
        client.saveLoginRecord(loginMode, info);
        sessionDatabase.saveSession(info);
    }
}
