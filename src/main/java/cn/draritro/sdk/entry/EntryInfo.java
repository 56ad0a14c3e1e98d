package cn.draritro.sdk.entry;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The init data (the decrypted init reply, cached in INIT.DAT): the notice, the float menu entries
 * and icon, and the register screen's flags.
 */
public class EntryInfo {
	public ItemDetail notice;
	public String noticeText;
	/** What the notice bar opens: a page name (targetType 1) or a URL (targetType 2). */
	public String target;
	public int targetType;
	/** 0 opens target in the in-app web page, else in a browser. */
	public int openType;
	/** The account centre's real-name page. */
	public String webUrl;
	/** The register screen's help and agreement pages. */
	public String helpUrl;
	public String agreementUrl;
	private int code;
	private ItemDetail icon;
	private List<DetailInfo> details;
	private int showType;
	private int randomPasswordFlag;
	private int phoneRegisterFlag;
	private String phoneLoginCfg;
	private String regAutoPasswdCfg;
	private String regUiCfg;

	/** null when the text is not JSON. */
	public static EntryInfo fromJson(String json) {
		try {
			JSONObject o = new JSONObject(json);
			EntryInfo info = new EntryInfo();
			info.code = o.optInt("code");
			info.notice = item(o.optJSONObject("notice"));
			info.noticeText = o.optString("notice_text", null);
			info.target = o.optString("target", null);
			info.targetType = o.optInt("target_type");
			info.openType = o.optInt("open_type");
			info.webUrl = o.optString("web_url", null);
			info.helpUrl = o.optString("help_url", null);
			info.agreementUrl = o.optString("agreement_url", null);
			info.icon = item(o.optJSONObject("icon"));
			JSONArray array = o.optJSONArray("details");
			if (array != null) {
				info.details = new ArrayList<DetailInfo>();
				for (int i = 0; i < array.length(); i++) {
					JSONObject d = array.getJSONObject(i);
					DetailInfo detail = new DetailInfo();
					detail.setId(d.optString("id"));
					detail.setTitle(d.optString("title"));
					detail.setCover(d.optString("cover"));
					detail.setUrl(d.optString("url"));
					detail.setDesc(d.optString("desc"));
					detail.setCount(d.optInt("count"));
					info.details.add(detail);
				}
			}
			info.showType = o.optInt("show_type");
			info.randomPasswordFlag = o.optInt("random_password");
			info.phoneRegisterFlag = o.optInt("phone_register");
			info.phoneLoginCfg = o.optString("phone_login_cfg", null);
			info.regAutoPasswdCfg = o.optString("reg_auto_passwd_cfg", null);
			info.regUiCfg = o.optString("reg_ui_cfg", null);
			return info;
		} catch (Exception e) {
			return null;
		}
	}

	private static ItemDetail item(JSONObject o) {
		if (o == null) {
			return null;
		}
		ItemDetail item = new ItemDetail();
		item.setId(o.optString("id"));
		item.setTitle(o.optString("title"));
		item.setUrl(o.optString("url"));
		item.setImage(o.optString("image"));
		item.setAuthor(o.optString("author"));
		item.setDesc(o.optString("desc"));
		return item;
	}

	/** 0 is a good init. */
	public int getCode() {
		return code;
	}

	public ItemDetail getNotice() {
		return notice;
	}

	/** The float ball's ad: url is the image, desc the link. */
	public ItemDetail getIcon() {
		return icon;
	}

	/** The float menu entries: id 1 hot, 2 account, 3 strategy, 4 gift, else desc is a URL. */
	public List<DetailInfo> getDetails() {
		return details;
	}

	/** 2 adds a step after register. */
	public int getShowType() {
		return showType;
	}

	/** 1 fills in a generated password on the register screen. */
	public int getRandomPasswordFlag() {
		return randomPasswordFlag;
	}

	/** 1 shows the phone register control. */
	public int getPhoneRegisterFlag() {
		return phoneRegisterFlag;
	}

	public String getPhoneLoginCfg() {
		return phoneLoginCfg;
	}

	public String getRegAutoPasswdCfg() {
		return regAutoPasswdCfg;
	}

	public String getRegUiCfg() {
		return regUiCfg;
	}
}
