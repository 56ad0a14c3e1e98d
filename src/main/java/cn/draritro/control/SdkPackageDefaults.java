/*
 * Map of SDK package names to values, filled by an instance initializer when constructed.
 */
package cn.draritro.control;

import java.util.HashMap;

final class SdkPackageDefaults extends HashMap<String, String> {
    {
        put("hwIDOpenSDK", "");//华为
        put("HiAnalytics", "");//华为
        put("", "");

    }
}
