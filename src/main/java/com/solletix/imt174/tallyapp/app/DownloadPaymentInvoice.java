/*
 * Renders one voucher as an A4 PDF at filePath and then opens it in the viewer activity.
 * pdfFilePartyVouch drives the flow: addHeader writes the logo and company block, lines unpacks
 * each Base64 JSON answer into the voucher's rows, amount and AMOUNT turn text amounts into
 * numbers and back, cell builds every table cell, and addRegards ends the page. The fonts and the
 * number format are static, so every call shares them. The document must be opened before anything
 * is added to it and closed before the viewer starts.
 */
package com.solletix.imt174.tallyapp.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.solletix.imt174.tallyapp.PdfViewActivity;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds the PDF of a bank voucher (payment, receipt, journal, contra) with its ledger lines and
 * the party's bill references, then opens it in PdfViewActivity. The page parts are shared with
 * DownloadInvoiceActivity.
 */
public class DownloadPaymentInvoice {

    /**
     * Fonts used across the page: BOLD for titles, column headers and totals, NORMAL for rows, and
     * GRAY (italic, gray) for the address and the sync line.
     */
    static final Font BOLD = FontFactory.getFont("Arial", 14, Font.BOLD);
    static final Font NORMAL = FontFactory.getFont("Arial", 12, Font.NORMAL);
    static final Font GRAY = FontFactory.getFont("Arial", 12, Font.ITALIC, BaseColor.GRAY);
    /**
     * Always prints two decimals with grouping separators, e.g. 1250.5 prints as 1,250.50 and 0 as
     * 0.00.
     */
    static final DecimalFormat AMOUNT = new DecimalFormat("#,##,##0.00");

