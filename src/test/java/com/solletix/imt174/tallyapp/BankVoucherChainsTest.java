/*
 * Walks the day book's payment, receipt, journal and contra screens as a user would: party list,
 * that party's bills, one voucher, the voucher's bill references, and the PDFs the share icon
 * writes and opens. A @Before method signs in and keeps the preferences. Tests change those
 * preferences to remove the share right or to close the port partway through a chain. The helpers
 * build each chain from the same steps, storing the labels, PDF folder and date range before
 * opening the party screen.
 */
package com.solletix.imt174.tallyapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solletix.imt174.tallyapp.app.Api;
import com.solletix.imt174.tallyapp.app.MyPreferences;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

/**
 * Day book → payment, receipt, journal and contra chains (party list, bills, voucher, bill references, PDFs)
 * against the stand-in's "Sharma & Sons Textiles". Amounts come from its vouchers in sample-company.json.
 */
public class BankVoucherChainsTest extends ServerTestBase {

    /**
     * dd-MM-yyyy is the pattern the screens print in their range text and voucher dates, so TODAY
     * can be compared directly.
     */
    static final String TODAY = LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
    MyPreferences prefs;

    @Before
    public void signIn() throws Exception {
        // Kept so a test can change the port or the share right after signing in.
        prefs = signedIn(USER, COMPANY);
    }

    @Test
    public void paymentPartyListTakesADateRangeSearchesChartsAndExports() throws Exception {
        // today: PV/001 Kaveri Mills 20,000
        Activity parties = fromDayBook(PaymentActivity.class, "₹ 20,000.00", TODAY);
        // Party names on this list show only the first letter capitalised, while the voucher
        // screen keeps the ledger's own casing.
        waitForText(parties, "Kaveri mills");
        assertTrue(texts(parties).containsAll(List.of(TODAY + " to " + TODAY, "₹ 20,000.00")));

        // from April: also PV/002 Rent 15,000 (30-04-2026) and PV/003 Salary 30,000 (today-4)
        pickDates(parties, "01-04-2026", TODAY);
        waitForText(parties, "Salary");
        assertTrue(texts(parties).containsAll(List.of("Kaveri mills", "Rent", "₹ 15,000.00", "₹ 30,000.00")));

        click(parties, R.id.imgGraph);
        // Bar 2 is the third party, Salary; touchBar returns the popup's name and amount texts.
        assertEquals(List.of("Salary", "₹ 30,000.00"), touchBar(ShadowDialog.getLatestDialog(), 2));

        // "sal" keeps Salary and drops Rent, so the filter ignores case.
        search(parties, "sal");
        assertTrue(texts(parties).contains("Salary"));
        assertFalse(texts(parties).contains("Rent"));

        click(parties, R.id.imgShare);
        // The share tap writes a PDF of every party in the chosen range with its amount, then
        // starts the viewer returned by opened.
        String pdf = pdfText(opened(parties));
        assertTrue(pdf, pdf.contains("Payment Report") && pdf.contains("Rent 15,000.00") && pdf.contains("Salary 30,000.00"));

        // The bill-wise tab skips the party step and lists every bill of the range.
        click(parties, R.id.tabBillWise);
        Activity all = next(parties, TotalBillWiseDetailsPayment.class);
        waitForText(all, "PV/003");
        assertTrue(texts(all).containsAll(List.of("Payment Bill Details", "PV/002", "30-04-2026", "PV/001")));
    }

    @Test
    public void paymentVoucherShowsBankLinesAndBillReferences() throws Exception {
        Activity voucher = voucherFromParty(PaymentActivity.class, PaymentDetailsActivity.class, PaymentInvoiceActivity.class, "PV/001");
        // PV/001: Kaveri Mills Dr 20,000 (against P/001), State Bank Current A/c Cr 20,000; gross = Σ Dr
        waitForText(voucher, "Part payment against P/001");
        assertTrue(texts(voucher).containsAll(List.of("Kaveri Mills", "PV/001", TODAY, "State Bank of India", "₹ 20,000.00")));
        assertEquals("₹ 20,000.00", cell(voucher, 0, R.id.txt_dr));
        assertEquals("₹ 20,000.00", cell(voucher, 1, R.id.txt_cr));

        assertEquals("No bill details", tapLine(voucher, 1));
        Activity refs = referencesOf(voucher, 0, PaymentNewRefActivity.class);
        waitForText(refs, "P/001");
        assertTrue(texts(refs).containsAll(List.of("Kaveri Mills", "Dt: 05-04-2026", "₹ 20,000.00", "Dr")));

        String pdf = sharedPdf(voucher);
        // The PDF writes each reference as name, date, amount and side on one line.
        assertTrue(pdf, pdf.contains("Payment Voucher") && pdf.contains("Voucher No. : PV/001") && pdf.contains("P/001 05-04-2026 20,000.00 Dr"));
    }

