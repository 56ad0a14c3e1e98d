package com.immomo.gamesdk.bean;

/** Stand-in for the Momo SDK's user (com.immomo.gamesdk). */
public class MDKPersional {
    private final String userId;

    public MDKPersional(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
