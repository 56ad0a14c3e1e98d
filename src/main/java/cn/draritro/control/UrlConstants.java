/*
 * Server endpoints used by OrderManager and the login flow, grouped by account, role, payment and
 * logging.
 */
package cn.draritro.control;

import java.util.HashMap;

public class UrlConstants {
    /**
     * These fields are public, static and not final, so any code can replace an endpoint at
     * runtime. Each request reads the field at call time.
     */
    public static String makeOrderUrl = "https://pay.gamesdk.example/?ct=pay&ac=make_order";
    public static String incomeWayUrl = "https://pay.gamesdk.example/?ct=pay&ac=income_way";
    public static String loginUrl = "https://user.gamesdk.example/?ct=user&ac=login";//登录接口
    public static String addRoleUrl = "https://role.gamesdk.example/?ct=role&ac=add";
    public static String roleLoginUrl = "https://role.gamesdk.example/?ct=role&ac=login";
    public static String roleLevelUrl = "https://role.gamesdk.example/?ct=role&ac=level";
    public static String errorLogUrl = "https://log.gamesdk.example/?ct=monitor&ac=error";
    public static String refreshTokenUrl = "https://api.gamesdk.example/?ct=init&ac=refresh_token"; //刷新token
    /**
     * OrderManager.requestPayMethod reads payUrl and requestQuery reads queryUrl, so both calls
     * use whatever value is set here.
     */
    public static String payUrl = "";//获取充值方式接口
    public static String queryUrl = "";//订单查询接口
    public static String orderNoticeUrl = "https://pay.gamesdk.example/?ct=pay&ac=notify";//更新订单状态接口
    public static String notifyUrl3k = "https://pay.gamesdk.example/?ct=notify&channel=3k";
    public static String notifyQqUrl = "https://pay.gamesdk.example/?ct=notify&channel=qq3k&income_way=3k";
    public static String notifyYybUrl = "https://pay.gamesdk.example/?ct=notify&channel=yyb3k&income_way=3k";
    public static String notifyBdcpsUrl = "https://pay.gamesdk.example/?channel=bdcps&ac=notify";

    public static String checkBindPhoneUrl = "https://user.gamesdk.example/?ct=user&ac=check_bind_phone"; //验证信息及获取绑定手机信息接口
    public static String bindPhoneUrl = "https://user.gamesdk.example/?ct=user&ac=bind_phone"; //绑定手机号接口

    /**
     * Built once when this class loads. Being final only fixes the reference: callers can still
     * add or remove entries.
     */
    public static final HashMap<String, String> sdkDefaults = new SdkPackageDefaults();
}