    @Test
    public void receiptVoucherShowsCreditGrossAndReferencesOfItsParty() throws Exception {
        Activity voucher = voucherFromParty(ReceiptActivity.class, ReceiptDetailsActivity.class, ReceiptInvoiceActivity.class, "RV/001");
        // RV/001: Anand Fabrics Cr 25,000 against OB/23, State Bank Current A/c (Canara Bank) Dr 25,000; gross = Σ Cr
        waitForText(voucher, "Cheque 004512 against opening bill");
        assertTrue(texts(voucher).containsAll(List.of("Anand Fabrics", "RV/001", "Canara Bank", "₹ 25,000.00")));
        // In a receipt the party line is credited, so its amount sits in the Cr cell.
        assertEquals("₹ 25,000.00", cell(voucher, 0, R.id.txt_cr));

        String pdf = sharedPdf(voucher);
        assertTrue(pdf, pdf.contains("Receipt Voucher") && pdf.contains("OB/23 10-03-2026 25,000.00 Cr"));

        assertEquals("No bill details", tapLine(voucher, 1));
        Activity refs = referencesOf(voucher, 0, ReceiptNewRefActivity.class);
        waitForText(refs, "OB/23");
        assertTrue(texts(refs).containsAll(List.of("Dt: 10-03-2026", "Cr")));
    }

    @Test
    public void aVoucherOfAPartyWhoseNameHasASlashIsStillShared() throws Exception {
        // a ledger named like "Rent A/c": the slash may not end up as a folder in the PDF's path
        new File(Api.FILE + "/IMatrix").mkdirs();
        // Opens the voucher screen directly, passing the voucher id, party, bill number and date
        // as extras.
        Activity voucher = open(PaymentInvoiceActivity.class, new Intent().putExtra("vchid", "A-502").putExtra("party_name", "Rent A/c")
                .putExtra("bill_num", "PV/002").putExtra("bill_date", "30-04-2026"));
        waitForText(voucher, "Shop rent for April");
        click(voucher, R.id.imgShare);
        Activity pdf = opened(voucher);
        // The slash becomes an underscore, so "Rent A/c" is written as "Rent A_c.pdf" under
        // Api.FILE_DOWNLD_PDF. The viewer receives that path in its amount extra.
        assertEquals(Api.FILE_DOWNLD_PDF + "Rent A_c.pdf", pdf.getIntent().getStringExtra("amount"));
        assertTrue(pdfText(pdf).contains("Voucher No. : PV/002"));
    }

