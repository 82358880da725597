/*
 * Checks the stock summary, stock query, ranking, ledger account and trial balance screens end to
 * end under Robolectric. Each test signs in, reaches a screen through a home-screen tile (or opens
 * it directly), then waits on the main looper until the expected text shows. The expected figures
 * are sums of the vouchers listed in the inline comments. The helpers here find rows by their
 * text, pick dialog and spinner entries, type into autocomplete boxes and format dates the way
 * each screen shows them. Sign-in, waiting, opening started activities and PDF text come from the
 * base class.
 */
package com.solletix.imt174.tallyapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solletix.imt174.tallyapp.app.MyPreferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Stock summary and query, ranking, ledger accounts and trial balance, from the home screen's tiles. */
public class StockLedgerRankingTest extends ServerTestBase {

    /**
     * Read once when the class loads, so every test uses the same day both to set date ranges and
     * to build the date strings it expects.
     */
    private static final LocalDate TODAY = LocalDate.now();

    // ---- stock summary ----

    @Test
    public void stockSummaryListsAGroupAndGodownAndAnItemOpensItsFigures() throws Exception {
        signedIn(USER, COMPANY);
        StockViewActivity stock = tile("Stock Summary", StockViewActivity.class);
        // The stock summary first asks for a group and godown in an AlertDialog list, and pick()
        // needs that dialog to be the latest one.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        pick("Shirting / Main Godown");
        // Cotton Shirting 40s: 1000 + 510 in (P/001 500, CN/001 10) - 370 out (S/001 200, S/003 150, DN/001 20)
        // = 1140 mtr at the average cost of (1000 x 60 + 500 x 62) / 1500 = 60.67: 69,160.00
        waitForText(stock, "Cotton shirting 40s");
        // The list row shows the name with only its first letter capitalised ("Cotton shirting
        // 40s"), while the details screen keeps the full casing.
        assertTrue(texts(stock).containsAll(List.of("₹ 69,160.00", "1140 mtr", "₹ 60.67 /item", "Silk georgette")));

        // Filtering by "cot" has to drop Silk georgette before row 0 can be taken to be the cotton
        // item.
        search(stock, "cot");
        waitUntil(() -> !texts(stock).contains("Silk georgette"));
        clickRow(stock, R.id.recyclerViewStock, 0);
        StockDetailsActivity details = next(stock, StockDetailsActivity.class);
        waitForText(details, "Cls Bal");
        // Amounts here are plain two-decimal figures, unlike the list's rupee-grouped ones.
        // Opening 1000 + inward 510 - outward 370 gives the 1140 mtr closing.
        assertTrue(texts(details).containsAll(List.of("Cotton Shirting 40s", "Group : Shirting   Gdn : Main Godown",
                "Opn Bal", "1000 mtr", "60000.00", "Inward", "510 mtr", "31900.00",
                "Outward", "370 mtr", "32740.00", "1140 mtr", "69160.00")));
    }

    // ---- stock query ----

    @Test
    public void stockQueryShowsAnItemsLinesAndLastNQueriesTheTypedItem() throws Exception {
        signedIn(USER, COMPANY);
        StockQueryActivity query = tile("Stock Query", StockQueryActivity.class);
        AutoCompleteTextView box = query.findViewById(R.id.inputStk);
        waitUntil(() -> box.getAdapter() != null);
        type(box, "Co");
        // Two typed letters keep the suggestions closed and a third one opens them, so the test
        // expects filtering to begin at three characters.
        assertFalse(box.isPopupShowing());
        type(box, "Cot");
        waitUntil(box::isPopupShowing);
        assertEquals("Cotton Shirting 40s", box.getAdapter().getItem(0));
        // Choosing the suggestion and completing puts the item into the box, which is what starts
        // the query.
        box.setListSelection(0);
        box.performCompletion();
        // Cotton Shirting 40s: S/001 (today) and S/003, P/001, CN/001, DN/001
        waitForText(query, "Bill No : DN/001");
        assertTrue(texts(query).containsAll(List.of("Sales", "Purchase", "Credit Note", "Debit Note",
                "Anand Fabrics", "Bill No : S/001", shown(TODAY), "Qty : 200", "Rate : 90.00", "Amount : 18000.00",
                "Lakshmi Stores", "Kaveri Mills", "Bill No : P/001", "Bill No : CN/001")));

        // The text is set without a completion, so it is the filter change to "Last 10" that
        // queries the typed item.
        box.setText("Linen Blend");
        select(query, R.id.spinnerFilter, "Last 10");
        // Linen Blend: only sold, on S/002 to Metro Garments, 20 x 160
        waitForText(query, "Bill No : S/002");
        assertTrue(texts(query).containsAll(List.of("Metro Garments", "Qty : 20", "Amount : 3200.00")));
        // Linen Blend was only sold, so no Purchase section may appear.
        assertFalse(texts(query).contains("Purchase"));
    }

