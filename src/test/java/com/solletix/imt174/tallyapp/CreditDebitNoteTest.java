/*
 * Drives the credit-note and debit-note screens the way a user would. A day book card opens the
 * party list, a row opens that party's bills, a bill opens its invoice, and a tab switches to the
 * list of all bills. Each step waits for the server's answer by polling the screen, then reads row
 * texts from the lists, the chart popup, toasts and shared PDFs. Every test starts through
 * fromDayBook; two of them change stored preferences to see how the screens react.
 */
package com.solletix.imt174.tallyapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solletix.imt174.tallyapp.app.MyPreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Credit-note and debit-note chains from the day book against the stand-in server.
 * Figures from stubs/server/sample-company.json: credit note CN/001 (A-301, Anand Fabrics, today - 2)
 * for 900 of Cotton Shirting 40s + 45 GST = 945; debit note DN/001 (A-401, Kaveri Mills, 20-04-2026)
 * for 1,240 of Cotton Shirting 40s + 62 GST = 1,302.
 */
public class CreditDebitNoteTest extends ServerTestBase {

    /**
     * Dates are formatted dd-MM-yyyy because that is how the screens show them; both values are
     * fixed once, when the class loads.
     */
    private static final String TODAY = LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
    /**
     * Two days back is the credit note's date in the sample data, so it falls inside a range
     * ending today but outside today alone.
     */
    private static final String CN_DATE = LocalDate.now().minusDays(2).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));

    /** Opens the day book, picks the range in its date popup and taps the card of that include. */
    private <T extends Activity> T fromDayBook(String from, String to, int include, Class<T> cls) throws Exception {
        signedIn(USER, COMPANY);
        DashboardActivity dash = open(DashboardActivity.class, new Intent());
        pickDates(dash, from, to);
        View card = dash.findViewById(include);
        // Cards of voucher types with nothing in the range stay hidden, so this waits until the
        // answer for the picked range has shown the card before tapping it.
        waitUntil(card::isShown);
        card.performClick();
        return next(dash, cls);
    }

    /** The texts of each row the list shows, once the server's answer has filled it. */
    private static List<String> rows(Activity activity, int listId, int count) {
        RecyclerView rv = activity.findViewById(listId);
        // The wait ends only when the adapter holds exactly that many rows, so passing 0 lets a
        // caller wait for the list to empty.
        waitUntil(() -> rv.getAdapter().getItemCount() == count);
        // Robolectric draws no frames, so the list is measured and laid out by hand at a fixed
        // width; without a layout pass the RecyclerView creates no view holders and
        // findViewHolderForAdapterPosition would return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 1920);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            List<String> row = new ArrayList<>();
            collectTexts(rv.findViewHolderForAdapterPosition(i).itemView, row);
            // Joins a row's texts in view order; a party name and its amount give "name | ₹
            // 945.00".
            out.add(String.join(" | ", row));
        }
        return out;
    }

    /**
     * Walks the view tree depth first, adding each visible TextView's text before descending. Only
     * the view's own visibility is checked, so a visible TextView inside a hidden parent is still
     * collected.
     */
    private static void collectTexts(View v, List<String> out) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void creditNotePartiesSearchDateRangeAndChart() throws Exception {
        CreditNoteActivity parties = fromDayBook("01-04-2026", TODAY, R.id.includeCreditNote, CreditNoteActivity.class);
        // The list row shows the party name with only its first letter upper case, while the chart
        // popup keeps the name as stored; the header texts carry the 945 total, the picked range
        // and the screen title.
        assertEquals("[Anand fabrics | ₹ 945.00]", rows(parties, R.id.recyclerView, 1).toString());
        assertTrue(texts(parties).containsAll(List.of("₹ 945.00", "01-04-2026 to " + TODAY, "Credit Note")));

        // Searching for the debit-note party leaves no credit-note row, searching for the
        // credit-note party brings its single row back, and an empty search clears the filter
        // before the chart is opened.
        search(parties, "kaveri");
        rows(parties, R.id.recyclerView, 0);
        search(parties, "anand");
        rows(parties, R.id.recyclerView, 1);
        search(parties, "");

        parties.findViewById(R.id.imgGraph).performClick();
        assertEquals("Anand Fabrics ₹ 945.00", touchFirstBar());

        pickDates(parties, TODAY, TODAY);   // no credit note today
        rows(parties, R.id.recyclerView, 0);
        // After the empty answer the header shows the new range and the old total is gone from
        // every visible text.
        assertTrue(texts(parties).contains(TODAY + " to " + TODAY));
        assertTrue(!texts(parties).contains("₹ 945.00"));
    }

    @Test
    public void creditNoteBillsInvoiceAndPdfs() throws Exception {
        CreditNoteActivity parties = fromDayBook("01-04-2026", TODAY, R.id.includeCreditNote, CreditNoteActivity.class);
        rows(parties, R.id.recyclerView, 1);
        // Each screen of the chain offers a PDF whose text names what that screen lists: the party
        // here, then the bill number, then the invoice.
        assertTrue(sharedPdf(parties).contains("Anand Fabrics"));

        clickRow(parties, R.id.recyclerView, 0);
        CreditDetailsActivity bills = next(parties, CreditDetailsActivity.class);
        assertEquals("[CN/001 | " + CN_DATE + " | ₹ 945.00]", rows(bills, R.id.recyclerViewBill, 1).toString());
        assertTrue(sharedPdf(bills).contains("CN/001"));

        clickRow(bills, R.id.recyclerViewBill, 0);
        CreditBillDetailsActivity invoice = next(bills, CreditBillDetailsActivity.class);
        // The stock line's 900 is quantity 10 at rate 90.00.
        assertEquals("[Cotton Shirting 40s | ₹ 900.00 | Qty: 10 | Rate: 90.00 | Desc: Damaged roll returned]",
                rows(invoice, R.id.recyclerViewInv, 1).toString());
        // under the stock lines only the GST line shows (the party's line, Anand Fabrics 945, is left out)
        assertEquals("[Output GST | ₹ 45.00]", rows(invoice, R.id.recyclerViewAcc, 1).toString());
        // The invoice header holds the party, bill number, date and the note's total, 945 = 900 +
        // 45.
        assertTrue(texts(invoice).containsAll(List.of("Anand Fabrics", "CN/001", CN_DATE, "₹ 945.00")));
        String pdf = sharedPdf(invoice);
        // Passing the PDF text as the message makes a failure print all of it.
        assertTrue(pdf, pdf.contains("Credit Note Invoice") && pdf.contains("Damaged roll returned") && pdf.contains("Total 945.00"));
    }

    @Test
    public void creditNoteBillWiseTab() throws Exception {
        CreditNoteActivity parties = fromDayBook("01-04-2026", TODAY, R.id.includeCreditNote, CreditNoteActivity.class);
        // The bill-wise tab opens a screen listing the credit-note bills of all parties together.
        parties.findViewById(R.id.tabBillWise).performClick();
        TotalBillWiseDetailsCredit all = next(parties, TotalBillWiseDetailsCredit.class);
        assertEquals("[CN/001 | " + CN_DATE + " | ₹ 945.00]", rows(all, R.id.recyclerViewBill, 1).toString());
        assertTrue(texts(all).containsAll(List.of("Credit Note Bill Details", "₹ 945.00")));
        clickRow(all, R.id.recyclerViewBill, 0);
        // A bill row on that screen opens the same invoice screen the party chain reaches.
        assertTrue(texts(next(all, CreditBillDetailsActivity.class)).contains("Anand Fabrics"));
        all.findViewById(R.id.tabPartyWise).performClick();
        // The party-wise tab leads back to the party list, which again holds one row.
        assertEquals(1, rows(next(all, CreditNoteActivity.class), R.id.recyclerView, 1).size());
    }

    @Test
    public void debitNotePartiesChartAndDateRange() throws Exception {
        DebitNoteActivity parties = fromDayBook("01-04-2026", TODAY, R.id.includeDebitNote, DebitNoteActivity.class);
        // The debit total 1,302 is the 1,240 stock line plus 62 GST.
        assertEquals("[Kaveri mills | ₹ 1,302.00]", rows(parties, R.id.recyclerView, 1).toString());
        assertTrue(texts(parties).containsAll(List.of("₹ 1,302.00", "01-04-2026 to " + TODAY, "Debit Note")));
        // The credit-note party has no debit note, so searching for it empties the list.
        search(parties, "anand");
        rows(parties, R.id.recyclerView, 0);
        search(parties, "");
        parties.findViewById(R.id.imgGraph).performClick();
        // The chart popup shows the supplier's name as stored, with its 1,302 total.
        assertEquals("Kaveri Mills ₹ 1,302.00", touchFirstBar());
        pickDates(parties, "21-04-2026", TODAY);   // the debit note is dated 20-04-2026
        rows(parties, R.id.recyclerView, 0);
    }

    @Test
    public void debitNoteBillsInvoiceAndPdfs() throws Exception {
        DebitNoteActivity parties = fromDayBook("01-04-2026", TODAY, R.id.includeDebitNote, DebitNoteActivity.class);
        rows(parties, R.id.recyclerView, 1);
        assertTrue(sharedPdf(parties).contains("Kaveri Mills"));

        clickRow(parties, R.id.recyclerView, 0);
        DebitDetailsActivity bills = next(parties, DebitDetailsActivity.class);
        assertEquals("[DN/001 | 20-04-2026 | ₹ 1,302.00]", rows(bills, R.id.recyclerViewBill, 1).toString());
        assertTrue(sharedPdf(bills).contains("DN/001"));

        clickRow(bills, R.id.recyclerViewBill, 0);
        DebitBillDetailsActivity invoice = next(bills, DebitBillDetailsActivity.class);
        // 1,240 is quantity 20 at rate 62.00; with the 62 input GST line it makes the 1,302 total
        // checked in the PDF.
        assertEquals("[Cotton Shirting 40s | ₹ 1,240.00 | Qty: 20 | Rate: 62.00 | Desc: Short width]",
                rows(invoice, R.id.recyclerViewInv, 1).toString());
        assertEquals("[Input GST | ₹ 62.00]", rows(invoice, R.id.recyclerViewAcc, 1).toString());
        String pdf = sharedPdf(invoice);
        assertTrue(pdf, pdf.contains("Debit Note Invoice") && pdf.contains("Short width") && pdf.contains("Total 1,302.00"));
    }

    @Test
    public void debitNoteBillWiseTab() throws Exception {
        DebitNoteActivity parties = fromDayBook("01-04-2026", TODAY, R.id.includeDebitNote, DebitNoteActivity.class);
        parties.findViewById(R.id.tabBillWise).performClick();
        TotalBillWiseDetailsDebit all = next(parties, TotalBillWiseDetailsDebit.class);
        assertEquals("[DN/001 | 20-04-2026 | ₹ 1,302.00]", rows(all, R.id.recyclerViewBill, 1).toString());
        assertTrue(texts(all).containsAll(List.of("Debit Note Bill Details", "₹ 1,302.00")));
        clickRow(all, R.id.recyclerViewBill, 0);
        assertTrue(texts(next(all, DebitBillDetailsActivity.class)).contains("Kaveri Mills"));
        all.findViewById(R.id.tabPartyWise).performClick();
        assertEquals(1, rows(next(all, DebitNoteActivity.class), R.id.recyclerView, 1).size());
    }

    @Test
    public void anEmptyDateIsRefused() throws Exception {
        CreditNoteActivity parties = fromDayBook("01-04-2026", TODAY, R.id.includeCreditNote, CreditNoteActivity.class);
        rows(parties, R.id.recyclerView, 1);
        // An empty from date is refused: the toast shows, the date popup stays open, and the
        // header keeps the range already shown.
        pickDates(parties, "", TODAY);
        assertEquals("Invalid date", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(parties).contains("01-04-2026 to " + TODAY));
    }

    @Test
    public void withoutTheShareRightNoScreenOffersAPdf() throws Exception {
        // The share right is taken away before any screen opens, so each of the three screens is
        // created with it already off.
        new MyPreferences(RuntimeEnvironment.getApplication()).setShare(false);
        DebitNoteActivity parties = fromDayBook("01-04-2026", TODAY, R.id.includeDebitNote, DebitNoteActivity.class);
        rows(parties, R.id.recyclerView, 1);
        clickRow(parties, R.id.recyclerView, 0);
        DebitDetailsActivity bills = next(parties, DebitDetailsActivity.class);
        rows(bills, R.id.recyclerViewBill, 1);
        clickRow(bills, R.id.recyclerViewBill, 0);
        DebitBillDetailsActivity invoice = next(bills, DebitBillDetailsActivity.class);
        // The share icon must not be shown on any screen of the chain.
        for (Activity screen : List.of(parties, bills, invoice)) {
            assertTrue(screen.getClass().getSimpleName(), !screen.findViewById(R.id.imgShare).isShown());
        }
    }

    @Test
    public void anInvoicePdfTheServerCannotAnswerIsReported() throws Exception {
        CreditNoteActivity parties = fromDayBook("01-04-2026", TODAY, R.id.includeCreditNote, CreditNoteActivity.class);
        rows(parties, R.id.recyclerView, 1);
        clickRow(parties, R.id.recyclerView, 0);
        CreditDetailsActivity bills = next(parties, CreditDetailsActivity.class);
        rows(bills, R.id.recyclerViewBill, 1);
        clickRow(bills, R.id.recyclerViewBill, 0);
        CreditBillDetailsActivity invoice = next(bills, CreditBillDetailsActivity.class);
        // Waits for the account line so the invoice has loaded before the server is made
        // unreachable.
        rows(invoice, R.id.recyclerViewAcc, 1);
        // Pointing the stored port at a closed one makes the PDF request sent after this fail,
        // while the invoice data is already shown.
        new MyPreferences(invoice).setPort(String.valueOf(closedPort()));
        invoice.findViewById(R.id.imgShare).performClick();
        // The failure shows a contact message as a toast; polling is needed because the answer to
        // the request arrives later.
        waitUntil(() -> "Contact Northwind Systems".equals(ShadowToast.getTextOfLatestToast()));
        // No PDF screen or share is started when the request fails.
        assertTrue(shadowOf(invoice).getNextStartedActivity() == null);
    }

    /** Touches the middle of the first bar of the shown chart; returns the label and amount it shows. */
    private static String touchFirstBar() {
        // The chart opens as a dialog, so the latest dialog is the chart popup.
        Dialog popup = ShadowDialog.getLatestDialog();
        tapBar(popup, R.id.barchart, 0);
        // The two labels are joined with one space, giving the name followed by an amount such as
        // "₹ 945.00".
        return text(popup, R.id.slctdXValue) + " " + text(popup, R.id.slctdYValue);
    }
}
