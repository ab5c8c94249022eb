/*
 * Keeps a local SQLite copy of office-app data so screens can list it without fetching it again:
 * staff directory, worksheets, events, news, documents, training, quizzes, cab bookings, and
 * leave, permission and on-duty records. onCreate builds every table from the column-name
 * constants declared below. onUpgrade drops all the tables and calls onCreate, so a version bump
 * throws away every cached row. Writes go through insert or add methods that copy one POJO's
 * getters into ContentValues; reads go through get methods that walk a cursor and rebuild POJOs by
 * column name; delete methods empty a whole table. Most methods open the database through the
 * helper and close it before returning, so each call stands alone. Tables without a primary key
 * gain a duplicate row on every repeated insert, so refreshing one of them means emptying it with
 * its delete method first.
 */
package com.rennolix.officemanager.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.rennolix.officemanager.Assessment.Quiz;
import com.rennolix.officemanager.PojoClass.BookingHistoryPojo;
import com.rennolix.officemanager.PojoClass.CabDropLocationPojo;
import com.rennolix.officemanager.PojoClass.CabPickLocationPojo;
import com.rennolix.officemanager.PojoClass.CavailStatusPojo;
import com.rennolix.officemanager.PojoClass.CorporatePojo;
import com.rennolix.officemanager.PojoClass.CworkStatusPojo;
import com.rennolix.officemanager.PojoClass.InformToPojo;
import com.rennolix.officemanager.PojoClass.LeaveCategoryPojo;
import com.rennolix.officemanager.PojoClass.LeaveStatusPojo;
import com.rennolix.officemanager.PojoClass.MdocumentPojo;
import com.rennolix.officemanager.PojoClass.MeventsPojo;
import com.rennolix.officemanager.PojoClass.MnewsPojo;
import com.rennolix.officemanager.PojoClass.OndutyStatusPojo;
import com.rennolix.officemanager.PojoClass.PermissionStatusPojo;
import com.rennolix.officemanager.PojoClass.QuizPojo;
import com.rennolix.officemanager.PojoClass.TrainingContentPojo;
import com.rennolix.officemanager.PojoClass.TrainingLinkPojo;
import com.rennolix.officemanager.PojoClass.WorklistPojo;
import com.rennolix.officemanager.PojoClass.permissionapprovalPojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * SQLiteOpenHelper opens the file lazily. The first getReadableDatabase or getWritableDatabase
 * call runs onCreate when no database exists yet, and runs onUpgrade when the stored version is
 * lower than DATABASE_VERSION.
 */
public class DBHelper extends SQLiteOpenHelper {

    Context ctx;
    /**
     * File name handed to SQLiteOpenHelper, which stores the database under this name in the app's
     * private database directory. Changing it starts a fresh, empty database rather than carrying
     * the old rows over.
     */
    public static final String DATABASE_NAME = "MyOffice";

    //TABLE NAME
    public static final String TABLE_LOGIN = "LOGIN";
    /**
     * Table-name constants are joined into the CREATE and DROP statements, but the delete and list
     * methods below spell the same names as string literals. Renaming a constant therefore also
     * means editing those literals, or the queries will name a table that no longer exists.
     */
    public static final String TABLE_CORPORATE = "CORPORATEDIRECTORY";
    public static final String TABLE_WORKSHEETLIST = "WORKSHEETLIST";
    public static final String TABLE_MEVENTS="EVENTS";
    public static final String TABLE_MNEWS="MNEWS";
    public static final String TABLE_MDOCUMENT="MDOCUMENTS";
    public static final String TABLE_TRAININGCONTENT= "TRAININGCONTENT";
    public static final String TABLE_TRAININGLIST="TRAININGLIST";
    /**
     * Private, unlike most table names, so code outside this class cannot build SQL against the
     * quiz tables through these constants and has to use the quiz methods here.
     */
    private static final String TABLE_QUIZ="QUIZ";
    private static final String TABLE_QUIZLIST="QUIZLIST";

    public static final String TABLE_CABPICKUPLOCATION = "CABPICKUPLOCATION";
    public static final String TABLE_CABDROPLOCATION = "CABDROPLOCATION";
    /**
     * Also private, so other classes reach cab history rows only through addcabHistory,
     * getCabHistory and deletecabHistory.
     */
    private static final String TABLE_CABHISTORY="CABHISTORY";
    public static final String TABLE_INFORMTO="INFORMTO";
    public static final String TABLE_LEAVECATEGORY="LEAVECATEGORY";
    public static final String TABLE_PERMISSIONSTATUS = "PERMISSIONSTATUS";
    public static final String TABLE_LEAVESTATUS="LEAVESTATUS";
    public static final String TABLE_ONDUTYSTATUS="ONDUTYSTATUS";
    public static final String TABLE_SATOFFSTATUS="SATOFFSTATUS";
    public static final String TABLE_CWORKSTATUS="CWORKSTATUS";
    public static final String TABLE_CAVAILSTATUS="CAVAILSTATUS";
    public static final String TABLE_PERMISSIONHISTORY="PERMISSIONHISTORY";


    //TABLE COLUMN---CORPORATE DIRECTORY
    public static final String EmpId = "emp_id";
    /**
     * email_id serves two tables. In CORPORATEDIRECTORY it holds the e-mail, while
     * insertworksheetlist stores WorklistPojo.getEmpId in it and getWorkItemList reads it back
     * into setEmpId, so the write and the read must change together.
     */
    public static final String EmailID = "email_id";
    public static final String Firstname = "firstname";
    public static final String Lastname = "lastname";
    public static final String Mobilenumber = "mobilenumber";

    //TABLE COLUMN---WORKSHEET
    public static final String Companyid = "companyid";
    /**
     * Companyid is spelled companyid, without the underscore used by the company_id columns of the
     * other tables. EVENTS reuses this constant, so raw SQL against WORKSHEETLIST or EVENTS must
     * use companyid.
     */
    public static final String Project = "project";
    public static final String Task = "task";
    public static final String Status = "status";
    public static final String Remarks = "remarks";
    public static final String Starttime = "start_time";
    public static final String Endtime = "end_time";
    public static final String Updatedat = "updatedat";
    public static final String Presentdate = "presentdate";
    public static final String Createdat = "created_at";

    //TABLE COLUMN---EVENTS
    public static final String Eventdate = "event_date";
    /**
     * The events group has no id constant of its own: EVENTS uses the EmpId column (emp_id) as its
     * primary key, and insertMevents fills it from MeventsPojo.getId.
     */
    public static final String Eventtime = "event_time";
    public static final String Eventtitle = "event_title";
    public static final String Eventimage = "event_image";

    //TABLE COLUMN---DOCUMENTS
    public static final String Documentcompany = "company_id";
    public static final String Documenttitle = "doc_title";
    public static final String Documentlink = "document_link";
    public static final String Documentdesc = "doc_desc";
    /**
     * "_id" is also the key column name of several other tables. In MDOCUMENTS it carries no
     * PRIMARY KEY constraint, so one row per id holds only because insertDocument deletes any
     * matching row before inserting.
     */
    public static final String DocumentID = "_id";


    //TABLE COLUMN---NEWS
    public static final String News_CompanyID = "company_id";
    public static final String News_Title = "news_title";
    public static final String News_details = "details";
    public static final String News_Image = "news_pic";
    public static final String News_CreatedAt = "created_at";
    public static final String News_File = "news_file";
    public static final String News_ReportingDept ="reporting_dept";
    public static final String News_UpdatedAt = "updated_at";
    /**
     * Despite the Empid in its name, this "_id" is the MNEWS primary key and holds
     * MnewsPojo.getId; getMNews reads it back into setId.
     */
    public static final String News_Empid = "_id";


    //TABLE COLUMN---LOGIN TABLE
    public static final String CompanyIDD = "company_id";
    public static final String EmppID = "_id";
    public static final String FirstName = "first_name";
    public static final String Emplyee_id = "user_id";
    public static final String DOB = "dob";
    public static final String PhoneNumber = "phonenumber";
    public static final String Designation = "designation_emp";
    public static final String Reporting_Person = "reporter_name";
    public static final String BloodGroup = "bloodgroup";
    public static final String Userimage = "user_image";
    public static final String Team = "team";
    public static final String Email = "email";
    public static final String Experience = "experience";
    public static final String LastName = "last_name";
    public static final String Profile_pic = "user_photo";

    //TABLE COLUMN---TRAINING CONTENT
    public static final String training_CompanyID = "company_id";
    /**
     * _id links the two training tables. TRAININGCONTENT rows carry it, and getTrainingContentList
     * fetches the TRAININGLIST rows whose _id equals a content row's id.
     */
    public static final String training_id = "_id";
    public static final String trainingtitle = "title";
    public static final String trainingtype = "type";
    public static final String trainingupdatedat = "updated_at";
    /**
     * Stored in a TEXT column, so a numeric value put here is kept as text, and getTraincontent
     * hands it back through getString.
     */
    public static final String trainingpdf_length = "pdf_length";

    //TABLE COLUMN---TRAINING LINK
    public static final String trainingcontentsname = "name";
    public static final String trainingcontentlink = "link";
    public static final String trainingcontenttype = "content_type";

    //Quiz List
    private static final String quizname="name";
    /**
     * pass_threshold is a TEXT column, and getQuiz returns it to QuizPojo as a string, so
     * comparing it with a score needs it parsed as a number first.
     */
    private static final String quizpassthreshold="pass_threshold";
    private static final String quizstatus="status";
    /**
     * The column spelling certifcate_id is repeated literally in the SQL of getQuizList. Changing
     * this constant without that query would make the filter name a column that does not exist.
     */
    private static final String quizcertificateID="certifcate_id";

    /**
     * The only column the schema declares INTEGER. getQuizList and getAllQuiz still read it with
     * getString, which SQLite answers with the number's text, e.g. a stored 7 comes back as "7".
     */
    private static final String quizID = "id";
    private static final String cabHistory_ID = "_id";

    //Question and answers
    private static final String quizQuestion="question";
    private static final String quizchoiceA="choice_1";
    private static final String quizchoiceB= "choice_2";
    private static final String quizchoiceC="choice_3";
    private static final String quizchoiceD="choice_4";
    private static final String quizAnswer="answer";
    /**
     * Holds the answer chosen for a question. addQuizList seeds it from the Quiz object, and
     * updateQuesanswer overwrites it for every row whose question text matches.
     */
    private static final String quiz_your_ans="your_ans";

    //Column Pickup
    public static final String cab_pickupsno = "sno";
    /**
     * The pickup and drop tables use the same column names, sno and loc, so the two tables share
     * one layout and differ only in name.
     */
    public static final String cab_pickuploc = "loc";

