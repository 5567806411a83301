/*
 * Defines the server's base address and the full address of each endpoint the app calls, each
 * built by appending a path to BASE_URL. BASE_URL comes from the fftapi.url JVM system property
 * when that is set, and otherwise from a built-in default. It is read once, when the class is
 * first loaded, and every other constant is fixed from it at that moment, so changing the property
 * afterwards changes none of them.
 */
package com.brasator.attendance.utils.common;

public class UrlUtils {

    /**
     * An override must end with a slash. ServiceGenerator passes this value to Retrofit as its
     * base URL, and without the slash the constants below would join the base path and endpoint
     * name with no separator, ending for example in fftapireport12.
     */
    public static final String BASE_URL = System.getProperty("fftapi.url", "https://203.0.113.10/fftapi/");

    /**
     * The TEMP_12 group has no trailing slash, while several endpoints further down end in one.
     * Keep each as written, since the slash becomes part of the request path.
     */
    public static final String SUBMIT_REPORT_TEMP_12 = BASE_URL + "report12";
    public static final String ORDER_REPORTS_TEMP_12 = BASE_URL + "orderreport";
    public static final String GET_RETAILER_OUTLETS_TEMP_12 = BASE_URL + "t12routes";
    public static final String GET_ROUTE_OUTLETS_BASED_ON_ID_TEMP_12 = BASE_URL + "t12routeoutlets";
    public static final String GET_BRANDS_TEMP_12 = BASE_URL + "brand";
    public static final String GET_PRODUCTS_BASED_ON_ID_TEMP_12 = BASE_URL + "brandproducts";
    public static final String GET_RETAILER_PRODUCTS_BASED_ON_ID_TEMP_12 = BASE_URL + "skuProducts";
    public static final String GET_AGENT_PERFORMANCE_TEMP_12 = BASE_URL + "t12agentperformance";
    public static final String GET_DISTRIBUTOR_OUTLETS_TEMP_12 = BASE_URL + "t12distributeroutlets";
    public static final String GET_BRANDS_WITH_DISTRIBUTOR_DATA_TEMP_12 = BASE_URL + "t12DistributorDispatchReportPreInfo";
    public static final String SUBMIT_DISTRIBUTOR_DISPATCH_REPORT_TEMP_12 = BASE_URL + "t12DistributorDispatchReport";
    public static final String GET_DISTRIBUTOR_ORDERS_BASED_ON_DISTRIBUTOR_ID_TEMP_12 = BASE_URL + "t12DistributorOrdersToDispatch";
    public static final String GET_DISTRIBUTOR_NAMES_TEMP_12 = BASE_URL + "agentOutletsByType";
    public static final String GET_GEO_TAG_OUTLETS_TEMP_12 = BASE_URL + "t12geotagoutlets";
    public static final String GET_OUTLET_TOP_SALE_TEMP_12 = BASE_URL + "t12outlet_top_sale";

    //SignIn
    public static final String POST_SIGN_IN = BASE_URL + "signin/";

    /**
     * Unlike most of the entries that follow, which end in a slash, this one does not.
     */
    public static final String UPDATE_PROFILE = BASE_URL + "profile";

    //ForgetPassword
    public static final String POST_FORGOT_PASSWORD = BASE_URL + "forgotPassword/";

    //CHANGE_Password
    public static final String PUT_CHANGE_PASSWORD = BASE_URL + "password/";

    //POST Location Tracker
    public static final String POST_LOCATION_TRACKER = BASE_URL + "locationtrack/";

    //Location Tracker List
    public static final String LOCATION_TRACKER_LIST = BASE_URL + "locationtracklist";

    //POST Punch In/Out
    public static final String POST_PUNCH_IN_AND_PUNCH_OUT = BASE_URL + "punch/";

    //Agent Punch Info
    public static final String AGENT_PUNCH_INFO = BASE_URL + "agentpunchinfo";

    //POST Update Profile Image
    public static final String POST_UPDATE_PROFILE_IMAGE = BASE_URL + "saveMCImage/";

    //Add Outlet
    public static final String ADD_OUTLET = BASE_URL + "outlet";

    //Submit Expense
    public static final String POST_SUBMIT_EXPENSE = BASE_URL + "expense/";

    //Get Expense List
    public static final String GET_EXPENSES = BASE_URL + "expenses/";

    //GetOutlets
    public static final String GET_STORES = BASE_URL + "outlets/";

    // GetRoutes
    public static final String GET_ROUTES = BASE_URL + "routes/";

    // Firebase
    public static final String POST_FCM_TOKEN = BASE_URL + "notificationcode/";

    // Agent Attendance Summary
    public static final String GET_AGENT_ATTENDANCE_SUMMARY = BASE_URL + "agent_attendance_summary";

    // Agent Detail Attendance
    public static final String GET_AGENT_DETAIL_ATTENDANCE = BASE_URL + "agent_day_attendance";

    // leave Request
    public static final String LEAVE_REQUEST = BASE_URL + "leave";

    // Check User Updates
    public static final String CHECK_USER_UPDATES = BASE_URL + "user_app_updates";

    // Agent Work hours Summary
    public static final String GET_AGENT_WORK_HOUR_ATTENDANCE = BASE_URL + "agent_workhour_attendance";
}
