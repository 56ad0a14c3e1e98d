/*
 * Immutable login account: the constructor sets uid, session and nickname.
 */
package com.xiaomi.gamecenter.sdk.entry;

/** Stand-in for the Xiaomi SDK's logged-in account (com.xiaomi.gamecenter.sdk). */
public class MiAccountInfo {
    private final long uid;
    private final String sessionId;
    private final String nikename;

    public MiAccountInfo(long uid, String sessionId, String nikename) {
        this.uid = uid;
        this.sessionId = sessionId;
        this.nikename = nikename;
    }

    public long getUid() {
        return uid;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getNikename() {
        return nikename;
    }
}
