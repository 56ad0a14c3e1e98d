package cn.draritro.commonsdk.entry;

/** A friend of the role, in the role data some channels report. */
public class RoleFriend {

    public String roleid;
    public String intimacy;
    public String nexusid;
    public String nexusName;
}
