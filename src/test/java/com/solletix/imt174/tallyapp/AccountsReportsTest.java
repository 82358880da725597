/*
 * Drives the account report screens end to end against sample company data. Each test signs in,
 * opens a report activity with the extras it expects, waits for the server's answer to appear,
 * then checks totals, list rows, chart popups and the screens a tap opens. Expected figures are
 * sums worked out in the comments. Switching to the till-date tab moves a screen from today's
 * figures to cumulative ones. The helpers count finished server requests, build the report intent
 * and capture the texts a chart draws.
 */
package com.solletix.imt174.tallyapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.volley.RequestQueue;
import com.github.mikephil.charting.charts.PieChart;
import com.solletix.imt174.tallyapp.app.AppController;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Sales/purchase accounts, profit and loss, incomes, expenses, bank and cash, balance
 * sheet, each opened as ReportsActivity opens it. Amounts come from stubs/server/sample-company.json;
 * "today" is the day the stand-in loads its data ("T" dates).
 */
public class AccountsReportsTest extends ServerTestBase {

    /**
     * The prefix each screen writes before an amount, so an expected string reads as RS plus the
     * formatted figure.
     */
    private static final String RS = "\u20B9 ";

    // ---- jobs ----

    @Test
    public void salesAccountsTodayTillDateAndChart() throws Exception {
        signedIn(USER, COMPANY);
        // "sa" selects the sales report and "today" the opening period; see reportIntent for the
        // extras they travel in.
        SalePurRepActivity a = open(SalePurRepActivity.class, reportIntent("sa", "today"));
        // today: S/001 credits Sales - Local 18,000, S/002 Sales - Interstate 18,200
        waitForText(a, RS + "36,200.00");
        // Each row reads as ledger name, amount and Dr/Cr side, and row 0 is the ledger the chart
        // later shows as bar 0.
        assertEquals(List.of("Sales - Local " + RS + "18,000.00 Cr", "Sales - Interstate " + RS + "18,200.00 Cr"), rows(a, R.id.recyclerViewCash));

        a.findViewById(R.id.tabTillDate).performClick();
        // till date: Sales - Local 18,000 + 13,500 + 7,500 - 900 (credit note CN/001) = 38,100
        waitForText(a, RS + "56,300.00");
        assertEquals(List.of("Sales - Local " + RS + "38,100.00 Cr", "Sales - Interstate " + RS + "18,200.00 Cr"), rows(a, R.id.recyclerViewCash));

        a.findViewById(R.id.imgGraph).performClick();
        Dialog chart = ShadowDialog.getLatestDialog();
        // Bar 0 shows the till-date value, so the chart follows the tab chosen last.
        tapBar(chart, R.id.barchart, 0);
        assertEquals("Sales - Local", text(chart, R.id.slctdXValue));
        assertEquals(RS + "38,100.00", text(chart, R.id.slctdYValue));
    }

    @Test
    public void purchaseAccountsTillDate() throws Exception {
        signedIn(USER, COMPANY);
        SalePurRepActivity a = open(SalePurRepActivity.class, reportIntent("pu", "today"));
        // no purchase today (P/002 is dated yesterday)
        waitForText(a, RS + "0.00");
        assertEquals(List.of(), rows(a, R.id.recyclerViewCash));

        a.findViewById(R.id.tabTillDate).performClick();
        // P/001 31,000 + P/002 21,000 - DN/001 1,240
        waitForText(a, RS + "50,760.00");
        assertEquals(List.of("Purchase - Local " + RS + "50,760.00 Dr"), rows(a, R.id.recyclerViewCash));
    }

