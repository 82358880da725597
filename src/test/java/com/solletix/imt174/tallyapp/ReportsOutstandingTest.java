/*
 * Drives the Reports screen and the receivable and payable screens it opens, checking totals, card
 * titles, pie-chart taps, lists, sorting, search, the phone popup and the generated PDFs. Most
 * tests sign in and go through fromReports, which opens ReportsActivity, waits for the totals and
 * taps a card to reach the next activity. fromReports also registers a Volley listener that
 * records each finished request's tag in finishedCalls, and waitForCall polls that set. PDFs are
 * located through the viewer intent in share and read back as first-page text by pdfText.
 */
package com.solletix.imt174.tallyapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.PieChart;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.solletix.imt174.tallyapp.app.Api;
import com.solletix.imt174.tallyapp.app.AppController;
import com.solletix.imt174.tallyapp.app.FileGeneratorBillRecPay;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Reports overview, statistics and renamed card titles; receivables and payables with their bills,
 * the phone popup and the PDFs. Figures come from the "bills", "orders" and
 * "vouchers" of "Sharma & Sons Textiles" in stubs/server/sample-company.json.
 */
public class ReportsOutstandingTest extends ServerTestBase {

    // ---- reports overview ----

    @Test
    public void reportCardsShowTotalsAndRefreshOnSwipe() throws Exception {
        signedIn(USER, COMPANY);
        ReportsActivity reports = open(ReportsActivity.class, new Intent());
        // The receivable amount is the value waited on, taken as the sign that all the card totals
        // have loaded.
        waitForText(reports, "₹ 82,115.00");
        // receivable pending 15000+7875+3000+17955+5000+14175+19110; payable 60000+10448+20000+22050+2500;
        // sales orders pending x rate 200x150+80x160+400x90+50x92; purchase orders 600x61+300x104+150x98;
        // sales and purchase vouchers' debit lines; bank and cash closing balances; incomes 3000+1200+800;
        // expenses 2500+15000+30000
        assertEquals("Receivable ₹ 82,115.00", card(reports, R.id.includeRec));
        // 114,998 is 70,448 owed to Kaveri Mills plus 44,550 owed to Nandi Yarn Suppliers.
        assertEquals("Payable ₹ 114,998.00", card(reports, R.id.includePay));
        // 83,400 = 30,000 + 12,800 + 36,000 + 4,600, the same products the sales-order screens
        // show.
        assertEquals("Sales Order ₹ 83,400.00", card(reports, R.id.includeSaleOrder));
        // 82,500 = 36,600 + 31,200 + 14,700.
        assertEquals("Purchase Order ₹ 82,500.00", card(reports, R.id.includePurOrder));
        assertEquals("Sales ₹ 60,060.00", card(reports, R.id.includeSale));
        assertEquals("Purchase ₹ 54,600.00", card(reports, R.id.includePur));
        assertEquals("Bank and Cash ₹ 126,200.00", card(reports, R.id.includeBanStmt));
        assertEquals("Incomes ₹ 5,000.00", card(reports, R.id.includeDirIndInc));
        assertEquals("Expenses ₹ 47,500.00", card(reports, R.id.includeDirIndExp));

        SwipeRefreshLayout refresh = reports.findViewById(R.id.refresh);
        // The spinner is set and onRefresh() is called directly, as a swipe would trigger it. The
        // test then waits for the activity to clear the spinner, after which the totals must be
        // unchanged.
        refresh.setRefreshing(true);
        reports.onRefresh();
        waitUntil(() -> !refresh.isRefreshing());
        assertEquals("Receivable ₹ 82,115.00", card(reports, R.id.includeRec));
    }

