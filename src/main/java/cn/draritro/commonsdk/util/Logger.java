/*
 * Writes debug-level Android log lines only while the public DEBUG flag is true, using the fixed
 * tag or one given by the caller. Both methods turn null into the text "null" and expand any array
 * element by element via reflection. Other objects use their string form.
 */
package cn.draritro.commonsdk.util;

import android.util.Log;

import java.lang.reflect.Array;

/**
 * 
 * description:日志打印类
 * 
 */
public class Logger {
	public static boolean DEBUG = true;
	private static final String TAG = "commonsdk";

//	使用方法：
//	1、 将DEBUG置为true 可以开启打印log 模式，置为false,将关闭log打印模式
//
//	2、 Logger.d(Object object) 使用默认tag（commonsdk）打印object
//	3、 Logger.d(Object object, String tag) 使用自定义tag打印object
	
	/**
	 * 默认tag（commonsdk）打印debug信息
	 * @param object 要打印的对象
	 */
	public static void d(Object object) {
		if (DEBUG) {

			String msg = null;
			if (object == null) {
				msg = "null";
			} else {
				Class<?> clazz = object.getClass();
				// Reflection through java.lang.reflect.Array handles primitive arrays too, so an
				// int array {1, 2} logs as "int[] [ 1, 2 ]". Nested arrays print by their default
				// string form.
				if (clazz.isArray()) {
					StringBuilder builder = new StringBuilder(clazz.getSimpleName()).append(" [ ");
					for (int i = 0, len = Array.getLength(object); i < len; i++) {
						if (i != 0) {
							builder.append(", ");
						}
						builder.append(Array.get(object, i));
					}
					msg = builder.append(" ]").toString();
				} else {
					msg = "" + object;
				}
			}
			Log.d(TAG, msg);
		}
	}
	
	/**
	 * 自定义tag打印debug信息
	 * @param object 要打印的对象
	 * @param tag 日志tag
	 */
	public static void d(Object object, String tag) {
		if (DEBUG) {
			String msg = null;
			if (object == null) {
				msg = "null";
			} else {
				Class<?> clazz = object.getClass();
				if (clazz.isArray()) {
					StringBuilder builder = new StringBuilder(clazz.getSimpleName()).append(" [ ");
					for (int i = 0, len = Array.getLength(object); i < len; i++) {
						if (i != 0) {
							builder.append(", ");
						}
						builder.append(Array.get(object, i));
					}
					msg = builder.append(" ]").toString();
				} else {
					msg = "" + object;
				}
			}
			Log.d(tag, msg);
		}
	}
}
