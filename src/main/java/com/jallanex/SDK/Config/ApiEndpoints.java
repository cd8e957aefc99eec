package com.jallanex.SDK.Config;

/**
 * The server's addresses. BASE_URL is the site root: the system property "mengtai.base.url" gives
 * it, this machine's port 8080 when unset, and it may be set again at run time. The call URLs
 * (*_URL paths) are relative to it; HttpClient puts the BASE_URL of the moment in front of them.
 * The page and file prefixes are made from BASE_URL when this class loads, and again by pointAt,
 * which sets BASE_URL at run time.
 */
public final class ApiEndpoints {
    public static String BASE_URL = System.getProperty("mengtai.base.url", "http://127.0.0.1:8080");

    public static String EDITOR_FILE_URL;
    public static String EDITOR_FILE_URL_ALT;
    public static String EDITOR_URL;
    public static String PAY_SITE_URL;
    public static String TRAVEL_URL;

    static {
        pointAt(BASE_URL);
    }

    /**
     * Points the app at the server at baseUrl: BASE_URL and the prefixes made from it.
     */
    public static void pointAt(String baseUrl) {
        BASE_URL = baseUrl;
        EDITOR_FILE_URL = BASE_URL + "/files/";
        EDITOR_FILE_URL_ALT = BASE_URL + "/files/aftersale/";
        EDITOR_URL = BASE_URL + "/files/store/";
        PAY_SITE_URL = BASE_URL + "/h5/wallet/index.html";
        TRAVEL_URL = BASE_URL + "/h5/travel/index.html";
    }

    public static final String CHECK_VERSION_URL = "/app/checkVersion";
    public static final String STATION_URL = "/station/byCityCode";
    public static final String STORE_WEIXIN_APP_PAY_URL = "/pay/storeWeixinAppPay";
    public static final String CUSTOMER_BINDING_URL = "/customer/thirdBinding";
    public static final String DISTRIBUTOR_BY_STORE_URL = "/store/distributor";
    public static final String SUBSIDY_PIC_URL = "/ad/subsidyPic";
    public static final String HELP_LANGUAGE_URL = "/thermal/helpLanguage";
    public static final String BILL_JSON_URL = "/thermal/bill";
}
