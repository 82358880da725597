/*
 * Loads a JSON document of sample books from a file and replaces every string value of the form T,
 * T+n or T-n, optionally followed by a space and more text, with today's date shifted by n days in
 * dd-MM-yyyy form. Customers, users, companies, groups and ledgers are then found by linear scans,
 * and vouchers are filtered by type, date range and party and sorted by date. Ledger balances add
 * up signed line amounts: lines dated before the range go into the opening balance, and lines
 * inside it go into debit or credit. Stock quantities and values use the average purchase cost up
 * to the end of the range.
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The sample books the stand-in server answers from (stubs/server/sample-company.json), with the
 * plain filters and sums the answers are made of. Ledger amounts are signed: Dr positive, Cr negative.
 */
class Books {
    static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final Pattern TODAY_TOKEN = Pattern.compile("T([+-]\\d+)?( .*)?");

    final JSONObject root;
    final LocalDate today = LocalDate.now();

    Books(String path) throws Exception {
        root = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
        resolve(root);
    }

    /** Replaces date tokens "T", "T-3", "T+10" (optionally followed by a time) with real dates. */
    private void resolve(Object node) throws Exception {
        if (node instanceof JSONObject) {
            JSONObject o = (JSONObject) node;
            for (String k : keys(o)) {
                Object v = o.get(k);
                if (v instanceof String) o.put(k, token((String) v));
                else resolve(v);
            }
        } else if (node instanceof JSONArray) {
            JSONArray a = (JSONArray) node;
            for (int i = 0; i < a.length(); i++) {
                Object v = a.get(i);
                if (v instanceof String) a.put(i, token((String) v));
                else resolve(v);
            }
        }
    }

    private String token(String s) {
        Matcher m = TODAY_TOKEN.matcher(s);
        if (!m.matches()) return s;
        LocalDate d = today.plusDays(m.group(1) == null ? 0 : Integer.parseInt(m.group(1)));
        return d.format(DMY) + (m.group(2) == null ? "" : m.group(2));
    }

    static List<String> keys(JSONObject o) {
        List<String> list = new ArrayList<>();
        o.keys().forEachRemaining(list::add);
        return list;
    }

    static List<JSONObject> list(JSONObject o, String key) {
        List<JSONObject> list = new ArrayList<>();
        JSONArray a = o.optJSONArray(key);
        for (int i = 0; a != null && i < a.length(); i++) list.add(a.optJSONObject(i));
        return list;
    }

    static LocalDate date(String s) {
        return LocalDate.parse(s, DMY);
    }

    static String amt(double x) {
        if (Math.abs(x) < 0.005) x = 0;
        return String.format(Locale.ROOT, "%.2f", x);
    }

    static String qty(double x) {
        return x == Math.rint(x) ? String.valueOf((long) x) : String.format(Locale.ROOT, "%.2f", x);
    }

    // ---- customers, users, companies ----

    JSONObject customer(String dbId) {
        for (JSONObject c : list(root, "customers")) if (c.optString("dbId").equals(dbId)) return c;
        return null;
    }

    JSONObject user(JSONObject customer, String email) {
        if (customer == null) return null;
        for (JSONObject u : list(customer, "users")) if (u.optString("email").equalsIgnoreCase(email)) return u;
        return null;
    }

    /** The company of that name, if it belongs to that customer id; else null. */
    JSONObject company(String dbId, String name) {
        JSONObject cust = customer(dbId);
        if (cust == null || name == null) return null;
        JSONArray names = cust.optJSONArray("companies");
        for (int i = 0; i < names.length(); i++) {
            if (names.optString(i).equals(name.replace("&amp;", "&"))) {
                for (JSONObject c : list(root, "companies")) if (c.optString("name").equals(names.optString(i))) return c;
            }
        }
        return null;
    }

    // ---- dates ----

    /** A date range from fromDt/toDt: null bounds mean open. */
    static class Range {
        final LocalDate from, to;
        Range(LocalDate from, LocalDate to) { this.from = from; this.to = to; }
        boolean has(String d) {
            LocalDate x = date(d);
            return (from == null || !x.isBefore(from)) && (to == null || !x.isAfter(to));
        }
        boolean before(String d) {
            return from != null && date(d).isBefore(from);
        }
    }

    static final Range ALL = new Range(null, null);

    /** Empty or missing: open; dd-MM-yyyy: that date; any other word: today. */
    LocalDate bound(String s) {
        if (s == null || s.trim().isEmpty()) return null;
        try {
            return date(s.trim());
        } catch (Exception e) {
            return today;
        }
    }

    // ---- vouchers ----

