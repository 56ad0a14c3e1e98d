/*
 * Wraps the list of saved accounts and turns it into JSON text, with one object per account in
 * list order.
 */
package cn.draritro.sdk.entry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** The saved accounts, as UserListParser reads them back. */
public class RecordList {
	private ArrayList<AccountInfo> list = new ArrayList<AccountInfo>();

	public ArrayList<AccountInfo> getList() {
		return list;
	}

	public void setList(ArrayList<AccountInfo> list) {
		this.list = list;
	}

	/** {"list":[{"userName","userPassword","times","isPhoneReg","phone"}]} */
	public String serialize() {
		JSONArray array = new JSONArray();
		// A null password is written as an empty string, so its key is always present. A
		// JSONException from any put ends the whole call with an empty string, not a partial list.
		try {
			for (AccountInfo info : list) {
				array.put(new JSONObject().put("userName", info.getUserName())
						.put("userPassword", info.getPassword() == null ? "" : info.getPassword())
						.put("times", info.getLoginCount()).put("isPhoneReg", info.isPhoneAccount())
						.put("phone", info.getPhone()));
			}
			return new JSONObject().put("list", array).toString();
		} catch (JSONException e) {
			return "";
		}
	}
}
