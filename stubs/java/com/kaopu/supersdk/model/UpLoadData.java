/*
 * Every setter ignores its value, so the object carries no role data.
 */
package com.kaopu.supersdk.model;

/** Stand-in for the Kaopu super SDK's role record (outside code, not available here). */
public class UpLoadData {
    public void setServerID(String value) {
    }

    public void setServerName(String value) {
    }

    public void setGameRoleBalance(String value) {
    }

    public void setVipLevel(String value) {
    }

    public void setPartyName(String value) {
    }

    public void setRoleId(String value) {
    }

    public void setRoleName(String value) {
    }

    public void setRoleCTime(String value) {
    }

    public void setRoleLevel(int value) {
    }

    public void setRoleLevelMTime(String value) {
    }

    public void setGuildId(String value) {
    }

    public void setGuildName(String value) {
    }

    public void setGuildLevel(String value) {
    }

    public void setGuildLeader(String value) {
    }

    public void setPower(int value) {
    }
}