    @Test
    public void sharingAReceiptWhoseLinesDidNotLoadIsRefused() throws Exception {
        Activity bills = billsOfFirstParty(ReceiptActivity.class, ReceiptDetailsActivity.class, TODAY, "RV/001");
        // The port is closed only after the bills have loaded, so only the voucher's own request
        // fails.
        prefs.setPort(String.valueOf(closedPort()));
        clickRow(bills, R.id.recyclerViewBill, 0);
        Activity voucher = next(bills, ReceiptInvoiceActivity.class);
        waitUntil(() -> ShadowToast.showedToast("No Internet Connection"));
        click(voucher, R.id.imgShare);
        // Sharing checks that the voucher lines arrived and refuses with a toast when they did
        // not.
        assertEquals("Invoice details not loaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharingBillsThatDidNotLoadIsRefused() throws Exception {
        Activity parties = fromDayBook(PaymentActivity.class, "", TODAY);
        // Waits for at least one party so that row 0 exists before the port is closed.
        waitUntil(() -> laidOut(parties, R.id.recyclerView).getAdapter().getItemCount() > 0);
        prefs.setPort(String.valueOf(closedPort()));
        clickRow(parties, R.id.recyclerView, 0);
        Activity bills = next(parties, PaymentDetailsActivity.class);
        waitUntil(() -> ShadowToast.showedToast("No Internet Connection"));
        click(bills, R.id.imgShare);
        // The same rule applies one level up: the bills screen will not share a list it never
        // received.
        assertEquals("Bill details not loaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDatePickedWhereTheLocaleWritesOtherDigitsIsSentAsPicked() {
        Activity parties = fromDayBook(ReceiptActivity.class, "₹ 25,000.00", TODAY);
        waitForText(parties, "Anand fabrics");
        Locale locale = Locale.getDefault();
        // Persian digits are the default only while the date popup is used; the finally block
        // restores the old locale so later tests keep theirs.
        Locale.setDefault(new Locale("fa")); // formats numbers in Persian digits
        try {
            parties.findViewById(R.id.imgDate).performClick();
            Dialog popup = ShadowDialog.getLatestDialog();
            setDate(popup, R.id.input_from_dt, LocalDate.of(2026, 4, 1));
            popup.findViewById(R.id.btn_submit).performClick();
        } finally {
            Locale.setDefault(locale);
        }
        // from April also RV/002 Lakshmi Stores (25-04-2026)
        waitForText(parties, "Lakshmi stores");
        // The new row and a range text in Latin digits show that the picked date was sent as
        // picked, not in the locale's digits.
        assertTrue(texts(parties).contains("01-04-2026 to " + TODAY));
    }

    @Test
    public void journalVoucherFromTheBillWiseTab() throws Exception {
        // Journal and contra vouchers are reached through the bill-wise tab, which lists every
        // bill without a party being chosen.
        Activity voucher = voucherFromBillWise(JournalActivity.class, TotalBillWiseDetailsJournal.class, JournalInvoiceActivity.class, TODAY, "JV/001");
        // JV/001: Freight Inward Dr 2,500, Nandi Yarn Suppliers Cr 2,500 against JV/001
        waitForText(voucher, "Freight charged by supplier");
        assertTrue(texts(voucher).containsAll(List.of("Nandi Yarn Suppliers", "Freight Inward", "₹ 2,500.00")));

        assertEquals("No bill details", tapLine(voucher, 0));
        Activity refs = referencesOf(voucher, 1, JournalNewRefActivity.class);
        waitForText(refs, "JV/001");
        assertTrue(texts(refs).containsAll(List.of("Dt: " + TODAY, "₹ 2,500.00", "Cr")));

        String pdf = sharedPdf(voucher);
        // The journal's reference, dated today, appears in the PDF with today's date and the Cr
        // side.
        assertTrue(pdf, pdf.contains("Journal Voucher") && pdf.contains("JV/001 " + TODAY + " 2,500.00 Cr"));
    }

    @Test
    public void contraVoucherFromTheBillWiseTab() throws Exception {
        // from April the contras are CV/002 (18-04-2026, HDFC Bank OD Dr 20,000 against OD/04) and CV/001 (today)
        Activity voucher = voucherFromBillWise(ContraActivity.class, TotalBillWiseDetailsContra.class, ContraInvoiceActivity.class, "01-04-2026", "CV/002");
        waitForText(voucher, "Part repayment of overdraft");
        assertTrue(texts(voucher).containsAll(List.of("HDFC Bank OD", "HDFC Bank", "State Bank Current A/c", "₹ 20,000.00")));

        assertEquals("No bill details", tapLine(voucher, 1));
        Activity refs = referencesOf(voucher, 0, ContraNewRefActivity.class);
        waitForText(refs, "OD/04");
        assertTrue(texts(refs).containsAll(List.of("Dt: 01-04-2026", "₹ 20,000.00", "Dr")));

        String pdf = sharedPdf(voucher);
        assertTrue(pdf, pdf.contains("Contra Voucher") && pdf.contains("OD/04 01-04-2026 20,000.00 Dr"));
    }

    @Test
    public void billsPdfsAreWrittenToTheAppsFolderAndOpened() throws Exception {
        // today's only bills: PV/001 Kaveri Mills, JV/001 Nandi Yarn Suppliers, CV/001 Cash
        String[][] chains = {{"PV/001", "Kaveri Mills"}, {"JV/001", "Nandi Yarn Suppliers"}, {"CV/001", "Cash"}};
        // screens[i] holds the party and bills activities for chains[i], so the loop walks the
        // three chains in step.
        Class<?>[][] screens = {{PaymentActivity.class, PaymentDetailsActivity.class},
                {JournalActivity.class, JournalDetailsActivity.class}, {ContraActivity.class, ContraDetailsActivity.class}};
        for (int i = 0; i < chains.length; i++) {
            // asSubclass turns each Class<?> back into an Activity class and fails at run time if
            // an entry is any other class.
            Activity bills = billsOfFirstParty(screens[i][0].asSubclass(Activity.class), screens[i][1].asSubclass(Activity.class), TODAY, chains[i][0]);
            click(bills, R.id.imgShare);
            Activity pdf = opened(bills);
            // Each bills PDF is named after the party and written under Api.FILE + "/IMatrix", the
            // folder fromDayBook creates.
            assertEquals(Api.FILE + "/IMatrix/" + chains[i][1] + ".pdf", pdf.getIntent().getStringExtra("amount"));
            // The PDF lists each bill as its date followed by its bill number.
            assertTrue(pdfText(pdf).contains(TODAY + " " + chains[i][0]));
        }
    }

    @Test
    public void anEmptyDateIsRefused() {
        Activity parties = fromDayBook(ReceiptActivity.class, "₹ 25,000.00", TODAY);
        waitForText(parties, "Anand fabrics");
        // An empty from date is refused with a toast, and the earlier range stays on screen.
        pickDates(parties, "", TODAY);
        assertEquals("Invalid date", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(parties).contains(TODAY + " to " + TODAY));
    }

    @Test
    public void shareIconsAreHiddenWithoutTheShareRight() throws Exception {
        // Without the share right, the voucher hides its share icon rather than refusing the tap.
        prefs.setShare(false);
        Activity voucher = voucherFromParty(PaymentActivity.class, PaymentDetailsActivity.class, PaymentInvoiceActivity.class, "PV/001");
        assertEquals(View.GONE, voucher.findViewById(R.id.imgShare).getVisibility());
    }

    @Test
    public void aVoucherTheServerCannotSendIsReported() throws Exception {
        Activity bills = billsOfFirstParty(PaymentActivity.class, PaymentDetailsActivity.class, TODAY, "PV/001");
        prefs.setPort(String.valueOf(closedPort()));
        clickRow(bills, R.id.recyclerViewBill, 0);
        Activity voucher = next(bills, PaymentInvoiceActivity.class);
        // The last toast is the contact message, and the no-internet toast was shown before it;
        // the test waits on the last one.
        waitUntil(() -> "Contact AcmeSoft".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowToast.showedToast("No Internet Connection"));
        // The voucher's narration never appears because its lines did not load.
        assertFalse(texts(voucher).contains("Part payment against P/001"));
    }

    // ---- helpers ----

    /** What a day-book card does: its labels (stored on the day book's first open), its folder, its range, its total. */
    private <T extends Activity> T fromDayBook(Class<T> cls, String total, String from) {
        prefs.setPayDet("Payment");
        prefs.setRecDet("Receipt");
        prefs.setJourDet("Journal");
        prefs.setContDet("Contra");
        // PDFs are written under this folder, so it must exist before any share tap.
        new File(Api.FILE + "/IMatrix").mkdirs();
        // The range is kept in the preferences and always ends today; the party screen opens
        // showing it.
        prefs.setFromDate(from);
        prefs.setToDate(TODAY);
        // The amount extra is the card's total; callers pass an empty string when they do not
        // check it.
        return open(cls, new Intent().putExtra("amount", total));
    }

    private Activity billsOfFirstParty(Class<? extends Activity> partyCls, Class<? extends Activity> billsCls, String from, String bill) {
        Activity parties = fromDayBook(partyCls, "", from);
        // Waits for at least one party row, since row 0 must exist before it is tapped.
        waitUntil(() -> laidOut(parties, R.id.recyclerView).getAdapter().getItemCount() > 0);
        clickRow(parties, R.id.recyclerView, 0);
        Activity bills = next(parties, billsCls);
        // Returns once the expected bill number shows, so later taps hit a filled list.
        waitForText(bills, bill);
        return bills;
    }

    private Activity voucherFromParty(Class<? extends Activity> partyCls, Class<? extends Activity> billsCls,
                                      Class<? extends Activity> voucherCls, String bill) {
        // Always uses today's range, so the bills listed are today's.
        Activity bills = billsOfFirstParty(partyCls, billsCls, TODAY, bill);
        clickRow(bills, R.id.recyclerViewBill, 0);
        return next(bills, voucherCls);
    }

    private Activity voucherFromBillWise(Class<? extends Activity> partyCls, Class<? extends Activity> allCls,
                                         Class<? extends Activity> voucherCls, String from, String bill) {
        Activity parties = fromDayBook(partyCls, "", from);
        click(parties, R.id.tabBillWise);
        Activity all = next(parties, allCls);
        waitForText(all, bill);
        // Row 0 is tapped once waitForText has found the bill; callers choose a bill that is
        // listed first.
        clickRow(all, R.id.recyclerViewBill, 0);
        return next(all, voucherCls);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static String cell(Activity voucher, int line, int id) {
        // Reads one cell of a voucher line in recyclerViewInv, picked by the view id inside that
        // row.
        return ((TextView) row(voucher, R.id.recyclerViewInv, line).findViewById(id)).getText().toString();
    }

    /** Taps a voucher line without bill references; returns the toast it shows. */
    private static String tapLine(Activity voucher, int line) {
        clickRow(voucher, R.id.recyclerViewInv, line);
        // Reads the latest toast, so the result holds only when the tap shows a toast rather than
        // opening a screen.
        return ShadowToast.getTextOfLatestToast();
    }

    private Activity referencesOf(Activity voucher, int line, Class<? extends Activity> refsCls) {
        clickRow(voucher, R.id.recyclerViewInv, line);
        // Unlike tapLine, the tapped line must open the given references screen, which next
        // returns.
        return next(voucher, refsCls);
    }

    /** Touches bar i in the chart popup; returns the texts the popup then shows. */
    private static List<String> touchBar(Dialog d, int i) {
        // Once bar i is tapped, the popup's two texts hold that bar's name and value.
        tapBar(d, R.id.barchart, i);
        return List.of(text(d, R.id.slctdXValue), text(d, R.id.slctdYValue));
    }
}
