package cn.m4399.operate;

/** Stand-in for the 4399 operate SDK's user (outside code, not available here). */
public class User {
    private final String uid;
    private final String name;

    User(String uid, String name) {
        this.uid = uid;
        this.name = name;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getNick() {
        return name;
    }

    public String getState() {
        return uid == null ? "" : Integer.toHexString(uid.hashCode());
    }

    @Override
    public String toString() {
        return "User{uid=" + uid + ", name=" + name + "}";
    }
}
