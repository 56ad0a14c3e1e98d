/*
 * Collects a game role's fields through setters and exposes them only as a JSON object string
 * through toString.
 */
package cn.draritro.sdk.entry;

import org.json.JSONException;
import org.json.JSONObject;

/** The game role a channel reports; toString is its JSON object (read by the web page's script). */
public class RoleData {
	/**
	 * Every field is a string, levels and money included, so each appears as a JSON string and not
	 * as a number.
	 */
	private String roleId;
	private String roleName;
	private String roleLevel;
	private String serverId;
	private String serverName;
	private String userMoney;
	private String vipLevel;

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setUserMoney(String userMoney) {
		this.userMoney = userMoney;
	}

	public void setVipLevel(String vipLevel) {
		this.vipLevel = vipLevel;
	}

	@Override
	public String toString() {
		// With org.json, put with a null value drops the key, so an unset field is left out of the
		// text rather than written as null. A JSONException falls back to an empty object.
		try {
			return new JSONObject().put("roleId", roleId).put("roleName", roleName).put("roleLevel", roleLevel)
					.put("serverId", serverId).put("serverName", serverName).put("userMoney", userMoney)
					.put("vipLevel", vipLevel).toString();
		} catch (JSONException e) {
			return "{}";
		}
	}
}