    //Column Drop
    public static final String cab_dropsno = "sno";
    public static final String cab_droploc = "loc";

    //Column History
    private static final String cabHistory_CompID = "company_id";
    /**
     * Cab history, leave, permission, on-duty and inform-to tables all name their employee column
     * Empid with a capital E. SQLite matches column names case-insensitively, so empid written in
     * raw SQL still resolves to it.
     */
    private static final String cabHistory_EmpID = "Empid";
    private static final String cabHistory_Fromdate = "from_date";
    private static final String cabHistory_Todate = "to_date";
    private static final String cabHistory_Date = "date";
    private static final String cabHistory_Location = "location";
    private static final String cabHistory_Type = "type";
    private static final String cabHistory_Cabtime = "cab_time";
    private static final String cabHistory_Updatedat = "updated_at";
    private static final String cabHistory_Createdat = "created_at";


    // Column Leave Category

    public static final String leave_type = "type";
    /**
     * getLeaveCategory filters leave categories by type. name is the display value, and the
     * category id sits in the _id column named by leave_leaveid.
     */
    public static final String leave_name = "name";

    //Column ReportingTo

    public static final String Infmto_empid = "Empid";
    /**
     * Declared as Name, yet getInformtoValues filters on name and getreportingval on NAME. All
     * three resolve to the same column because SQLite compares column names without regard to
     * case.
     */
    public static final String Infmto_name = "Name";

    //Column permission status

    public static final String perm_id = "_id";
    public static final String perm_leaverequest = "leave_request";
    /**
     * The column is called place, but insertpermissionstatus fills it from getPurpose and
     * getPermissionStatus reads it back into setPurpose. The stored value is the purpose text.
     */
    public static final String perm_place = "place";
    public static final String perm_fromtime = "from_time";
    public static final String perm_totime = "to_time";
    public static final String perm_companyid = "company_id";
    public static final String perm_empid = "Empid";
    public static final String perm_action = "action";
    public static final String perm_updatedAT = "updated_at";
    public static final String perm_createdAT = "created_at";


    //Column Leave status

    public static final String leave_leaveid = "_id";
    /**
     * Same "_id" string as leave_leaveid. leave_leaveid is used for the LEAVECATEGORY id and this
     * constant for the LEAVESTATUS primary key, so the two are interchangeable in SQL.
     */
    public static final String leave_id = "_id";
    public static final String leave_leaverequest = "leave_request";
    public static final String leave_reportingperson = "reporting_person";
    public static final String leave_leavetype = "leave_type";
    public static final String leave_fromdate = "from_date";
    public static final String leave_todate = "to_date";
    /**
     * Stored as TEXT, but getleavestatusList parses it back with Integer.valueOf. It must hold
     * plain integer text such as "3", or reading the list throws NumberFormatException.
     */
    public static final String leave_differenceindays = "difference_in_days";
    public static final String leave_empid = "Empid";
    public static final String leave_rejectreason = "reject_reason";
    public static final String leave_action = "action";
    public static final String leave_companyid = "company_id";
    public static final String leave_updatedat = "updated_at";
    public static final String leave_createdat = "created_at";
    /**
     * Inform_to keeps mixed case in the schema; raw SQL may write it in any case, since SQLite
     * folds column names.
     */
    public static final String leave_informto = "Inform_to";



    // Column Onduty status

    public static final String od_id = "_id";
    public static final String od_leaverequest = "leave_request";
    public static final String od_place = "place";
    public static final String od_fromdate = "from_date";
    public static final String od_todate = "to_date";
    public static final String od_companyid = "company_id";
    public static final String od_empid = "Empid";
    /**
     * getOndutylist parses this column with Integer.valueOf, so every stored action must be
     * integer text for the list to load.
     */
    public static final String od_action = "action";
    public static final String od_updatedat = "updated_at";
    public static final String od_createdat = "created_at";

    //Saturday Off Status
    public static final String soff_id = "_id";
    public static final String soff_action = "action";
    public static final String soff_companyid = "company_id";
    public static final String soff_createdat = "created_at";
    public static final String soff_date = "date";
    public static final String soff_empid = "Empid";
    public static final String soff_leaverequest = "leave_request";
    public static final String soff_rejectreason = "reject_reason";
    public static final String soff_attachment = "attachment";
    public static final String soff_updatedat = "updated_at";

    //Column Compensatory Work Status
    public static final String cwork_id = "_id";
    public static final String cwork_action = "action";
    public static final String cwork_companyid = "company_id";
    public static final String cwork_createdat = "created_at";
    public static final String cwork_empid = "Empid";
    public static final String cwork_leaverequest = "leave_request";
    public static final String cwork_workeddate = "worked_date";
    public static final String cwork_startime = "start_time";
    public static final String cwork_endtime = "end_time";
    public static final String cwork_updatedat = "updated_at";

    //Column Compensatory Avail Status
    public static final String cavail_id = "_id";
    public static final String cavail_leadname = "lead_name";
    public static final String cavail_reporting = "reporting_person";
    public static final String cavail_hrreason = "hr_reason";
    public static final String cavail_leadreason = "lead_reason";
    public static final String cavail_action = "action";
    public static final String cavail_companyid = "company_id";
    public static final String cavail_createdat = "created_at";
    public static final String cavail_empid = "Empid";
    public static final String cavail_leaverequest = "leave_request";
    public static final String cavail_availeddate = "availed_date";
    public static final String cavail_fromdate = "from_date";
    public static final String cavail_rejectreason = "reject_reason";
    public static final String cavail_todate = "to_date";
    public static final String cavail_updateat = "updated_at";

    //column Permission History

    public static final String perhistory_id = "_id";
    public static final String perhistory_empname = "emp_name";
    public static final String perhistory_leadname = "lead_name";
    public static final String perhistory_hrreason = "hr_reason";
    public static final String perhistory_leadreason = "lead_reason";
    /**
     * lead_action and action are both parsed with Integer.valueOf in getpermissionhistory, while
     * hr_action is handed back as plain text with no parsing.
     */
    public static final String perhistory_leadaction = "lead_action";
    public static final String perhistory_hraction = "hr_action";
    public static final String perhistory_empid = "Empid";
    public static final String perhistory_leaverequest = "leave_request";
    public static final String perhistory_purpose = "purpose";
    public static final String perhistory_fromtime = "from_time";
    public static final String perhistory_totime = "to_time";
    public static final String perhistory_companyid = "company_id";
    public static final String perhistory_action = "action";
    public static final String perhistory_updatedat = "updated_at";
    public static final String perhistory_createdat = "created_at";
    /**
     * role_id goes in and comes out as text, unchanged, through insertPermissionHistory and
     * getpermissionhistory.
     */
    public static final String perhistory_roleid = "role_id";




    private HashMap hp;