    @Test
    public void stockQueryOfAnItemWithNoMovementShowsNoData() throws Exception {
        signedIn(USER, COMPANY);
        StockQueryActivity query = tile("Stock Query", StockQueryActivity.class);
        AutoCompleteTextView box = query.findViewById(R.id.inputStk);
        waitUntil(() -> box.getAdapter() != null);
        type(box, "Silk");
        waitUntil(box::isPopupShowing);
        box.setListSelection(0);
        box.performCompletion();
        // There is no row text to wait for here, so the test waits for the latest dialog to close
        // before it checks for the empty message.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(query).contains("No data found"));
        assertFalse(texts(query).contains("Sales"));
    }

    // ---- ranking ----

    @Test
    public void rankingShowsTopPartiesAndItemsAndACustomerOpensItsSalesBills() throws Exception {
        signedIn(USER, COMPANY);
        RankingActivity ranking = tile("Analysis", RankingActivity.class);
        // customers by sales: Anand Fabrics 18,900 + 7,875, Metro Garments 19,110, Lakshmi Stores 14,175
        waitForText(ranking, "Anand fabrics");
        // Rows run in falling order of sales: Anand's 18,900 + 7,875 = 26,775 comes ahead of
        // 19,110 and 14,175.
        assertEquals(List.of("Anand fabrics", "Metro garments", "Lakshmi stores"), names(ranking));
        assertTrue(texts(ranking).containsAll(List.of("₹ 26,775.00", "₹ 19,110.00", "₹ 14,175.00")));

        select(ranking, R.id.spinnerName, "Item Sold");
        // Cotton Shirting 40s 200 + 150, Denim 12oz 100 + 50, Linen Blend 20
        waitForText(ranking, "350 mtr");
        assertEquals(List.of("Cotton shirting 40s", "Denim 12oz", "Linen blend"), names(ranking));
        select(ranking, R.id.spinnerTop, "All");
        select(ranking, R.id.spinnerName, "Supplier");
        // Kaveri Mills P/001 32,550, Nandi Yarn Suppliers P/002 22,050
        waitForText(ranking, "₹ 32,550.00");
        // Row 0 is the largest supplier, Kaveri Mills at 32,550, and tapping it opens its purchase
        // bills.
        clickRow(ranking, R.id.recyclerView, 0);
        PurchaseDetailsActivity bills = next(ranking, PurchaseDetailsActivity.class);
        waitForText(bills, "P/001");

        // Switching back to customers makes row 0 Anand Fabrics again, whose bills include both
        // S/001 and S/004.
        select(ranking, R.id.spinnerName, "Customer");
        waitForText(ranking, "₹ 26,775.00");
        clickRow(ranking, R.id.recyclerView, 0);
        SalesDetailsActivity sales = next(ranking, SalesDetailsActivity.class);
        waitForText(sales, "S/004");
        assertTrue(texts(sales).contains("S/001"));
    }

    @Test
    public void rankingForADateRange() throws Exception {
        signedIn(USER, COMPANY);
        RankingActivity ranking = tile("Analysis", RankingActivity.class);
        waitForText(ranking, "Anand fabrics");
        ranking.findViewById(R.id.imgDate).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        // A range from yesterday to today. Only today's two sales fall in it, so Metro's 19,110
        // now outranks Anand's 18,900.
        setDate(popup, R.id.input_from_dt, TODAY.minusDays(1));
        setDate(popup, R.id.input_to_dt, TODAY);
        popup.findViewById(R.id.btn_submit).performClick();
        // today: S/002 Metro Garments 19,110 and S/001 Anand Fabrics 18,900
        waitForText(ranking, "₹ 18,900.00");
        assertEquals(List.of("Metro garments", "Anand fabrics"), names(ranking));
        // The ranking header shows the range as dd-MM-yyyy dates joined by " to ".
        assertTrue(texts(ranking).contains(dmy(TODAY.minusDays(1)) + " to " + dmy(TODAY)));

        // Row 1 is Anand Fabrics. Its bill list keeps the range, so S/004, which is outside it,
        // must be missing.
        clickRow(ranking, R.id.recyclerView, 1);
        SalesDetailsActivity sales = next(ranking, SalesDetailsActivity.class);
        waitForText(sales, "S/001");
        assertFalse(texts(sales).contains("S/004"));
    }