    @Test
    public void profitAndLossTodayTillDateAndGroupLedgers() throws Exception {
        signedIn(USER, COMPANY);
        // No extras are needed: the profit and loss screen opens on today's figures.
        ProfitLossActivity a = open(ProfitLossActivity.class, new Intent());
        // today: sales 36,200, freight 2,500; stock (average cost) opens at 157,210 and closes at 132,910
        waitForText(a, RS + "36,200.00");
        assertEquals(RS + "157,210.00", text(a, R.id.txtOpnStk));
        assertEquals(RS + "132,910.00", text(a, R.id.txtClsStk));
        assertEquals("Gross Profit", text(a, R.id.txtGrs));
        assertEquals(RS + "9,400.00", text(a, R.id.txtGrsPrf)); // 36,200 + 132,910 - 157,210 - 2,500
        assertEquals("Net Profit", text(a, R.id.txtNett));
        // Net equals gross today because no indirect income or expense falls on this day.
        assertEquals(RS + "9,400.00", text(a, R.id.txtNetPrf));

        a.findViewById(R.id.tabTillDate).performClick();
        // till date: gross 56,300 + 3,000 + 132,910 - 120,000 - 50,760 - 2,500 = 18,950;
        // net 18,950 + 2,000 (interest, discount) - 45,000 (rent, salary) = -24,050
        waitForText(a, RS + "18,950.00");
        // A negative result switches the label to Net Loss and shows the amount without its sign,
        // in red: -24,050 appears as 24,050.
        assertEquals("Net Loss", text(a, R.id.txtNett));
        assertEquals(RS + "24,050.00", text(a, R.id.txtNetPrf));
        assertEquals(ContextCompat.getColor(a, R.color.red), ((TextView) a.findViewById(R.id.txtNetPrf)).getCurrentTextColor());
        a.findViewById(R.id.imgGraph).performClick();
        Dialog summaryChart = ShadowDialog.getLatestDialog();
        // Bar 5 of the summary chart is Indirect Expenses, 15,000 rent + 30,000 salary = 45,000.
        tapBar(summaryChart, R.id.barchart, 5);
        assertEquals("Indirect Expenses " + RS + "45,000.00", text(summaryChart, R.id.slctdXValue) + " " + text(summaryChart, R.id.slctdYValue));

        a.findViewById(R.id.indExp).performClick();
        // next returns the activity the tap started. The group's ledgers come for the till-date
        // period still selected, hence the 45,000 total.
        ProfitLossDataActivity ledgers = next(a, ProfitLossDataActivity.class);
        waitForText(ledgers, RS + "45,000.00");
        assertEquals(List.of("Rent " + RS + "15,000.00 Dr", "Salary " + RS + "30,000.00 Dr"), rows(ledgers, R.id.recyclerViewCash));
        ledgers.findViewById(R.id.imgGraph).performClick();
        Dialog chart = ShadowDialog.getLatestDialog();
        // Bar 1 matches row 1 of the ledger list, Salary.
        tapBar(chart, R.id.barchart, 1);
        assertEquals("Salary", text(chart, R.id.slctdXValue));
        assertEquals(RS + "30,000.00", text(chart, R.id.slctdYValue));
    }

    @Test
    public void directAndIndirectIncomes() throws Exception {
        signedIn(USER, COMPANY);
        DirIndIncActivity a = open(DirIndIncActivity.class, new Intent());
        // nothing earned today (job work 2 days ago, interest yesterday)
        waitUntil(() -> text(a, R.id.txtTotCash).equals(RS + "0.00") && text(a, R.id.txtTotBank).equals(RS + "0.00"));

        a.findViewById(R.id.tabTillDate).performClick();
        waitUntil(() -> text(a, R.id.txtTotCash).equals(RS + "3,000.00") && text(a, R.id.txtTotBank).equals(RS + "2,000.00"));
        assertEquals(List.of("Job Work Charges " + RS + "3,000.00 Cr"), rows(a, R.id.recyclerViewCash));
        // On this screen recyclerViewCash holds job work and recyclerViewBank holds interest and
        // discount, and 1,200 + 800 gives the 2,000 bank total.
        assertEquals(List.of("Interest Received " + RS + "1,200.00 Cr", "Discount Received " + RS + "800.00 Cr"), rows(a, R.id.recyclerViewBank));

        a.findViewById(R.id.imgGraph).performClick();
        Dialog chart = ShadowDialog.getLatestDialog();
        // Tapping txt_ind_inc before reading barchartInd selects the indirect income chart.
        chart.findViewById(R.id.txt_ind_inc).performClick();
        tapBar(chart, R.id.barchartInd, 0);
        assertEquals("Interest Received", text(chart, R.id.slctdXValue));
        assertEquals(RS + "1,200.00", text(chart, R.id.slctdYValue));
    }

    @Test
    public void directAndIndirectExpenses() throws Exception {
        signedIn(USER, COMPANY);
        DirIndExpActivity a = open(DirIndExpActivity.class, new Intent());
        // today: freight charged on JV/001; no indirect expense today
        waitUntil(() -> text(a, R.id.txtTotCash).equals(RS + "2,500.00") && text(a, R.id.txtTotBank).equals(RS + "0.00"));
        assertEquals(List.of("Freight Inward " + RS + "2,500.00 Dr"), rows(a, R.id.recyclerViewCash));

        a.findViewById(R.id.tabTillDate).performClick();
        waitUntil(() -> text(a, R.id.txtTotBank).equals(RS + "45,000.00"));
        // Rent 15,000 + Salary 30,000 = 45,000, the bank-side total awaited above.
        assertEquals(List.of("Rent " + RS + "15,000.00 Dr", "Salary " + RS + "30,000.00 Dr"), rows(a, R.id.recyclerViewBank));

        a.findViewById(R.id.imgGraph).performClick();
        Dialog chart = ShadowDialog.getLatestDialog();
        tapBar(chart, R.id.barchartDir, 0);
        assertEquals("Freight Inward", text(chart, R.id.slctdXValue));
        assertEquals(RS + "2,500.00", text(chart, R.id.slctdYValue));
    }

