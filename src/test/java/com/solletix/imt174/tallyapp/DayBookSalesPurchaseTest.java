/*
 * Exercises the day book dashboard and the Sales and Purchase chains reached from its cards. It
 * covers per-type totals for today or a picked range, refresh, empty and refused ranges, renamed
 * card titles, party lists with search and chart, bills, invoices and the PDFs each screen builds.
 * Every test signs in, and most wait for a known total to appear before acting, because each
 * screen fills from a server answer that arrives later. Private helpers at the end open the day
 * book, pick ranges through the date pickers and read card amounts. List rows are read as strings
 * whose texts are separated by spaces, as the expected values show.
 */
package com.solletix.imt174.tallyapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solletix.imt174.tallyapp.app.MyPreferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

/** Day book, the Sales and Purchase chains from its cards, their PDFs and the PDF screen. */
public class DayBookSalesPurchaseTest extends ServerTestBase {

    /**
     * Matches the dd-MM-yyyy form the screens use for dates.
     */
    private static final String TODAY = LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));

    // ---- day book ----

    @Test
    public void dayBookShowsTodaysVoucherTotals() throws Exception {
        // dayBook returns only once today's sales total, 18,900 + 19,110 = 38,010, is shown, so
        // the cards are read after the first answer.
        DashboardActivity dash = dayBook();
        // today: Sales S/001 18,900 + S/002 19,110; Payment PV/001; Receipt RV/001; Journal JV/001; Contra CV/001
        assertEquals("₹ 38,010.00", amount(dash, R.id.includeSale));
        assertEquals("₹ 20,000.00", amount(dash, R.id.includePayment));
        assertEquals("₹ 25,000.00", amount(dash, R.id.includeReceipt));
        assertEquals("₹ 2,500.00", amount(dash, R.id.includeJournal));
        assertEquals("₹ 10,000.00", amount(dash, R.id.includeContra));
        // no purchase, credit or debit note today: their cards are hidden
        assertFalse(shown(dash, R.id.purLayout) || shown(dash, R.id.creditLayout) || shown(dash, R.id.debitLayout));
        // With no range picked, the header shows only today's date, not a from-to pair.
        assertEquals(TODAY, text(dash, R.id.txtDateFrmTo));
    }

    @Test
    public void dayBookDateRangeAndSwipeRefresh() throws Exception {
        DashboardActivity dash = dayBook();
        // Picking a range reloads every card for it; waiting on the purchase total, which only the
        // April answer has, shows that the new answer has arrived.
        pickRange(dash, "01-04-2026", "30-04-2026");
        // April 2026: S/004 7,875; P/001 32,550; DN/001 1,302; PV/002 15,000; RV/002 10,000; JV/002 800; CV/002 20,000
        waitForText(dash, "₹ 32,550.00");
        assertEquals("₹ 7,875.00", amount(dash, R.id.includeSale));
        assertEquals("₹ 1,302.00", amount(dash, R.id.includeDebitNote));
        assertEquals("₹ 800.00", amount(dash, R.id.includeJournal));
        // No credit note falls in April, so its card is hidden.
        assertFalse(shown(dash, R.id.creditLayout));
        assertEquals("01-04-2026 to 30-04-2026", text(dash, R.id.txtDateFrmTo));

        ((SwipeRefreshLayout.OnRefreshListener) dash).onRefresh();
        waitForText(dash, "₹ 38,010.00");
        assertEquals(TODAY, text(dash, R.id.txtDateFrmTo));
        // Today has no purchase, so the purchase card is hidden again after the refresh.
        assertFalse(shown(dash, R.id.purLayout));
    }

    @Test
    public void dayBookWithoutVouchersShowsNoDataMessage() throws Exception {
        DashboardActivity dash = dayBook();
        pickRange(dash, "01-01-2020", "31-01-2020");
        // A range with no vouchers shows the error layout with a numbered no-data line naming the
        // start date, and the card-title edit button is hidden.
        waitUntil(() -> shown(dash, R.id.errorLayout));
        assertTrue(texts(dash).stream().anyMatch(t -> t.startsWith("1. No Data found on 01-01-2020")));
        assertFalse(shown(dash, R.id.imgEdit));
    }

    @Test
    public void dayBookOpenedOnARangeWithoutVouchersStopsLoading() throws Exception {
        // Storing the dashboard's range before it opens makes its first load ask for that empty
        // range.
        MyPreferences prefs = signedIn(USER, COMPANY);
        prefs.setFromDateDash("01-01-2020");
        prefs.setToDateDash("31-01-2020");
        DashboardActivity dash = open(DashboardActivity.class, new Intent());
        waitUntil(() -> shown(dash, R.id.errorLayout));
        // The loading shimmer must be hidden once the empty answer arrives, not left running.
        assertFalse(shown(dash, R.id.shimmerViewContainer));
    }

    @Test
    public void dayBookRefusesAnEmptyDate() throws Exception {
        DashboardActivity dash = dayBook();
        dash.findViewById(R.id.imgDate).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.input_from_dt)).setText("");
        popup.findViewById(R.id.btn_submit).performClick();
        assertEquals("Invalid date", ShadowToast.getTextOfLatestToast());
        // The popup stays open and the header keeps today's date.
        assertTrue(popup.isShowing());
        assertEquals(TODAY, text(dash, R.id.txtDateFrmTo));
    }

    @Test
    public void renamedCardTitlesShowOnTheDayBook() throws Exception {
        DashboardActivity dash = dayBook();
        // The edit button opens the card-title editor, whose fields start with the current titles.
        dash.findViewById(R.id.imgEdit).performClick();
        EditDetActivity edit = next(dash, EditDetActivity.class);
        assertEquals("Sales", text(edit, R.id.inputSales));
        ((EditText) edit.findViewById(R.id.inputSales)).setText("Invoices");
        ((EditText) edit.findViewById(R.id.inputPay)).setText("Outflows");
        // Saving starts a new day book, which must show the new titles on the sales and payment
        // cards once its data has loaded.
        edit.findViewById(R.id.saveFloat).performClick();
        DashboardActivity again = next(edit, DashboardActivity.class);
        waitForText(again, "₹ 38,010.00");
        assertEquals("Invoices", ((TextView) again.findViewById(R.id.includeSale).findViewById(R.id.txtType)).getText().toString());
        assertEquals("Outflows", ((TextView) again.findViewById(R.id.includePayment).findViewById(R.id.txtType)).getText().toString());
    }

    @Test
    public void dayBookOfACompanyTheUserMayNotSeeFailsToLoad() throws Exception {
        signedIn("ravi@sharmatextiles.in", "Green Valley Agro Foods"); // Ravi has no rights there
        DashboardActivity dash = open(DashboardActivity.class, new Intent());
        // A refused load shows a failure toast and, unlike a range with no vouchers, does not show
        // the no-data layout.
        waitUntil(() -> "Data loading failed".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(shown(dash, R.id.errorLayout));
    }

    @Test
    public void cardWithoutVouchersSaysNotAvailable() throws Exception {
        DashboardActivity dash = dayBook();
        // performClick runs the click listener even though the purchase card is hidden today.
        dash.findViewById(R.id.includePurchase).performClick();
        assertEquals("Purchase not available", ShadowToast.getTextOfLatestToast());
        // No screen is started for a card without vouchers.
        assertEquals(null, shadowOf(dash).getNextStartedActivity());
    }

    // ---- sales ----

    @Test
    public void salesPartyListSearchAndBarChart() throws Exception {
        // openCard waits for the party rows, so both rows come from today's answer.
        SalesActivity sales = openCard(dayBook(), R.id.includeSale, SalesActivity.class);
        // today's sales by party: Anand Fabrics S/001, Metro Garments S/002
        assertEquals(List.of("Anand fabrics ₹ 18,900.00", "Metro garments ₹ 19,110.00"), rows(sales, R.id.recyclerView));
        // The party list's total is the day's 38,010.
        assertEquals("₹ 38,010.00", text(sales, R.id.txtTotalAmt));

        // Lower-case search text finds the mixed-case party name.
        search(sales, "metro");
        waitUntil(() -> rows(sales, R.id.recyclerView).size() == 1);
        assertEquals("Metro garments ₹ 19,110.00", rows(sales, R.id.recyclerView).get(0));

        sales.findViewById(R.id.imgGraph).performClick();
        Dialog graph = ShadowDialog.getLatestDialog();
        // Bar 1 still exists after the search left a single row, so the chart is built from all
        // parties rather than from the filtered list.
        tapBar(graph, R.id.barchart, 1); // second of two bars
        // The chart shows the name as stored, while list rows show it with only the first letter
        // upper case.
        assertEquals("Metro Garments", ((TextView) graph.findViewById(R.id.slctdXValue)).getText().toString());
        assertEquals("₹ 19,110.00", ((TextView) graph.findViewById(R.id.slctdYValue)).getText().toString());
    }

    @Test
    public void tappingAPartyBeforeTheSearchedListIsRedrawnIsIgnored() throws Exception {
        SalesActivity sales = openCard(dayBook(), R.id.includeSale, SalesActivity.class);
        // Keeps the first row's view before the search removes that party from the list.
        View anand = row(sales, R.id.recyclerView, 0);
        ShadowChoreographer.setPaused(true); // no frame is drawn between the search's answer and the tap
        search(sales, "metro");
        waitUntil(() -> ((RecyclerView) sales.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1);
        // A tap on the stale row must start nothing, because its party is no longer in the
        // adapter.
        anand.performClick();
        assertEquals(null, shadowOf(sales).getNextStartedActivity());
        ShadowChoreographer.setPaused(false);
        // Once frames run again, the redrawn first row opens the one party left; party_name
        // carries the party into the next screen.
        clickRow(sales, R.id.recyclerView, 0);
        assertEquals("Metro Garments", shadowOf(sales).getNextStartedActivity().getStringExtra("party_name"));
    }

    @Test
    public void salesPartyListForADateRange() throws Exception {
        SalesActivity sales = openCard(dayBook(), R.id.includeSale, SalesActivity.class);
        pickRange(sales, "01-04-2026", "30-04-2026");
        // April 2026: only S/004 to Anand Fabrics
        waitUntil(() -> rows(sales, R.id.recyclerView).equals(List.of("Anand fabrics ₹ 7,875.00")));
        assertEquals("01-04-2026 to 30-04-2026", text(sales, R.id.txtDateFrmTo));
        // With a picked range, the list's total field is hidden.
        assertFalse(shown(sales, R.id.txtTotalAmt));
    }

    @Test
    public void salesPartyBillsThenInvoice() throws Exception {
        SalesActivity sales = openCard(dayBook(), R.id.includeSale, SalesActivity.class);
        pickRange(sales, "01-04-2026", TODAY);
        // since April: Anand Fabrics S/004 (10-04-2026, 7,875) and S/001 (today, 18,900)
        waitUntil(() -> rows(sales, R.id.recyclerView).get(0).equals("Anand fabrics ₹ 26,775.00"));
        clickRow(sales, R.id.recyclerView, 0);
        SalesDetailsActivity bills = next(sales, SalesDetailsActivity.class);
        waitUntil(() -> rows(bills, R.id.recyclerViewBill).size() == 2);
        // Bills are listed oldest first, and the footer total is the same 26,775.
        assertEquals(List.of("S/004 10-04-2026 ₹ 7,875.00", "S/001 " + TODAY + " ₹ 18,900.00"), rows(bills, R.id.recyclerViewBill));
        assertEquals("₹ 26,775.00", text(bills, R.id.txtTotalAmtBill));
        // Of the two bill numbers, only S/001 contains "001".
        search(bills, "001");
        waitUntil(() -> rows(bills, R.id.recyclerViewBill).size() == 1);

        clickRow(bills, R.id.recyclerViewBill, 0);
        SalesBillDetailsActivity invoice = next(bills, SalesBillDetailsActivity.class);
        // S/001: 200 mtr Cotton Shirting 40s at 90, and Output GST 900 (the party's line is not shown)
        waitUntil(() -> rows(invoice, R.id.recyclerViewAcc).size() == 1);
        // 18,000 is quantity 200 at rate 90.00; with the 900 GST line it makes the 18,900 shown in
        // the header.
        assertEquals(List.of("Cotton Shirting 40s ₹ 18,000.00 Qty: 200 Rate: 90.00 Desc: Bleached, 58 inch"), rows(invoice, R.id.recyclerViewInv));
        assertEquals(List.of("Output GST ₹ 900.00"), rows(invoice, R.id.recyclerViewAcc));
        assertTrue(texts(invoice).containsAll(List.of("Anand Fabrics", "S/001", TODAY, "₹ 18,900.00")));
    }

    @Test
    public void salesBillWiseTabAndBack() throws Exception {
        SalesActivity sales = openCard(dayBook(), R.id.includeSale, SalesActivity.class);
        sales.findViewById(R.id.tabBillWise).performClick();
        TotalBillWiseDetailsSales all = next(sales, TotalBillWiseDetailsSales.class);
        waitUntil(() -> rows(all, R.id.recyclerViewBill).size() == 2);
        // Lists today's sales bills of all parties together, with the day's total in the footer.
        assertEquals(List.of("S/001 " + TODAY + " ₹ 18,900.00", "S/002 " + TODAY + " ₹ 19,110.00"), rows(all, R.id.recyclerViewBill));
        assertEquals("₹ 38,010.00", text(all, R.id.txtTotalAmtBill));

        // The second bill's intent carries its party and its vchid, which differs from the bill
        // number the row shows.
        clickRow(all, R.id.recyclerViewBill, 1);
        Intent inv = shadowOf(all).getNextStartedActivity();
        assertEquals("Metro Garments", inv.getStringExtra("party_name"));
        assertEquals("A-102", inv.getStringExtra("vchid"));

        // The party-wise tab starts the party list and finishes this screen, so going back does
        // not return here.
        all.findViewById(R.id.tabPartyWise).performClick();
        SalesActivity back = next(all, SalesActivity.class);
        waitUntil(() -> rows(back, R.id.recyclerView).size() == 2);
        assertTrue(all.isFinishing());
    }

    // ---- purchase ----

    @Test
    public void purchasePartyBillsInvoiceAndBillWise() throws Exception {
        PurchaseActivity pur = aprilPurchases();
        // April 2026: P/001 from Kaveri Mills
        assertEquals(List.of("Kaveri mills ₹ 32,550.00"), rows(pur, R.id.recyclerView));
        PurchaseBillDetailsActivity invoice = firstInvoice(pur);
        // 31,000 is 500 at rate 62.00; adding the 1,550 input GST gives 32,550.
        assertEquals(List.of("Cotton Shirting 40s ₹ 31,000.00 Qty: 500 Rate: 62.00 Desc: Grey fabric"), rows(invoice, R.id.recyclerViewInv));
        assertEquals(List.of("Input GST ₹ 1,550.00"), rows(invoice, R.id.recyclerViewAcc));

        pur.findViewById(R.id.tabBillWise).performClick();
        TotalBillWiseDetailsPurchase all = next(pur, TotalBillWiseDetailsPurchase.class);
        // Only one purchase bill lies in the April range.
        waitUntil(() -> rows(all, R.id.recyclerViewBill).equals(List.of("P/001 05-04-2026 ₹ 32,550.00")));
        all.findViewById(R.id.tabPartyWise).performClick();
        next(all, PurchaseActivity.class);
    }

    @Test
    public void purchaseSearchChartAndDateRange() throws Exception {
        DashboardActivity dash = dayBook();
        pickRange(dash, "01-04-2026", TODAY);
        // The day book's purchase card for this range shows both purchases, 32,550 + 22,050 =
        // 54,600; waiting on it shows the answer has arrived.
        waitForText(dash, "₹ 54,600.00");
        PurchaseActivity pur = openCard(dash, R.id.includePurchase, PurchaseActivity.class);
        // since April: Kaveri Mills P/001 32,550 and Nandi Yarn Suppliers P/002 22,050
        assertEquals(List.of("Kaveri mills ₹ 32,550.00", "Nandi yarn suppliers ₹ 22,050.00"), rows(pur, R.id.recyclerView));
        search(pur, "nandi");
        waitUntil(() -> rows(pur, R.id.recyclerView).size() == 1);

        pur.findViewById(R.id.imgGraph).performClick();
        Dialog graph = ShadowDialog.getLatestDialog();
        // After searching for the second supplier, bar 0 still shows the first one, so the chart
        // ignores the search here too.
        tapBar(graph, R.id.barchart, 0);
        assertEquals("Kaveri Mills", ((TextView) graph.findViewById(R.id.slctdXValue)).getText().toString());
        assertEquals("₹ 32,550.00", ((TextView) graph.findViewById(R.id.slctdYValue)).getText().toString());

        // Clears the search so that an empty list after the new range comes from the range, not
        // the filter.
        search(pur, "");
        pickRange(pur, "01-05-2026", "31-05-2026"); // no purchase in May 2026
        waitUntil(() -> rows(pur, R.id.recyclerView).isEmpty());
    }

    @Test
    public void purchaseInvoicePdfIsAPurchaseInvoice() throws Exception {
        PurchaseBillDetailsActivity invoice = firstInvoice(aprilPurchases());
        invoice.findViewById(R.id.imgShare).performClick();
        // The PDF is built in the background, so this polls until the PDF screen has been started.
        waitUntil(() -> shadowOf(invoice).peekNextStartedActivity() != null);
        String text = pdfText(next(invoice, PdfViewActivity.class));
        // P/001 from Kaveri Mills: 500 x 62 = 31,000 and Input GST 1,550
        assertTrue(text, text.contains("Purchase Invoice") && text.contains("Supplier Kaveri Mills, Mysuru Road, Bengaluru"));
        assertTrue(text, text.contains("Input GST 1,550.00") && text.contains("Total 32,550.00"));
    }

    // ---- PDFs and the PDF screen ----

    @Test
    public void partyListPdfOpensAndShares() throws Exception {
        // The party-list PDF lists each party with its amount and the report total.
        SalesActivity sales = openCard(dayBook(), R.id.includeSale, SalesActivity.class);
        sales.findViewById(R.id.imgShare).performClick();
        // Runs main-looper work posted up to a second ahead, so the PDF screen has been started
        // before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        PdfViewActivity pdf = next(sales, PdfViewActivity.class);
        String text = pdfText(pdf);
        assertTrue(text, text.contains("Sales Report") && text.contains("Total :  38,010.00")); // the PDF font has no rupee sign
        assertTrue(text, text.contains("Anand Fabrics 18,900.00") && text.contains("Metro Garments 19,110.00"));

        pdf.findViewById(R.id.imgShare).performClick();
        Intent send = shadowOf(pdf).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        // The "amount" extra carries the PDF's file path; the share intent streams that same file
        // as a file URI.
        assertEquals(Uri.fromFile(new File(pdf.getIntent().getStringExtra("amount"))), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void partyBillsPdf() throws Exception {
        SalesActivity sales = openCard(dayBook(), R.id.includeSale, SalesActivity.class);
        // Row 1 is the second party, which has one bill today.
        clickRow(sales, R.id.recyclerView, 1);
        SalesDetailsActivity bills = next(sales, SalesDetailsActivity.class);
        waitUntil(() -> rows(bills, R.id.recyclerViewBill).size() == 1);
        bills.findViewById(R.id.imgShare).performClick();
        PdfViewActivity pdf = next(bills, PdfViewActivity.class);
        // The party's PDF is saved in an IMatrix folder under the party's name.
        assertTrue(pdf.getIntent().getStringExtra("amount").endsWith("/IMatrix/Metro Garments.pdf"));
        String text = pdfText(pdf);
        // Metro Garments' bill today: S/002, 19,110 (the PDF font has no rupee sign)
        assertTrue(text, text.contains("Metro Garments") && text.contains(TODAY + " S/002 19,110.00"));
        // This report writes "Total:" without the space before the colon that the party-list
        // report has, so each string must match its own report exactly.
        assertTrue(text, text.contains("Total:  19,110.00"));
    }

    @Test
    public void invoicePdf() throws Exception {
        SalesActivity sales = openCard(dayBook(), R.id.includeSale, SalesActivity.class);
        clickRow(sales, R.id.recyclerView, 1);
        SalesDetailsActivity bills = next(sales, SalesDetailsActivity.class);
        waitUntil(() -> rows(bills, R.id.recyclerViewBill).size() == 1);
        clickRow(bills, R.id.recyclerViewBill, 0);
        SalesBillDetailsActivity invoice = next(bills, SalesBillDetailsActivity.class);
        waitUntil(() -> rows(invoice, R.id.recyclerViewAcc).size() == 1);
        invoice.findViewById(R.id.imgShare).performClick();
        // Polls while the invoice PDF is built in the background.
        waitUntil(() -> shadowOf(invoice).peekNextStartedActivity() != null);
        PdfViewActivity pdf = next(invoice, PdfViewActivity.class);
        String text = pdfText(pdf);
        // S/002: Denim 12oz 100 x 150 and Linen Blend 20 x 160, Output GST 910; other reference SO/001
        assertTrue(text, text.contains("Sales Invoice") && text.contains("Other Reference(s) SO/001"));
        // Line amounts are quantity times rate, 100 × 150 = 15,000 and 20 × 160 = 3,200; with 910
        // GST, 18,200 + 910 = 19,110.
        assertTrue(text, text.contains("Denim 12oz 100 150.00 15,000.00") && text.contains("Linen Blend 20 160.00 3,200.00"));
        assertTrue(text, text.contains("Output GST 910.00") && text.contains("Total 19,110.00"));
    }

    // ---- helpers ----

    private DashboardActivity dayBook() throws Exception {
        // Today's sales total appears only after the first answer is shown, so callers get a day
        // book that has loaded.
        signedIn(USER, COMPANY);
        DashboardActivity dash = open(DashboardActivity.class, new Intent());
        waitForText(dash, "₹ 38,010.00");
        return dash;
    }

    /**
     * Moves the day book to April and waits on the purchase total, so the card holds April's data
     * before it is tapped.
     */
    private PurchaseActivity aprilPurchases() throws Exception {
        DashboardActivity dash = dayBook();
        pickRange(dash, "01-04-2026", "30-04-2026");
        waitForText(dash, "₹ 32,550.00");
        return openCard(dash, R.id.includePurchase, PurchaseActivity.class);
    }

    /**
     * Follows the first supplier to its one bill and that bill's invoice; the single account line
     * shows the invoice has loaded.
     */
    private PurchaseBillDetailsActivity firstInvoice(PurchaseActivity pur) {
        clickRow(pur, R.id.recyclerView, 0);
        PurchaseDetailsActivity bills = next(pur, PurchaseDetailsActivity.class);
        waitUntil(() -> rows(bills, R.id.recyclerViewBill).equals(List.of("P/001 05-04-2026 ₹ 32,550.00")));
        clickRow(bills, R.id.recyclerViewBill, 0);
        PurchaseBillDetailsActivity invoice = next(bills, PurchaseBillDetailsActivity.class);
        waitUntil(() -> rows(invoice, R.id.recyclerViewAcc).size() == 1);
        return invoice;
    }

    /**
     * Taps a day book card and waits for the opened list to have rows, so callers never read it
     * before the answer.
     */
    private <T extends Activity> T openCard(DashboardActivity dash, int card, Class<T> cls) {
        dash.findViewById(card).performClick();
        T screen = next(dash, cls);
        waitUntil(() -> !rows(screen, R.id.recyclerView).isEmpty());
        return screen;
    }

    /** Opens the date popup, picks both dates in the date pickers and submits. */
    private static void pickRange(Activity a, String from, String to) {
        a.findViewById(R.id.imgDate).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        // Dates are parsed as dd-MM-yyyy and set through the pickers; an empty or malformed string
        // throws here.
        setDate(popup, R.id.input_from_dt, LocalDate.parse(from, DateTimeFormatter.ofPattern("dd-MM-yyyy")));
        setDate(popup, R.id.input_to_dt, LocalDate.parse(to, DateTimeFormatter.ofPattern("dd-MM-yyyy")));
        popup.findViewById(R.id.btn_submit).performClick();
    }

    /**
     * The same txtAmount id repeats in every card, so the lookup starts from the card to read that
     * card's amount.
     */
    private static String amount(Activity a, int card) {
        return ((TextView) a.findViewById(card).findViewById(R.id.txtAmount)).getText().toString();
    }

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both count as hidden, and the parents'
     * visibility is not checked.
     */
    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
