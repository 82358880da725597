/*
 * Drives the pending sales-order and purchase-order screens against the sample server and checks
 * what they show. Each test signs in, opens a party list activity and waits for its rows. It then
 * taps rows or tabs and picks up the activity each tap starts with next(), so the party, item and
 * all-orders tabs hand off to one another. Every figure shown is pending quantity times rate,
 * summed over a party's or item's lines. The last tests cover keeping one line open, an unknown
 * company and a closed port, and two helpers find a row by name and check date order.
 */
package com.solletix.imt174.tallyapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/** Pending sales and purchase orders, from the screens the Reports cards open. */
public class PendingOrdersTest extends ServerTestBase {

    // ---- sales orders ----

    @Test
    public void salesOrdersListPartiesAndSearch() throws Exception {
        signedIn(USER, COMPANY);
        PartySOActivity so = open(PartySOActivity.class, new Intent());
        // Metro Garments, SO/001: 200 x 150 + 80 x 160 on two lines
        waitForText(so, "Metro garments");
        // 280 is 200 + 80 pending. ₹ 42,800.00 is 200 x 150 = 30,000 plus 80 x 160 = 12,800, and
        // the two order lines give No.of.Stock: 2.
        assertTrue(texts(so).containsAll(List.of("Pnd Qty: 280", "No.of.Stock: 2", "₹ 42,800.00")));
        assertFalse(texts(so).contains("Qty: ")); // the row's own labels, not doubled
        // Lakshmi Stores, SO/003: 50 x 92
        assertTrue(texts(so).containsAll(List.of("Lakshmi stores", "Pnd Qty: 50", "No.of.Stock: 1", "₹ 4,600.00")));

        // The lowercase query "lak" still matches "Lakshmi stores", so the filter ignores case.
        // The adapter count is polled because the list may update after search returns.
        search(so, "lak");
        waitUntil(() -> laidOut(so, R.id.recyclerViewSo).getAdapter().getItemCount() == 1);
        assertTrue(texts(so).contains("Lakshmi stores"));
        assertFalse(texts(so).contains("Metro garments"));
    }

    @Test
    public void salesPartyOpensLinesThatExpandAndCollapse() throws Exception {
        signedIn(USER, COMPANY);
        PartySOActivity so = open(PartySOActivity.class, new Intent());
        waitForText(so, "Lakshmi stores");
        clickRow(so, R.id.recyclerViewSo, indexOf(so, "Lakshmi stores"));
        PartyDetailSoActivity lines = next(so, PartyDetailSoActivity.class);
        waitForText(lines, "Cotton shirting 40s");
        // Line rows start collapsed, so the order number only appears once a row is tapped.
        assertFalse(texts(lines).contains("SO/003"));

        clickRow(lines, R.id.recyclerViewSoDet, 0);
        // SO/003: due 22-04-2026, batch CS-05, 100 ordered, 50 pending at 92, value 50 x 92
        assertTrue(texts(lines).containsAll(List.of("SO/003", "22-04-2026", "CS-05", "Main Godown", "100", "50", "92.00", "4600.00")));
        // A second tap on the same row collapses it again.
        clickRow(lines, R.id.recyclerViewSoDet, 0);
        assertFalse(texts(lines).contains("SO/003"));
    }

    @Test
    public void salesItemTabListsItemsAndAnItemOpensItsLines() throws Exception {
        signedIn(USER, COMPANY);
        PartySOActivity so = open(PartySOActivity.class, new Intent());
        so.findViewById(R.id.tabItem).performClick();
        ItemSoActivity items = next(so, ItemSoActivity.class);
        // Cotton Shirting 40s: SO/002 400 x 90 and SO/003 50 x 92
        waitForText(items, "Cotton shirting 40s");
        // 450 is 400 + 50 pending. ₹ 40,600.00 is 400 x 90 = 36,000 plus 50 x 92 = 4,600.
        assertTrue(texts(items).containsAll(List.of("Pnd Qty: 450", "No.of.Stock: 2", "₹ 40,600.00")));

        clickRow(items, R.id.recyclerViewSo, indexOf(items, "Cotton shirting 40s"));
        ItemDetailSoActivity lines = next(items, ItemDetailSoActivity.class);
        waitForText(lines, "Anand fabrics");
        assertTrue(texts(lines).contains("Lakshmi stores"));
        // An item's lines list only the parties with that item on order, and Metro garments orders
        // other items.
        assertFalse(texts(lines).contains("Metro garments"));
    }