    /**
     * invoiceB64 = Base64 of the voucher lines answer:
     * {"Bill_Details": {"<vchid>": [{"partyName", "invNo", "bankName", "crdr" ("Dr"/"Cr"),
     * "billTotal", "narration", "Bills"}]}}.
     * refB64 = Base64 of the bill references answer (AccountingDeatails with partyName):
     * {"Acc_Details": {"<vchid>": [{"ref", "opeDate", "crdr", "amt"}]}}.
     * "{}", a missing vchid key or a null answer give no lines. header is not printed: the callers
     * pass a label that is not always this voucher's, voucherTitle names the voucher.
     */
    public static void pdfFilePartyVouch(Context context, String filePath, String invoiceB64, String partyName,
                                         String vchid, String header, String refB64, String voucherTitle) {
        Document document = new Document(PageSize.A4);
        try {
            // FileOutputStream replaces any file already at filePath; a path that cannot be opened
            // throws FileNotFoundException, which the outer catch handles.
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(filePath));
            // The page event is registered before open() so that it is already in place for the
            // first page.
            writer.setPageEvent(new MyFooter());
            document.open();
            // The header is added first, so the logo and company block sit at the top of the first
            // page.
            addHeader(context, document, voucherTitle, partyName);

            JSONArray lines = lines(invoiceB64, "Bill_Details", vchid);
            // Three columns in the ratio 4:2:2, so Particulars takes half the width and each
            // amount column takes a quarter.
            PdfPTable table = new PdfPTable(new float[]{4f, 2f, 2f});
            table.setWidthPercentage(100);
            table.addCell(cell("Particulars", BOLD, Element.ALIGN_CENTER));
            table.addCell(cell("Dr (INR)", BOLD, Element.ALIGN_CENTER));
            table.addCell(cell("Cr (INR)", BOLD, Element.ALIGN_CENTER));
            // The first row is the header row, and iText repeats it at the top of each page the
            // table spans.
            table.setHeaderRows(1);
            // Running totals, plus the voucher number and narration that are collected while the
            // rows are built.
            double dr = 0, cr = 0;
            String number = "", narration = "";
            // A line missing a required key or holding a bad amount throws out of this loop; the
            // rows and totals built so far are kept and the page is still written.
            try {
                for (int i = 0; i < lines.length(); i++) {
                    JSONObject line = lines.getJSONObject(i);
                    String name = line.getString("partyName");
                    String bank = line.optString("bankName");
                    // A non-empty bankName goes on a second line of the Particulars cell;
                    // optString gives an empty string when the key is missing.
                    if (!bank.equalsIgnoreCase("")) {
                        name = name + "\n" + bank;
                    }
                    double amt = amount(line.getString("billTotal"));
                    // Only a crdr equal to Dr after trimming, in any letter case, counts as a
                    // debit, e.g. " dr ". Cr, an empty value or any other text counts as a credit.
                    boolean debit = line.getString("crdr").trim().equalsIgnoreCase("Dr");
                    if (debit) {
                        dr = dr + amt;
                    } else {
                        cr = cr + amt;
                    }
                    // Keeps the first non-empty invNo; later lines never overwrite it.
                    if (number.equalsIgnoreCase("")) {
                        number = line.optString("invNo");
                    }
                    // As on the screen, the last line's narration is shown.
                    narration = line.optString("narration");
                    // Every value of this line was read above, so an exception never leaves a row
                    // with fewer than three cells.
                    table.addCell(cell(name, NORMAL, Element.ALIGN_LEFT));
                    // Each amount lands in only one column and the other is left blank, e.g. a Dr
                    // line of 500 shows 500.00 under Dr (INR) and nothing under Cr (INR).
                    table.addCell(cell(debit ? AMOUNT.format(amt) : "", NORMAL, Element.ALIGN_RIGHT));
                    table.addCell(cell(debit ? "" : AMOUNT.format(amt), NORMAL, Element.ALIGN_RIGHT));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Totals row; with no lines, both totals print as 0.00.
            table.addCell(cell("Total", BOLD, Element.ALIGN_LEFT));
            table.addCell(cell(AMOUNT.format(dr), BOLD, Element.ALIGN_RIGHT));
            table.addCell(cell(AMOUNT.format(cr), BOLD, Element.ALIGN_RIGHT));

            // The voucher number is known only after the loop, which is why the table is built
            // before anything below the header is added.
            document.add(new Paragraph("Voucher No. : " + number + "\n\n", NORMAL));
            document.add(table);
            document.add(new Paragraph("\nNarration : " + narration + "\n\n", NORMAL));

            JSONArray refs = lines(refB64, "Acc_Details", vchid);
            // The whole references section, title included, is left out when this voucher has no
            // reference lines.
            if (refs.length() > 0) {
                document.add(new Paragraph("Bill References\n\n", BOLD));
                // Columns in the ratio 3:2:3, giving the date the narrowest column.
                PdfPTable refTable = new PdfPTable(new float[]{3f, 2f, 3f});
                refTable.setWidthPercentage(100);
                refTable.addCell(cell("Reference", BOLD, Element.ALIGN_CENTER));
                refTable.addCell(cell("Date", BOLD, Element.ALIGN_CENTER));
                refTable.addCell(cell("Amount (INR)", BOLD, Element.ALIGN_CENTER));
                refTable.setHeaderRows(1);
                try {
                    for (int i = 0; i < refs.length(); i++) {
                        JSONObject ref = refs.getJSONObject(i);
                        double amt = amount(ref.getString("amt"));
                        refTable.addCell(cell(ref.getString("ref"), NORMAL, Element.ALIGN_LEFT));
                        refTable.addCell(cell(ref.getString("opeDate"), NORMAL, Element.ALIGN_CENTER));
                        // Each amount is followed by that reference's own crdr text, e.g. 1,250.50
                        // Dr.
                        refTable.addCell(cell(AMOUNT.format(amt) + " " + ref.getString("crdr"), NORMAL, Element.ALIGN_RIGHT));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The table is added after the loop, so any rows read before a failure still
                // appear.
                document.add(refTable);
            }
            addRegards(context, document);
            document.close();
            // Opened after close() so the viewer reads a finished file.
            Activity.launchWithCmpDet(context, PdfViewActivity.class, filePath);
        } catch (FileNotFoundException | DocumentException e) {
            // On a file or document failure, the document is closed and the viewer is not started.
            e.printStackTrace();
            document.close();
        }
    }

    /**
     * Lines of one voucher: Base64 JSON {key: {vchid: [...]}}. "{}", a missing key, a null or
     * unreadable answer give an empty array.
     */
    static JSONArray lines(String b64, String key, String vchid) {
        try {
            // The decoded bytes are turned into text with the platform default charset.
            String json = new String(Base64.decode(b64, Base64.DEFAULT));
            // The value under key is read as text and parsed again as an object keyed by voucher
            // id, whose entry for vchid is then parsed as the array.
            JSONObject byVchid = new JSONObject(new JSONObject(json).getString(key));
            return new JSONArray(byVchid.getString(vchid));
        } catch (Exception e) {
            return new JSONArray();
        }
    }

    /**
     * Amounts come as text with grouping commas, e.g. "1,250.50".
     */
    static double amount(String text) {
        // Text that is not a number throws NumberFormatException, which the row loops in
        // pdfFilePartyVouch catch.
        return Double.parseDouble(text.replace(",", ""));
    }

    /**
     * Every cell in both tables is built here as one phrase in the given font, with the given
     * horizontal alignment.
     */
    static PdfPCell cell(String text, Font font, int align) {
        PdfPCell cell = new PdfPCell(new Phrase(text, font));
        cell.setHorizontalAlignment(align);
        return cell;
    }

    /**
     * Logo (stored Base64 image at the stored position "Left"/"Right"), title, company name and
     * address, then the party name, as the FileGenerator reports begin.
     */
    static void addHeader(Context context, Document document, String title, String partyName) throws DocumentException {
        MyPreferences preferences = new MyPreferences(context);
        String logo = preferences.getLogoImage();
        // The logo is drawn only when the stored image is non-null and non-empty and a position is
        // set.
        if (logo != null && preferences.getLogoPos() != null && !logo.equalsIgnoreCase("")) {
            byte[] decoded = Base64.decode(logo, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decoded, 0, decoded.length);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // The decoded bitmap is re-encoded as PNG, where the quality value of 100 has no
            // effect, and these bytes are what iText reads.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            try {
                Image image = Image.getInstance(stream.toByteArray());
                // Fits the image within 100 by 200 points and keeps its aspect ratio.
                image.scaleToFit(100f, 200f);
                // A position other than Right or Left leaves iText's default alignment.
                if (preferences.getLogoPos().equals("Right")) {
                    image.setAlignment(Element.ALIGN_RIGHT);
                } else if (preferences.getLogoPos().equals("Left")) {
                    image.setAlignment(Element.ALIGN_LEFT);
                }
                document.add(image);
            } catch (IOException e) {
                // An image iText cannot read is skipped, and the text part of the header is still
                // written.
                e.printStackTrace();
            }
        }
        Paragraph heading = new Paragraph();
        heading.setFont(BOLD);
        // Text added after setFont takes BOLD; a blank line separates the title from the company
        // name.
        heading.add(title + "\n\n");
        heading.add(preferences.getSlctCompany() + "\n");
        heading.setAlignment(Element.ALIGN_CENTER);

        Paragraph address = new Paragraph();
        address.setFont(GRAY);
        address.add(preferences.getSlctCompanyAddr() + "\n\n");
        address.setAlignment(Element.ALIGN_CENTER);

        Paragraph party = new Paragraph();
        party.setFont(BOLD);
        party.add(partyName + "\n\n");
        party.setAlignment(Element.ALIGN_CENTER);

        // These come after the logo, in the order heading, address, party.
        document.add(heading);
        document.add(address);
        document.add(party);
    }

    /**
     * "Regards, company, Date" and "As per <last sync>", as the bill reports end.
     */
    static void addRegards(Context context, Document document) throws DocumentException {
        MyPreferences preferences = new MyPreferences(context);
        // Today's date on the device in day-month-year form, with a two-digit day and month.
        String date = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        Paragraph regards = new Paragraph();
        regards.setFont(BOLD);
        regards.add("\n\nRegards,\n");
        regards.add(preferences.getSlctCompany() + "\n");
        regards.add("Date : " + date);
        document.add(regards);
        // The sync line goes under the regards block in the gray italic font.
        document.add(new Paragraph("As per " + preferences.getLastSync(), GRAY));
    }
}
