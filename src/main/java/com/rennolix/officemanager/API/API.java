/*
 * Central table of complete endpoint URLs for the office-manager backend, one public static string
 * per server action. All of them share one host and base path and differ only in the final path
 * segment. Callers read these fields directly; because none is final, any code can reassign one at
 * run time, and every later reader then sees the new value.
 */
package com.rennolix.officemanager.API;

/**
 * Each value is a full absolute URL, so it can be handed straight to an HTTP client without being
 * joined to a base URL.
 */
public class API {

    /**
     * Ends in loginAPI, the same relative path that APIinterface.loginRequest posts to through
     * Retrofit.
     */
    public static String LOGIN_URL_NEW = "https://203.0.113.10/MyOffice/public/index.php/loginAPI";
    public static String CORPORATE_URL = "https://203.0.113.10/MyOffice/public/index.php/DirectorylistAPI";
    public static String WorkUpadate_URL = "https://203.0.113.10/MyOffice/public/index.php/WorkupdateAPI";
    public static String WORKLIST_URL = "https://203.0.113.10/MyOffice/public/index.php/WorklistAPI";
    public static String TRAININGTYPE_URL = "https://203.0.113.10/MyOffice/public/index.php/TrainingTypesAPI";
    public static String EVENT_URL="https://203.0.113.10/MyOffice/public/index.php/EventsAPI";
    public static String MNEWS_URL="https://203.0.113.10/MyOffice/public/index.php/NewsAPI";
    public static String MDOCUMENT_URL="https://203.0.113.10/MyOffice/public/index.php/DocumentsAPI";
    public static String TRAININGCONTENT_URL="https://203.0.113.10/MyOffice/public/index.php/TrainingContentAPI";
    public static String ASSESSMENTAPI_URL = "https://203.0.113.10/MyOffice/public/index.php/AssessmentAPI";
    public static String PUNCHIN_URL="https://203.0.113.10/MyOffice/public/index.php/Punch_inAPI";
    public static String REPORTINGTO_URL="https://203.0.113.10/MyOffice/public/index.php/ReportingAPI";
    public static String INFORMTO_URL = "https://203.0.113.10/MyOffice/public/index.php/InformtoAPI";
    public static String LEAVETYPE_URL = "https://203.0.113.10/MyOffice/public/index.php/LeavetypeAPI";
    /**
     * Pick-up locations and drop locations are served by two separate endpoints.
     */
    public static String PICKUP_LOCATION_URL ="https://203.0.113.10/MyOffice/public/index.php/Pick_upAPI";
    public static String DROP_LOCATION_URL = "https://203.0.113.10/MyOffice/public/index.php/DropAPI";
    public static String CAB_BOOKING_URL="https://203.0.113.10/MyOffice/public/index.php/cab_bookingAPI";
    public static String UPDATECAB_URL = "https://203.0.113.10/MyOffice/public/index.php/update_cabAPI";
    /**
     * Holds the same endpoint as LEAVEREQUEST_URL, so both constants reach one server action.
     */
    public static String APPLYLEAVE_URL= "https://203.0.113.10/MyOffice/public/index.php/LeaveReqAPI";
    public static String BOOKINGHISTORY_URL = "https://203.0.113.10/MyOffice/public/index.php/cab_historyAPI";
    public static String LEAVECATEGORY_URL="https://203.0.113.10/MyOffice/public/index.php/request_type_API ";
    public static String EDITCAB_URL="https://203.0.113.10/MyOffice/public/index.php/edit_cabAPI";
    public static String DELETECAB_URL="https://203.0.113.10/MyOffice/public/index.php/delete_cabAPI";
    public static String LEAVEREQUEST_URL ="https://203.0.113.10/MyOffice/public/index.php/LeaveReqAPI";
    public static String LEAVESTATUS_URL = "https://203.0.113.10/MyOffice/public/index.php/LeavestatusAPI";
    public static String PERMISSIONAPPROVALS_URL = "https://203.0.113.10/MyOffice/public/index.php/approve_leave_API";
    public static String APPROVEREJECTPERMISSION_URL = "https://203.0.113.10/MyOffice/public/index.php/approve_leave_save1_API";
    public static String AVAILDATE_URL= "https://203.0.113.10/MyOffice/public/index.php/avail_date_API";
    public static String MTEAMS_URL = "https://203.0.113.10/MyOffice/public/index.php/TeamlistAPI";
    /**
     * The casing and suffix of the final segment vary from entry to entry (API, _API, lowercase),
     * so each value must be copied exactly rather than built from a pattern.
     */
    public static String NOTIFICATION_URL = "https://203.0.113.10/MyOffice/public/index.php/Notification_API";

}