    @Test
    public void renamedCardTitlesShowOnReportsAndReceivables() throws Exception {
        signedIn(USER, COMPANY);
        ReportsActivity reports = open(ReportsActivity.class, new Intent());
        reports.findViewById(R.id.imgEdit).performClick();
        EditRepActivity edit = next(reports, EditRepActivity.class);
        // The edit screen starts from the current title, here the default "Receivable".
        assertEquals("Receivable", ((EditText) edit.findViewById(R.id.inputRec)).getText().toString());
        ((EditText) edit.findViewById(R.id.inputRec)).setText("Debtors");
        ((EditText) edit.findViewById(R.id.inputDii)).setText("Other Incomes");
        edit.findViewById(R.id.saveFloat).performClick();

        // Saving starts a fresh ReportsActivity that shows the new titles. Untouched cards such as
        // Payable keep their defaults.
        ReportsActivity renamed = next(edit, ReportsActivity.class);
        waitForText(renamed, "₹ 82,115.00");
        assertEquals("Debtors ₹ 82,115.00", card(renamed, R.id.includeRec));
        assertEquals("Other Incomes ₹ 5,000.00", card(renamed, R.id.includeDirIndInc));
        assertEquals("Payable ₹ 114,998.00", card(renamed, R.id.includePay));
        renamed.findViewById(R.id.includeRec).performClick();
        ReceivableActivity receivables = next(renamed, ReceivableActivity.class);
        // The renamed title carries over to the receivable screen's action bar.
        assertEquals("Debtors", receivables.getSupportActionBar().getTitle());
    }

    @Test
    public void statisticsPieChartsShowTheTappedShare() throws Exception {
        signedIn(USER, COMPANY);
        ReportsActivity reports = open(ReportsActivity.class, new Intent());
        waitForText(reports, "₹ 82,115.00");
        // The graph icon opens the statistics screen, where each pair of totals is drawn as a pie
        // with two slices.
        reports.findViewById(R.id.imgGraph).performClick();
        StatisticsRepActivity stats = next(reports, StatisticsRepActivity.class);

        // slices run clockwise from the top: the right half lies in the first, the left half in the second
        assertEquals("Receivable ₹ 82,115.00", tap(stats, R.id.piechartRecPay, true, R.id.nameRp, R.id.amtRp));
        assertEquals("Payable ₹ 114,998.00", tap(stats, R.id.piechartRecPay, false, R.id.nameRp, R.id.amtRp));
        assertEquals("Sale ₹ 60,060.00", tap(stats, R.id.piechartSalePur, true, R.id.nameSp, R.id.amtSp));
        assertEquals("Purchase ₹ 54,600.00", tap(stats, R.id.piechartSalePur, false, R.id.nameSp, R.id.amtSp));
        assertEquals("Sale Order ₹ 83,400.00", tap(stats, R.id.piechartSaleodrPurodr, true, R.id.nameSopo, R.id.amtSopo));
        assertEquals("Purchase Order ₹ 82,500.00", tap(stats, R.id.piechartSaleodrPurodr, false, R.id.nameSopo, R.id.amtSopo));
    }

    // ---- receivables ----

    @Test
    public void receivablePartiesShowBillsAndAmountsAndSearchByName() throws Exception {
        ReceivableActivity receivables = receivables();
        // The total matches the Reports card: 43,830 + 19,175 + 19,110 = 82,115.
        assertEquals("₹ 82,115.00", text(receivables, R.id.txtTotalAmtRec));
        RecyclerView list = receivables.findViewById(R.id.recyclerViewCompany);
        // Anand's 43,830 is 15,000 + 7,875 + 3,000 + 17,955 over four bills, and Lakshmi's 19,175
        // is 5,000 + 14,175. Dr marks amounts receivable.
        assertEquals(Arrays.asList(
                "Anand Fabrics | Number of Bills: 4 | ₹ 43,830.00 Dr",
                "Lakshmi Stores | Number of Bills: 2 | ₹ 19,175.00 Dr",
                "Metro Garments | Number of Bills: 1 | ₹ 19,110.00 Dr"), rows(list, " | "));

        // Search matches part of a name, so "stores" finds "Lakshmi Stores". An empty query brings
        // all three rows back.
        search(receivables, "stores");
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("Lakshmi Stores | Number of Bills: 2 | ₹ 19,175.00 Dr"), rows(list, " | "));
        search(receivables, "");
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void sortPopupOrdersPartiesByAmountAndName() throws Exception {
        ReceivableActivity receivables = receivables();
        RecyclerView list = receivables.findViewById(R.id.recyclerViewCompany);
        // Anand 43,830, Lakshmi 19,175, Metro 19,110: each choice changes the order left by the one before
        sort(receivables, R.id.name_des);
        assertEquals(Arrays.asList("Metro Garments", "Lakshmi Stores", "Anand Fabrics"), column(list, 0));
        // Descending by amount gives 43,830 > 19,175 > 19,110.
        sort(receivables, R.id.des);
        assertEquals(Arrays.asList("Anand Fabrics", "Lakshmi Stores", "Metro Garments"), column(list, 0));
        // Ascending by amount reverses that order.
        sort(receivables, R.id.asc);
        assertEquals(Arrays.asList("Metro Garments", "Lakshmi Stores", "Anand Fabrics"), column(list, 0));
        sort(receivables, R.id.name_asc);
        assertEquals(Arrays.asList("Anand Fabrics", "Lakshmi Stores", "Metro Garments"), column(list, 0));
    }

