package cn.draritro.sdk.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.Base64;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Random;

/** The account SDK's helpers, beside the control layer's (emulator, root and package checks). */
public class Utils extends cn.draritro.commonsdk.util.Utils {

	/** Reversible text encoding for the session database's name and password columns. */
	public static String encode(String text) {
		return text == null ? null : Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
	}

	public static String decode(String text) {
		return text == null ? null : new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
	}

	/** {versionName, versionCode} of an installed package, null when it isn't installed. */
	public static String[] getNameCode(Context context, String packageName) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
			return new String[] {info.versionName, String.valueOf(info.versionCode)};
		} catch (Exception e) {
			return null;
		}
	}

	/** Four letters and four digits, which pass both the register name and the password rules. */
	public static String getRandomUserNameOrPassword() {
		Random random = new Random();
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < 8; i++) {
			text.append(i < 4 ? (char) ('a' + random.nextInt(26)) : (char) ('0' + random.nextInt(10)));
		}
		return text.toString();
	}

	/** A mainland id number: 15 digits, or 17 digits and a digit or X. */
	public static boolean idNumberValidation(String idNumber) {
		return idNumber.matches("\\d{15}|\\d{17}[\\dXx]");
	}

	/** 5 to 20 letters or digits. */
	public static boolean usernameValidationForLogin(String name) {
		return name.matches("[A-Za-z0-9]{5,20}");
	}

	/** 5 to 20 letters and digits, with at least one of each. */
	public static boolean usernameValidationForRegister(String name) {
		return name.matches("(?=.*[A-Za-z])(?=.*\\d)[A-Za-z0-9]{5,20}");
	}

	/** 6 to 20 letters or digits. */
	public static boolean passwordValidation(String password) {
		return password.matches("[A-Za-z0-9]{6,20}");
	}

	/** A mainland mobile number: 11 digits starting with 1. */
	public static boolean phoneValidation(String phone) {
		return phone.matches("1\\d{10}");
	}

	/** A cached image, null when the file is missing or no image. */
	public static Bitmap decodeBitmapFromSDCard(Context context, File file) {
		return file == null || !file.isFile() ? null : BitmapFactory.decodeFile(file.getPath());
	}

	/** The normal image, and the pressed one while pressed. */
	public static Drawable getStateListDrawable(Context context, Bitmap normal, Bitmap pressed) {
		StateListDrawable drawable = new StateListDrawable();
		drawable.addState(new int[] {android.R.attr.state_pressed}, new BitmapDrawable(context.getResources(), pressed));
		drawable.addState(new int[] {}, new BitmapDrawable(context.getResources(), normal));
		return drawable;
	}
}
