/*
 * Signs in as arun and opens mpay, then checks its tiles. These cover the pay slip for a chosen
 * month and year, the PDF written from that slip and the intent that opens it, each investment
 * declaration screen, and the financial-year spinners of the tax and TDS tabs. Views are found by
 * resource id name through Device. Intents sent out of the app are read from Device.outside.
 */
package com.rennolix.officemanager.Mpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.Spinner;
import android.widget.TextView;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.rennolix.officemanager.Mobilepay.Disability;
import com.rennolix.officemanager.Mobilepay.EducationLoan;
import com.rennolix.officemanager.Mobilepay.HouseProperty;
import com.rennolix.officemanager.Mobilepay.Houserent;
import com.rennolix.officemanager.Mobilepay.InvestmentDeclarations;
import com.rennolix.officemanager.Mobilepay.Inverstmentusec;
import com.rennolix.officemanager.Mobilepay.Mediclaim;
import com.rennolix.officemanager.Mobilepay.Others;
import com.rennolix.officemanager.Mobilepay.PreviousEmployeeIncome;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MpayTest {

    @Before
    public void setUp() {
        Device.reset();
        Device.signIn("arun", "arun@123");
        Device.start(new Intent(RuntimeEnvironment.getApplication(), mpay.class));
    }

    /**
     * Returns the current text of the view with this id name; a view that is not a TextView throws
     * ClassCastException at the cast.
     */
    private static String text(String id) {
        return ((TextView) Device.find(id)).getText().toString();
    }

    /**
     * Sets month, then year, then clicks download, so both spinners hold the wanted period when
     * the fetch is triggered.
     */
    private static void fetchSlip(String month, String year) {
        Device.select("monthspinner", month);
        Device.select("yearspinner", year);
        Device.click("payslipdownload");
    }

    @Test
    public void paySlipOfTheChosenMonthIsShown() {
        Device.click("payslip_img");
        fetchSlip("March", "2014");
        // Arun joined in June 2015: no slip, the form stays
        assertTrue(Device.find("france").isShown());
        // While no slip exists for the period, the form (france) stays shown and the slip view
        // (relay) stays hidden.
        assertFalse(Device.find("relay").isShown());

        fetchSlip("March", "2017");
        assertFalse(Device.find("france").isShown());
        assertEquals("Payslip for March 2017", text("heading_pay"));
        assertEquals("Arun Kumar", text("namevalue"));
        assertEquals("RX1001", text("idvalue"));
        // The figures must agree: 31 calendar days less 2 leaves gives 29 paid days, and the gross
        // 33000 less 5397 deductions gives the net 27603.
        assertEquals("31", text("caldayvalue"));
        assertEquals("29", text("paiddaysvalue"));
        assertEquals("2", text("leavesvalue"));
        assertEquals("33000", text("totalvalue"));
        assertEquals("5397", text("totaldedvalue"));
        assertEquals("27603", text("netsalvalue"));
    }

    @Test
    public void paySlipPdfIsWrittenAndOpened() throws Exception {
        Device.click("payslip_img");
        fetchSlip("March", "2017");
        Device.click("pdfdownload");

        // The PDF is expected under PDF/ in external storage. Its file name is the slip heading
        // with no space before the year: "Payslip for March2017.pdf".
        File pdf = new File(Environment.getExternalStorageDirectory(), "PDF/Payslip for March2017.pdf");
        String page = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.getPath()), 1);
        assertTrue(page, page.contains("PaySlip for the Month of March 2017"));
        assertTrue(page, page.contains("Arun Kumar"));
        assertTrue(page, page.contains("RX1001") && page.contains("ABCPK1234F"));
        assertTrue(page, page.contains("Net Salary 27603"));
        // The last intent sent outside must view the file as application/pdf. It must do so
        // through a content URI with read permission granted, not a file path.
        Intent view = Device.outside.get(Device.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("content", view.getData().getScheme());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void eachDeclarationOpensFromInvestmentDeclarations() {
        Device.click("investment_img");
        assertTrue(Device.current() instanceof InvestmentDeclarations);
        // Each row holds the tile id on InvestmentDeclarations, the activity it must open and that
        // screen's toolbar title. The last row clicks investment_img again, which on this screen
        // opens Inverstmentusec.
        Object[][] screens = {
                {"previousemp_img", PreviousEmployeeIncome.class, "Previous Employer Income"},
                {"mediclaim_img", Mediclaim.class, "Mediclaim"},
                {"educationloan_img", EducationLoan.class, "Education Loan"},
                {"houserent_img", Houserent.class, "House Rent"},
                {"others_img", Others.class, "Others"},
                {"disability_img", Disability.class, "Disability"},
                {"houseproperty_img", HouseProperty.class, "House Property"},
                {"investment_img", Inverstmentusec.class, "Investment u/sec"}};
        for (Object[] screen : screens) {
            Device.click((String) screen[0]);
            Activity shown = Device.current();
            assertEquals(screen[1], shown.getClass());
            assertEquals(screen[2], text("txt_toolbar_title"));
            // Going back must return to InvestmentDeclarations, or the next row's tile could not
            // be clicked.
            Device.click("img_back");
            assertTrue(Device.current() instanceof InvestmentDeclarations);
        }
    }

    @Test
    public void taxAndTdsTabsListTheFinancialYears() {
        List<String> years = Arrays.asList("2010-2011", "2011-2012", "2012-2013", "2013-2014", "2014-2015",
                "2015-2016", "2016-2017", "2017-2018");
        Device.click("taxslip_img");
        assertEquals(years, items("monthspinner"));
        Device.click("tds_img");
        assertEquals(years, items("tdsmonthspin"));
    }

    /**
     * Collects every adapter item as a string in position order, so the assertions check count and
     * order as well as values.
     */
    private static List<String> items(String spinnerId) {
        Spinner spinner = (Spinner) Device.find(spinnerId);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            items.add(String.valueOf(spinner.getItemAtPosition(i)));
        }
        return items;
    }
}