    @Test
    public void salesAllTabListsOrdersByDateAndAnOrderOpensItsLines() throws Exception {
        signedIn(USER, COMPANY);
        PartySOActivity so = open(PartySOActivity.class, new Intent());
        so.findViewById(R.id.tabAll).performClick();
        AllSOActivity all = next(so, AllSOActivity.class);
        waitForText(all, "Dt: ");
        // There is one row per pending order, whatever its party or item.
        assertEquals(3, laidOut(all, R.id.recyclerViewSo).getAdapter().getItemCount());
        assertInDateOrder(all);

        // indexOf matches exactly, so the order number is given as the list spells it, "So/001".
        clickRow(all, R.id.recyclerViewSo, indexOf(all, "So/001"));
        AllDetailsSoActivity lines = next(all, AllDetailsSoActivity.class);
        // SO/001 has two lines
        waitForText(lines, "Denim 12oz");
        assertTrue(texts(lines).contains("Linen blend"));

        // The tabs also work from the all-orders screen and lead back to the party list.
        all.findViewById(R.id.tabParty).performClick();
        waitForText(next(all, PartySOActivity.class), "Metro garments");
    }

    // ---- purchase orders ----

    @Test
    public void purchaseOrdersListPartiesAndAPartyOpensItsLines() throws Exception {
        signedIn(USER, COMPANY);
        PartyPOActivity po = open(PartyPOActivity.class, new Intent());
        // Nandi Yarn Suppliers, PO/002: 300 x 104 + 150 x 98
        waitForText(po, "Nandi yarn suppliers");
        // 450 is 300 + 150 pending. ₹ 45,900.00 is 300 x 104 = 31,200 plus 150 x 98 = 14,700.
        assertTrue(texts(po).containsAll(List.of("Pnd Qty: 450", "No.of.Stock: 2", "₹ 45,900.00")));

        clickRow(po, R.id.recyclerViewSo, indexOf(po, "Nandi yarn suppliers"));
        PartyDetailPoActivity lines = next(po, PartyDetailPoActivity.class);
        waitForText(lines, "Denim 12oz");
        clickRow(lines, R.id.recyclerViewSoDet, 0);
        // PO/002 Denim: batch DN-25, 300 ordered and pending at 104
        assertTrue(texts(lines).containsAll(List.of("PO/002", "DN-25", "300", "104.00", "31200.00")));
    }

    @Test
    public void purchaseItemAndAllTabsOpenTheirLines() throws Exception {
        signedIn(USER, COMPANY);
        PartyPOActivity po = open(PartyPOActivity.class, new Intent());
        po.findViewById(R.id.tabItem).performClick();
        ItemPoActivity items = next(po, ItemPoActivity.class);
        // Cotton Shirting 40s: PO/001 600 x 61
        waitForText(items, "Cotton shirting 40s");
        // The single line gives 600 x 61 = 36,600.
        assertTrue(texts(items).containsAll(List.of("Pnd Qty: 600", "₹ 36,600.00")));
        clickRow(items, R.id.recyclerViewSo, indexOf(items, "Cotton shirting 40s"));
        waitForText(next(items, ItemDetailPoActivity.class), "Kaveri mills");

        // Here the All tab is tapped on the item screen rather than the party screen, so tab
        // switching is checked from a second list.
        items.findViewById(R.id.tabAll).performClick();
        AllPOActivity all = next(items, AllPOActivity.class);
        waitForText(all, "Po/002");
        assertInDateOrder(all);
        clickRow(all, R.id.recyclerViewSo, indexOf(all, "Po/002"));
        AllDetailsPoActivity lines = next(all, AllDetailsPoActivity.class);
        waitForText(lines, "Denim 12oz");
        assertTrue(texts(lines).contains("Linen blend"));
    }

