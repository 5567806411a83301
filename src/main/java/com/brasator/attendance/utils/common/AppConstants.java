/*
 * Holds the string names the app refers to by constant instead of by literal. They are grouped
 * loosely by feature: authentication, auto punch-in and geofence settings, response fields, login
 * state, targets and profile details. Each value must match exactly the name it is looked up under
 * elsewhere, so changing one here changes it for every caller at once.
 */
package com.brasator.attendance.utils.common;

public class AppConstants {

    public static final String USER_ID_VALUE = "";
    public static final String TEMPLATE = "template";
    public static final String PASSWORD_VALUE = "";
    /**
     * Unlike the neighbouring constants, AUTH_KEY and AUTH_KEY_VALUE are not final, so any code
     * may reassign them at runtime and every later reader sees the new value rather than this
     * initial one.
     */
    public static String AUTH_KEY = "authkey";
    public static String AUTH_KEY_VALUE = "YOUR_AUTH_KEY";

    public static final String USER_FCM_TOKEN_ID = "fcmTokenID";

    public static final String USER_IMAGE_PATH = "imageURL";

    // Auto Punch In
    public static final String AUTO_PUNCHIN_LOCATE_START_TIME = "atdStartTime";
    public static final String AUTO_PUNCHIN_LOCATE_END_TIME = "atdEndTime";
    public static final String OFFICE_LAT = "atdLatitude";
    public static final String OFFICE_LONG = "atdLongitude";

    public static final String PUNCH_STATUS = "punchStatus";

    public static final String AUTO_PUNCH = "autoPunch";
    public static final String GEO_PUNCH = "geoPunch";
    public static final String AUTO_GEO_BREACH_DISTANCE = "atdBreachDistance";
    public static final String USER_FCM_PUNCH_IN_ALERT = "punchInAlert";
    public static final String USER_AUTO_START = "autoStart";
    public static final String PHONE_DETAILS_TRACKING = "phonedetailsPerLT";
    public static final String MULTI_PUNCH = "multiPunch";

    public static final String MESSAGE = "message";
    public static final String STATUS = "status";

    public static final String HAS_LOGGED_IN = "hasLoggedIn";
    public static final String IS_PUNCH_IN = "isPunchIn";

    public static final String LOCATION = "location";
    public static final String DATA = "data";

    public static final String SUB_ROLE_ID = "subRoleId";
    public static final String STORE_ID = "storeId";
    /**
     * The value of LOGIN_RESPONSE_OBJECT differs from its constant name, so a search for the login
     * object's field must use the string as written here.
     */
    public static final String LOGIN_RESPONSE_OBJECT = "dataObject";

    public static final String REGIONID = "regionId";

    // Target Achieved
    public static final String ACHIEVEDTARGET = "achievedTarget";
    public static final String ACTUALTARGET = "actualTarget";

    // Profile details
    public static final String MC_ID = "mc_Id";
    public static final String MC_NAME = "mc_Name";

    public static final String MOBILENUMBER = "mobileNumber";
    public static final String DATEOFBIRTH = "dateOfBirth";
    public static final String ADDRESS = "address";
    public static final String CITYNAME = "cityName";
    public static final String EMAILID = "emailId";
    public static final String PASSWORD = "password";

}
