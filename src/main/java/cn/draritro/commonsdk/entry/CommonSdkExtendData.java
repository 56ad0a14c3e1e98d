/*
 * Holds a role's state as the game reports it. Nearly every field is a String, with power as an
 * int and friends as a List of RoleFriend. The server, role, level, VIP, money, time, party id and
 * party name fields have setters. Party role, profession and gender are only read here. toString
 * gives a short text of the seven core fields, which suits log lines.
 */
package cn.draritro.commonsdk.entry;

import java.util.List;

/** Role data the game reports: server, role, level, VIP level, money and guild. */
public class CommonSdkExtendData {

    /**
     * The "servce" spelling is part of the accessor names too, so callers must use getServceId and
     * setServceId.
     */
    private String servceId;
    private String servceName;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String vipLevel;
    private String userMoney;
    /**
     * Creation and level-change times are kept as text, in whatever form the game sends.
     */
    private String roleCTime;
    private String roleLevelMTime;
    private String partyid;
    private String partyname;
    private String partyroleid;
    private String partyrolename;
    private String profession;
    private String professionid;
    private String gender;
    /**
     * The one numeric field besides the list; it stays 0 if the game never sets it.
     */
    private int power;
    private List<RoleFriend> friendlist;

    public String getServceId() {
        return servceId;
    }

    public void setServceId(String servceId) {
        this.servceId = servceId;
    }

    public String getServceName() {
        return servceName;
    }

    public void setServceName(String servceName) {
        this.servceName = servceName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getUserMoney() {
        return userMoney;
    }

    public void setUserMoney(String userMoney) {
        this.userMoney = userMoney;
    }

    public String getRoleCTime() {
        return roleCTime;
    }

    public void setRoleCTime(String roleCTime) {
        this.roleCTime = roleCTime;
    }

    public String getRoleLevelMTime() {
        return roleLevelMTime;
    }

    public void setRoleLevelMTime(String roleLevelMTime) {
        this.roleLevelMTime = roleLevelMTime;
    }

    public String getPartyid() {
        return partyid;
    }

    public void setPartyid(String partyid) {
        this.partyid = partyid;
    }

    public String getPartyname() {
        return partyname;
    }

    public void setPartyname(String partyname) {
        this.partyname = partyname;
    }

    public String getPartyroleid() {
        return partyroleid;
    }

    public String getPartyrolename() {
        return partyrolename;
    }

    public String getProfession() {
        return profession;
    }

    public String getProfessionid() {
        return professionid;
    }

    public String getGender() {
        return gender;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    /**
     * Returns the list object itself, so a caller who changes it changes this data too; it is null
     * when no list was given.
     */
    public List<RoleFriend> getFriendlist() {
        return friendlist;
    }

    @Override
    public String toString() {
        // Covers only server, role, level, VIP and money; party, profession, gender, power and
        // friends are left out, and unset fields print as "null".
        return "servceId=" + servceId + ", servceName=" + servceName + ", roleId=" + roleId + ", roleName=" + roleName
                + ", roleLevel=" + roleLevel + ", vipLevel=" + vipLevel + ", userMoney=" + userMoney;
    }
}
