package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import static server.Books.amt;
import static server.Books.list;
import static server.Books.qty;

/** The Base64-wrapped answers of the stand-in server: one small method per path family. */
class Answers {
    private static final Map<String, String> VOUCHER_FOLDERS = Map.of(
            "SalesData", "Sales", "PurchaseData", "Purchase", "CreditNoteData", "CreditNote", "DebitNote", "DebitNote",
            "PaymentData", "Payment", "ReceiptData", "Receipt", "JournalData", "Journal", "ContraData", "Contra");
    private static final String ERROR = "{\"response\":\"Error\"}";
    /** Ledger breakup dates, as its PDF reads them (05-Apr-2026). */
    private static final DateTimeFormatter D_MMM_Y = DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH);

    private final Books books;

    Answers(Books books) {
        this.books = books;
    }

    /** The JSON text answering a path under /TallyAndroid/Master/, or null for an unknown path. */
    String answer(String path, Map<String, String> q) throws Exception {
        String[] parts = path.split("/");
        if (parts.length != 2) return null;
        String folder = parts[0], leaf = parts[1];
        if (folder.equals("SalesData") && (leaf.equals("CompanyDeatails") || leaf.equals("CompanyAddressDeatails"))) {
            return companies(q, leaf.equals("CompanyDeatails") ? "code" : "address");
        }
        JSONObject c = books.company(q.get("dbId"), q.get("comapany"));
        if (folder.equals("SalesData") && leaf.equals("stockAnalysis") && c == null) return "Error";
        if (c == null) return ERROR;
        Books.Range range = new Books.Range(books.bound(q.get("fromDt")), books.bound(q.get("toDt")));
        switch (folder + "/" + leaf) {
            case "SalesData/DashPer": return permissions(c, q);
            case "SalesData/Total": return dayBookTotals(c, q, range);
            case "SalesData/Report": return reportTotals(c, q, range);
            case "SalesData/ContactDeatails": return contact(c, q.get("partyName"));
            case "SalesData/invoicePDF": return invoice(c, q.get("vchId"));
            case "SalesData/rankingReport": return ranking(c, range);
            case "SalesData/stockAnalysis": return stockAnalysis(c, q);
            case "Receivable/RecParty": return outstandingParties(c, "rec", range);
            case "Receivable/RecBill": return outstandingBills(c, "rec", q.get("prtyName"));
            case "Payable/PayParty": return outstandingParties(c, "pay", range);
            case "Payable/PayBill": return outstandingBills(c, "pay", q.get("prtyName"));
            case "ProfitLoss/PandL": return profitAndLoss(c, range);
            case "ProfitLoss/SalesAccount": return groupLedgers(c, "Sales Accounts", range);
            case "ProfitLoss/PurchaseAccounts": return groupLedgers(c, "Purchase Accounts", range);
            case "ProfitLoss/Direct_Incomes": return groupLedgers(c, "Direct Incomes", range);
            case "ProfitLoss/Indirect_Incomes": return groupLedgers(c, "Indirect Incomes", range);
            case "ProfitLoss/DirectExpenses": return groupLedgers(c, "Direct Expenses", range);
            case "ProfitLoss/IndirectExpenses": return groupLedgers(c, "Indirect Expenses", range);
            case "BankCash/BankAccount": return groupLedgers(c, "Bank Accounts", range);
            case "BankCash/CashAccount": return groupLedgers(c, "Cash-in-Hand", range);
            case "BankCash/ODAccount": return groupLedgers(c, "Bank OD A/c", range);
            case "balSheet/bSheet": return balanceSheet(c);
            case "balSheet/bSheetGroup":
            case "balSheet/bSheetLed": return balanceSheetGroup(c, q.get("group"));
            case "LedgersDataData/LedgersDataBase": return ledgerNames(c);
            case "LedgersDataData/LedgerBreakUps": return ledgerBreakup(c, q.get("prtyName"), range);
            case "LedgerTrail/TrailBalance": return trialBalance(c, range);
            case "StockSummary/getStock": return stockNames(c);
            case "StockSummary/groupAndGudown": return groupsAndGodowns(c);
            case "StockSummary/stockDetails":
            case "StockSummary/stockBreak": return stockRows(c, q, leaf.equals("stockBreak"));
        }
        if (folder.equals("Orders")) return orders(c, leaf, q.get("prtyName"), range);
        String type = VOUCHER_FOLDERS.get(folder);
        if (type == null) return null;
        if (leaf.endsWith("PatywiseDataBase")) return voucherParties(c, type, range);
        if (leaf.endsWith("PatywiseBillDataBase")) return voucherBills(c, type, q.get("prtyName"), range);
        if (leaf.endsWith("TotalBillDataBase")) return allVoucherBills(c, type, range);
        if (leaf.endsWith("PatywiseBillInvoiceDataBase")) return voucherLines(c, q.get("vchId"));
        if (leaf.equals("AccountingDeatails")) return accountingLines(c, q.get("vchId"), q.get("partyName"));
        return null;
    }

    // ---- companies and the home screen ----

    private String companies(Map<String, String> q, String field) throws Exception {
        JSONObject cust = books.customer(q.get("dbId"));
        JSONObject user = books.user(cust, q.getOrDefault("userId", ""));
        if (user == null) return "{}";
        JSONArray rows = new JSONArray();
        for (String name : Books.keys(user.getJSONObject("perms"))) {
            JSONObject c = books.company(q.get("dbId"), name);
            if (c == null) continue;
            JSONObject row = new JSONObject().put("name", name);
            if (field.equals("code")) row.put("code", c.optString("code"));
            else row.put("adds", c.optString("address"));
            rows.put(row);
        }
        return rows.length() == 0 ? "{}" : new JSONObject().put("Companies", rows).toString();
    }

    private JSONObject userPerms(JSONObject c, Map<String, String> q) throws Exception {
        JSONObject user = books.user(books.customer(q.get("dbId")), q.getOrDefault("userId", ""));
        return user == null ? null : user.getJSONObject("perms").optJSONObject(c.optString("name"));
    }

    private String permissions(JSONObject c, Map<String, String> q) throws Exception {
        JSONObject perms = userPerms(c, q);
        return perms == null ? ERROR : perms.toString();
    }

    private static double typeTotal(JSONObject c, String type, Books.Range range) throws Exception {
        double sum = 0;
        for (JSONObject v : Books.vouchers(c, type, range, null)) sum += Books.amount(v);
        return sum;
    }

    private String dayBookTotals(JSONObject c, Map<String, String> q, Books.Range range) throws Exception {
        if (userPerms(c, q) == null) return ERROR;
        JSONObject out = new JSONObject();
        for (String type : new String[]{"Sales", "Purchase", "CreditNote", "DebitNote", "Payment", "Receipt", "Journal", "Contra"}) {
            out.put(type + "Total", amt(typeTotal(c, type, range)));
        }
        return out.toString();
    }

    private String reportTotals(JSONObject c, Map<String, String> q, Books.Range range) throws Exception {
        if (userPerms(c, q) == null) return ERROR;
        double[] pl = profitAndLossFigures(c, range);
        return new JSONObject()
                .put("ReceivableTotal", amt(billTotal(c, "rec")))
                .put("PayableTotal", amt(billTotal(c, "pay")))
                .put("SalesOrderTotal", amt(orderTotal(c, "so")))
                .put("PurOrderTotal", amt(orderTotal(c, "po")))
                .put("SalesTotal", amt(typeTotal(c, "Sales", range)))
                .put("PurTotal", amt(typeTotal(c, "Purchase", range)))
                .put("PandL", amt(pl[11]))
                .put("BankCash", amt(books.groupAmount(c, "Bank Accounts", range) + books.groupAmount(c, "Cash-in-Hand", range)))
                .put("IncomesTotal", amt(pl[1] + pl[6]))
                .put("ExpensesTotal", amt(pl[5] + pl[7]))
                .put("bSheet", amt(balanceSheetTotal(c)))
                .toString();
    }

    private String contact(JSONObject c, String party) throws Exception {
        JSONObject l = Books.ledger(c, party);
        String phone = l == null ? "" : l.optString("phone");
        return new JSONObject().put("Companies", new JSONArray().put(new JSONObject()
                .put("phone", phone.isEmpty() ? "No Phone Number" : phone))).toString();
    }

    // ---- voucher chains ----

    private String voucherParties(JSONObject c, String type, Books.Range range) throws Exception {
        Map<String, Double> sums = new LinkedHashMap<>();
        for (JSONObject v : Books.vouchers(c, type, range, null)) sums.merge(v.optString("party"), Books.amount(v), Double::sum);
        JSONArray rows = new JSONArray();
        for (String p : new java.util.TreeSet<>(sums.keySet())) rows.put(new JSONObject().put("PartyName", p).put("Amount", amt(sums.get(p))));
        return new JSONObject().put("party_details", rows).toString();
    }

    private static JSONObject billRow(JSONObject v) throws Exception {
        return new JSONObject().put("BillReference", v.optString("no")).put("BillDate", v.optString("date"))
                .put("BillAmt", amt(Books.amount(v))).put("VCHID", v.optString("id"));
    }

    private String voucherBills(JSONObject c, String type, String party, Books.Range range) throws Exception {
        JSONArray rows = new JSONArray();
        for (JSONObject v : Books.vouchers(c, type, range, party)) rows.put(billRow(v));
        return new JSONObject().put("party_bill_details", new JSONObject().put(party == null ? "" : party, rows)).toString();
    }

    private String allVoucherBills(JSONObject c, String type, Books.Range range) throws Exception {
        JSONArray rows = new JSONArray();
        for (JSONObject v : Books.vouchers(c, type, range, null)) rows.put(billRow(v).put("partyName", v.optString("party")));
        return new JSONObject().put("party_bill_details", rows).toString();
    }

    /** Stock lines (Sales, Purchase, notes) or bank lines (Payment, Receipt, Journal, Contra) of a voucher. */
    private String voucherLines(JSONObject c, String vchId) throws Exception {
        JSONObject v = Books.voucher(c, vchId);
        JSONArray rows = new JSONArray();
        if (v != null && v.has("stock")) {
            for (JSONObject s : list(v, "stock")) {
                rows.put(new JSONObject().put("StockItem", s.optString("item")).put("Qty", qty(s.optDouble("qty")))
                        .put("Rate", amt(s.optDouble("rate"))).put("Amount", amt(s.optDouble("qty") * s.optDouble("rate")))
                        .put("Description", s.optString("desc")));
            }
        } else if (v != null) {
            for (JSONObject l : list(v, "acc")) {
                double a = l.optDouble("a");
                rows.put(new JSONObject().put("partyName", l.optString("l")).put("invNo", v.optString("no"))
                        .put("bankName", l.optString("bank")).put("crdr", a < 0 ? "Cr" : "Dr").put("billTotal", amt(Math.abs(a)))
                        .put("narration", v.optString("narration")).put("Bills", l.has("refs") ? "Yes" : "No"));
            }
        }
        if (rows.length() == 0) return new JSONObject().put("Bill_Details", "{}").toString();
        return new JSONObject().put("Bill_Details", new JSONObject().put(vchId, rows)).toString();
    }

    /**
     * Accounting lines of a stock voucher (the party's first; the sales or purchase ledger's lines are
     * left out, the stock lines carry them), or the bill references of a bank voucher's party line.
     */
    private String accountingLines(JSONObject c, String vchId, String party) throws Exception {
        JSONObject v = Books.voucher(c, vchId);
        JSONArray rows = new JSONArray();
        if (v != null && v.has("stock")) {
            for (JSONObject l : list(v, "acc")) {
                JSONObject led = Books.ledger(c, l.optString("l"));
                if (led != null && (books.under(led.optString("group"), "Sales Accounts") || books.under(led.optString("group"), "Purchase Accounts"))) continue;
                rows.put(new JSONObject().put("AccData", l.optString("l")).put("AccAmount", amt(Math.abs(l.optDouble("a")))));
            }
        } else if (v != null) {
            for (JSONObject l : list(v, "acc")) {
                if (party != null && !party.isEmpty() && !l.optString("l").equals(party)) continue;
                for (JSONObject r : list(l, "refs")) {
                    rows.put(new JSONObject().put("ref", r.optString("ref")).put("opeDate", r.optString("date"))
                            .put("crdr", r.optString("crdr")).put("amt", amt(r.optDouble("amt"))));
                }
            }
        }
        JSONObject byId = new JSONObject();
        if (rows.length() > 0) byId.put(vchId, rows);
        return new JSONObject().put("Acc_Details", byId).toString();
    }

    private String invoice(JSONObject c, String vchId) throws Exception {
        JSONObject v = Books.voucher(c, vchId);
        if (v == null) return new JSONObject().put("invoice", new JSONArray()).toString();
        JSONObject party = Books.ledger(c, v.optString("party"));
        String partyAdd = v.optString("party") + (party == null ? "" : ", " + party.optString("address"));
        String ownAdd = c.optString("name") + ", " + c.optString("address");
        boolean bought = v.optString("type").equals("Purchase");
        JSONObject row = new JSONObject().put("vouNum", v.optString("no")).put("invDate", v.optString("date"))
                .put("vouDate", v.optString("date")).put("refNo", v.optString("no"))
                .put("buyerAdd", bought ? ownAdd : partyAdd).put("supDetails", bought ? partyAdd : ownAdd);
        JSONObject extra = v.optJSONObject("inv");
        if (extra != null) for (String k : Books.keys(extra)) row.put(k, extra.get(k));
        return new JSONObject().put("invoice", new JSONArray().put(row)).toString();
    }

    // ---- outstanding bills ----

    private static double sign(String kind) throws Exception {
        return kind.equals("pay") ? -1 : 1;
    }

    private static double billTotal(JSONObject c, String kind) throws Exception {
        double sum = 0;
        for (JSONObject b : list(c, "bills")) if (b.optString("kind").equals(kind)) sum += sign(kind) * b.optDouble("pending");
        return sum;
    }

    private String outstandingParties(JSONObject c, String kind, Books.Range range) throws Exception {
        Map<String, double[]> sums = new LinkedHashMap<>();
        for (JSONObject b : list(c, "bills")) {
            if (!b.optString("kind").equals(kind) || !range.has(b.optString("date"))) continue;
            double[] s = sums.computeIfAbsent(b.optString("party"), k -> new double[2]);
            s[0] += sign(kind) * b.optDouble("pending");
            s[1]++;
        }
        JSONArray rows = new JSONArray();
        for (Map.Entry<String, double[]> e : sums.entrySet()) {
            rows.put(new JSONObject().put("PartyName", e.getKey()).put("Amount", amt(e.getValue()[0])).put("NoOfBills", qty(e.getValue()[1])));
        }
        return new JSONObject().put("party_details", rows).toString();
    }

    private String outstandingBills(JSONObject c, String kind, String party) throws Exception {
        JSONArray rows = new JSONArray();
        for (JSONObject b : list(c, "bills")) {
            if (!b.optString("kind").equals(kind) || !b.optString("party").equals(party)) continue;
            long over = Math.max(0, ChronoUnit.DAYS.between(Books.date(b.optString("due")), books.today));
            rows.put(new JSONObject().put("BillReference", b.optString("ref")).put("BillDate", b.optString("date"))
                    .put("PendingAmt", amt(sign(kind) * b.optDouble("pending"))).put("BillAmt", amt(sign(kind) * b.optDouble("amount")))
                    .put("OverDays", String.valueOf(over)));
        }
        return new JSONObject().put("party_bill_details", new JSONObject().put(party == null ? "" : party, rows)).toString();
    }

    // ---- orders ----

    private static double orderTotal(JSONObject c, String kind) throws Exception {
        double sum = 0;
        for (JSONObject o : list(c, "orders")) if (o.optString("kind").equals(kind)) sum += o.optDouble("pending") * o.optDouble("rate");
        return sum;
    }

    /**
     * Pending orders. *Total / *BillDateWise: one row per party, item or order number; *Breakup: the
     * order lines of the party, item or order number given as prtyName.
     */
    private String orders(JSONObject c, String leaf, String name, Books.Range range) throws Exception {
        String kind = leaf.toLowerCase().contains("sales") ? "so" : "po";
        List<JSONObject> lines = new ArrayList<>();
        for (JSONObject o : list(c, "orders")) if (o.optString("kind").equals(kind) && range.has(o.optString("date"))) lines.add(o);
        lines.sort(Comparator.comparing((JSONObject o) -> Books.date(o.optString("date"))));
        Function<JSONObject, String> key = leaf.contains("Itemwise") ? o -> o.optString("item")
                : leaf.toLowerCase().contains("billdatewise") || leaf.contains("Totalwise") ? o -> o.optString("no")
                : o -> o.optString("party");
        if (leaf.endsWith("Breakup")) {
            JSONArray rows = new JSONArray();
            for (JSONObject o : lines) {
                if (!key.apply(o).equals(name)) continue;
                rows.put(new JSONObject().put("stockName", o.optString("item")).put("OrderNo", o.optString("no"))
                        .put("dueDate", o.optString("due")).put("ledger", o.optString("party")).put("batch", o.optString("batch"))
                        .put("gudown", o.optString("godown")).put("orderQty", qty(o.optDouble("qty")))
                        .put("clsOrPen", qty(o.optDouble("pending"))).put("rate", amt(o.optDouble("rate")))
                        .put("value", amt(o.optDouble("pending") * o.optDouble("rate"))));
            }
            return new JSONObject().put("party_bill_details", new JSONObject().put(name == null ? "" : name, rows)).toString();
        }
        Map<String, JSONObject> rows = new LinkedHashMap<>();
        for (JSONObject o : lines) {
            String k = key.apply(o);
            JSONObject row = rows.get(k);
            if (row == null) {
                row = new JSONObject().put("PartyName", k).put("Amount", 0.0).put("Qty", 0.0).put("count", 0)
                        .put("orderNo", o.optString("no")).put("orderDate", o.optString("date")).put("ledger", o.optString("party"));
                rows.put(k, row);
            }
            row.put("Amount", row.getDouble("Amount") + o.optDouble("pending") * o.optDouble("rate"))
                    .put("Qty", row.getDouble("Qty") + o.optDouble("pending")).put("count", row.getInt("count") + 1);
        }
        JSONArray out = new JSONArray();
        for (JSONObject row : rows.values()) {
            out.put(row.put("Amount", amt(row.getDouble("Amount"))).put("Qty", qty(row.getDouble("Qty"))).put("count", String.valueOf(row.getInt("count"))));
        }
        return new JSONObject().put("party_details", out).toString();
    }

    // ---- profit and loss, group lists, balance sheet ----

    /**
     * {sales, direct incomes, opening stock, purchases, closing stock, direct expenses, indirect
     * incomes, indirect expenses, gross, total gross, total income statement, nett}; incomes and
     * expenses as positive amounts, gross and nett negative for a loss.
     */
    private double[] profitAndLossFigures(JSONObject c, Books.Range range) throws Exception {
        double sa = -books.groupAmount(c, "Sales Accounts", range), di = -books.groupAmount(c, "Direct Incomes", range);
        double pu = books.groupAmount(c, "Purchase Accounts", range), de = books.groupAmount(c, "Direct Expenses", range);
        double ii = -books.groupAmount(c, "Indirect Incomes", range), ie = books.groupAmount(c, "Indirect Expenses", range);
        double os = Books.stockValue(c, range, false), cs = Books.stockValue(c, range, true);
        double gross = sa + di + cs - os - pu - de;
        double nett = gross + ii - ie;
        double totalGross = Math.max(sa + di + cs, os + pu + de);
        double totalStatement = Math.max(Math.max(gross, 0) + ii, Math.max(-gross, 0) + ie);
        return new double[]{sa, di, os, pu, cs, de, ii, ie, gross, totalGross, totalStatement, nett};
    }

    private String profitAndLoss(JSONObject c, Books.Range range) throws Exception {
        double[] f = profitAndLossFigures(c, range);
        String[] keys = {"SalesAccount", "DirctIncms", "OpenigStock", "PurAccount", "ClosingStock", "DirExpnses",
                "InDirctIncms", "IndirExpnses", "gross", "TotalGrossInm", "TotalInsStmt", "nett"};
        JSONObject pl = new JSONObject();
        for (int i = 0; i < keys.length; i++) pl.put(keys[i], amt(f[i]));
        return new JSONObject().put("PandL", pl).toString();
    }

    /** Ledgers under a group with their amounts (Dr positive, Cr negative) and the total. */
    private String groupLedgers(JSONObject c, String group, Books.Range range) throws Exception {
        JSONArray rows = new JSONArray();
        double total = 0;
        for (JSONObject l : list(c, "ledgers")) {
            if (!books.under(l.optString("group"), group)) continue;
            double a = books.reportAmount(c, l, range);
            if (Math.abs(a) < 0.005) continue;
            total += a;
            rows.put(new JSONObject().put("LedgerName", l.optString("name")).put("Amount", amt(a)));
        }
        return new JSONObject().put("PandL", rows).put("Total", amt(total)).toString();
    }

    /** Balance-sheet amount of a group (Cr positive, as the balance sheet shows it), closing stock and profit included. */
    private double bsAmount(JSONObject c, String group) throws Exception {
        double a = -books.groupAmount(c, group, Books.ALL);
        if (group.equals("Current Assets")) a -= Books.stockValue(c, Books.ALL, true);
        return a;
    }

    private double[] bsSides(JSONObject c) throws Exception {
        double liabilities = profitAndLossFigures(c, Books.ALL)[11], assets = 0;
        for (JSONObject g : list(books.root, "groups")) {
            if (!g.optString("parent").isEmpty()) continue;
            if (g.optString("side").equals("L")) liabilities += bsAmount(c, g.optString("name"));
            if (g.optString("side").equals("A")) assets -= bsAmount(c, g.optString("name"));
        }
        return new double[]{liabilities, assets};
    }

    private double balanceSheetTotal(JSONObject c) throws Exception {
        double[] s = bsSides(c);
        return Math.max(s[0], s[1]);
    }

    private static JSONObject bsRow(String groupName, String name, String type, double amount, double groupTotal) throws Exception {
        return new JSONObject().put("groupName", groupName).put("ledName", name).put("ledType", type)
                .put("amount", amt(amount)).put("brupAmount", amt(amount)).put("grpTotal", amt(groupTotal));
    }

    private String balanceSheet(JSONObject c) throws Exception {
        JSONArray left = new JSONArray(), right = new JSONArray();
        for (JSONObject g : list(books.root, "groups")) {
            if (!g.optString("parent").isEmpty()) continue;
            double a = bsAmount(c, g.optString("name"));
            if (g.optString("side").equals("L")) left.put(bsRow("primary", g.optString("name"), "group", a, a));
            if (g.optString("side").equals("A")) right.put(bsRow("primary", g.optString("name"), "group", a, a));
        }
        double nett = profitAndLossFigures(c, Books.ALL)[11];
        left.put(bsRow("primary", "Profit & Loss A/c", "Ledger", nett, nett));
        double[] s = bsSides(c);
        double diff = s[1] - s[0];
        return new JSONObject().put("left", left).put("right", right)
                .put("leftDiff", amt(Math.max(diff, 0))).put("rightDiff", amt(Math.min(diff, 0))).toString();
    }

    /** The sub-groups and ledgers directly under a group. */
    private String balanceSheetGroup(JSONObject c, String group) throws Exception {
        JSONArray rows = new JSONArray();
        double total = bsAmount(c, group);
        for (JSONObject g : list(books.root, "groups")) {
            if (g.optString("parent").equals(group)) rows.put(bsRow(group, g.optString("name"), "group", bsAmount(c, g.optString("name")), total));
        }
        for (JSONObject l : list(c, "ledgers")) {
            if (l.optString("group").equals(group)) {
                rows.put(bsRow(group, l.optString("name"), "Ledger", -Books.balance(c, l.optString("name"), Books.ALL)[3], total));
            }
        }
        if (group != null && group.equals("Current Assets")) {
            rows.put(bsRow(group, "Closing Stock", "Ledger", -Books.stockValue(c, Books.ALL, true), total));
        }
        return new JSONObject().put("left", rows).toString();
    }

    // ---- ledgers ----

    private String ledgerNames(JSONObject c) throws Exception {
        JSONArray rows = new JSONArray();
        List<String> names = new ArrayList<>();
        for (JSONObject l : list(c, "ledgers")) names.add(l.optString("name"));
        names.sort(null);
        for (String n : names) rows.put(new JSONObject().put("PartyName", n));
        return new JSONObject().put("party_details", rows).toString();
    }

    private static JSONObject balanceRow(double[] b) throws Exception {
        return new JSONObject().put("opeBalance", amt(b[0])).put("balDebit", amt(b[1])).put("balCredit", amt(b[2])).put("clsBalce", amt(b[3]));
    }

    private String ledgerBreakup(JSONObject c, String ledger, Books.Range range) throws Exception {
        JSONArray rows = new JSONArray();
        for (JSONObject v : Books.vouchers(c, null, range, null)) {
            for (JSONObject l : list(v, "acc")) {
                if (!l.optString("l").equals(ledger)) continue;
                double a = l.optDouble("a");
                rows.put(new JSONObject().put("BillReference", v.optString("no")).put("BillDate", Books.date(v.optString("date")).format(D_MMM_Y))
                        .put("BillAmt", amt(Math.abs(a))).put("crdr", a < 0 ? "Cr" : "Dr").put("vchType", v.optString("type"))
                        .put("VCHID", v.optString("id")).put("partyName", v.optString("party")));
            }
        }
        JSONArray balance = new JSONArray();
        if (Books.ledger(c, ledger) != null) balance.put(balanceRow(Books.balance(c, ledger, range)));
        return new JSONObject().put("Sales", rows).put("opengBlc", balance).toString();
    }

    private String trialBalance(JSONObject c, Books.Range range) throws Exception {
        JSONArray rows = new JSONArray();
        for (JSONObject l : list(c, "ledgers")) {
            rows.put(balanceRow(Books.balance(c, l.optString("name"), range)).put("ledName", l.optString("name")).put("group", l.optString("group")));
        }
        return new JSONObject().put("ledTrail", rows).toString();
    }

    // ---- stock and analysis ----

    private String stockNames(JSONObject c) throws Exception {
        JSONArray rows = new JSONArray();
        for (JSONObject i : list(c, "items")) rows.put(new JSONObject().put("stockName", i.optString("name")));
        return new JSONObject().put("party_details", rows).toString();
    }

    private String groupsAndGodowns(JSONObject c) throws Exception {
        JSONArray rows = new JSONArray();
        List<String> seen = new ArrayList<>();
        for (JSONObject i : list(c, "items")) {
            String pair = i.optString("group") + "\n" + i.optString("godown");
            if (seen.contains(pair)) continue;
            seen.add(pair);
            rows.put(new JSONObject().put("groupName", i.optString("group")).put("gudownName", i.optString("godown")));
        }
        return new JSONObject().put("party_details", rows).toString();
    }

    /** A filter value as the app sends it; empty/All = any. */
    private static boolean matches(String filter, String value) throws Exception {
        if (filter == null) return true;
        String f = filter.trim();
        return f.isEmpty() || f.equalsIgnoreCase("All") || f.equalsIgnoreCase("Primary") || f.equals(value);
    }

    private String stockRows(JSONObject c, Map<String, String> q, boolean breakup) throws Exception {
        JSONArray rows = new JSONArray();
        for (JSONObject i : list(c, "items")) {
            if (!matches(q.get("group"), i.optString("group")) || !matches(q.get("gudown"), i.optString("godown"))) continue;
            if (!matches(q.get("stockName"), i.optString("name"))) continue;
            double[] s = Books.stock(c, i, Books.ALL);
            String uom = " " + i.optString("uom");
            if (breakup) {
                rows.put(new JSONObject().put("openQty", qty(s[0]) + uom).put("openValue", amt(s[1]))
                        .put("inwardQty", qty(s[2]) + uom).put("inwardValue", amt(s[3]))
                        .put("outQty", qty(s[4]) + uom).put("outValue", amt(s[5]))
                        .put("closingQty", qty(s[6]) + uom).put("closingValue", amt(s[7])));
            } else {
                rows.put(new JSONObject().put("stockName", i.optString("name")).put("groupName", i.optString("group"))
                        .put("gudownName", i.optString("godown")).put("clsQty", qty(s[6])).put("closingQty", qty(s[6]))
                        .put("closingValue", amt(s[7])).put("rate", amt(s[8])).put("uom", i.optString("uom")));
            }
        }
        return new JSONObject().put("party_details", rows).toString();
    }

    private String ranking(JSONObject c, Books.Range range) throws Exception {
        return new JSONObject()
                .put("Customer", rank(c, "Sales", range, false)).put("Supplier", rank(c, "Purchase", range, false))
                .put("ItemSold", rank(c, "Sales", range, true)).put("ItemPur", rank(c, "Purchase", range, true)).toString();
    }

    /** Parties by voucher amount, or items by quantity, largest first. */
    private static JSONArray rank(JSONObject c, String type, Books.Range range, boolean items) throws Exception {
        Map<String, Double> sums = new LinkedHashMap<>();
        for (JSONObject v : Books.vouchers(c, type, range, null)) {
            if (!items) sums.merge(v.optString("party"), Books.amount(v), Double::sum);
            else for (JSONObject s : list(v, "stock")) sums.merge(s.optString("item"), s.optDouble("qty"), Double::sum);
        }
        JSONArray rows = new JSONArray();
        List<Map.Entry<String, Double>> sorted = new ArrayList<>(sums.entrySet());
        sorted.sort(Map.Entry.<String, Double>comparingByValue().reversed());
        for (Map.Entry<String, Double> e : sorted) {
            JSONObject row = new JSONObject().put("PartyName", e.getKey()).put("Amount", items ? qty(e.getValue()) : amt(e.getValue()));
            if (items) for (JSONObject i : list(c, "items")) if (i.optString("name").equals(e.getKey())) row.put("uom", i.optString("uom"));
            rows.put(row);
        }
        return rows;
    }

    private String stockAnalysis(JSONObject c, Map<String, String> q) throws Exception {
        if (userPerms(c, q) == null) return "Error";
        int top;
        try {
            top = Integer.parseInt(q.getOrDefault("top", "10000").trim());
        } catch (NumberFormatException e) {
            top = 10000;
        }
        String item = q.get("stkName");
        JSONObject out = new JSONObject();
        String[][] sections = {{"Customer", "Sales"}, {"Supplier", "Purchase"}, {"CrediNote", "CreditNote"}, {"DebitNote", "DebitNote"}};
        for (String[] sec : sections) {
            List<JSONObject> vs = Books.vouchers(c, sec[1], Books.ALL, null);
            vs.sort(Comparator.comparing((JSONObject v) -> Books.date(v.optString("date"))).reversed());
            JSONArray rows = new JSONArray();
            for (JSONObject v : vs) {
                for (JSONObject s : list(v, "stock")) {
                    if (!s.optString("item").equals(item) || rows.length() >= top) continue;
                    rows.put(new JSONObject().put("PartyName", v.optString("party")).put("billNo", v.optString("no"))
                            .put("vchDate", Books.date(v.optString("date")).toString()).put("qty", qty(s.optDouble("qty")))
                            .put("rate", amt(s.optDouble("rate"))).put("Amount", amt(s.optDouble("qty") * s.optDouble("rate"))));
                }
            }
            out.put(sec[0], rows);
        }
        return out.toString();
    }
}