    /**
     * Passing null as the CursorFactory gives the framework's default cursors. The constructor
     * does no disk work; opening, creating or upgrading waits for the first get…Database call.
     */
    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.ctx = context;
    }

    /**
     * SQLiteOpenHelper runs this inside a transaction. If any CREATE statement throws, the whole
     * set is rolled back and the version is not recorded, so the next open tries onCreate again
     * from scratch. Every column is TEXT except QUIZLIST.id.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {


        // emp_id is the primary key, so a second row with the same id is rejected.
        // SQLiteDatabase.insert catches that failure and returns -1, and insertcorporatetable
        // still returns true, leaving the first row as it was.
        String CREATE_CORPORATE_TABLE = "CREATE TABLE " + TABLE_CORPORATE + "("
                + EmpId + " TEXT PRIMARY KEY NOT NULL," + EmailID + " TEXT,"
                + Firstname + " TEXT," + Lastname + " TEXT,"
                + Mobilenumber + " TEXT" + ")";

        // The worksheet key is emp_id, filled from WorklistPojo.getId, so the table keeps one row
        // per worksheet id. Re-inserting a known id leaves the old row untouched instead of
        // updating it.
        String CREATE_WORKSHEETLIST_TABLE = "CREATE TABLE " + TABLE_WORKSHEETLIST + "("
                + EmpId + " TEXT PRIMARY KEY NOT NULL," + EmailID + " TEXT,"
                + Project + " TEXT," + Task + " TEXT," + Status + " TEXT,"
                + Remarks + " TEXT," + Starttime + " TEXT,"
                + Endtime + " TEXT,"+ Companyid + " TEXT,"
                + Updatedat + " TEXT,"+ Presentdate + " TEXT,"
                + Createdat + " TEXT" + ")";

        // Events are keyed on emp_id, which holds the event id, and share the same
        // reject-on-duplicate behaviour as the other keyed tables.
        String CREATE_MEVENT_TABLE = "CREATE TABLE " + TABLE_MEVENTS + "("
                + EmpId + " TEXT PRIMARY KEY NOT NULL," + Companyid + " TEXT,"
                + Eventdate + " TEXT," + Eventtime + " TEXT,"
                + Eventtitle + " TEXT," + Eventimage + " TEXT" + ")";

        // No primary key here; duplicate documents are kept out only by the delete-then-insert in
        // insertDocument.
        String CREATE_MDOCUMENT_TABLE = "CREATE TABLE " + TABLE_MDOCUMENT + "("
                + DocumentID + " TEXT," + Documentcompany + " TEXT,"
                + Documenttitle + " TEXT," + Documentlink + " TEXT,"
                + Documentdesc + " TEXT" + ")";

        // MNEWS is keyed on _id. A news item inserted twice keeps its first stored version.
        String CREATE_MNEWS_TABLE = "CREATE TABLE " + TABLE_MNEWS + "("
                + News_Empid + " TEXT PRIMARY KEY NOT NULL," + News_CompanyID + " TEXT,"
                + News_details + " TEXT," + News_Title + " TEXT,"
                + News_CreatedAt + " TEXT,"
                + News_File + " TEXT,"+ News_ReportingDept + " TEXT,"
                + News_UpdatedAt + " TEXT," + News_Image + " TEXT" + ")";

        // No key. Each inserttrainingcontent call adds a row, so loading the same content twice
        // without deleteTrainingContent in between lists every item twice in getTraincontent.
        String CREATE_MTRAININGCONTENT_TABLE = "CREATE TABLE " + TABLE_TRAININGCONTENT + "("
                + training_id + " TEXT," + training_CompanyID + " TEXT,"
                + trainingtitle + " TEXT," + trainingtype + " TEXT,"
                + trainingupdatedat + " TEXT," + trainingpdf_length + " TEXT "
                + ")";

        // Many link rows may share one _id, one per content item of a training.
        // getTrainingContentList returns all of them for that id.
        String CREATE_TRAININGLIST_TABLE = "CREATE TABLE "+ TABLE_TRAININGLIST + "("
                +trainingcontenttype +" TEXT,"
                +training_id+ " TEXT,"
                +trainingcontentlink+" TEXT,"
                +trainingcontentsname+" TEXT"
                +")";

        // QUIZ has no key; it holds one row per certificate only if deleteQuiz empties it before
        // each reload.
        String CREATE_QUIZ_TABLE = "CREATE TABLE "+ TABLE_QUIZ + "("
                +quizcertificateID +" TEXT,"
                +quizname+ " TEXT,"
                +quizpassthreshold+" TEXT,"
                +quizstatus+" TEXT "
                +")";

        // QUIZLIST rows are grouped by certifcate_id. your_ans starts from whatever the Quiz
        // object carried and is later overwritten by updateQuesanswer.
        String CREATE_QUIZLIST_TABLE = "CREATE TABLE "+ TABLE_QUIZLIST + "("
                +quizID +" INTEGER,"
                +quizcertificateID +" TEXT,"
                +quizQuestion+" TEXT,"
                +quizchoiceA+" TEXT,"
                +quizchoiceB+" TEXT,"
                +quizchoiceC + " TEXT,"
                + quizchoiceD + " TEXT,"
                + quizAnswer + " TEXT ,"
                +quiz_your_ans+" TEXT "
                +")";

        // Pickup and drop locations have no key; deletecabpicklocation and deletecabdroplocation
        // empty them before a reload.
        String CREATE_CABPICKUPLOCATION_TABLE = "CREATE TABLE " + TABLE_CABPICKUPLOCATION + "("
                + cab_pickupsno + " TEXT,"
                + cab_pickuploc + " TEXT" + ")";

        String CREATE_CABDROPLOCATION_TABLE = "CREATE TABLE " + TABLE_CABDROPLOCATION + "("
                + cab_dropsno + " TEXT,"
                + cab_droploc + " TEXT" + ")";

        // Cab history has no key, so repeated addcabHistory calls for one booking store one row
        // per call.
        String CREATE_CABHISTORY_TABLE = "CREATE TABLE " + TABLE_CABHISTORY + "("
                + cabHistory_ID + " TEXT,"
                + cabHistory_CompID + " TEXT,"
                + cabHistory_EmpID + " TEXT,"
                + cabHistory_Fromdate + " TEXT,"
                + cabHistory_Todate + " TEXT,"
                + cabHistory_Date + " TEXT,"
                + cabHistory_Location + " TEXT,"
                + cabHistory_Type + " TEXT,"
                + cabHistory_Cabtime + " TEXT,"
                + cabHistory_Updatedat + " TEXT,"
                + cabHistory_Createdat + " TEXT"
                + ")";

        // INFORMTO is keyed on Empid, and both lookup methods below search it by name rather than
        // by id.
        String CREATE_REPORTINGTO_TABLE = "CREATE TABLE " + TABLE_INFORMTO + "("
                + Infmto_empid + " TEXT PRIMARY KEY NOT NULL,"
                + Infmto_name + " TEXT" + ")";

        // No key, so deleteLeaveCategory must run before reloading to avoid repeated categories.
        String CREATE_LEAVECATEGORY_TABLE = "CREATE TABLE " + TABLE_LEAVECATEGORY + "("
                + leave_leaveid + " TEXT,"
                + leave_type + " TEXT,"
                + leave_name + " TEXT" + ")";

        // Empid is listed first, but _id is the primary key. Column order has no effect on reads,
        // because every reader looks columns up by name.
        String CREATE_PERMISSIONSTATUS_TABLE = "CREATE TABLE " + TABLE_PERMISSIONSTATUS + "("
                + perm_empid + " TEXT ,"
                + perm_id + " TEXT PRIMARY KEY NOT NULL,"
                + perm_leaverequest + " TEXT,"
                + perm_place + " TEXT,"
                + perm_fromtime + " TEXT,"
                + perm_totime + " TEXT,"
                + perm_companyid + " TEXT,"
                + perm_action + " TEXT,"
                + perm_updatedAT + " TEXT,"
                + perm_createdAT + " TEXT"
                + ")";

        // Keyed on _id; a repeated leave id is rejected at insert time.
        String CREATE_LEAVESTATUS_TABLE = "CREATE TABLE " + TABLE_LEAVESTATUS + "("
                + leave_id + " TEXT PRIMARY KEY NOT NULL,"
                + leave_differenceindays + " TEXT,"
                + leave_empid + " TEXT,"
                + leave_leaverequest + " TEXT,"
                + leave_reportingperson + " TEXT,"
                + leave_leavetype + " TEXT,"
                + leave_fromdate + " TEXT,"
                + leave_todate + " TEXT,"
                + leave_rejectreason + " TEXT,"
                + leave_informto + " TEXT,"
                + leave_companyid + " TEXT,"
                + leave_action + " TEXT,"
                + leave_updatedat + " TEXT,"
                + leave_createdat + " TEXT "
                + ")";

        // Keyed on _id like LEAVESTATUS and PERMISSIONSTATUS.
        String CREATE_ONDUTYSTATUS_TABLE = "CREATE TABLE " + TABLE_ONDUTYSTATUS + "("
                + od_id + " TEXT PRIMARY KEY NOT NULL,"
                + od_empid + " TEXT,"
                + od_leaverequest + " TEXT,"
                + od_place + " TEXT,"
                + od_fromdate + " TEXT,"
                + od_todate + " TEXT,"
                + od_companyid + " TEXT,"
                + od_action + " TEXT,"
                + od_updatedat + " TEXT,"
                + od_createdat + " TEXT"
                + ")";

        // Saturday-off rows have no key; deletesatoffList empties the table.
        String CREATE_SATOFFSTATUS_TABLE = "CREATE TABLE " + TABLE_SATOFFSTATUS + "("
                + soff_id + " TEXT,"
                + soff_action + " TEXT,"
                + soff_companyid + " TEXT,"
                + soff_createdat + " TEXT,"
                + soff_date + " TEXT,"
                + soff_empid + " TEXT,"
                + soff_leaverequest + " TEXT,"
                + soff_rejectreason + " TEXT,"
                + soff_attachment + " TEXT,"
                + soff_updatedat + " TEXT"
                + ")";

        String CREATE_CWORKSTATUS_TABLE = "CREATE TABLE " + TABLE_CWORKSTATUS + "("
                + cwork_id + " TEXT,"
                + cwork_empid + " TEXT,"
                + cwork_leaverequest + " TEXT,"
                + cwork_workeddate + " TEXT,"
                + cwork_startime + " TEXT,"
                + cwork_endtime + " TEXT,"
                + cwork_companyid + " TEXT,"
                + cwork_action + " TEXT,"
                + cwork_updatedat + " TEXT,"
                + cwork_createdat + " TEXT"
                + ")";

        // No key; deletecavailList clears the table.
        String CREATE_CAVAILSTATUS_TABLE = "CREATE TABLE " + TABLE_CAVAILSTATUS + "("
                + cavail_id + " TEXT,"
                + cavail_leadname + " TEXT,"
                + cavail_reporting + " TEXT,"
                + cavail_hrreason + " TEXT,"
                + cavail_leadreason + " TEXT,"
                + cavail_empid + " TEXT,"
                + cavail_leaverequest + " TEXT,"
                + cavail_availeddate + " TEXT,"
                + cavail_fromdate + " TEXT,"
                + cavail_rejectreason + " TEXT,"
                + cavail_todate + " TEXT,"
                + cavail_companyid + " TEXT,"
                + cavail_action + " TEXT,"
                + cavail_updateat + " TEXT,"
                + cavail_createdat + " TEXT"
                + ")";

        // Permission history has no key, so every insertPermissionHistory call adds a row.
        String CREATE_PERMISSIONHISTORY_TABLE = "CREATE TABLE " + TABLE_PERMISSIONHISTORY + "("
                + perhistory_id + " TEXT,"
                + perhistory_empname + " TEXT,"
                + perhistory_leadname + " TEXT,"
                + perhistory_hrreason + " TEXT,"
                + perhistory_leadreason + " TEXT,"
                + perhistory_leadaction + " TEXT,"
                + perhistory_hraction + " TEXT,"
                + perhistory_empid + " TEXT,"
                + perhistory_leaverequest + " TEXT,"
                + perhistory_purpose + " TEXT,"
                + perhistory_fromtime + " TEXT,"
                + perhistory_totime + " TEXT,"
                + perhistory_companyid + " TEXT,"
                + perhistory_action + " TEXT,"
                + perhistory_updatedat + " TEXT,"
                + perhistory_createdat + " TEXT,"
                + perhistory_roleid + " TEXT"
                + ")";

        // The statements run one after another. There are no foreign keys or other links between
        // the tables, so their order can change without effect.
        db.execSQL(CREATE_CORPORATE_TABLE);
        db.execSQL(CREATE_WORKSHEETLIST_TABLE);
        db.execSQL(CREATE_MEVENT_TABLE);
        db.execSQL(CREATE_MDOCUMENT_TABLE);
        db.execSQL(CREATE_MNEWS_TABLE);
        db.execSQL(CREATE_MTRAININGCONTENT_TABLE);
        db.execSQL(CREATE_TRAININGLIST_TABLE);
        db.execSQL(CREATE_QUIZ_TABLE);
        db.execSQL(CREATE_QUIZLIST_TABLE);
        db.execSQL(CREATE_CABPICKUPLOCATION_TABLE);
        db.execSQL(CREATE_CABDROPLOCATION_TABLE);
        db.execSQL(CREATE_CABHISTORY_TABLE);
        db.execSQL(CREATE_REPORTINGTO_TABLE);
        db.execSQL(CREATE_LEAVECATEGORY_TABLE);
        db.execSQL(CREATE_PERMISSIONSTATUS_TABLE);
        db.execSQL(CREATE_LEAVESTATUS_TABLE);
        db.execSQL(CREATE_ONDUTYSTATUS_TABLE);
        db.execSQL(CREATE_SATOFFSTATUS_TABLE);
        db.execSQL(CREATE_CWORKSTATUS_TABLE);
        db.execSQL(CREATE_CAVAILSTATUS_TABLE);
        db.execSQL(CREATE_PERMISSIONHISTORY_TABLE);
    }

    /**
     * Runs when DATABASE_VERSION exceeds the stored version. Every cached row is discarded and the
     * tables are rebuilt empty, so each list stays empty after an upgrade until new rows are
     * inserted.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // IF EXISTS lets this drop succeed whether or not a LOGIN table is present; onCreate does
        // not create one.
        db.execSQL(" DROP TABLE IF EXISTS " + TABLE_LOGIN);
        db.execSQL(" DROP TABLE IF EXISTS " + TABLE_CORPORATE);
        db.execSQL(" DROP TABLE IF EXISTS " + TABLE_WORKSHEETLIST);
        db.execSQL(" DROP TABLE IF EXISTS " + TABLE_MEVENTS);
        db.execSQL(" DROP TABLE IF EXISTS " + TABLE_MDOCUMENT);
        db.execSQL(" DROP TABLE IF EXISTS " + TABLE_MNEWS);
        db.execSQL(" DROP TABLE IF EXISTS " + TABLE_TRAININGCONTENT);
        db.execSQL(" DROP TABLE IF EXISTS " +TABLE_TRAININGLIST);
        db.execSQL(" DROP TABLE IF EXISTS " + TABLE_QUIZ);
        db.execSQL(" DROP TABLE IF EXISTS " + TABLE_QUIZLIST);
        db.execSQL(" DROP TABLE IF EXISTS " + TABLE_CABPICKUPLOCATION);
        db.execSQL(" DROP TABLE IF EXISTS " + TABLE_CABDROPLOCATION);
        db.execSQL(" DROP TABLE IF EXISTS " + TABLE_CABHISTORY);
        db.execSQL(" DROP TABLE IF EXISTS " + TABLE_INFORMTO);
        db.execSQL(" DROP TABLE IF EXISTS " + TABLE_LEAVECATEGORY);
        db.execSQL(" DROP TABLE IF EXISTS " + TABLE_PERMISSIONSTATUS);
        db.execSQL(" DROP TABLE IF EXISTS " +TABLE_LEAVESTATUS);
        db.execSQL(" DROP TABLE IF EXISTS " +TABLE_ONDUTYSTATUS);
        db.execSQL(" DROP TABLE IF EXISTS " +TABLE_SATOFFSTATUS);
        db.execSQL(" DROP TABLE IF EXISTS " +TABLE_CWORKSTATUS);
        db.execSQL(" DROP TABLE IF EXISTS " +TABLE_CAVAILSTATUS);
        db.execSQL(" DROP TABLE IF EXISTS " +TABLE_PERMISSIONHISTORY);
        // Rebuilds the schema on the same connection, inside the framework's upgrade transaction,
        // so the drops and creates succeed or fail together.
        onCreate(db);
    }

    /**
     * Raising this number makes the next open of an existing install run onUpgrade, which wipes
     * all tables. Being static, the constant is available to the constructor's super call even
     * though it is declared further down.
     */
    private static final int DATABASE_VERSION = 5;


    /**
     * Returns the cursor still open and does not close the database. The caller owns the cursor
     * and must close it.
     */
    public Cursor getData(int id){
        SQLiteDatabase db = this.getReadableDatabase();
        return db.rawQuery( "select * from MyOfficeTable_name where id="+id+"", null );
    }

    /**
     * queryNumEntries runs a SELECT COUNT(*) and returns a long. The cast to int keeps any count
     * below 2,147,483,648 exact.
     */
    public int numberOfRows(){
        SQLiteDatabase db = this.getReadableDatabase();
        return (int) DatabaseUtils.queryNumEntries(db, TABLE_LOGIN);
    }


    /**
     * DELETE without a WHERE clause removes every row but keeps the table and its columns, so
     * inserttrainingcontent can refill it without stacking on old rows.
     */
    public void deleteTrainingContent(){
        String eTable = "DELETE FROM TRAININGCONTENT" ;
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(eTable);
        // close releases this connection. The next get…Database call on the helper reopens the
        // database, so no reference to this db object should be used after this line.
        db.close();
    }

    /**
     * Empties TRAININGLIST of every link row, for every training id at once.
     */
    public void deleteTrainingList(){
        String eTable = "DELETE FROM TRAININGLIST" ;
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(eTable);
        db.close();
    }


    /**
     * Empties QUIZLIST for all certificates, including any answers stored in your_ans.
     */
    public void deleteQuizlist(){
        String eTable = "DELETE FROM QUIZLIST" ;
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(eTable);
        db.close();
    }

    /**
     * Empties only QUIZ; the question rows in QUIZLIST stay until deleteQuizlist runs.
     */
    public void deleteQuiz(){
        String eTable = "DELETE FROM QUIZ" ;
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(eTable);
        db.close();
    }

    /**
     * Clears every pickup location before a reload through addcabpickuplocation.
     */
    public void deletecabpicklocation(){
        String eTable = "DELETE FROM CABPICKUPLOCATION" ;
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(eTable);
        db.close();
    }

    /**
     * Clears every drop location before a reload through addcabdroplocation.
     */
    public void deletecabdroplocation(){
        String eTable = "DELETE FROM CABDROPLOCATION" ;
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(eTable);
        db.close();
    }

    /**
     * Removes all cab booking history rows.
     */
    public void deletecabHistory(){
        String eTable = "DELETE FROM CABHISTORY" ;
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(eTable);
        db.close();
    }

    /**
     * Removes every leave category of every type, not just one type.
     */
    public void deleteLeaveCategory(){
        String eTable = "DELETE FROM LEAVECATEGORY" ;
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(eTable);
        db.close();
    }


    /**
     * PERMISSIONSTATUS is keyed on _id, so rows already present would block a reload of the same
     * ids until this clears them.
     */
    public void deletePermissionList(){
        String eTable = "DELETE FROM PERMISSIONSTATUS" ;
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(eTable);
        db.close();
    }

    /**
     * Clears LEAVESTATUS. Because of its _id key, reinserting existing ids fails until the table
     * is emptied here.
     */
    public void deleteLeaveList(){
        String eTable = "DELETE FROM LEAVESTATUS" ;
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(eTable);
        db.close();
    }

    /**
     * Clears ONDUTYSTATUS, which is keyed on _id like the leave table.
     */
    public void deleteondutyList(){
        String eTable = "DELETE FROM ONDUTYSTATUS" ;
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(eTable);
        db.close();
    }

    /**
     * Clears SATOFFSTATUS.
     */
    public void deletesatoffList(){
        String eTable = "DELETE FROM SATOFFSTATUS" ;
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(eTable);
        db.close();
    }

    /**
     * Clears CWORKSTATUS.
     */
    public void deletecworkList(){
        String eTable = "DELETE FROM CWORKSTATUS" ;
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(eTable);
        db.close();
    }

    /**
     * Clears CAVAILSTATUS.
     */
    public void deletecavailList(){
        String eTable = "DELETE FROM CAVAILSTATUS" ;
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(eTable);
        db.close();
    }




    // ----------------INSERT VALUES---------------////

    public boolean insertcorporatetable(CorporatePojo corporatePojo) {
        // Every insert method has this shape: open for writing, copy getters into ContentValues
        // under the column constants, insert, close. A getter that returns null stores SQL NULL in
        // that column.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(EmpId, corporatePojo.getId());
        contentValues.put(EmailID, corporatePojo.getEmailId());
        contentValues.put(Firstname, corporatePojo.getFirstname());
        contentValues.put(Lastname, corporatePojo.getLastname());
        contentValues.put(Mobilenumber, corporatePojo.getMobilenumber());
        // insert returns the new row id, or -1 on failure such as a repeated emp_id. That value is
        // discarded, so the method returns true whenever it does not throw.
        db.insert(TABLE_CORPORATE, null, contentValues);
        db.close();
        return true;
    }


    /**
     * Writes one worksheet row keyed on the POJO's id; a repeated id keeps the row already stored.
     */
    public boolean insertworksheetlist(WorklistPojo worklistPojo) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // The POJO's id goes into emp_id, the table key, and its EmpId goes into email_id;
        // getWorkItemList reverses exactly this mapping.
        contentValues.put(EmpId, worklistPojo.getId());
        contentValues.put(EmailID, worklistPojo.getEmpId());
        contentValues.put(Project, worklistPojo.getProject());
        contentValues.put(Task, worklistPojo.getTask());
        contentValues.put(Status, worklistPojo.getStatus());
        contentValues.put(Remarks, worklistPojo.getRemark());
        contentValues.put(Starttime, worklistPojo.getStartTime());
        contentValues.put(Endtime, worklistPojo.getEndTime());
        contentValues.put(Companyid, worklistPojo.getCompanyId());
        contentValues.put(Updatedat, worklistPojo.getUpdatedat());
        contentValues.put(Createdat, worklistPojo.getCreatedat());
        contentValues.put(Presentdate, worklistPojo.getPresentdate());
        db.insert(TABLE_WORKSHEETLIST, null, contentValues);
        db.close();
        return true;
    }

    /**
     * One event per id; inserting a known id again is rejected by the primary key and silently
     * ignored here.
     */
    public boolean insertMevents(MeventsPojo meventsPojo) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues value = new ContentValues();
        value.put(EmpId, meventsPojo.getId());
        value.put(Companyid, meventsPojo.getCompanyId());
        value.put(Eventdate, meventsPojo.getEventDate());
        value.put(Eventtime, meventsPojo.getEventTime());
        value.put(Eventtitle, meventsPojo.getEventTitle());
        value.put(Eventimage, meventsPojo.getEventImage());
        db.insert(TABLE_MEVENTS, null, value);
        db.close();
        return true;
    }

    /**
     * The only insert that first removes a matching row, which gives replace-by-id behaviour on a
     * table with no key.
     */
    public boolean insertDocument(MdocumentPojo mdocumentPojo) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(DocumentID,mdocumentPojo.getId());
        contentValues.put(Documentcompany, mdocumentPojo.getCompanyId());
        contentValues.put(Documenttitle, mdocumentPojo.getDocTitle());
        contentValues.put(Documentlink, mdocumentPojo.getDocumentLink());
        contentValues.put(Documentdesc, mdocumentPojo.getDocDesc());
        // Deletes rows with the same _id before inserting, so a refreshed document replaces its
        // old row instead of appearing twice. The delete must come first; reversing the two steps
        // would remove the row just written.
        db.delete(TABLE_MDOCUMENT, DocumentID + " = ?", new String[]{mdocumentPojo.getId()});
        db.insert(TABLE_MDOCUMENT, null, contentValues);
        db.close();
        return true;
    }

    /**
     * Writes one news row keyed on _id; a second insert with the same id leaves the first version
     * in place.
     */
    public boolean insertMnews(MnewsPojo mnewsPojo) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(News_Empid, mnewsPojo.getId());
        contentValues.put(News_CompanyID, mnewsPojo.getCompanyId());
        contentValues.put(News_details, mnewsPojo.getDetails());
        contentValues.put(News_Title, mnewsPojo.getNewsTitle());
        contentValues.put(News_Image, mnewsPojo.getNewsPic());
        contentValues.put(News_CreatedAt, mnewsPojo.getCreatedAt());
        contentValues.put(News_File, mnewsPojo.getNewsFile());
        contentValues.put(News_ReportingDept, mnewsPojo.getReportingDept());
        contentValues.put(News_UpdatedAt, mnewsPojo.getUpdatedAt());
        db.insert(TABLE_MNEWS, null, contentValues);
        db.close();
        return true;
    }

    /**
     * Appends a training content row. There is no key or pre-delete, so calling
     * deleteTrainingContent first is the only guard against duplicates.
     */
    public boolean inserttrainingcontent(TrainingContentPojo trainingContentPojo)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(training_id,trainingContentPojo.getTraining_id());
        contentValues.put(training_CompanyID, trainingContentPojo.getCompanyId());
        contentValues.put(trainingtitle, trainingContentPojo.getTitle());
        contentValues.put(trainingtype, trainingContentPojo.getType());
        contentValues.put(trainingupdatedat, trainingContentPojo.getUpdatedAt());
        contentValues.put(trainingpdf_length, trainingContentPojo.getPdf_length());

        db.insert(TABLE_TRAININGCONTENT, null, contentValues);
        db.close();
        return true;
    }

    /**
     * Appends one link row for a training; training_id is what getTrainingContentList later
     * filters on.
     */
    public boolean inserttrainingList(TrainingLinkPojo trainingLinkPojo)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(training_id,trainingLinkPojo.getTraining_id());
        contentValues.put(trainingcontentsname, trainingLinkPojo.getContentname());
        contentValues.put(trainingcontentlink, trainingLinkPojo.getContentlink());
        contentValues.put(trainingcontenttype, trainingLinkPojo.getContenttype());
        db.insert(TABLE_TRAININGLIST, null, contentValues);
        db.close();
        return true;
    }

    /**
     * Stores one quiz header per call, with name, threshold, status and certificate id. The
     * question rows go in separately through addQuizList.
     */
    public boolean insertQuiz(QuizPojo quizPojo)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(quizname,quizPojo.getName());
        contentValues.put(quizpassthreshold, quizPojo.getPassthreshold());
        contentValues.put(quizstatus, quizPojo.getStatus());
        contentValues.put(quizcertificateID, quizPojo.getCertifcate_id());
        db.insert(TABLE_QUIZ, null, contentValues);
        db.close();
        return true;
    }

    /**
     * Stores one question of a certificate's quiz. Its your_ans value can later be replaced
     * through updateQuesanswer without reinserting the row.
     */
    public void addQuizList(Quiz qlist) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(quizID,qlist.getId());
        contentValues.put(quizcertificateID,qlist.getCertificateID());
        contentValues.put(quizQuestion, qlist.getQuestion());
        contentValues.put(quizchoiceA, qlist.getChoice1());
        contentValues.put(quizchoiceB, qlist.getChoice2());
        contentValues.put(quizchoiceC, qlist.getChoice3());
        contentValues.put(quizchoiceD, qlist.getChoice4());
        contentValues.put(quizAnswer, qlist.getAnswer());
        contentValues.put(quiz_your_ans, qlist.getQuiz_your_ans());
        db.insert(TABLE_QUIZLIST, null, contentValues);
        db.close();
    }

    /**
     * Adds one pickup location; the table has no key, so clear it with deletecabpicklocation
     * before a full reload.
     */
    public void addcabpickuplocation(CabPickLocationPojo plocation) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(cab_pickupsno, plocation.getPickupsno());
        contentValues.put(cab_pickuploc, plocation.getPickuploc());
        db.insert(TABLE_CABPICKUPLOCATION, null, contentValues);
        db.close();
    }

    /**
     * Adds one drop location; as with pickups, duplicates build up unless deletecabdroplocation
     * runs first.
     */
    public void addcabdroplocation(CabDropLocationPojo dlocation) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(cab_dropsno, dlocation.getDropsno());
        contentValues.put(cab_droploc, dlocation.getDroploc());
        db.insert(TABLE_CABDROPLOCATION, null, contentValues);
        db.close();
    }

    /**
     * Appends one booking history row. It returns true unless an exception is thrown, because the
     * insert result is not checked.
     */
    public boolean addcabHistory(BookingHistoryPojo bookingHistoryPojo) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(cabHistory_ID,bookingHistoryPojo.getId());
        contentValues.put(cabHistory_CompID, bookingHistoryPojo.getCompanyId());
        contentValues.put(cabHistory_EmpID, bookingHistoryPojo.getEmpid());
        contentValues.put(cabHistory_Fromdate, bookingHistoryPojo.getFromDate());
        contentValues.put(cabHistory_Todate, bookingHistoryPojo.getToDate());
        contentValues.put(cabHistory_Date, bookingHistoryPojo.getDate());
        contentValues.put(cabHistory_Location, bookingHistoryPojo.getLocation());
        contentValues.put(cabHistory_Type, bookingHistoryPojo.getType());
        contentValues.put(cabHistory_Cabtime, bookingHistoryPojo.getCabTime());
        contentValues.put(cabHistory_Updatedat, bookingHistoryPojo.getUpdatedAt());
        contentValues.put(cabHistory_Createdat, bookingHistoryPojo.getCreatedAt());
        db.insert(TABLE_CABHISTORY, null, contentValues);
        db.close();
        return true;
    }

    /**
     * Empid is the INFORMTO key, so adding a person whose Empid is already stored is rejected
     * inside insert and no exception reaches the caller.
     */
    public void addinformtovalue(InformToPojo reportingtoPojo) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(Infmto_empid, reportingtoPojo.getEmpid());
        contentValues.put(Infmto_name, reportingtoPojo.getName());
        db.insert(TABLE_INFORMTO, null, contentValues);
        db.close();
    }

    /**
     * Stores a category with its id, display name and the type that getLeaveCategory filters on.
     */
    public void addleavecategory(LeaveCategoryPojo lcategory) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(leave_leaveid, lcategory.getId());
        contentValues.put(leave_name, lcategory.getName());
        contentValues.put(leave_type, lcategory.getType());
        db.insert(TABLE_LEAVECATEGORY, null, contentValues);
        db.close();
    }

    /**
     * Writes one permission row keyed on _id; a repeated id keeps the stored row.
     */
    public boolean insertpermissionstatus(PermissionStatusPojo permissionpojo) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(perm_empid, permissionpojo.getEmpid());
        contentValues.put(perm_id, permissionpojo.getId());
        contentValues.put(perm_companyid, permissionpojo.getCompanyId());
        contentValues.put(perm_action, permissionpojo.getAction());
        contentValues.put(perm_leaverequest, permissionpojo.getLeaveRequest());
        contentValues.put(perm_fromtime, permissionpojo.getFromTime());
        contentValues.put(perm_totime, permissionpojo.getToTime());
        contentValues.put(perm_createdAT, permissionpojo.getCreatedAt());
        contentValues.put(perm_updatedAT, permissionpojo.getUpdatedAt());
        // The purpose text goes into the place column; getPermissionStatus maps it back to
        // setPurpose.
        contentValues.put(perm_place, permissionpojo.getPurpose());
        db.insert(TABLE_PERMISSIONSTATUS, null, contentValues);
        db.close();
        return true;
    }

    /**
     * Writes one leave request keyed on _id; a repeated id keeps the stored row.
     */
    public boolean insertleavelist(LeaveStatusPojo leaveStatusPojo) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(leave_id, leaveStatusPojo.getId());
        // The day count lands in a TEXT column and is stored as text. getleavestatusList turns it
        // back into an Integer, e.g. 3 is stored as "3" and read as 3.
        contentValues.put(leave_differenceindays, leaveStatusPojo.getDifferenceInDays());
        contentValues.put(leave_empid, leaveStatusPojo.getEmpid());
        contentValues.put(leave_leaverequest, leaveStatusPojo.getLeaveRequest());
        contentValues.put(leave_reportingperson, leaveStatusPojo.getReportingPerson());
        contentValues.put(leave_leavetype, leaveStatusPojo.getLeaveType());
        contentValues.put(leave_fromdate, leaveStatusPojo.getFromDate());
        contentValues.put(leave_informto, leaveStatusPojo.getInformTo());
        contentValues.put(leave_todate, leaveStatusPojo.getToDate());
        // The reject_reason column receives getReason, and getleavestatusList reads it back
        // through setReason.
        contentValues.put(leave_rejectreason, leaveStatusPojo.getReason());
        contentValues.put(leave_updatedat, leaveStatusPojo.getUpdatedAt());
        contentValues.put(leave_createdat, leaveStatusPojo.getCreatedAt());
        contentValues.put(leave_action, leaveStatusPojo.getAction());
        contentValues.put(leave_companyid, leaveStatusPojo.getCompanyId());
        db.insert(TABLE_LEAVESTATUS, null, contentValues);
        db.close();
        return true;
    }

    /**
     * Writes one on-duty row keyed on _id; a repeated id keeps the stored row.
     */
    public boolean insertondutystatus(OndutyStatusPojo odstatus) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(od_id, odstatus.getId());
        contentValues.put(od_empid, odstatus.getEmpid());
        contentValues.put(od_leaverequest, odstatus.getLeaveRequest());
        contentValues.put(od_place, odstatus.getPlace());
        contentValues.put(od_fromdate, odstatus.getFromDate());
        contentValues.put(od_todate, odstatus.getToDate());
        contentValues.put(od_companyid, odstatus.getCompanyId());
        contentValues.put(od_action, odstatus.getAction());
        contentValues.put(od_updatedat, odstatus.getUpdatedAt());
        contentValues.put(od_createdat, odstatus.getCreatedAt());
        db.insert(TABLE_ONDUTYSTATUS, null, contentValues);
        db.close();
        return true;
    }

    /**
     * Appends one compensatory-work row; the table has no key.
     */
    public boolean insertcworkstatus(CworkStatusPojo cwork) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(cwork_id, cwork.getId());
        contentValues.put(cwork_empid, cwork.getEmpid());
        contentValues.put(cwork_leaverequest, cwork.getLeaveRequest());
        contentValues.put(cwork_workeddate, cwork.getWorkedDate());
        contentValues.put(cwork_startime, cwork.getStartTime());
        contentValues.put(cwork_endtime, cwork.getEndTime());
        contentValues.put(cwork_companyid, cwork.getCompanyId());
        contentValues.put(cwork_action, cwork.getAction());
        contentValues.put(cwork_updatedat, cwork.getUpdatedAt());
        contentValues.put(cwork_createdat, cwork.getCreatedAt());
        db.insert(TABLE_CWORKSTATUS, null, contentValues);
        db.close();
        return true;
    }

    /**
     * Appends one compensatory-avail row. availed_date and to_date are both filled from
     * getAvailedDate.
     */
    public boolean insertavaillist(CavailStatusPojo availpojo) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(cavail_id, availpojo.getId());
        contentValues.put(cavail_leadname, availpojo.getLeadName());
        contentValues.put(cavail_reporting, availpojo.getReportingPerson());
        contentValues.put(cavail_hrreason, availpojo.getHrReason());
        contentValues.put(cavail_leadreason, availpojo.getLeadReason());
        contentValues.put(cavail_empid, availpojo.getEmpid());
        contentValues.put(cavail_leaverequest, availpojo.getLeaveRequest());
        contentValues.put(cavail_availeddate, availpojo.getAvailedDate());
        contentValues.put(cavail_fromdate, availpojo.getFromDate());
        contentValues.put(cavail_rejectreason, availpojo.getAction());
        contentValues.put(cavail_todate, availpojo.getAvailedDate());
        contentValues.put(cavail_companyid, availpojo.getCompanyId());
        contentValues.put(cavail_action, availpojo.getAction());
        contentValues.put(cavail_updateat, availpojo.getUpdatedAt());
        contentValues.put(cavail_createdat, availpojo.getCreatedAt());
        db.insert(TABLE_CAVAILSTATUS, null, contentValues);
        db.close();
        return true;
    }

    /**
     * Appends one approval-history row. lead_action and action must be integer text for
     * getpermissionhistory to read them back.
     */
    public boolean insertPermissionHistory(permissionapprovalPojo permissionpojo) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(perhistory_id, permissionpojo.getId());
        contentValues.put(perhistory_empname, permissionpojo.getEmpName());
        contentValues.put(perhistory_leadname, permissionpojo.getLeadName());
        contentValues.put(perhistory_hrreason, permissionpojo.getHrReason());
        contentValues.put(perhistory_leadreason, permissionpojo.getLeadReason());
        contentValues.put(perhistory_leadaction, permissionpojo.getLeadAction());
        contentValues.put(perhistory_hraction, permissionpojo.getHrAction());
        contentValues.put(perhistory_empid, permissionpojo.getEmpid());
        contentValues.put(perhistory_leaverequest, permissionpojo.getLeaveRequest());
        contentValues.put(perhistory_purpose, permissionpojo.getPurpose());
        contentValues.put(perhistory_fromtime, permissionpojo.getFromTime());
        contentValues.put(perhistory_totime, permissionpojo.getToTime());
        contentValues.put(perhistory_companyid, permissionpojo.getCompanyId());
        contentValues.put(perhistory_action, permissionpojo.getAction());
        contentValues.put(perhistory_updatedat, permissionpojo.getUpdatedAt());
        contentValues.put(perhistory_createdat, permissionpojo.getCreatedAt());
        contentValues.put(perhistory_roleid, permissionpojo.getRole_id());
        db.insert(TABLE_PERMISSIONHISTORY, null, contentValues);
        db.close();
        return true;
    }



    //-----------------------------LIST DISPLAY---------------------------//

    public List<CorporatePojo> getCorporateDirectory() {
        // Every list method follows this pattern. moveToFirst returns false on an empty table, so
        // the do-while is skipped and an empty list comes back; otherwise each row becomes one
        // POJO. Columns are found by name, so column order in CREATE does not matter. There is no
        // ORDER BY, so row order is whatever SQLite returns.
        List<CorporatePojo> contactList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM CORPORATEDIRECTORY";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                CorporatePojo pr = new CorporatePojo();
                pr.setId(cursor.getString(cursor.getColumnIndex(EmpId)));
                pr.setEmailId(cursor.getString(cursor.getColumnIndex(EmailID)));
                pr.setFirstname(cursor.getString(cursor.getColumnIndex(Firstname)));
                pr.setLastname(cursor.getString(cursor.getColumnIndex(Lastname)));
                pr.setMobilenumber(cursor.getString(cursor.getColumnIndex(Mobilenumber)));
                contactList.add(pr);
            } while (cursor.moveToNext());
        }
        // The list holds only Strings copied out of the cursor, so it stays usable after the
        // database is closed.
        db.close();
        return contactList;
    }

    /**
     * Wraps the query in try/catch. An SQLiteException is swallowed, and whatever rows were added
     * before it are returned, possibly none. String.valueOf turns a null type into the text
     * "null", which matches only rows whose type is that exact text. The database is left open.
     */
    public List<TrainingContentPojo> getTraincontent(String Type){
        List<TrainingContentPojo> contentList = new ArrayList<>();

        try {
            String selectQuery = "SELECT * FROM  TRAININGCONTENT where type=?"; SQLiteDatabase db = this.getReadableDatabase(); Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(Type)});
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) { do { TrainingContentPojo content = new TrainingContentPojo(); content.setTraining_id(cursor.getString(cursor.getColumnIndex(training_id))); content.setCompanyId(cursor.getString(cursor.getColumnIndex(training_CompanyID)));content.setTitle(cursor.getString(cursor.getColumnIndex(trainingtitle)));
                content.setPdf_length(cursor.getString(cursor.getColumnIndex(trainingpdf_length)));
                content.setType(cursor.getString(cursor.getColumnIndex(trainingtype)));  content.setUpdatedAt(cursor.getString(cursor.getColumnIndex(trainingupdatedat))); contentList.add(content); }
            while (cursor.moveToNext());
            } } catch (SQLiteException e) { } return contentList; }

    /**
     * Returns every link row stored under one training id, in stored order. As above, a null id
     * becomes the text "null" rather than raising an error.
     */
    public List<TrainingLinkPojo> getTrainingContentList(String id){
        List<TrainingLinkPojo> trainingLinkPojos = new ArrayList<>();
        String selectQuery = "SELECT  * FROM  TRAININGLIST where _id=?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(id)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                TrainingLinkPojo traininglist = new TrainingLinkPojo();
                traininglist.setTraining_id(cursor.getString(cursor.getColumnIndex(training_id)));
                traininglist.setContentname(cursor.getString(cursor.getColumnIndex(trainingcontentsname)));
                traininglist.setContentlink(cursor.getString(cursor.getColumnIndex(trainingcontentlink)));
                traininglist.setContenttype(cursor.getString(cursor.getColumnIndex(trainingcontenttype)));

                trainingLinkPojos.add(traininglist);
            } while (cursor.moveToNext());
        }
        db.close();

        return trainingLinkPojos;
    }



    /**
     * Rebuilds worksheet POJOs, reversing the id-to-emp_id and EmpId-to-email_id mapping used by
     * insertworksheetlist.
     */
    public List<WorklistPojo> getWorkItemList() {
        List<WorklistPojo> Workitemlist = new ArrayList<>();
        String selectQuery = "SELECT  * FROM WORKSHEETLIST";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                WorklistPojo pr = new WorklistPojo();
                pr.setId(cursor.getString(cursor.getColumnIndex(EmpId)));
                pr.setEmpId(cursor.getString(cursor.getColumnIndex(EmailID)));
                pr.setProject(cursor.getString(cursor.getColumnIndex(Project)));
                pr.setTask(cursor.getString(cursor.getColumnIndex(Task)));
                pr.setStatus(cursor.getString(cursor.getColumnIndex(Status)));
                pr.setRemark(cursor.getString(cursor.getColumnIndex(Remarks)));
                pr.setStartTime(cursor.getString(cursor.getColumnIndex(Starttime)));
                pr.setEndTime(cursor.getString(cursor.getColumnIndex(Endtime)));
                pr.setCompanyId(cursor.getString(cursor.getColumnIndex(Companyid)));
                pr.setUpdatedat(cursor.getString(cursor.getColumnIndex(Updatedat)));
                pr.setCreatedat(cursor.getString(cursor.getColumnIndex(Createdat)));
                Workitemlist.add(pr);
            } while (cursor.moveToNext());
        }
        db.close();
        return Workitemlist;
    }

    /**
     * Lists every cached event; the event id is read from the emp_id key column.
     */
    public List<MeventsPojo> getMevents() {
        List<MeventsPojo> eventlist = new ArrayList<>();
        String selectQuery = "SELECT  * FROM EVENTS";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                MeventsPojo pr = new MeventsPojo();
                pr.setId(cursor.getString(cursor.getColumnIndex(EmpId)));
                pr.setCompanyId(cursor.getString(cursor.getColumnIndex(Companyid)));
                pr.setEventDate(cursor.getString(cursor.getColumnIndex(Eventdate)));
                pr.setEventTime(cursor.getString(cursor.getColumnIndex(Eventtime)));
                pr.setEventTitle(cursor.getString(cursor.getColumnIndex(Eventtitle)));
                pr.setEventImage(cursor.getString(cursor.getColumnIndex(Eventimage)));
                eventlist.add(pr);
            } while (cursor.moveToNext());
        }
        db.close();
        return eventlist;
    }

    /**
     * Lists every cached news item, reading its id from the _id key column.
     */
    public List<MnewsPojo> getMNews() {

        List<MnewsPojo> newslist = new ArrayList<>();
        String selectQuery = "SELECT  * FROM MNEWS";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                MnewsPojo pr = new MnewsPojo();
                pr.setId(cursor.getString(cursor.getColumnIndex(News_Empid)));
                pr.setCompanyId(cursor.getString(cursor.getColumnIndex(News_CompanyID)));
                pr.setDetails(cursor.getString(cursor.getColumnIndex(News_details)));
                pr.setNewsTitle(cursor.getString(cursor.getColumnIndex(News_Title)));
                pr.setNewsPic(cursor.getString(cursor.getColumnIndex(News_Image)));
                pr.setCreatedAt(cursor.getString(cursor.getColumnIndex(News_CreatedAt)));
                pr.setNewsFile(cursor.getString(cursor.getColumnIndex(News_File)));
                pr.setReportingDept(cursor.getString(cursor.getColumnIndex(News_ReportingDept)));
                pr.setUpdatedAt(cursor.getString(cursor.getColumnIndex(News_UpdatedAt)));
                newslist.add(pr);
            } while (cursor.moveToNext());
        }
        db.close();
        return newslist;
    }

    /**
     * Lists all documents. insertDocument's delete step keeps at most one row per _id, as long as
     * every insert goes through it.
     */
    public List<MdocumentPojo> getMdocumentList() {
        List<MdocumentPojo> documentList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM MDOCUMENTS";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                MdocumentPojo mdocumentPojo = new MdocumentPojo();
                mdocumentPojo.setId(cursor.getString(cursor.getColumnIndex(DocumentID)));
                mdocumentPojo.setCompanyId(cursor.getString(cursor.getColumnIndex(Documentcompany)));
                mdocumentPojo.setDocTitle(cursor.getString(cursor.getColumnIndex(Documenttitle)));
                mdocumentPojo.setDocumentLink(cursor.getString(cursor.getColumnIndex(Documentlink)));
                mdocumentPojo.setDocDesc(cursor.getString(cursor.getColumnIndex(Documentdesc)));
                documentList.add(mdocumentPojo);
            } while (cursor.moveToNext());
        }
        db.close();
        return documentList;
    }

    /**
     * Returns the quiz headers only; the questions for each certificate come from getQuizList.
     */
    public List<QuizPojo> getQuiz(){
        List<QuizPojo> queslist = new ArrayList<>();
        String selectQuery = "SELECT  * FROM QUIZ";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                QuizPojo quizPojo = new QuizPojo();
                quizPojo.setName(cursor.getString(cursor.getColumnIndex(quizname)));
                quizPojo.setCertifcate_id(cursor.getString(cursor.getColumnIndex(quizcertificateID)));
                quizPojo.setPassthreshold(cursor.getString(cursor.getColumnIndex(quizpassthreshold)));
                quizPojo.setStatus(cursor.getString(cursor.getColumnIndex(quizstatus)));

                queslist.add(quizPojo);
            } while (cursor.moveToNext());
        }
        db.close();

        return queslist;
    }

    /**
     * Returns the questions of one certificate, bound as a parameter. The column name is written
     * literally here and must match quizcertificateID.
     */
    public List<Quiz> getQuizList(String certificateid){
        List<Quiz> queslist = new ArrayList<>();
        String selectQuery = "SELECT  * FROM  QUIZLIST where certifcate_id=?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(certificateid)});
        if (cursor.moveToFirst()) {
            do {
                Quiz quizPojo = new Quiz();
                // id is stored as INTEGER but read with getString, so SQLite returns its text
                // form, e.g. 12 becomes "12".
                quizPojo.setId(cursor.getString(cursor.getColumnIndex(quizID)));
                quizPojo.setCertificateID(cursor.getString(cursor.getColumnIndex(quizcertificateID)));
                quizPojo.setQuestion(cursor.getString(cursor.getColumnIndex(quizQuestion)));
                quizPojo.setChoice1(cursor.getString(cursor.getColumnIndex(quizchoiceA)));
                quizPojo.setChoice2(cursor.getString(cursor.getColumnIndex(quizchoiceB)));
                quizPojo.setChoice3(cursor.getString(cursor.getColumnIndex(quizchoiceC)));
                quizPojo.setChoice4(cursor.getString(cursor.getColumnIndex(quizchoiceD)));
                quizPojo.setAnswer(cursor.getString(cursor.getColumnIndex(quizAnswer)));
                quizPojo.setQuiz_your_ans(cursor.getString(cursor.getColumnIndex(quiz_your_ans)));

                queslist.add(quizPojo);
            } while (cursor.moveToNext());
        }
        db.close();

        return queslist;
    }

    /**
     * Same row mapping as getQuizList, with no certificate filter, so the result mixes the
     * questions of every quiz.
     */
    public List<Quiz> getAllQuiz() {
        List<Quiz> queslist = new ArrayList<>();
        String selectQuery = "SELECT  * FROM QUIZLIST";
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Quiz quizPojo = new Quiz();
                quizPojo.setId(cursor.getString(cursor.getColumnIndex(quizID)));
                quizPojo.setCertificateID(cursor.getString(cursor.getColumnIndex(quizcertificateID)));
                quizPojo.setQuestion(cursor.getString(cursor.getColumnIndex(quizQuestion)));
                quizPojo.setChoice1(cursor.getString(cursor.getColumnIndex(quizchoiceA)));
                quizPojo.setChoice2(cursor.getString(cursor.getColumnIndex(quizchoiceB)));
                quizPojo.setChoice3(cursor.getString(cursor.getColumnIndex(quizchoiceC)));
                quizPojo.setChoice4(cursor.getString(cursor.getColumnIndex(quizchoiceD)));
                quizPojo.setAnswer(cursor.getString(cursor.getColumnIndex(quizAnswer)));
                quizPojo.setQuiz_your_ans(cursor.getString(cursor.getColumnIndex(quiz_your_ans)));

                queslist.add(quizPojo);
            } while (cursor.moveToNext());
        }
        db.close();

        return queslist;
    }

    /**
     * Lists every stored cab booking, including duplicates from repeated addcabHistory calls.
     */
    public List<BookingHistoryPojo> getCabHistory() {
        List<BookingHistoryPojo> historyList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM CABHISTORY";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                BookingHistoryPojo pr = new BookingHistoryPojo();
                pr.setId(cursor.getString(cursor.getColumnIndex(cabHistory_ID)));
                pr.setCompanyId(cursor.getString(cursor.getColumnIndex(cabHistory_CompID)));
                pr.setEmpid(cursor.getString(cursor.getColumnIndex(cabHistory_EmpID)));
                pr.setFromDate(cursor.getString(cursor.getColumnIndex(cabHistory_Fromdate)));
                pr.setToDate(cursor.getString(cursor.getColumnIndex(cabHistory_Todate)));
                pr.setDate(cursor.getString(cursor.getColumnIndex(cabHistory_Date)));
                pr.setLocation(cursor.getString(cursor.getColumnIndex(cabHistory_Location)));
                pr.setType(cursor.getString(cursor.getColumnIndex(cabHistory_Type)));
                pr.setCabTime(cursor.getString(cursor.getColumnIndex(cabHistory_Cabtime)));
                pr.setUpdatedAt(cursor.getString(cursor.getColumnIndex(cabHistory_Updatedat)));
                pr.setCreatedAt(cursor.getString(cursor.getColumnIndex(cabHistory_Createdat)));

                historyList.add(pr);
            } while (cursor.moveToNext());
        }
        db.close();
        return historyList;
    }

    /**
     * Returns all pickup locations as sno/loc pairs.
     */
    public List<CabPickLocationPojo> getpickuplocation(){
        List<CabPickLocationPojo> pickuploclist = new ArrayList<>();
        String selectQuery = "SELECT  * FROM CABPICKUPLOCATION";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                CabPickLocationPojo loc = new CabPickLocationPojo();
                loc.setPickupsno(cursor.getString(cursor.getColumnIndex(cab_pickupsno)));
                loc.setPickuploc(cursor.getString(cursor.getColumnIndex(cab_pickuploc)));

                pickuploclist.add(loc);
            } while (cursor.moveToNext());
        }
        db.close();

        return pickuploclist;
    }

    /**
     * Returns all drop locations, mapped the same way as pickups.
     */
    public List<CabDropLocationPojo> getdroplocation(){
        List<CabDropLocationPojo> droploclist = new ArrayList<>();
        String selectQuery = "SELECT  * FROM CABDROPLOCATION";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                CabDropLocationPojo loc = new CabDropLocationPojo();
                loc.setDropsno(cursor.getString(cursor.getColumnIndex(cab_dropsno)));
                loc.setDroploc(cursor.getString(cursor.getColumnIndex(cab_droploc)));

                droploclist.add(loc);
            } while (cursor.moveToNext());
        }
        // This method closes the cursor explicitly before closing the database.
        cursor.close();
        db.close();

        return droploclist;
    }

    /**
     * Partial-name search over INFORMTO, returning both Empid and Name for each match.
     */
    public List<InformToPojo> getInformtoValues(String infmto){
        List<InformToPojo> reporttolist = new ArrayList<>();
        String selectQuery = "select Empid, Name from INFORMTO where name like ?";
        SQLiteDatabase db = this.getReadableDatabase();
        // The input is wrapped in %, so "ra" becomes "%ra%" and matches any name containing ra, RA
        // or Ra, since SQLite's LIKE ignores ASCII case. A % or _ typed by the user acts as a
        // wildcard, and an empty string matches every row.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{"%" + infmto + "%"});
        if (cursor.moveToFirst()) {
            do {
                InformToPojo loc = new InformToPojo();
                loc.setEmpid(cursor.getString(cursor.getColumnIndex(Infmto_empid)));
                loc.setName(cursor.getString(cursor.getColumnIndex(Infmto_name)));

                reporttolist.add(loc);
            } while (cursor.moveToNext());
        }
        db.close();

        return reporttolist;
    }

    /**
     * Turns a comma-separated list of names into Empid values. parseNameList splits the text, one
     * placeholder is built per name, and the names are bound into an IN query.
     */
    public List<InformToPojo> getreportingval(String name){
        List<InformToPojo> reportinglist = new ArrayList<>();
        List<String> names = parseNameList(name);
        StringBuilder placeholders = new StringBuilder();
        for (int i = 0; i < names.size(); i++) {
            // Adds one ? per parsed name, e.g. three names give "?,?,?". The names are bound as
            // values and never pasted into the SQL text.
            placeholders.append(i == 0 ? "?" : ",?");
        }
        // With no names, the list of placeholders is empty and the query reads IN (). SQLite
        // accepts that and matches nothing, so the method returns an empty list.
        String selectQuery = "SELECT  Empid from INFORMTO WHERE NAME IN ("+placeholders+")";
        // Logs the SQL with its placeholders only, not the bound names.
        Log.e("sgfrg","grgrgreg"+selectQuery);
        SQLiteDatabase db = this.getReadableDatabase();
        // The array is bound in list order, so the first name fills the first ?.
        Cursor cursor = db.rawQuery(selectQuery, names.toArray(new String[0]));
        if (cursor.moveToFirst()) {
            do {
                InformToPojo person = new InformToPojo();
                // Only Empid is selected, so Name stays unset on every returned object, and names
                // absent from INFORMTO simply produce no entry.
                person.setEmpid(cursor.getString(cursor.getColumnIndex(Infmto_empid)));
                reportinglist.add(person);
            } while (cursor.moveToNext());
        }
        db.close();

        return reportinglist;
    }

    /**
     * Splits a comma-separated list in which each item may be wrapped in single or double quotes,
     * and a doubled quote inside quotes stands for one quote. For example, a , 'b''c', "d,e" gives
     * [a, b'c, d,e].
     */
    private static List<String> parseNameList(String list) {
        List<String> values = new ArrayList<>();
        // null yields an empty list, which getreportingval turns into a query that matches
        // nothing.
        if (list == null) {
            return values;
        }
        int i = 0;
        int n = list.length();
        while (i < n) {
            while (i < n && Character.isWhitespace(list.charAt(i))) i++;
            // Stops when only whitespace remains, so blank input or trailing spaces add no empty
            // entry.
            if (i >= n) break;
            // The first non-blank character of a field decides whether it is read as quoted.
            char quote = list.charAt(i);
            StringBuilder sb = new StringBuilder();
            // Quoted field: the opening quote is skipped and characters are copied exactly, spaces
            // and commas included, until the matching closing quote.
            if (quote == '\'' || quote == '"') {
                i++;
                while (i < n) {
                    char ch = list.charAt(i);
                    if (ch == quote) {
                        // Two quote characters in a row inside quotes stand for one literal quote,
                        // so 'b''c' yields b'c; i moves past both of them.
                        if (i + 1 < n && list.charAt(i + 1) == quote) {
                            sb.append(quote);
                            i += 2;
                            continue;
                        }
                        // A single quote of the same kind closes the field. Any text after it, up
                        // to the next comma, is skipped, so 'a'b gives just a.
                        i++;
                        break;
                    }
                    // A field with no closing quote takes everything to the end of the input, e.g.
                    // 'abc gives abc.
                    sb.append(ch);
                    i++;
                }
                while (i < n && list.charAt(i) != ',') i++;
            } else {
                // Unquoted field: it runs up to the next comma, or to the end, and is trimmed. An
                // empty field, as in a,,b, adds "" as its own entry.
                int end = list.indexOf(',', i);
                if (end < 0) end = n;
                sb.append(list.substring(i, end).trim());
                // i is left on the comma, or on n, so the increment below moves past the
                // separator.
                i = end;
            }
            values.add(sb.toString());
            // Steps over the comma. A trailing comma, as in a, ends the loop with no empty last
            // entry.
            i++;
        }
        return values;
    }

    /**
     * Returns the categories of one type. A null name makes rawQuery throw
     * IllegalArgumentException, because selection arguments are bound as strings and null is not
     * allowed.
     */
    public List<LeaveCategoryPojo> getLeaveCategory(String name){
        List<LeaveCategoryPojo> leaveCategoryPojos = new ArrayList<>();
        // Only the constant column name is joined into the SQL; the type value itself is bound
        // through ?.
        String selectQuery = "SELECT  * FROM  LEAVECATEGORY where "+leave_type+"=?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{name});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                LeaveCategoryPojo loc = new LeaveCategoryPojo();
                loc.setId(cursor.getString(cursor.getColumnIndex(leave_leaveid)));
                loc.setName(cursor.getString(cursor.getColumnIndex(leave_name)));
                loc.setType(cursor.getString(cursor.getColumnIndex(leave_type)));

                leaveCategoryPojos.add(loc);
            } while (cursor.moveToNext());
        }
        db.close();

        return leaveCategoryPojos;
    }


    /**
     * Lists every permission row; the purpose comes back out of the place column.
     */
    public List<PermissionStatusPojo> getPermissionStatus() {
        List<PermissionStatusPojo> permissionlist = new ArrayList<>();
        String selectQuery = "SELECT  * FROM PERMISSIONSTATUS";
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                PermissionStatusPojo pr = new PermissionStatusPojo();
                pr.setId(cursor.getString(cursor.getColumnIndex(perm_id)));
                pr.setEmpid(cursor.getString(cursor.getColumnIndex(perm_empid)));
                pr.setAction(cursor.getString(cursor.getColumnIndex(perm_action)));
                pr.setFromTime(cursor.getString(cursor.getColumnIndex(perm_fromtime)));
                pr.setToTime(cursor.getString(cursor.getColumnIndex(perm_totime)));
                pr.setLeaveRequest(cursor.getString(cursor.getColumnIndex(perm_leaverequest)));
                pr.setPurpose(cursor.getString(cursor.getColumnIndex(perm_place)));
                pr.setUpdatedAt(cursor.getString(cursor.getColumnIndex(perm_updatedAT)));
                pr.setCreatedAt(cursor.getString(cursor.getColumnIndex(perm_createdAT)));
                pr.setCompanyId(cursor.getString(cursor.getColumnIndex(perm_companyid)));
                permissionlist.add(pr);
            } while (cursor.moveToNext());
        }
        db.close();

        return permissionlist;
    }

    /**
     * Lists every leave request. Reading fails on any row whose day count is not integer text.
     */
    public List<LeaveStatusPojo> getleavestatusList() {
        List<LeaveStatusPojo> leavestatus = new ArrayList<>();
        String selectQuery = "SELECT  * FROM LEAVESTATUS";
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                LeaveStatusPojo pr = new LeaveStatusPojo();
                pr.setId(cursor.getString(cursor.getColumnIndex(leave_id)));
                // Integer.valueOf parses the stored text, e.g. "3" gives 3. A NULL column or text
                // such as "2.5" throws NumberFormatException, and the whole list is lost.
                pr.setDifferenceInDays(Integer.valueOf(cursor.getString(cursor.getColumnIndex(leave_differenceindays))));
                pr.setEmpid(cursor.getString(cursor.getColumnIndex(leave_empid)));
                pr.setLeaveRequest(cursor.getString(cursor.getColumnIndex(leave_leaverequest)));
                pr.setReportingPerson(cursor.getString(cursor.getColumnIndex(leave_reportingperson)));
                pr.setLeaveType(cursor.getString(cursor.getColumnIndex(leave_leavetype)));
                pr.setFromDate(cursor.getString(cursor.getColumnIndex(leave_fromdate)));
                pr.setToDate(cursor.getString(cursor.getColumnIndex(leave_todate)));
                pr.setReason(cursor.getString(cursor.getColumnIndex(leave_rejectreason)));
                pr.setCompanyId(cursor.getString(cursor.getColumnIndex(leave_companyid)));
                // String.valueOf turns a NULL action into the text "null" instead of passing null
                // to setAction.
                pr.setAction(String.valueOf (cursor.getString(cursor.getColumnIndex(leave_action))));
                pr.setUpdatedAt(cursor.getString(cursor.getColumnIndex(leave_updatedat)));
                pr.setCreatedAt(cursor.getString(cursor.getColumnIndex(leave_createdat)));
                pr.setInformTo(cursor.getString(cursor.getColumnIndex(leave_informto)));

                leavestatus.add(pr);
            } while (cursor.moveToNext());
        }
        db.close();

        return leavestatus;
    }


    /**
     * Lists every on-duty row. The action value is passed through an int parse before it is set.
     */
    public List<OndutyStatusPojo> getOndutylist() {
        List<OndutyStatusPojo> ondutylist = new ArrayList<>();
        String selectQuery = "SELECT  * FROM ONDUTYSTATUS";
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                OndutyStatusPojo pr = new OndutyStatusPojo();
                pr.setId(cursor.getString(cursor.getColumnIndex(od_id)));
                pr.setEmpid(cursor.getString(cursor.getColumnIndex(od_empid)));
                pr.setLeaveRequest(cursor.getString(cursor.getColumnIndex(od_leaverequest)));
                pr.setPlace(cursor.getString(cursor.getColumnIndex(od_place)));
                pr.setFromDate(cursor.getString(cursor.getColumnIndex(od_fromdate)));
                pr.setToDate(cursor.getString(cursor.getColumnIndex(od_todate)));
                pr.setCompanyId(cursor.getString(cursor.getColumnIndex(od_companyid)));
                // Parsing and re-printing normalises the text, so "02" and "+2" both become "2".
                // Non-integer text or NULL throws NumberFormatException.
                pr.setAction(String.valueOf(Integer.valueOf(cursor.getString(cursor.getColumnIndex(od_action)))));
                pr.setUpdatedAt(cursor.getString(cursor.getColumnIndex(od_updatedat)));
                pr.setCreatedAt(cursor.getString(cursor.getColumnIndex(od_createdat)));

                ondutylist.add(pr);
            } while (cursor.moveToNext());
        }
        db.close();

        return ondutylist;
    }

    /**
     * Lists approval history. Two of its columns are parsed as integers, so one malformed row
     * aborts the whole read.
     */
    public List<permissionapprovalPojo> getpermissionhistory() {
        List<permissionapprovalPojo> permissionlist = new ArrayList<>();
        String selectQuery = "SELECT  * FROM PERMISSIONHISTORY";
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                permissionapprovalPojo pr = new permissionapprovalPojo();
                pr.setId(cursor.getString(cursor.getColumnIndex(perhistory_id)));
                pr.setEmpName(cursor.getString(cursor.getColumnIndex(perhistory_empname)));
                pr.setLeadName(cursor.getString(cursor.getColumnIndex(perhistory_leadname)));
                pr.setHrReason(cursor.getString(cursor.getColumnIndex(perhistory_hrreason)));
                pr.setLeadReason(cursor.getString(cursor.getColumnIndex(perhistory_leadreason)));
                // lead_action must be integer text; for example "1" becomes 1 before it reaches
                // setLeadAction.
                pr.setLeadAction(Integer.valueOf(cursor.getString(cursor.getColumnIndex(perhistory_leadaction))));
                pr.setHrAction(cursor.getString(cursor.getColumnIndex(perhistory_hraction)));
                pr.setEmpid(cursor.getString(cursor.getColumnIndex(perhistory_empid)));
                pr.setLeaveRequest(cursor.getString(cursor.getColumnIndex(perhistory_leaverequest)));
                pr.setPurpose(cursor.getString(cursor.getColumnIndex(perhistory_purpose)));
                pr.setFromTime(cursor.getString(cursor.getColumnIndex(perhistory_fromtime)));
                pr.setToTime(cursor.getString(cursor.getColumnIndex(perhistory_totime)));
                pr.setCompanyId(cursor.getString(cursor.getColumnIndex(perhistory_companyid)));
                // action is parsed the same way. hr_action, two lines up, is passed through
                // unparsed.
                pr.setAction(Integer.valueOf(cursor.getString(cursor.getColumnIndex(perhistory_action))));
                pr.setUpdatedAt(cursor.getString(cursor.getColumnIndex(perhistory_updatedat)));
                pr.setCreatedAt(cursor.getString(cursor.getColumnIndex(perhistory_createdat)));
                pr.setRole_id(cursor.getString(cursor.getColumnIndex(perhistory_roleid)));

                permissionlist.add(pr);
            } while (cursor.moveToNext());
        }
        db.close();

        return permissionlist;
    }


    /**
     * Stores a chosen answer by matching on question text, not on id or certificate. The database
     * is left open, and the return value is the number of rows changed.
     */
    public int updateQuesanswer(String choise_one,String question) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(quiz_your_ans, choise_one);
        // Every row whose question text is equal is updated, so a question shared by two
        // certificates updates both and returns 2. A result of 0 means no question matched, and a
        // null question becomes the text "null".
        return db.update(TABLE_QUIZLIST, values, quizQuestion + " = ?",
        new String[] { String.valueOf(question) });
        }

    //........................CHECK ROW IN THE TABLE

    public int rowcount(){
        // getCount runs the query through all rows to count them, and returns 0 for an empty
        // QUIZLIST. The cursor and database are left open.
        String selectQuery = "SELECT * FROM QUIZLIST";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        return cursor.getCount();
    }

}
