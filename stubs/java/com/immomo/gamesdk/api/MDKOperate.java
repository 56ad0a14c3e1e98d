package com.immomo.gamesdk.api;

import android.graphics.Bitmap;

import com.immomo.gamesdk.http.HttpCallBack;

/** Stand-in for the Momo SDK's sharing (com.immomo.gamesdk); no feed here, so a share is dropped. */
public class MDKOperate {

    public void shareToFeed(String content, Bitmap image, String appPackage, String link, HttpCallBack<String> callBack) {
    }
}
