/*
 * Shows an employee's payslip for a chosen month and year and can export it as a PDF. Name, id,
 * designation, dates and PAN come from the "profile" shared preferences in onCreateView, while
 * salary figures arrive only from a Volley POST whose response fills the instance fields and
 * on-screen TextViews. The PDF builder reads those same instance fields, so it reflects whatever
 * the last successful fetch stored; before any fetch, string fields print as "null" and derived
 * int fields as 0. Every button click goes through one onClick switch: the search button triggers
 * the fetch and the download button triggers PDF generation.
 */
package com.rennolix.officemanager.otherbackup;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.rennolix.officemanager.FingerprintActivity.FingerprintActivity;
import com.rennolix.officemanager.HomePage.Menu_new;
import com.rennolix.officemanager.Login.Login;
import com.rennolix.officemanager.Mpay.mpay;
import com.rennolix.officemanager.Profile.EditProfile;
import com.rennolix.officemanager.R;
import com.rennolix.officemanager.utility.Pref_Storage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that registers itself as the click listener for every clickable view it wires in
 * onCreateView, so all button handling lives in onClick.
 */
public class PaySlip extends Fragment implements View.OnClickListener{
    View rootView;
    RelativeLayout relay,france;
    ImageView backicon,imageView,fab;
    /**
     * Display fields for the payslip. Most are filled only inside onResponse, so they stay at
     * their layout defaults until a fetch succeeds.
     */
    TextView monthtxt,yeartxt,namevalue,idvalue,panvalue,
            designationvalue,bankvalue,gendervalue,ifscvalue,dobvalue,dojvalue,salstatus,calvalue,medicalvalue,paidvalue,
            leavesvalue,basicid,fundvalue,hravalue,esivalue,covencevalue,tdsvalue,othervalue,totalval,totaldedval,netsal,
            locationvalue,pmonth;
    Typeface type;
    Spinner spinner,spinner1,yearspin;
    /**
     * Values from the last payslip response plus profile values from preferences. They are shared
     * between onResponse, which writes them, and addTitlePage, which reads them into the PDF.
     */
    String name,month,ctc,gender,designation,bankaccountno,employeeid,daysworked,proftax,ifsccode,pannumber,dob,doj,pfaccountno,basic,hra,conveyance,medicalallowance,
            otherallowance,grosssalary,lop,tds,pf,esi,gratuity,takehome,actualdays,jyear,emp_name;
    String empid;
    /**
     * Endpoint that receives employee_id, month and year as POST parameters and answers with a
     * JSON payslip record.
     */
    String PAYSLIP_URL = "https://203.0.113.10/~payroll/officemanager/webservice/payslipp.php";

    Button pdfdownload,search;
    /**
     * Full English month names. The spinner's selected string is sent unchanged as the month
     * parameter.
     */
    String[] items = new String[]{"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    /**
     * Default year list. onCreateView replaces it with a range computed from the current date
     * before any adapter uses it.
     */
    String[] years = new String[]{"2012", "2013", "2014", "2015", "2016", "2017"};
    Pref_Storage pref_storage;
    /**
     * lopd and tdeduc are derived in onResponse rather than read from the server. They are kept as
     * fields so the PDF can print them later.
     */
    int lopd,netsalary,tdeduc,tearning,actd,paidd;


    String lopdays;

    Toolbar toolbar_adding_careteam;
    TextView txt_toolbar_title, txt_myhive;
    ImageView img_back, imagemenu;

    Bitmap bitmap,bitmap1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.payslipnew, container, false);

        type = Typeface.createFromAsset(getContext().getAssets(), "Roboto.ttf");