    @Test
    public void bankCashAndOverdraftWithPie() throws Exception {
        signedIn(USER, COMPANY);
        BankCashActivity a = open(BankCashActivity.class, new Intent());
        // State Bank 150,000 - 20,000 - 30,000 + 25,000 + 1,200 - 10,000 - 20,000; Cash 25,000 - 15,000 + 10,000 + 10,000;
        // HDFC OD -50,000 + 20,000
        waitUntil(() -> text(a, R.id.txtTotBank).equals(RS + "96,200.00") && text(a, R.id.txtTotCash).equals(RS + "30,000.00")
                && text(a, R.id.txtTotBankOd).equals(RS + "30,000.00"));
        // Each balance is shown unsigned with its side. The overdraft's -50,000 + 20,000 = -30,000
        // appears as 30,000 Cr.
        assertEquals(List.of("State Bank Current A/c " + RS + "96,200.00 Dr"), rows(a, R.id.recyclerViewBank));
        assertEquals(List.of("Cash " + RS + "30,000.00 Dr"), rows(a, R.id.recyclerViewCash));
        assertEquals(List.of("HDFC Bank OD " + RS + "30,000.00 Cr"), rows(a, R.id.recyclerViewBankOd));

        a.findViewById(R.id.imgGraph).performClick();
        // The drawn texts are the slice percentages of 156,200, in slice order cash, bank, OD.
        // Cash is 30,000 / 156,200 ≈ 0.192, giving 19.2 %, and bank is 96,200 / 156,200 ≈ 0.616,
        // giving 61.6 %.
        PieChart pie = ShadowDialog.getLatestDialog().findViewById(R.id.piechart);
        // shares of 156,200: cash 30,000, bank 96,200, OD 30,000
        assertEquals(List.of("19.2 %", "61.6 %", "19.2 %"), drawnTexts(pie));
        assertEquals(List.of("Cash", "Bank", "Bank OD A/C"), List.of(pie.getXValue(0), pie.getXValue(1), pie.getXValue(2)));
    }

    @Test
    public void balanceSheetGroupAndSubGroup() throws Exception {
        signedIn(USER, COMPANY);
        BalanceSheetActivity a = open(BalanceSheetActivity.class, new Intent());
        // liabilities: capital 300,000, OD 30,000, current liabilities 115,275 (creditors 114,998, GST 277),
        // net loss 24,050; assets: furniture 80,000, current assets 208,315 + closing stock 132,910
        waitForText(a, RS + "421,225.00 Cr");
        // Left side: 300,000 + 30,000 + 115,275 - 24,050 = 421,225, the total awaited above. The
        // loss sits among the liabilities as a negative Dr row.
        assertEquals(List.of("Capital Account " + RS + "300,000.00 Cr", "Loans (Liability) " + RS + "30,000.00 Cr",
                "Current Liabilities " + RS + "115,275.00 Cr", "Profit & Loss A/c " + RS + "-24,050.00 Dr"), rows(a, R.id.recyclerViewLeft));
        // Right side: 80,000 + 341,225 = 421,225, where 341,225 = 208,315 current assets + 132,910
        // closing stock. Asset rows and the right total are shown negative with Dr.
        assertEquals(List.of("Fixed Assets " + RS + "-80,000.00 Dr", "Current Assets " + RS + "-341,225.00 Dr"), rows(a, R.id.recyclerViewRight));
        assertEquals(RS + "-421,225.00 Dr", text(a, R.id.txtRightTot));
        // the books balance: no difference rows
        assertEquals(View.GONE, a.findViewById(R.id.leftLayout).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rightLayout).getVisibility());

        // Row 2 of the left list is Current Liabilities, whose group screen splits 115,275 into
        // 277 + 114,998.
        clickRow(a, R.id.recyclerViewLeft, 2);
        BsGroupActivity group = next(a, BsGroupActivity.class);
        waitForText(group, "Sundry Creditors");
        assertEquals(List.of("Duties & Taxes " + RS + "277.00 Cr", "Sundry Creditors " + RS + "114,998.00 Cr"), rows(group, R.id.recyclerViewGroup));