    // ---- rules and error paths ----

    @Test
    public void onlyOneOrderLineIsOpenAtATime() throws Exception {
        signedIn(USER, COMPANY);
        PartySOActivity so = open(PartySOActivity.class, new Intent());
        waitForText(so, "Metro garments");
        clickRow(so, R.id.recyclerViewSo, indexOf(so, "Metro garments"));
        PartyDetailSoActivity lines = next(so, PartyDetailSoActivity.class);
        waitForText(lines, "Linen blend");

        // Opening the first line shows its batch DN-24. Opening the second line must replace it
        // rather than add to it.
        clickRow(lines, R.id.recyclerViewSoDet, 0);
        assertTrue(texts(lines).contains("DN-24"));
        clickRow(lines, R.id.recyclerViewSoDet, 1);
        // the Linen Blend line (80 pending at 160) opens and the Denim line closes
        assertTrue(texts(lines).contains("12800.00"));
        assertFalse(texts(lines).contains("DN-24"));
    }

    @Test
    public void unknownCompanyShowsNoOrders() throws Exception {
        signedIn(USER, "No Such Company");
        PartySOActivity so = open(PartySOActivity.class, new Intent());
        // Waits until the latest dialog has been dismissed, which marks the end of loading, before
        // reading the empty list.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, laidOut(so, R.id.recyclerViewSo).getAdapter().getItemCount());
    }

    @Test
    public void unreachableServerSaysNoInternet() throws Exception {
        // The session's port is switched to closedPort(), so the orders request cannot reach the
        // server.
        signedIn(USER, COMPANY).setPort(String.valueOf(closedPort()));
        PartyPOActivity po = open(PartyPOActivity.class, new Intent());
        waitUntil(() -> "No Internet Connection".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, laidOut(po, R.id.recyclerViewSo).getAdapter().getItemCount());
    }

    // ---- helpers ----

    /** Position of the list row whose first text is the given one. */
    private static int indexOf(Activity a, String name) {
        // Always reads R.id.recyclerViewSo, the list id used by every screen this helper is called
        // on. findViewHolderForAdapterPosition only returns a holder for rows that are laid out,
        // so each row searched must be on screen.
        RecyclerView rv = laidOut(a, R.id.recyclerViewSo);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Compares the txt_name text exactly and with case, so "Lakshmi stores" matches but
            // "Lakshmi Stores" would not.
            if (((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.txt_name)).getText().toString().equals(name)) {
                return i;
            }
        }
        // Throws instead of returning -1, so a missing row fails the test with its name.
        throw new AssertionError("no row " + name);
    }

    private static void assertInDateOrder(Activity a) {
        List<LocalDate> dates = new ArrayList<>();
        for (String t : texts(a)) {
            // Collects every text beginning with "Dt: " in view order and parses the rest as
            // dd-MM-yyyy. For example, "Dt: 22-04-2026" becomes 2026-04-22.
            if (t.startsWith("Dt: ")) dates.add(LocalDate.parse(t.substring(4), DateTimeFormatter.ofPattern("dd-MM-yyyy")));
        }
        List<LocalDate> sorted = new ArrayList<>(dates);
        // A null comparator sorts by LocalDate's natural order, oldest first. Comparing the sorted
        // copy to the original passes for ascending dates with ties allowed, and also passes when
        // no date is shown.
        sorted.sort(null);
        assertEquals(sorted, dates);
    }
}
