package com.sdklm.entity;

/** Stand-in for the ShouMeng SDK's role record (outside code, not available here). */
public class GameRoleInfo {

    public void setCreationTime(String creationTime) {
    }

    public void setRoleName(String roleName) {
    }

    public void setServerId(String serverId) {
    }
}
