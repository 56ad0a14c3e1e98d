/*
 * Turns JSON text holding a list array into a RecordList of AccountInfo entries. Name and password
 * come from every element; login count, phone-registration flag and phone are taken only when
 * present.
 */
package cn.draritro.sdk.util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.draritro.sdk.entry.AccountInfo;
import cn.draritro.sdk.entry.RecordList;

public class UserListParser {
	public static RecordList parseUserList(String data) {
		RecordList list = null;
		
		try {
			// Empty input gives null. Null input throws here, is caught, and also gives null.
			if (data.length() <= 0) {
				return null;
			}
			JSONObject json = new JSONObject(data);
			JSONArray array = json.getJSONArray("list");
			JSONObject object = null;

			list = new RecordList();
			ArrayList<AccountInfo> users = new ArrayList<AccountInfo>();
			for (int i = 0; i < array.length(); i++) {
				object = array.getJSONObject(i);
				AccountInfo info = new AccountInfo(
						object.getString("userName"),
						object.getString("userPassword"));
				if (object.has("times")) {
					info.setLoginCount(object.getLong("times"));
				}
				
				if(object.has("isPhoneReg")){
					info.setPhoneReg(object.getBoolean("isPhoneReg"));
				}
				
				if(object.has("phone")){
					info.setPhone(object.getString("phone"));
				}
				users.add(info);
			}
			list.setList(users);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
}