    static List<JSONObject> vouchers(JSONObject company, String type, Range range, String party) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject v : list(company, "vouchers")) {
            if (type != null && !v.optString("type").equals(type)) continue;
            if (!range.has(v.optString("date"))) continue;
            if (party != null && !v.optString("party").equals(party)) continue;
            out.add(v);
        }
        out.sort(Comparator.comparing((JSONObject v) -> date(v.optString("date"))));
        return out;
    }

    static JSONObject voucher(JSONObject company, String id) {
        for (JSONObject v : list(company, "vouchers")) if (v.optString("id").equals(id)) return v;
        return null;
    }

    /** Voucher amount: the sum of its debit lines. */
    static double amount(JSONObject v) {
        double sum = 0;
        for (JSONObject l : list(v, "acc")) sum += Math.max(0, l.optDouble("a"));
        return sum;
    }

    // ---- groups and ledgers ----

    JSONObject group(String name) {
        for (JSONObject g : list(root, "groups")) if (g.optString("name").equals(name)) return g;
        return null;
    }

    /** True if the group is, or lies under, the target group. */
    boolean under(String group, String target) {
        for (JSONObject g = group(group); g != null; g = group(g.optString("parent"))) {
            if (g.optString("name").equals(target)) return true;
        }
        return false;
    }

    JSONObject primary(String group) {
        JSONObject g = group(group);
        while (g != null && !g.optString("parent").isEmpty()) g = group(g.optString("parent"));
        return g;
    }

    static JSONObject ledger(JSONObject company, String name) {
        for (JSONObject l : list(company, "ledgers")) if (l.optString("name").equals(name)) return l;
        return null;
    }

    /** {opening, debit, credit, closing} of a ledger over a range (opening = balance before it). */
    static double[] balance(JSONObject company, String ledger, Range range) {
        JSONObject l = ledger(company, ledger);
        double open = l == null ? 0 : l.optDouble("opening", 0), dr = 0, cr = 0;
        for (JSONObject v : list(company, "vouchers")) {
            String d = v.optString("date");
            for (JSONObject line : list(v, "acc")) {
                if (!line.optString("l").equals(ledger)) continue;
                double a = line.optDouble("a");
                if (range.before(d)) open += a;
                else if (range.has(d)) { if (a > 0) dr += a; else cr -= a; }
            }
        }
        return new double[]{open, dr, cr, open + dr - cr};
    }

    /** Report amount of a ledger: movement in the range for income/expense ledgers, else closing balance. */
    double reportAmount(JSONObject company, JSONObject ledger, Range range) {
        double[] b = balance(company, ledger.optString("name"), range);
        JSONObject p = primary(ledger.optString("group"));
        return p != null && p.optString("side").equals("PL") ? (range.from == null ? b[3] : b[1] - b[2]) : b[3];
    }

    /** Sum of report amounts of the ledgers under a group. */
    double groupAmount(JSONObject company, String group, Range range) {
        double sum = 0;
        for (JSONObject l : list(company, "ledgers")) if (under(l.optString("group"), group)) sum += reportAmount(company, l, range);
        return sum;
    }

    static List<JSONObject> ledgersWhere(JSONObject company, Predicate<JSONObject> p) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject l : list(company, "ledgers")) if (p.test(l)) out.add(l);
        return out;
    }

    // ---- stock ----

    static boolean inward(String type) {
        return type.equals("Purchase") || type.equals("CreditNote");
    }

    /**
     * {openQty, openValue, inQty, inValue, outQty, outValue, closingQty, closingValue, rate} of an
     * item over a range; stock is valued at average cost (opening stock plus purchases so far).
     */
    static double[] stock(JSONObject company, JSONObject item, Range range) {
        double openQty = item.optDouble("openQty"), inQ = 0, inV = 0, outQ = 0, outV = 0;
        double[] costBefore = {openQty, openQty * item.optDouble("openRate")}, costTo = costBefore.clone();
        for (JSONObject v : list(company, "vouchers")) {
            String d = v.optString("date"), type = v.optString("type");
            boolean in = inward(type);
            if (!(in || type.equals("Sales") || type.equals("DebitNote")) || (range.to != null && date(d).isAfter(range.to))) continue;
            for (JSONObject s : list(v, "stock")) {
                if (!s.optString("item").equals(item.optString("name"))) continue;
                double q = s.optDouble("qty"), val = q * s.optDouble("rate");
                if (type.equals("Purchase")) {
                    costTo[0] += q; costTo[1] += val;
                    if (range.before(d)) { costBefore[0] += q; costBefore[1] += val; }
                }
                if (range.before(d)) openQty += in ? q : -q;
                else if (in) { inQ += q; inV += val; }
                else { outQ += q; outV += val; }
            }
        }
        double rateBefore = costBefore[0] == 0 ? 0 : costBefore[1] / costBefore[0];
        double rate = costTo[0] == 0 ? 0 : costTo[1] / costTo[0];
        double closeQty = openQty + inQ - outQ;
        return new double[]{openQty, openQty * rateBefore, inQ, inV, outQ, outV, closeQty, closeQty * rate, rate};
    }

    static double stockValue(JSONObject company, Range range, boolean closing) {
        double sum = 0;
        for (JSONObject item : list(company, "items")) sum += stock(company, item, range)[closing ? 7 : 1];
        return sum;
    }
}
