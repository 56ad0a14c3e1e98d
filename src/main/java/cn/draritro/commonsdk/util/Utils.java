/*
 * Static helpers for an Android SDK: exact decimal arithmetic through BigDecimal, fen-to-yuan
 * text, random strings, date parsing and time-window checks, decrypting a JSON reply whose key
 * comes from its own timestamp field, package and process queries, rounded-corner state drawables,
 * and root and emulator probes. Most methods stand alone. decodeResult depends on getEvenStr,
 * checkDownTime on parseDate, and getGradientCornerListDrawable on the nested SampleViewUtil
 * builders. SampleViewUtil's static drawable field is the only shared state, and each builder call
 * replaces it.
 */
package cn.draritro.commonsdk.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {
	/**
	 * 由于Java的简单类型不能够精确的对浮点数进行运算，以下方法提供精确的除法和乘法运算。
	 */

		/**
		 * 提供（相对）精确的除法运算。当发生除不尽的情况时，精确到小数点以后10位，以后的数字四舍五入。
		 * @param v1 被除数
		 * @param v2 除数
		 * @return 两个参数的商
		 */
		public static double div(double v1,double v2) {
			// Ten places with half-up rounding, so div(10, 3) gives 3.3333333333.
			return div(v1,v2,10);
		}

	/**
	 * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指 定精度，以后的数字四舍五入。
	 * @param v1 被除数
	 * @param v2 除数
	 * @param scale 表示表示需要精确到小数点以后几位。
	 * @return 两个参数的商
	 */
	public static double div(double v1,double v2,int scale){
		if(scale < 0){
			throw new IllegalArgumentException(
					"The scale must be a positive integer or zero");
		}
		// Going through Double.toString makes BigDecimal use the short decimal text of the double,
		// not its exact binary value. A zero divisor makes divide throw ArithmeticException, and
		// half-up rounding gives div(2, 3, 2) = 0.67.
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.divide(b2,scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}
	
	/**
	 * 提供（相对）精确的乘法运算。
	 * @param v1 被乘数
	 * @param v2 乘数
	 * @return 两个参数的积
	 */
	public static double mul(double v1,double v2){
		// The decimal-text conversion makes mul(0.1, 0.2) return 0.02 rather than the plain double
		// product 0.020000000000000004.
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.multiply(b2).doubleValue();
	}
	 
	/** An amount in fen as the text of yuan: 650 gives "6.5", 600 gives "6". */
	public static String fenToYuan(int fen) {
		// Scale 2 moves the point two places left, so negative amounts keep their sign: -650 gives
		// "-6.5".
		return BigDecimal.valueOf(fen, 2).stripTrailingZeros().toPlainString();
	}

	public static String randStr(){
		try{
			String str = "";
			char[] numbers = { '0','a','q','1','b','s','2','r','c','3','t','d','4','u','e','5','g','v','6','f','p','7','h','w','8','o','x','9','i','j','k','l','m','n','y','z' };
			System.out.println("数字长度:"+numbers.length);
			Random generator = new Random();
			// Builds exactly ten characters, each drawn uniformly from the 36-entry array by its
			// index.
			while (str.length() < 10){
				int charEntry = numbers[generator.nextInt(36)];
				str += ((char) charEntry);
			}
	
			return str;
		}catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public static String ranNumber(){
		String str = "";
		// Ten independent decimal digits, so leading zeros are kept and the result is always ten
		// characters long.
		for(int i = 0 ; i < 10 ; i++){
			str = str + (int)(Math.random() * 10);
		}
		return str;
	}
	public static Date parseDate(String date) {
		SimpleDateFormat formatter = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		Date tempDate = null;
		// Any failure, including null or text not in the yyyy-MM-dd HH:mm:ss form, is swallowed,
		// so callers get null instead of an exception.
		try {
			tempDate = formatter.parse(date);
		} catch (Exception e) {

		}
		return tempDate;
	}
	public static String replaceBlank(String str) {
		String dest = "";
		if (str != null) {
			// The \s* alternative also matches empty runs, and replaceAll removes every whitespace
			// run, so "a b\tc" becomes "abc". Null input gives an empty string, not null.
			Pattern p = Pattern.compile("\\s*|\t|\r|\n");
			Matcher m = p.matcher(str);
			dest = m.replaceAll("");
		}
		return dest;
	}
	public static String getDes(CommonSdkChargeInfo info) {
		// An empty or null description falls back to the product name.
		if(!TextUtils.isEmpty(info.getDes())) {
			return info.getDes();
		}
		return info.getProductName();
	}
	public static String getDes(String currencyType,String desc) {
    	String ds;
		if(TextUtils.isEmpty(desc)) {
			ds = currencyType;
		}else {
			ds = desc;
		}
		return ds;
	}
	// 从下标0开始每隔3个字符取一个，最多取16个字符
	public static String getEvenStr(String str) {
		try {
			String result = new String();
			// Takes indices 0, 3, 6 and so on, stopping at 16 characters: a 64-character input
			// yields indices 0 to 45. Null input throws inside the try block and returns null.
			for (int i = 0; i <= str.length() - 1; i += 3) {
				if (result.length() >= 16) {
					break;
				}
				result = result + str.charAt(i);
			}
			return result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
    public static String decodeResult(String str){
		if(TextUtils.isEmpty(str)){
			return "";
		}
		JSONObject json;
		String backData = "";
		try {
			json = new JSONObject(str);
			// Both keys must be present or a JSONException leaves the result empty. The key is
			// never sent: ts is hashed, the hash is doubled, and every third character is taken,
			// up to 16, before d is decrypted with it.
			String d = json.getString("d");
			String ts = json.getString("ts");
			ts = EncoderUtil.encodeByMD5(ts);
			ts = getEvenStr(ts + ts);
			backData =  Encryption.decrypt(d,ts);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return backData;
	} 

	public static boolean checkDownTime(String startTime, String endTime) {
		long nowTime = new Date().getTime();//当前时间毫秒数
		Date start = Utils.parseDate(startTime);
		Date end = Utils.parseDate(endTime);
		// An unparseable bound makes the window count as closed.
		if (start == null || end == null)
			return false;
    	long startTimeParse = start.getTime();
    	long endTimeParse = end.getTime();
    	// Both ends are exclusive, so a time exactly at start or end returns false.
    	if(startTimeParse < nowTime && nowTime < endTimeParse){
    		return true;
		}else{
			return false;
		}

	}
	public static String getProcessName(Context context) {
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
		if (procInfos != null) {
			for (ActivityManager.RunningAppProcessInfo appProcess : procInfos) {
				// Picks the entry whose pid is this process's own. A null list or no match gives
				// null.
				if (appProcess.pid == android.os.Process.myPid() && appProcess.processName != null) {
					return appProcess.processName;
				}
			}
		}
		return null;
	}
	public static String getVersionName(Context cont) {
		// 获取packagemanager的实例
		String versionName = "1";
		PackageManager packageManager = cont.getPackageManager();
		// getPackageName()是当前应用的包名，0代表是获取版本信息
		PackageInfo packInfo;
		try {
			packInfo = packageManager.getPackageInfo(cont.getPackageName(),
					0);
			versionName = packInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return versionName;
	}
	/**手机是否安装了某应用
	 * 
	 * @param context
	 * @param packageName 应用包名
	 * @return true安装  false没安装
	 */
	public static boolean isPackageInstalled(Context context, String packageName) {
		boolean installed = false;
		// Null or blank names count as not installed. Otherwise the trimmed name is looked up, and
		// only a NameNotFoundException means it is missing.
		if (null == packageName 
				|| "".equals(packageName.trim())) {
			return installed;
		}
		try {
			context.getPackageManager()
			.getPackageInfo(packageName.trim(), PackageManager.GET_GIDS);
			installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
		return installed;
	}
	public static StateListDrawable getGradientCornerListDrawable(Context context, int color,int corner, int strock) {
		// StateListDrawable uses the first state that matches, so pressed and selected must come
		// before enabled. Passing alpha 0 to those two leaves them at full opacity, while the
		// enabled state uses strock as its alpha. corner is passed on as the corner type 1 to 7.
		StateListDrawable bg = new StateListDrawable(); 
		//按压颜色
		bg.addState(new int[] { android.R.attr.state_pressed,}, SampleViewUtil.getGradientCorner(color,color, corner, 0));
		bg.addState(new int[] { android.R.attr.state_selected,}, SampleViewUtil.getGradientCorner(color,color, corner, 0));
		// View默认颜色
		bg.addState(new int[] { android.R.attr.state_enabled }, SampleViewUtil.getGradientCorner(color,color, corner, strock));

		return bg;
	}
	public static class SampleViewUtil extends View{
		/**
		 * Each builder call overwrites this field with the drawable it returns.
		 */
		public static GradientDrawable mDrawable;
		public SampleViewUtil(final Context context) {
			super(context);
			
		}
		// 圆角矩形（Corner）
		public static GradientDrawable getCorner(int color, int cornerType, int strock) {
			mDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[] {
					color, color });
			mDrawable.setShape(GradientDrawable.RECTANGLE);
			mDrawable.setGradientRadius((float) (Math.sqrt(2) * 60));
			if (cornerType == 1) {//左上加右上
				mDrawable = setCornerRadii(mDrawable, 12f, 12f, 0f, 0f);
			}
			if (cornerType == 2) {//右下加左下
				mDrawable = setCornerRadii(mDrawable, 0f, 0f, 12f, 12f);
			}
			if (cornerType == 3) {//右上加右下
				mDrawable = setCornerRadii(mDrawable, 0f, 12f, 12f, 0f);
			}
			if (cornerType == 4) {//左上加左下
				mDrawable = setCornerRadii(mDrawable, 12f, 0f, 0f, 12f);
			}
			if (cornerType == 5) {//左上加右下
				mDrawable = setCornerRadii(mDrawable, 12f, 0f, 12f, 0f);
			}
			if (cornerType == 6) {//右上加左下
				mDrawable = setCornerRadii(mDrawable, 0f, 12f, 0f, 12f);
			}
			if (cornerType == 7) {//全圆角
				mDrawable = setCornerRadii(mDrawable, 12f, 12f, 12f, 12f);
			}
			if (strock != 0) {
				mDrawable.setAlpha(strock);
			}
			return mDrawable;
		}
		
		/**
		 * Same corner and alpha rules as getCorner, but the fill runs top to bottom from
		 * startColor to endColor. Equal colors give a solid fill.
		 */
		public static GradientDrawable getGradientCorner(int startColor,int endColor, int cornerType, int strock) {
			mDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
					startColor, endColor });
			mDrawable.setShape(GradientDrawable.RECTANGLE);
			mDrawable.setGradientRadius((float) (Math.sqrt(2) * 60));
			if (cornerType == 1) {//左上加右上
				mDrawable = setCornerRadii(mDrawable, 12f, 12f, 0f, 0f);
			}
			if (cornerType == 2) {//右下加左下
				mDrawable = setCornerRadii(mDrawable, 0f, 0f, 12f, 12f);
			}
			if (cornerType == 3) {//右上加右下
				mDrawable = setCornerRadii(mDrawable, 0f, 12f, 12f, 0f);
			}
			if (cornerType == 4) {//左上加左下
				mDrawable = setCornerRadii(mDrawable, 12f, 0f, 0f, 12f);
			}
			if (cornerType == 5) {//左上加右下
				mDrawable = setCornerRadii(mDrawable, 12f, 0f, 12f, 0f);
			}
			if (cornerType == 6) {//右上加左下
				mDrawable = setCornerRadii(mDrawable, 0f, 12f, 0f, 12f);
			}
			if (cornerType == 7) {//全圆角
				mDrawable = setCornerRadii(mDrawable, 12f, 12f, 12f, 12f);
			}
			if (strock != 0) {
				mDrawable.setAlpha(strock);
			}
			return mDrawable;
		}
		static GradientDrawable setCornerRadii(GradientDrawable drawable, float radius1, float radius2,float radius3,float radius4){
			// Android reads pairs in the order top-left, top-right, bottom-right, bottom-left,
			// each as x then y. So type 5 (12, 0, 12, 0) rounds top-left and bottom-right.
			drawable.setCornerRadii(new float[]{radius1,radius1,radius2,radius2,radius3,radius3,radius4,radius4});
			return drawable;
		}
	}
	
	/**
	 * 检测当前系统是否已root
	 *
	 * @return boolean 系统是否已root
	 */
	public static boolean isDeviceRooted() {
		// The checks short-circuit, so the file probe runs only when the build tags do not match.
		return checkRootMethod1() || checkRootMethod2();
	}

	/**
	 * 检测方法1：依据 Build.TAGS
	 *
	 * @return boolean 系统是否已root
	 */
	private static boolean checkRootMethod1() {
		String buildTags = Build.TAGS;
		// A build signed with test keys rather than release keys is treated as rooted.
		return buildTags != null && buildTags.contains("test-keys");
	}

	/**
	 * 检测方法2：检查Superuser.apk是否存在
	 *
	 * @return boolean 系统是否已root
	 */
	private static boolean checkRootMethod2() {
		try {
			// An exception while probing the path is treated as not rooted.
			File file = new File("/system/app/Superuser.apk");
			return file.exists();
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * 手机是否在模拟器上运行
	 *
	 * @param context
	 * @return true 在模拟器上，false 不在模拟器上
	 */
	public static boolean isEmulator(Context context) {
		boolean result = false;
		try {
			// The probes run in order and stop at the first true one. If any probe throws, the
			// result stays false even if a later probe would have matched.
			result = FindEmulator.hasKnownDeviceId(context.getApplicationContext())
					|| FindEmulator.hasKnownImsi(context.getApplicationContext())
					|| FindEmulator.hasEmulatorBuild(context.getApplicationContext())
					|| FindEmulator.hasKnownPhoneNumber(context.getApplicationContext())
					|| FindEmulator.hasPipes()
					|| FindEmulator.hasQEmuDrivers()
					|| FindEmulator.hasEmulatorAdb()
					|| FindEmulator.hasQEmuFiles()
					|| FindEmulator.hasGenyFiles();
		} catch (Exception e) {
		}

		return result;
	}

}
