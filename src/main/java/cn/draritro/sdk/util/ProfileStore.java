package cn.draritro.sdk.util;

import android.content.Context;

import cn.draritro.sdk.entry.UserProfile;

/** The last logged-in user's profile (name and email). */
class ProfileStore {

	static void save(Context context, UserProfile profile) {
		PrefsUtil.putPref(context, "profile_name", profile.getAccount());
		PrefsUtil.putPref(context, "profile_email", profile.getEmail());
	}
}