    @Test
    public void receivablePdfListsPartiesWithPendingBills() throws Exception {
        ReceivableActivity receivables = receivables();
        String pdf = share(receivables);
        // The party list's PDF goes to the fixed path Api.FILE_OUTSTANDING_PDF rather than to a
        // file named after a party.
        assertEquals(Api.FILE_OUTSTANDING_PDF, pdf);
        String text = pdfText(pdf);
        assertTrue(text, text.contains("Receivable Report"));
        assertTrue(text, text.contains("Sharma & Sons Textiles"));
        assertTrue(text, text.contains("Total :") && text.contains("82,115.00"));
        // In the extracted text, each party's amount sits on the line above its name and pending
        // bill count.
        assertTrue(text, text.contains("43,830.00\nAnand Fabrics\nPending Bills:4 Nos"));
        assertTrue(text, text.contains("19,110.00\nMetro Garments\nPending Bills:1 Nos"));
    }

    @Test
    public void partyBillsAreSortedByOverdueDaysAndSearchedByNumber() throws Exception {
        // Party 0 is Anand Fabrics, the first row in the list's default order.
        ReceivableBillDetailsActivity bills = receivableBills(0);
        assertEquals("Anand Fabrics", text(bills, R.id.txtPartyRec));
        assertEquals("₹ 43,830.00", text(bills, R.id.txtTotalAmtRecBill));
        RecyclerView list = bills.findViewById(R.id.recyclerViewBill);
        // due dates 09-04-2026, 10-05-2026, two days ago, in 30 days
        assertEquals(Arrays.asList("OB/23", "S/004", "JV/003", "S/001"), column(list, 0));
        // Overdue days are counted from the due date to today by overdue(), so the expected row
        // matches on any run date. Opening shows the bill's opening amount, 40,000 for OB/23,
        // against 15,000 still pending.
        assertEquals("OB/23 | ₹ 15,000.00 | Dt: 10-03-2026 | Over Due: " + overdue(2026, 4, 9) + " days | Opening: ₹40,000.00",
                rows(list, " | ").get(0));

        // The lowercase "s/0" matches S/004 and S/001 but not OB/23 or JV/003. So bill search
        // ignores case and keeps the overdue order.
        search(bills, "s/0");
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("S/004", "S/001"), column(list, 0));
    }

    @Test
    public void phoneIconOffersTheContactNumberOrSaysNoneIsAvailable() throws Exception {
        ReceivableBillDetailsActivity anand = receivableBills(0);
        // The phone number comes from a separate Volley request tagged "Contact", so the icon is
        // only tapped after that request has finished.
        waitForCall("Contact");
        anand.findViewById(R.id.imgPhone).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("9845012345", ((TextView) popup.findViewById(R.id.input_phn_cnt)).getText().toString());
        // Call starts a dial intent rather than a direct call, with the number as a tel: URI.
        popup.findViewById(R.id.btn_call).performClick();
        Intent dial = shadowOf(anand).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9845012345", dial.getDataString());

        // Lakshmi Stores has no phone in its ledger
        ReceivableBillDetailsActivity lakshmi = receivableBills(1);
        // receivableBills starts over from sign-in and Reports and opens party 1 this time.
        waitForCall("Contact");
        lakshmi.findViewById(R.id.imgPhone).performClick();
        assertEquals("Contact not available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void billsPdfListsThePartysBillsByOverdueDays() throws Exception {
        ReceivableBillDetailsActivity bills = receivableBills(0);
        String pdf = share(bills);
        // The bills PDF is named after the party and sits under the IMatrix folder of Api.FILE.
        assertEquals(Api.FILE + "/IMatrix/Anand Fabrics.pdf", pdf);
        String text = pdfText(pdf);
        assertTrue(text, text.contains("Receivable Report"));
        // Each bill reads as date, number, pending amount and overdue days, in the same
        // most-overdue-first order as the list.
        assertTrue(text, text.contains("10-03-2026 OB/23 15,000.00 " + overdue(2026, 4, 9) + " days\n"
                + "10-04-2026 S/004 7,875.00 " + overdue(2026, 5, 10) + " days"));
    }

    // ---- payables ----

    @Test
    public void payablePartiesSortAndPdf() throws Exception {
        signedIn(USER, COMPANY);
        PayableActivity payables = fromReports(R.id.includePay, PayableActivity.class);
        waitForText(payables, "Number of Bills");
        RecyclerView list = payables.findViewById(R.id.recyclerViewPayable);
        // Kaveri Mills 60000+10448 and Nandi Yarn Suppliers 20000+22050+2500, owed (Cr)
        assertEquals(Arrays.asList(
                "Kaveri mills | Number of Bills: 2 | ₹ 70,448.00 Cr",
                "Nandi yarn suppliers | Number of Bills: 3 | ₹ 44,550.00 Cr"), rows(list, " | "));
        // Descending by name puts Nandi before Kaveri.
        sort(payables, R.id.name_des);
        assertEquals(Arrays.asList("Nandi yarn suppliers", "Kaveri mills"), column(list, 0));

        String text = pdfText(share(payables));
        assertTrue(text, text.contains("Payable Report"));
        // In the PDF a payable amount carries a minus sign and the party name is title-cased,
        // unlike the list's "Kaveri mills".
        assertTrue(text, text.contains("-70,448.00\nKaveri Mills\nPending Bills:2 Nos"));
    }

    @Test
    public void payableBillsPhoneAndPdf() throws Exception {
        signedIn(USER, COMPANY);
        PayableActivity payables = fromReports(R.id.includePay, PayableActivity.class);
        waitForText(payables, "Number of Bills");
        clickRow(payables, R.id.recyclerViewPayable, 0);
        PayableBillDetailsActivity bills = next(payables, PayableBillDetailsActivity.class);
        waitForText(bills, "Over Due");
        // The bills screen takes its title from the default card name.
        assertEquals("Payable", bills.getSupportActionBar().getTitle());
        RecyclerView list = bills.findViewById(R.id.recyclerViewBill);
        // Payable bills show negative amounts, with overdue days counted from 31-03-2026.
        assertEquals("OB/K12 | ₹ -60,000.00 | Dt: 01-03-2026 | Over Due: " + overdue(2026, 3, 31) + " days | Opening: ₹ -60,000.00",
                rows(list, " | ").get(0));
        assertEquals(Arrays.asList("OB/K12", "P/001"), column(list, 0));

        // The supplier's number also arrives through the "Contact" request.
        waitForCall("Contact");
        bills.findViewById(R.id.imgPhone).performClick();
        assertEquals("9880123456", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.input_phn_cnt)).getText().toString());

        String text = pdfText(share(bills));
        assertTrue(text, text.contains("Payable Report"));
        assertTrue(text, text.contains("01-03-2026 OB/K12 -60,000.00 " + overdue(2026, 3, 31) + " days"));
    }

    // ---- rules and error paths ----

    @Test
    public void cardsWithZeroTotalsAreHidden() throws Exception {
        // Green Valley Agro Foods has no purchase orders and no income or expense ledgers
        signedIn(USER, "Green Valley Agro Foods");
        ReportsActivity reports = open(ReportsActivity.class, new Intent());
        // Waits for Green Valley's sales-order total, which is the figure this company does have.
        waitForText(reports, "₹ 95,000.00");
        assertEquals("Sales Order ₹ 95,000.00", card(reports, R.id.includeSaleOrder));
        // A card whose total is zero has its whole layout set to GONE, while the sales-order
        // layout stays VISIBLE.
        assertEquals(View.GONE, reports.findViewById(R.id.pOLayout).getVisibility());
        assertEquals(View.GONE, reports.findViewById(R.id.dirIndIncLayout).getVisibility());
        assertEquals(View.GONE, reports.findViewById(R.id.dirIndExpLayout).getVisibility());
        assertEquals(View.VISIBLE, reports.findViewById(R.id.sOLayout).getVisibility());
    }

    @Test
    public void userWithoutTheCompanyIsToldToContactAdmin() throws Exception {
        // Ravi's permissions name only Sharma & Sons Textiles
        signedIn("ravi@sharmatextiles.in", "Green Valley Agro Foods");
        ReportsActivity reports = open(ReportsActivity.class, new Intent());
        // The activity finishes itself when the user's permissions lack the company, so the test
        // waits on isFinishing before reading the toast.
        waitUntil(reports::isFinishing);
        assertEquals("You don't have permission, contact admin", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreachableServerSaysNoInternetConnection() throws Exception {
        // Switching the port to closedPort() makes the totals request fail.
        signedIn(USER, COMPANY).setPort(String.valueOf(closedPort()));
        ReportsActivity reports = open(ReportsActivity.class, new Intent());
        waitUntil(() -> "No Internet Connection".equals(ShadowToast.getTextOfLatestToast()));
        // With no answer, the shimmer loading container stays VISIBLE.
        assertEquals(View.VISIBLE, reports.findViewById(R.id.shimmerViewContainer).getVisibility());
    }

    @Test
    public void outstandingCardsWithoutTotalsSayNotAvailable() throws Exception {
        signedIn(USER, COMPANY).setPort(String.valueOf(closedPort()));
        ReportsActivity reports = open(ReportsActivity.class, new Intent());
        waitUntil(() -> "No Internet Connection".equals(ShadowToast.getTextOfLatestToast()));
        // With no totals loaded, a tap on each outstanding card shows a toast instead of opening
        // its list.
        reports.findViewById(R.id.includeRec).performClick();
        assertEquals("Receivable not available", ShadowToast.getTextOfLatestToast());
        reports.findViewById(R.id.includePay).performClick();
        assertEquals("Payable not available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBillsPdfMissingABillIsNotOpened() throws Exception {
        ReceivableBillDetailsActivity bills = receivableBills(0);
        // the bill is not yet due, so the server leaves its overdue days empty
        String answer = "{\"party_bill_details\":{\"Anand Fabrics\":[{\"BillReference\":\"S/004\","
                + "\"BillDate\":\"10-04-2026\",\"PendingAmt\":\"7875.00\",\"OverDays\":\"\"}]}}";
        // Calls the PDF generator directly with one bill, passing the JSON answer Base64-encoded,
        // and then checks what was launched.
        FileGeneratorBillRecPay.pdfFileBillRecPay(bills, new File(bills.getCacheDir(), "bills.pdf").getPath(), "Anand Fabrics",
                "Receivable", Base64.getEncoder().encodeToString(answer.getBytes()), "7,875.00");
        // getNextStartedActivity returns null when no activity was started, so no viewer was
        // opened.
        assertNull(shadowOf(bills).getNextStartedActivity());
    }

    @Test
    public void shareIconsAreHiddenWhenSharingIsOff() throws Exception {
        // setShare(false) on the signed-in session turns sharing off before any screen opens.
        signedIn(USER, COMPANY).setShare(false);
        ReceivableActivity receivables = fromReports(R.id.includeRec, ReceivableActivity.class);
        assertEquals(View.GONE, receivables.findViewById(R.id.imgShare).getVisibility());
        // PayableActivity is opened directly, without the Reports card, and still hides its share
        // icon.
        PayableActivity payables = open(PayableActivity.class, new Intent());
        assertEquals(View.GONE, payables.findViewById(R.id.imgShare).getVisibility());
    }

    // ---- helpers ----

    private final Set<Object> finishedCalls = new HashSet<>();

    private <T extends Activity> T fromReports(int cardId, Class<T> cls) {
        ReportsActivity reports = open(ReportsActivity.class, new Intent());
        // Adds a listener to the app's Volley queue that records each finished request's tag.
        // JUnit makes a new test instance for each test, so finishedCalls starts empty every time,
        // but nothing clears it within a test.
        AppController.getInstance().getRequestQueue().addRequestFinishedListener(r -> finishedCalls.add(r.getTag()));
        // Cards only lead anywhere once totals have loaded, so the tap waits for the receivable
        // total. The activity the tap starts is then taken with next().
        waitForText(reports, "₹ 82,115.00");
        reports.findViewById(cardId).performClick();
        return next(reports, cls);
    }

    private ReceivableActivity receivables() throws Exception {
        signedIn(USER, COMPANY);
        ReceivableActivity receivables = fromReports(R.id.includeRec, ReceivableActivity.class);
        // A party row's "Number of Bills" label shows that the list has data.
        waitForText(receivables, "Number of Bills");
        return receivables;
    }

    private ReceivableBillDetailsActivity receivableBills(int party) throws Exception {
        ReceivableActivity receivables = receivables();
        // party is an adapter position in the list's current order.
        clickRow(receivables, R.id.recyclerViewCompany, party);
        ReceivableBillDetailsActivity bills = next(receivables, ReceivableBillDetailsActivity.class);
        // The "Over Due" label shows that the bills have loaded.
        waitForText(bills, "Over Due");
        return bills;
    }

    /** Waits until the server has answered the call with that Volley tag. */
    private void waitForCall(String tag) {
        waitUntil(() -> finishedCalls.contains(tag));
    }

    private static long overdue(int year, int month, int day) {
        // The result is positive for a past date and negative for a future one. For 09-04-2026 it
        // counts the days from then until today, as the bill rows do.
        return ChronoUnit.DAYS.between(LocalDate.of(year, month, day), LocalDate.now());
    }

    private static String card(Activity a, int id) {
        View card = a.findViewById(id);
        // Joins the card's type and amount texts with a space, for example "Receivable ₹
        // 82,115.00".
        return ((TextView) card.findViewById(R.id.txtType)).getText() + " " + ((TextView) card.findViewById(R.id.txtAmount)).getText();
    }

    private static void sort(Activity a, int choice) {
        // The sort icon opens a dialog, and the choice is clicked inside the most recent dialog.
        a.findViewById(R.id.imgSort).performClick();
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
    }

    /** Taps the share icon and returns the path of the PDF the viewer was opened with. */
    private static String share(Activity a) {
        a.findViewById(R.id.imgShare).performClick();
        // Idling the main looper for a second lets queued work, including the viewer launch, run
        // before the started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent viewer = shadowOf(a).getNextStartedActivity();
        assertEquals(PdfViewActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer receives the PDF path in its "amount" extra.
        return viewer.getStringExtra("amount");
    }

    private static String pdfText(String path) throws Exception {
        // Only page 1 is read, and the reader is closed in finally even if extraction throws.
        PdfReader reader = new PdfReader(path);
        try {
            return PdfTextExtractor.getTextFromPage(reader, 1);
        } finally {
            reader.close();
        }
    }

    private static String tap(Activity a, int chartId, boolean rightHalf, int nameId, int amountId) {
        PieChart chart = a.findViewById(chartId);
        // The chart gets a fixed 600 x 600 size so touch points map onto slices, with its centre
        // at (300, 300).
        chart.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 600, 600);
        // At centre height, x = 500 lies right of centre and x = 100 lies left of it, so each tap
        // lands in one of the two slices.
        float x = rightHalf ? 500 : 100;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make a tap, which selects the slice under
        // it.
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 300, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 300, 0));
        // Returns the name and amount views' texts after the tap, joined by a space.
        return text(a, nameId) + " " + text(a, amountId);
    }

    private static List<String> column(RecyclerView rv, int index) {
        List<String> out = new ArrayList<>();
        for (String row : rows(rv, " | ")) {
            // split takes a regex, so the pipe is escaped. A row with fewer than index + 1 fields
            // throws ArrayIndexOutOfBoundsException.
            out.add(row.split(" \\| ")[index]);
        }
        return out;
    }
}