        // Any missing preference key yields null, and that null later shows up as the text "null"
        // in the PDF cells.
        SharedPreferences pref = getContext().getSharedPreferences("profile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        emp_name = pref.getString("user_name", null);
        empid = pref.getString("user_id", null);
        String empphoto = pref.getString("user_photo", null);
        String rname = pref.getString("reporter_name", null);
        String empemail = pref.getString("email_name", null);
         designation = pref.getString("designation_emp", null);
        dob = pref.getString("dob", null);
        doj = pref.getString("doj", null);
        pannumber = pref.getString("pannum", null);

        pdfdownload = (Button) rootView.findViewById(R.id.pdfdownload);
        namevalue=(TextView)rootView.findViewById(R.id.namevalue);
        locationvalue=(TextView)rootView.findViewById(R.id.locationvalue);
         idvalue=(TextView)rootView.findViewById(R.id.idvalue);
         panvalue=(TextView)rootView.findViewById(R.id.panvalue);
         designationvalue=(TextView)rootView.findViewById(R.id.designationvalue);
         bankvalue=(TextView)rootView.findViewById(R.id.bankvalue);
         gendervalue=(TextView)rootView.findViewById(R.id.gendervalue);
         ifscvalue=(TextView)rootView.findViewById(R.id.ifcvalue);
         dojvalue=(TextView)rootView.findViewById(R.id.dojvalue);
         salstatus=(TextView)rootView.findViewById(R.id.statusvalue);
         dobvalue=(TextView)rootView.findViewById(R.id.dobvalue);
         calvalue=(TextView)rootView.findViewById(R.id.caldayvalue);
         medicalvalue=(TextView)rootView.findViewById(R.id.medvalue);
         paidvalue=(TextView)rootView.findViewById(R.id.paiddaysvalue);
         leavesvalue=(TextView)rootView.findViewById(R.id.leavesvalue);
         basicid=(TextView)rootView.findViewById(R.id.basicid);
         fundvalue=(TextView)rootView.findViewById(R.id.fundvalue);
         hravalue=(TextView)rootView.findViewById(R.id.hravalue);
         esivalue=(TextView)rootView.findViewById(R.id.esivalue);
         covencevalue=(TextView)rootView.findViewById(R.id.conveyancevalue);
         tdsvalue=(TextView)rootView.findViewById(R.id.tdsvalue);
         othervalue=(TextView)rootView.findViewById(R.id.otherallvalue);
         totalval=(TextView)rootView.findViewById(R.id.totalvalue);
         totaldedval=(TextView)rootView.findViewById(R.id.totaldedvalue);
         netsal=(TextView)rootView.findViewById(R.id.netsalvalue);
         pmonth=(TextView)rootView.findViewById(R.id.heading_pay);

        france=(RelativeLayout)rootView.findViewById(R.id.france);
       relay=(RelativeLayout)rootView.findViewById(R.id.relay);


       spinner = (Spinner) rootView.findViewById(R.id.et_datePicker);
         backicon=(ImageView)rootView.findViewById(R.id.backicon);
        fab=(ImageView)rootView.findViewById(R.id.fab);
        fab.setOnClickListener(this);
         backicon.setOnClickListener(this);
        spinner1 = (Spinner) rootView.findViewById(R.id.monthspinner);
        // The closed spinner uses the sr_item layout, while the open list uses the platform's
        // one-line dropdown item.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), R.layout.sr_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        spinner1.setAdapter(adapter);
         Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        // One entry for each year from 2012 through the current year. For example, in 2024 the
        // array has 2024 - 2011 = 13 slots, filled "2012" at index 0 through "2024" at index 12.
        years = new String[year - 2011];
        for (int y = 2012; y <= year; y++) years[y - 2012] = String.valueOf(y);
       yearspin = (Spinner) rootView.findViewById(R.id.yearspinner);
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(getContext(),R.layout.sr_item,years);
        adapter1.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        yearspin.setAdapter(adapter1);

       search=(Button)rootView.findViewById(R.id.payslipdownload);
        search.setOnClickListener(this);
        pdfdownload.setOnClickListener(this);


        toolbar_adding_careteam = (Toolbar) rootView.findViewById(R.id.toolbar_adding_careteam);

        imagemenu = (ImageView) toolbar_adding_careteam.findViewById(R.id.img_menu);
        imagemenu.setOnClickListener(this);
        txt_myhive = (TextView) toolbar_adding_careteam.findViewById(R.id.txt_myhive);

        img_back = (ImageView) toolbar_adding_careteam.findViewById(R.id.img_back);
        img_back.setOnClickListener(this);

        txt_toolbar_title = (TextView) toolbar_adding_careteam.findViewById(R.id.txt_toolbar_title);
        // Blanks the shared toolbar title for this screen.
        txt_toolbar_title.setText("");

        return rootView;
    }
    /**
     * Sends the selected month and year with the stored employee id. On success it copies the
     * first record into fields and views, then swaps the visible layout. A progress dialog blocks
     * the screen until either listener runs.
     */
    private void PaySlipData(final int year){
        // The spinner selections are captured as final locals, so getParams sends the values
        // chosen at click time even though Volley calls it later.
        final String selectedMonth = spinner1.getSelectedItem().toString();
        final String selectedYear = yearspin.getSelectedItem().toString();
        // The error toast uses the application context, captured now, so it does not depend on the
        // fragment still being attached when the error arrives.
        final Context context = getContext().getApplicationContext();

        final ProgressDialog pDialog = new ProgressDialog(getActivity());
        pDialog.setMessage("Loading...");
        pDialog.show();
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST, PAYSLIP_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The dialog is dismissed before parsing, so a parse failure still clears
                        // it and leaves the previous screen contents in place.
                        pDialog.dismiss();
                        try {

                            // The response must be an object whose "ResponseObject" array has at
                            // least one element; only index 0 is used. A missing key or an empty
                            // array throws JSONException, which is caught and printed.
                            JSONObject jsonResult = new JSONObject(response);
                            JSONArray array = jsonResult.getJSONArray("ResponseObject");
                            JSONObject j2obj = array.getJSONObject(0);
                            {


                                // Every getString runs before any setText. A missing key therefore
                                // aborts before the screen changes, rather than leaving it half
                                // updated.
                                employeeid=j2obj.getString("employeeid");
                                name=j2obj.getString("name");
                                month=j2obj.getString("month");
                                 gender=j2obj.getString("gender");
                                 tds=j2obj.getString("tds");

                                 bankaccountno=j2obj.getString("bankacc");
                                 ifsccode=j2obj.getString("ifsc");
                                pfaccountno=j2obj.getString("pfacc");
                                actualdays=j2obj.getString("actualdays");
                                daysworked=j2obj.getString("daysworked");
                                basic=j2obj.getString("basic");
                                hra=j2obj.getString("hra");
                                conveyance=j2obj.getString("conveyance");
                                medicalallowance=j2obj.getString("medicalallowance");
                                otherallowance=j2obj.getString("otherallowance");
                                grosssalary=j2obj.getString("grosssalary");
                                lop=j2obj.getString("lop");
                                pf=j2obj.getString("pf");
                                esi=j2obj.getString("esi");
                                gratuity=j2obj.getString("gratuity");
                                proftax=j2obj.getString("proftax");
                                ctc=j2obj.getString("ctc");
                                takehome=j2obj.getString("takehome");
                                jyear=j2obj.getString("year");
                                // The heading uses the month and year echoed by the server, not
                                // the spinner values.
                                pmonth.setText("Payslip for "+month+" "+jyear);
                                   namevalue.setText(name);
                                   // Location and status are fixed text, not values from the
                                   // response.
                                   locationvalue.setText("Chennai");
                                   idvalue.setText(employeeid);
                                   // PAN, designation, date of birth and date of joining come from
                                   // preferences loaded in onCreateView, not from this response.
                                   panvalue.setText(pannumber);
                                   designationvalue.setText(designation);
                                   bankvalue.setText(bankaccountno);
                                   gendervalue.setText(gender);
                                   ifscvalue.setText(ifsccode);
                                   dojvalue.setText(doj);
                                  salstatus.setText("Salary Credited");
                                   dobvalue.setText(dob);
                                   calvalue.setText(actualdays);
                                  medicalvalue.setText(medicalallowance);
                                   paidvalue.setText(daysworked);
                                    // Loss-of-pay days: calendar days minus days actually worked
                                    actd= Integer.parseInt(actualdays);
                                    paidd= Integer.parseInt(daysworked);
                                    // actualdays and daysworked must be plain integer strings for
                                    // parseInt. For example, "30" and "28" give lopd = 2.
                                    lopd=actd-paidd;
                                    String lopda=Integer.toString(lopd);
                                   leavesvalue.setText(lopda);
                                   basicid.setText(basic);
                                   fundvalue.setText(pf);
                                   hravalue.setText(hra);
                                   esivalue.setText(esi);
                                   covencevalue.setText(conveyance);
                                   tdsvalue.setText(tds);
                                   othervalue.setText(otherallowance);
                                   totalval.setText(grosssalary);
                                    // Total deductions: gross salary minus take-home pay
                                    tearning= Integer.parseInt(grosssalary);
                                    netsalary= Integer.parseInt(takehome);
                                    // For example, gross "25000" and take-home "22000" give tdeduc
                                    // = 3000. Both strings must parse as ints.
                                    tdeduc=tearning-netsalary;
                                    String totalded=Integer.toString(tdeduc);
                                   totaldedval.setText(totalded);
                                   netsal.setText(takehome);

                                    // The layout swap happens only after every field has been set,
                                    // so relay never appears with partly filled values.
                                    france.setVisibility(View.GONE);
                                    relay.setVisibility(View.VISIBLE);

                                fundvalue.setText(pf);



                            }}

                        catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pDialog.dismiss();
                // Shows the VolleyError's string form, which names the failure type, such as a
                // timeout or no connection.
                Toast.makeText(context, "Error in Volley : " + error, Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("employee_id", empid);
                params.put("month", selectedMonth);
                params.put("year", selectedYear);
                return params;
            }
        };
        {
            // Allows each attempt up to 50000 ms. retry() rethrows the error it receives, so the
            // first timeout or failure ends the request and goes straight to onErrorResponse
            // without another attempt.
            stringRequest.setRetryPolicy(new RetryPolicy() {
                @Override
                public int getCurrentTimeout() {
                    return 50000;
                }

                @Override
                public int getCurrentRetryCount() {
                    return 50000;
                }

                @Override
                public void retry(VolleyError error) throws VolleyError {
                    throw error;
                }
            });
            // A request queue is created here, and adding the request starts its dispatch in the
            // background.
            RequestQueue requestQueue = Volley.newRequestQueue(getContext());
            requestQueue.add(stringRequest);
        }

    }

    /**
     * Writes the payslip PDF under the external storage "PDF" folder, then opens it in any app
     * that handles application/pdf.
     */
    private void pdfdownloadlocal() {
        // The file name joins month and jyear with no space. For example, "March" and "2024" give
        // "Payslip for March2024.pdf". Before any fetch, both parts are "null".
        String FILE = (Environment.getExternalStorageDirectory().toString()+"/PDF/"+"Payslip for "+month+jyear+".pdf");
        Document document = new Document(PageSize.A4);
        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/PDF");
        // The folder is created first because FileOutputStream cannot create missing parent
        // directories.
        myDir.mkdirs();
        try {

            // Writer and page-building failures are only printed. The document is still closed
            // below, and the viewer opens only if a file exists.
            PdfWriter.getInstance(document, new FileOutputStream(FILE));
            document.open();
            addMetaData(document);
            addTitlePage(document);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        document.close();

        File file = new File(FILE);

        if (file.exists()) {
            // The authority string has to match a FileProvider declared in the app manifest;
            // otherwise getUriForFile throws.
            Uri path = FileProvider.getUriForFile(getContext(), "com.rennolix.officemanager.fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(path, "application/pdf");

            // The read grant lets the viewer app open the content URI without storage permission
            // of its own.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getContext(), "No Application Available to View PDF", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Sets fixed PDF document properties that viewers show in the document info, not on the page.
     */
    public void addMetaData(Document document) {
        document.addTitle("Payslip");
        document.addSubject("Person Info");
        document.addKeywords("Personal,\tEducation, Skills");
        document.addAuthor("TAG");
        document.addCreator("TAG");
    }
    /**
     * Lays out the page in order: logo, company address block, a right-aligned confidentiality
     * line, an associate-information table and an earnings/deductions table. Each PdfPTable has
     * four columns, filled left to right and wrapping every four cells, so each label/value pair
     * takes two columns and each row holds two pairs.
     */
    public void addTitlePage(Document document)
            throws DocumentException {

        Font catFont = new Font(Font.FontFamily.TIMES_ROMAN, 18,
                Font.BOLD);
        Font redFont = new Font(Font.FontFamily.TIMES_ROMAN, 20,
                Font.BOLD, BaseColor.WHITE);
        Font subFont = new Font(Font.FontFamily.TIMES_ROMAN,22, Font.BOLD | Font.UNDERLINE,
              BaseColor.GRAY);
        Font smallBold = new Font(Font.FontFamily.TIMES_ROMAN, 12,
                Font.BOLD);
        Font normalFont1 = new Font(Font.FontFamily.TIMES_ROMAN, 12,
                Font.NORMAL);
        try
        {
            document.open();


            // The logo drawable is cast to BitmapDrawable, encoded as PNG and passed to iText as
            // bytes, then scaled to 20 percent. Any failure is caught, and the PDF continues
            // without the logo.
            Drawable d = getResources().getDrawable(R.drawable.rennolix_logo);
            BitmapDrawable bitDw = ((BitmapDrawable) d);

            Bitmap bmp = bitDw.getBitmap();

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
            Image image= Image.getInstance(stream.toByteArray());


            image.setAlignment(Image.ALIGN_LEFT);
            image.scalePercent(20f);
            document.add(image);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // A fixed address block in 12 pt bold, left aligned.
        Paragraph kasponinfo= new Paragraph();
        kasponinfo.setFont(smallBold);
        kasponinfo.add("Sample Company Private limited \n");
        kasponinfo.add("No.1, Example Street, Example Road,\n");
        kasponinfo.add("Example Nagar, Example Area,\n");
        kasponinfo.add("Example City -000 000\n");
        kasponinfo.add("Tel: +91-00 0000 0000, 0000 0000 \n");
        kasponinfo.add("http://www.company.example \n");
        kasponinfo.setAlignment(Element.ALIGN_LEFT);

        document.add(kasponinfo);
        document.add(new Phrase("\n"));
        Paragraph pr_conf= new Paragraph();
        pr_conf.add("Private & Confidential");
        pr_conf.setAlignment(Element.ALIGN_RIGHT);
        document.add(pr_conf);

        document.add(new Phrase("\n"));

        // Title and section header cells span all four columns, so each fills a whole row by
        // itself.
        PdfPTable table = new PdfPTable(4);
        PdfPCell cell=new PdfPCell(new Paragraph("PaySlip for the Month of "+month+" "+jyear));
        cell.setColspan(4);
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setBackgroundColor(BaseColor.LIGHT_GRAY);
        table.addCell(cell);
        PdfPCell cell11 =new PdfPCell(new Paragraph("Associate Information"));
        cell11.setBorder(Rectangle.NO_BORDER);
        cell11.setColspan(4);
        cell11.setHorizontalAlignment(Element.ALIGN_LEFT);
        table.addCell(cell11);
        table.setWidthPercentage(99.426384f);
        table.addCell("Associate Name");
        // Concatenating with "" turns a null field into the text "null" instead of passing null to
        // addCell.
        table.addCell(""+emp_name);
        table.addCell("Location");
        table.addCell("Chennai");
        table.addCell("Associate Id");
        table.addCell(""+empid);
        table.addCell("PAN");
        table.addCell(""+pannumber);
        table.addCell("Designation");
        table.addCell(""+designation);
        table.addCell("Bank A/c");
        table.addCell(""+bankaccountno);
        table.addCell("Gender");
        table.addCell(""+gender);
        table.addCell("IFSC Code");
        table.addCell(""+ifsccode);
        table.addCell("Date of Joining");
        table.addCell(""+doj);
        table.addCell("Status");
        table.addCell("Salary Credited");
        table.addCell("Date of Birth");
        table.addCell(""+dob);
        table.addCell("Available Calendar Days");
        table.addCell(""+actualdays);
        table.addCell("PF A/c");
        table.addCell(""+pfaccountno);
        table.addCell("Paid Days");
        table.addCell(""+daysworked);
        table.addCell("Loss of Pay Days");
        // lopd is an int field, so it prints 0 when no payslip has been fetched yet.
        table.addCell(""+lopd);
        // Fifteen label/value pairs use 30 cells, and these two blanks make 32, completing the
        // eighth row. PdfPTable does not render an unfinished last row.
        table.addCell("");
        table.addCell("");
        document.add(table);




        document.add(new Phrase("\n"));
        // Reuses the variable for a second four-column table. Each row pairs one earning with one
        // deduction: Basic/PF, HRA/ESI, Conveyance/TDS, Medical/Loss of Pay.
        table = new PdfPTable(4);
        PdfPCell cell2=new PdfPCell(new Paragraph("Earnings"));
        cell2.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell2.setBackgroundColor(BaseColor.LIGHT_GRAY);
        table.addCell(cell2);
        PdfPCell cell3=new PdfPCell(new Paragraph("Amount"));
        cell3.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell3.setBackgroundColor(BaseColor.LIGHT_GRAY);
        table.addCell(cell3);
        PdfPCell cell4=new PdfPCell(new Paragraph("Deductions"));
        cell4.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell4.setBackgroundColor(BaseColor.LIGHT_GRAY);
        table.addCell(cell4);

        PdfPCell cell5=new PdfPCell(new Paragraph("Amount"));
        cell5.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell5.setBackgroundColor(BaseColor.LIGHT_GRAY);
        table.setWidthPercentage(99.426384f);
        table.addCell(cell5);
        table.addCell("Basic");
        table.addCell(""+basic);
        table.addCell("Provident Fund");
        table.addCell(""+pf);
        table.addCell("HRA");
        table.addCell(""+hra);
        table.addCell("ESI");
        table.addCell(""+esi);
        table.addCell("Conveyance ");
        table.addCell(""+conveyance);
        table.addCell("TDS");
        table.addCell(""+tds);
        table.addCell("Medical Allowance");
        table.addCell(""+medicalallowance);
        table.addCell("Loss of Pay");
        table.addCell(""+lop);
        // Eight blank cells form two empty rows that separate the line items from the totals row.
        table.addCell("");
        table.addCell("");
        table.addCell("");
        table.addCell("");
       table.addCell("");
        table.addCell("");
        table.addCell("");
        table.addCell("");
        table.addCell("(A)Total Earnings");
        table.addCell(""+grosssalary);
        table.addCell("(B)Total Deductions");
        // Total deductions print the derived gross-minus-take-home value, not a server field.
        table.addCell(""+tdeduc);
        // Two blanks push Net Salary into columns three and four, completing the last row with
        // exactly four cells.
        table.addCell("");
        table.addCell("");
        table.addCell("Net Salary");
        table.addCell(""+takehome);
        document.add(table);



        // Ends the page. The caller closes the document, which flushes it to the file.
        document.newPage();

    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab:

                Intent intent = new Intent(getActivity(), Menu_new.class);
                startActivity(intent);

                break;
            case R.id.backicon:

                Intent bintent = new Intent(getActivity(), mpay.class);
                startActivity(bintent);
                break;
            case R.id.img_menu:
                showProfileMenuPopup(view);
                break;
            case R.id.img_back:
                Intent pintent = new Intent(getActivity(), FingerprintActivity.class);
                startActivity(pintent);
                break;
            case R.id.payslipdownload:
                // Passes the current year, while the request body takes the year from the year
                // spinner.
                PaySlipData(Calendar.getInstance().get(Calendar.YEAR));
                break;
            case R.id.pdfdownload:
                // Export uses whatever the last fetch stored, so tapping it first produces a PDF
                // filled with "null" and 0 values.
                pdfdownloadlocal();
                break;

        }

    }
    /**
     * Inflates the popup menu on the tapped view. Logout opens Login and Profile opens
     * EditProfile, and both finish the host activity so Back does not return here.
     */
    public void showProfileMenuPopup(View v) {
        PopupMenu popup = new PopupMenu(getActivity(), v);

        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.heart, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                if (id == R.id.Logout) {
                    Intent inte = new Intent(getActivity(), Login.class);
                    startActivity(inte);
                    getActivity().finish();
                }
                if (id == R.id.Profile) {
                    Intent inte = new Intent(getActivity(), EditProfile.class);
                    startActivity(inte);
                    getActivity().finish();
                }
                // Returning false reports the item click as not consumed, even after an activity
                // has been started.
                return false;
            }
        });

        popup.show();

    }


}