    // ---- ledger accounts ----

    @Test
    public void ledgerAccountsSearchAndShowABalance() throws Exception {
        signedIn(USER, COMPANY);
        LedgerAccountActivity ledgers = tile("Ledger Accounts", LedgerAccountActivity.class);
        waitForText(ledgers, "Anand fabrics");
        search(ledgers, "anand");
        waitUntil(() -> laidOut(ledgers, R.id.recyclerView).getAdapter().getItemCount() == 1);
        // The row's img_rep icon opens the balance popup, whereas tapping the row itself opens the
        // vouchers.
        laidOut(ledgers, R.id.recyclerView).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_rep).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.clsAmt) != null);
        Dialog popup = ShadowDialog.getLatestDialog();
        // Anand Fabrics: opening 40,000 Dr; debits S/001 18,900 + S/004 7,875 + JV/003 3,000;
        // credits CN/001 945 + RV/001 25,000; closing 43,830
        assertEquals("Opn Bal    : ₹ 40,000.00", text(popup, R.id.opnAmt));
        // The labels are matched exactly, spacing included. The sums are 18,900 + 7,875 + 3,000 =
        // 29,775 debit and 945 + 25,000 = 25,945 credit, so 40,000 + 29,775 - 25,945 = 43,830
        // closing.
        assertEquals("Debit     : ₹ 29,775.00", text(popup, R.id.dbtAmt));
        assertEquals("Credit     : ₹ 25,945.00", text(popup, R.id.crtAmt));
        assertEquals("Cls Bal   : ₹ 43,830.00", text(popup, R.id.clsAmt));
    }

    @Test
    public void aLedgerOpensItsVouchersAnInvoiceAndItsPdf() throws Exception {
        MyPreferences p = signedIn(USER, COMPANY);
        // The PDF header is built from these stored values, and the address is asserted in its
        // text below.
        p.setSlctCompanyCode("SST2026"); // as CompanyListActivity stores them
        p.setSlctCompanyAddr("14, Chickpet Main Road, Bengaluru 560053");
        LedgerAccountActivity ledgers = tile("Ledger Accounts", LedgerAccountActivity.class);
        waitForText(ledgers, "Anand fabrics");
        // The row is found by its text, so the test does not depend on the list's order.
        clickRow(ledgers, R.id.recyclerView, indexOf(ledgers, R.id.recyclerView, "Anand fabrics"));
        LedgerBreakupActivity vouchers = next(ledgers, LedgerBreakupActivity.class);
        // S/004, CN/001, JV/003, S/001, RV/001
        waitForText(vouchers, "S/001");
        assertEquals(5, laidOut(vouchers, R.id.recyclerViewBill).getAdapter().getItemCount());
        assertTrue(texts(vouchers).containsAll(List.of("Anand Fabrics", "S/004", "Sales", "CN/001", "CreditNote", "JV/003", "Journal", "₹ 18,900.00")));

        clickRow(vouchers, R.id.recyclerViewBill, indexOf(vouchers, R.id.recyclerViewBill, "S/001"));
        SalesBillDetailsActivity invoice = next(vouchers, SalesBillDetailsActivity.class);
        waitForText(invoice, "Cotton Shirting 40s");

        vouchers.findViewById(R.id.imgShare).performClick();
        // Idling one second lets the PDF be written before its viewer screen is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        PdfViewActivity pdf = next(vouchers, PdfViewActivity.class);
        String text = pdfText(pdf).replace('\n', ' ');
        assertTrue(text.contains("14, Chickpet Main Road, Bengaluru 560053"));
        assertTrue(text.contains("Anand Fabrics"));
        assertTrue(text.contains("01 Apr 2026 - 31 Mar 2027"));
        assertTrue(text.contains("Opening Balance"));
        assertTrue(text.contains("Closing Balance 43,830.00"));
        // the running balance ends where the closing balance does
        assertTrue(text.contains(shortDate(TODAY) + " Receipt RV/001 25,000.00 43,830.00 Dr"));
    }

    @Test
    public void aLedgerPdfOnAGermanPhoneKeepsItsDatesAndRunningBalance() throws Exception {
        Locale before = Locale.getDefault();
        // The old default is saved first and put back in finally, because the locale is JVM-wide
        // and later tests would otherwise run in German.
        Locale.setDefault(Locale.GERMANY);
        try {
            signedIn(USER, COMPANY).setSlctCompanyCode("SST2026");
            LedgerAccountActivity ledgers = tile("Ledger Accounts", LedgerAccountActivity.class);
            waitForText(ledgers, "Anand fabrics");
            clickRow(ledgers, R.id.recyclerView, indexOf(ledgers, R.id.recyclerView, "Anand fabrics"));
            LedgerBreakupActivity vouchers = next(ledgers, LedgerBreakupActivity.class);
            waitForText(vouchers, "S/001");
            vouchers.findViewById(R.id.imgShare).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            String text = pdfText(next(vouchers, PdfViewActivity.class)).replace('\n', ' ');
            // the server's English dates and the opening balance read back alike on any locale
            assertTrue(text.contains(shortDate(TODAY) + " Receipt RV/001 25,000.00 43,830.00 Dr"));
        } finally {
            Locale.setDefault(before);
        }
    }

    // ---- trial balance ----

    @Test
    public void trialBalanceListsLedgersSearchesAndWritesItsPdf() throws Exception {
        signedIn(USER, COMPANY);
        LedgerViewActivity trial = tile("Trial Balance", LedgerViewActivity.class);
        waitForText(trial, "Capital - R. Sharma");
        trial.findViewById(R.id.imgShare).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        PdfViewActivity pdf = next(trial, PdfViewActivity.class);
        String text = pdfText(pdf).replace('\n', ' ');
        // Cash: opening 25,000; in RV/002 10,000 + CV/001 10,000; out PV/002 15,000
        String cash = "Cash 25000.00 20000.00 15000.00 30000.00 Cash-in-";
        assertTrue(text.contains(cash));
        // The first and last positions of the string are equal only if the string occurs exactly
        // once.
        assertEquals("each ledger once", text.indexOf(cash), text.lastIndexOf(cash));

        search(trial, "cash");
        waitUntil(() -> laidOut(trial, R.id.recyclerViewLedger).getAdapter().getItemCount() == 1);
        assertTrue(texts(trial).containsAll(List.of("Cash", "₹ 30,000.00", "Opn Bal:  ₹ 25,000.00",
                "Debit:  ₹ 20,000.00", "Credit:  ₹ 15,000.00", "Cash-in-Hand")));
    }

    // ---- rules and error paths ----

    @Test
    public void aTileTheUserMayNotOpenIsRefused() throws Exception {
        signedIn("ravi@sharmatextiles.in", COMPANY); // anna (analysis) 0.00
        MainDashboardActivity home = home();
        clickRow(home, R.id.recyclerViewDash, indexOf(home, R.id.recyclerViewDash, "Analysis"));
        // The tile tap is refused with a toast, and no next activity is started.
        waitUntil(() -> "Permission Denied".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void rankingRefusesAnEmptyDateRange() throws Exception {
        signedIn(USER, COMPANY);
        RankingActivity ranking = tile("Analysis", RankingActivity.class);
        waitForText(ranking, "Anand fabrics");
        ranking.findViewById(R.id.imgDate).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        // Only the from date is set, to today. The submit must then be refused, leaving the popup
        // open and the ranking unchanged.
        setDate(popup, R.id.input_from_dt, TODAY);
        popup.findViewById(R.id.btn_submit).performClick();
        assertEquals("Invalid date", ShadowToast.getTextOfLatestToast());
        assertTrue(popup.isShowing());
        assertEquals(List.of("Anand fabrics", "Metro garments", "Lakshmi stores"), names(ranking));
    }

    @Test
    public void aLedgerWithoutVouchersShowsNoRecords() throws Exception {
        signedIn(USER, COMPANY);
        LedgerAccountActivity ledgers = tile("Ledger Accounts", LedgerAccountActivity.class);
        waitForText(ledgers, "Anand fabrics");
        search(ledgers, "furniture");
        waitUntil(() -> laidOut(ledgers, R.id.recyclerView).getAdapter().getItemCount() == 1);
        clickRow(ledgers, R.id.recyclerView, 0);
        LedgerBreakupActivity vouchers = next(ledgers, LedgerBreakupActivity.class);
        // This ledger has no vouchers, so the empty message shows and the list has no rows.
        waitForText(vouchers, "No records found");
        assertEquals(0, laidOut(vouchers, R.id.recyclerViewBill).getAdapter().getItemCount());
    }

    @Test
    public void anUnknownCompanyGetsNoStockAndNoTrialBalance() throws Exception {
        signedIn(USER, "No Such Company");
        // The screens are opened directly with empty intents rather than through tiles, so that
        // each one's own load meets the unknown company.
        open(StockViewActivity.class, new Intent());
        waitUntil(() -> "Data not available".equals(ShadowToast.getTextOfLatestToast()));

        LedgerViewActivity trial = open(LedgerViewActivity.class, new Intent());
        waitUntil(() -> "Data not found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, laidOut(trial, R.id.recyclerViewLedger).getAdapter().getItemCount());
    }

    // ---- helpers ----

    private MainDashboardActivity home() {
        MainDashboardActivity home = open(MainDashboardActivity.class, new Intent());
        // The dashboard counts as ready only once both its sync text and its refresh icon show.
        waitForText(home, "Last Sync");
        waitUntil(() -> home.findViewById(R.id.imgRefresh).getVisibility() == View.VISIBLE);
        return home;
    }

    /** Taps the home screen's tile and opens the screen it starts. */
    private <T extends Activity> T tile(String label, Class<T> cls) {
        MainDashboardActivity home = home();
        clickRow(home, R.id.recyclerViewDash, indexOf(home, R.id.recyclerViewDash, label));
        // Peeking waits for the started intent without taking it, and next() then takes it to
        // build the screen.
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        return next(home, cls);
    }

    /** Position of the list row that shows the given text. */
    private static int indexOf(Activity a, int id, String text) {
        RecyclerView rv = laidOut(a, id);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            // findViewsWithText matches any text that contains the search string, ignoring case,
            // so the exact equals check below keeps "Cash" from matching "Cash-in-Hand".
            rv.findViewHolderForAdapterPosition(i).itemView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (found.stream().anyMatch(v -> ((TextView) v).getText().toString().equals(text))) return i;
        }
        // The test fails here when no row shows exactly this text.
        throw new AssertionError("no row " + text);
    }

    /** The first texts (names) of the list's rows. */
    private static List<String> names(Activity a) {
        RecyclerView rv = laidOut(a, R.id.recyclerView);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Reads each row's txt_name in adapter order, which is the order the screen ranks them
            // in.
            out.add(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.txt_name)).getText().toString());
        }
        return out;
    }

    /** Picks an entry of the list dialog shown last. */
    private static void pick(String label) {
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (label.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                // Clicks by position with no view. An entry matches when its String.valueOf form
                // equals the label.
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no entry " + label);
    }

    private static void select(Activity a, int spinnerId, String label) {
        Spinner spinner = a.findViewById(spinnerId);
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            // Entries are compared with equals, so the spinner's items must be Strings equal to
            // the label.
            if (label.equals(spinner.getAdapter().getItem(i))) {
                spinner.setSelection(i);
                // Idling runs the selection's listener and whatever it posts before the caller
                // goes on.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no entry " + label);
    }

    /** Types into the box of a screen that has the window's focus, so that suggestions can drop down. */
    private static void type(AutoCompleteTextView box, String text) {
        // AutoCompleteTextView drops its list only when the view and its window both have focus,
        // so the window is first made visible and focused here.
        box.getViewRootImpl().dispatchAppVisibility(true);
        box.getViewRootImpl().windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        box.requestFocus();
        box.setText(text);
        // Runs the filtering started by setText so that the popup state can be checked straight
        // away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String dmy(LocalDate d) {
        // Day, month number and four-digit year, dash-separated, as the ranking's range header
        // shows them.
        return d.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
    }

    /** A date as the stock query's rows show it. */
    private static String shown(LocalDate d) {
        // Two-digit day, month abbreviation in the default locale, and four-digit year.
        return d.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.getDefault()));
    }

    /** A date as the ledger PDF's rows show it. */
    private static String shortDate(LocalDate d) {
        // Two-digit day, month abbreviation in the default locale and two-digit year,
        // dash-separated.
        return d.format(DateTimeFormatter.ofPattern("dd-MMM-yy", Locale.getDefault()));
    }
}