        // Row 1 of the group list is Sundry Creditors, whose ledgers open next.
        clickRow(group, R.id.recyclerViewGroup, 1);
        BsLedgerActivity ledgers = next(group, BsLedgerActivity.class);
        // The two creditors sum to 70,448 + 44,550 = 114,998, the group figure one screen up. A
        // negative ledger balance is shown as a positive Cr amount.
        waitForText(ledgers, "Kaveri Mills");
        // Kaveri -60,000 - 32,550 + 1,302 + 20,000 + 800; Nandi -20,000 - 22,050 - 2,500
        assertEquals(List.of("Kaveri Mills " + RS + "70,448.00 Cr", "Nandi Yarn Suppliers " + RS + "44,550.00 Cr"), rows(ledgers, R.id.recyclerViewGroup));
    }

    // ---- rules and error paths ----

    @Test
    public void groupOpensItsLedgersForThePeriodShown() throws Exception {
        signedIn(USER, COMPANY);
        ProfitLossActivity a = open(ProfitLossActivity.class, new Intent());
        waitForText(a, RS + "36,200.00");
        // The sales group is opened while the screen still shows today's figures.
        a.findViewById(R.id.saleAcc).performClick();
        ProfitLossDataActivity ledgers = next(a, ProfitLossDataActivity.class);
        // today only: S/001 and S/002
        waitForText(ledgers, RS + "36,200.00");
        // The ledger rows match today's sales rather than the 38,100 till-date figure, so the
        // period chosen passes down to the ledger screen.
        assertEquals(List.of("Sales - Local " + RS + "18,000.00 Cr", "Sales - Interstate " + RS + "18,200.00 Cr"), rows(ledgers, R.id.recyclerViewCash));
    }

    @Test
    public void unknownCompanyShowsNoAccountsAndNoChart() throws Exception {
        signedIn(USER, "Unknown Mills");
        // The counter is registered before the activity opens, so no answer to its start-up
        // requests is missed.
        AtomicInteger answers = answersCounted();
        BankCashActivity a = open(BankCashActivity.class, new Intent());
        // An unknown company gives no rows to wait for, so the test waits for three finished
        // requests before checking that the list is empty.
        waitUntil(() -> answers.get() == 3);
        assertEquals(List.of(), rows(a, R.id.recyclerViewBank));
        a.findViewById(R.id.imgGraph).performClick();
        // With no data, the chart icon shows a toast instead of opening a popup.
        assertEquals("Chart not available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverNotReachedIsToldAsNoInternet() throws Exception {
        // signedIn returns the preferences. Pointing the port at closedPort() before the screen
        // opens makes its first request fail.
        signedIn(USER, COMPANY).setPort(String.valueOf(closedPort()));
        open(SalePurRepActivity.class, reportIntent("sa", "today"));
        // A failed connection is reported with the no-internet toast.
        waitUntil(() -> "No Internet Connection".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void ledgerRowsDoNotOpenAndEmptyGroupSaysNoData() throws Exception {
        signedIn(USER, COMPANY);
        BalanceSheetActivity a = open(BalanceSheetActivity.class, new Intent());
        waitForText(a, "Profit & Loss A/c");
        // Row 3 of the left list is the Profit & Loss A/c row; its group screen has no entries.
        clickRow(a, R.id.recyclerViewLeft, 3);
        BsGroupActivity plAccount = next(a, BsGroupActivity.class);
        waitForText(plAccount, "No data found");

        // Activity a is tapped again for the right side, where row 1 is Current Assets.
        clickRow(a, R.id.recyclerViewRight, 1);
        BsGroupActivity currentAssets = next(a, BsGroupActivity.class);
        // Bank Accounts, Cash-in-Hand, Sundry Debtors, then the Closing Stock ledger
        waitForText(currentAssets, "Closing Stock");
        clickRow(currentAssets, R.id.recyclerViewGroup, 3);
        // Row 3 is a ledger, not a group, so tapping it starts no further activity.
        assertNull(shadowOf(currentAssets).getNextStartedActivity());
    }

    // ---- helpers ----

    /** Counts the server answers the app has handled (Volley finishes a request after its listener ran). */
    private static AtomicInteger answersCounted() {
        AtomicInteger count = new AtomicInteger();
        AppController.getInstance().getRequestQueue().addRequestEventListener((request, event) -> {
            // Only REQUEST_FINISHED events count; the listener stays on the app's request queue
            // for the rest of the test.
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) count.incrementAndGet();
        });
        return count;
    }

    private static Intent reportIntent(String code, String period) {
        // The report code goes in party_name and the period in amount_bill, the extra keys the
        // report screen reads.
        return new Intent().putExtra("party_name", code).putExtra("amount_bill", period);
    }

    /** The texts a chart draws. */
    private static List<String> drawnTexts(View chart) {
        List<String> out = new ArrayList<>();
        // The chart needs a size before it draws, and 1000 by 1000 gives it one without attaching
        // it to a window.
        chart.layout(0, 0, 1000, 1000);
        chart.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                out.add(text);
            }
        });
        return out;
    }
}
