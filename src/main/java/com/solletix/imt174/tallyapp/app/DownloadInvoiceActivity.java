package com.solletix.imt174.tallyapp.app;

import android.content.Context;
import android.util.Base64;

import com.solletix.imt174.tallyapp.PdfViewActivity;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

import static com.solletix.imt174.tallyapp.app.DownloadPaymentInvoice.AMOUNT;
import static com.solletix.imt174.tallyapp.app.DownloadPaymentInvoice.BOLD;
import static com.solletix.imt174.tallyapp.app.DownloadPaymentInvoice.NORMAL;
import static com.solletix.imt174.tallyapp.app.DownloadPaymentInvoice.amount;
import static com.solletix.imt174.tallyapp.app.DownloadPaymentInvoice.cell;
import static com.solletix.imt174.tallyapp.app.DownloadPaymentInvoice.lines;

/**
 * Builds the PDF of a stock voucher invoice (sales, purchase, credit and debit note): invoice
 * details, stock lines, accounting lines and total, then opens it in PdfViewActivity.
 */
public class DownloadInvoiceActivity {

    /** Label and invoicePDF key of each invoice detail, printed when present and not empty. */
    private static final String[][] DETAILS = {
            {"Invoice No.", Api.KEY_INV_NO}, {"Invoice Date", Api.KEY_DATE_INV},
            {"Voucher Date", Api.KEY_VOU_DATE}, {"Reference No.", Api.KEY_REFNO},
            {"Other Reference(s)", Api.KEY_OTHER_REF}, {"Mode/Terms of Payment", Api.KEY_PAY_MODE},
            {"Delivery Note No.", Api.KEY_DEL_NOTE_NO}, {"Delivery Note Date", Api.KEY_DELNOTE_DATE},
            {"Despatch Document No.", Api.KEY_DESPATCH_DOC}, {"Despatched through", Api.KEY_DESPATCH_THRO},
            {"Destination", Api.KEY_DEST}, {"Terms of Delivery", Api.KEY_TERMS_OF_DEL},
            {"Buyer", Api.KEY_BUY_ADDR}, {"Supplier", Api.KEY_SUP_DET}};

    /**
     * invoiceB64 = Base64 of the stock lines answer:
     * {"Bill_Details": {"<vchid>": [{"StockItem", "Amount", "Qty"?, "Rate"?, "Description"}]}}
     * or {"Bill_Details": "{}"} when the voucher has no stock lines.
     * accB64 = Base64 of the accounting lines answer:
     * {"Acc_Details": {"<vchid>": [{"AccData", "AccAmount"}]}}; with stock lines the first one
     * (the party's) is left out, as on the screen.
     * invoicePdfB64 = Base64 of the invoicePDF answer:
     * {"invoice": [{"vouNum", "invDate", "vouDate", "refNo", "otherRef", "modeOfPay", "delNoteNo",
     * "delNoteDate", "despatDocNo", "despatDocThro", "desti", "termsOfDel", "buyerAdd",
     * "supDetails"}]}, every field optional.
     * "{}", missing keys or a null answer leave the part empty. Total = stock amounts + printed
     * accounting amounts.
     */
    public static void pdfFilePartyVouch(Context context, String filePath, String invoiceB64, String accB64,
                                         String partyName, String vchid, String header, String invoicePdfB64) {
        Document document = new Document(PageSize.A4);
        try {
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(filePath));
            writer.setPageEvent(new MyFooter());
            document.open();
            DownloadPaymentInvoice.addHeader(context, document, header + " Invoice", partyName);

            PdfPTable details = new PdfPTable(new float[]{2f, 3f});
            details.setWidthPercentage(100);
            try {
                String json = new String(Base64.decode(invoicePdfB64, Base64.DEFAULT));
                JSONObject invoice = new JSONArray(new JSONObject(json).getString("invoice")).getJSONObject(0);
                for (String[] detail : DETAILS) {
                    String value = invoice.optString(detail[1]);
                    if (!value.equalsIgnoreCase("")) {
                        details.addCell(cell(detail[0], NORMAL, Element.ALIGN_LEFT));
                        details.addCell(cell(value, NORMAL, Element.ALIGN_LEFT));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (details.size() > 0) {
                document.add(details);
                document.add(new Paragraph("\n"));
            }

            double total = 0;
            JSONArray stock = lines(invoiceB64, "Bill_Details", vchid);
            if (stock.length() > 0) {
                PdfPTable table = new PdfPTable(new float[]{4f, 1f, 2f, 2f});
                table.setWidthPercentage(100);
                table.addCell(cell("Description of Goods", BOLD, Element.ALIGN_CENTER));
                table.addCell(cell("Qty", BOLD, Element.ALIGN_CENTER));
                table.addCell(cell("Rate", BOLD, Element.ALIGN_CENTER));
                table.addCell(cell("Amount (INR)", BOLD, Element.ALIGN_CENTER));
                table.setHeaderRows(1);
                try {
                    for (int i = 0; i < stock.length(); i++) {
                        JSONObject line = stock.getJSONObject(i);
                        String item = line.getString("StockItem");
                        String description = line.optString("Description");
                        if (!description.equalsIgnoreCase("")) {
                            item = item + "\n" + description;
                        }
                        double amt = amount(line.getString("Amount"));
                        total = total + amt;
                        table.addCell(cell(item, NORMAL, Element.ALIGN_LEFT));
                        table.addCell(cell(line.has("Qty") ? line.getString("Qty") : "0", NORMAL, Element.ALIGN_RIGHT));
                        table.addCell(cell(line.has("Rate") ? line.getString("Rate") : "0", NORMAL, Element.ALIGN_RIGHT));
                        table.addCell(cell(AMOUNT.format(amt), NORMAL, Element.ALIGN_RIGHT));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                document.add(table);
                document.add(new Paragraph("\n"));
            }

            PdfPTable acc = new PdfPTable(new float[]{4f, 2f});
            acc.setWidthPercentage(100);
            acc.addCell(cell("Particulars", BOLD, Element.ALIGN_CENTER));
            acc.addCell(cell("Amount (INR)", BOLD, Element.ALIGN_CENTER));
            acc.setHeaderRows(1);
            JSONArray accLines = lines(accB64, "Acc_Details", vchid);
            try {
                for (int i = stock.length() > 0 ? 1 : 0; i < accLines.length(); i++) {
                    JSONObject line = accLines.getJSONObject(i);
                    double amt = amount(line.getString("AccAmount"));
                    total = total + amt;
                    acc.addCell(cell(line.getString("AccData"), NORMAL, Element.ALIGN_LEFT));
                    acc.addCell(cell(AMOUNT.format(amt), NORMAL, Element.ALIGN_RIGHT));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            acc.addCell(cell("Total", BOLD, Element.ALIGN_LEFT));
            acc.addCell(cell(AMOUNT.format(total), BOLD, Element.ALIGN_RIGHT));
            document.add(acc);

            DownloadPaymentInvoice.addRegards(context, document);
            document.close();
            // Opened after close() so the viewer reads a finished file.
            Activity.launchWithCmpDet(context, PdfViewActivity.class, filePath);
        } catch (FileNotFoundException | DocumentException e) {
            e.printStackTrace();
            document.close();
        }
    }
}
