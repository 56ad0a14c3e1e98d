package cn.draritro.sdk.api;

import cn.draritro.sdk.db.SessionDatabase;
import cn.draritro.sdk.entry.UserInfo;

class ItemUpdateTask implements Runnable{

    ItemUpdateTask(SdkApiClient client,int flag,UserInfo userInfo){
        this.client=client;
        this.position =flag;
        this.info=userInfo;
    }
    final SdkApiClient client;
    final int position;
    final UserInfo info;

    @Override
    public void run() {
        SessionDatabase sessionDatabase = SessionDatabase.getInstance(client.context);
        // The session is saved only after the login record; an exception there skips the save.
        client.saveLoginRecord(position, info);
        sessionDatabase.saveSession(info);
    }
}
