/*
 * Builds an A4 PDF report of one party's pending bills and opens it in the PDF viewer.
 * pdfFileBillRecPay decodes the Base64 payload, opens a writer on filePath, registers the footer
 * page event and metadata, then passes the decoded text to addTitlePage. addTitlePage reads the
 * company name, address and an optional logo from MyPreferences and parses the party's bills into
 * a table sorted by overdue days. It then adds headings, the table, a total line and a sign-off,
 * closes the document, and launches the viewer only when every bill parsed.
 */
package com.solletix.imt174.tallyapp.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import com.solletix.imt174.tallyapp.model.PayableBillDetailItem;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPRow;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class FileGeneratorBillRecPay {

    /**
     * PARTY is printed as a heading and also used as the key that selects that party's bills.
     * HEADER is placed before the word "Report" in the title, and TOTAL is printed exactly as
     * given. Failures are logged and not thrown, so the caller gets no sign that the PDF is
     * missing or partial.
     */
    public static void pdfFileBillRecPay(Context context,String  filePath,String PARTY,String HEADER,String JSON,String TOTAL){


        // The document is created before the try block so the close below runs on every path,
        // including after a caught error.
        Document document = new Document(PageSize.A4);
        try {
            // The decoded bytes become a String in the platform default charset.
            byte[] decodedBytes = Base64.decode(JSON, Base64.DEFAULT);
            String data = new String(decodedBytes);

            // Opening the FileOutputStream creates or truncates the file at filePath. A missing
            // parent directory raises FileNotFoundException here, before any content is written.
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(filePath));
            document.open();
            MyFooter event = new MyFooter();
            // The footer handler is attached to the writer before addTitlePage adds any content,
            // so iText can call it for each page it completes.
            writer.setPageEvent(event);
            addMetaData(document);

            addTitlePage(context,document,PARTY, data, filePath,HEADER,TOTAL);

        } catch (FileNotFoundException | DocumentException | IllegalArgumentException e) {
            // File, document or decoding errors are only logged. The document is still closed
            // below, and no viewer is launched from this path.
            e.printStackTrace();
        }
        document.close();
    }

    /**
     * Sets fixed metadata strings (title, subject, keywords, author, creator) that are the same
     * for every bill report.
     */
    private static void addMetaData(Document document) {
        document.addTitle("INVOICE");
        document.addSubject("Bill Info");
        document.addKeywords("BillNo,BillDate,Amount");
        document.addAuthor("Imatrix");
        document.addCreator("Developer");
    }

    /**
     * Builds every element first, then opens the document and adds them in a fixed order; JSON
     * here is the already decoded text, not Base64.
     */
    private static void addTitlePage(Context context,Document document,String PARTY, String JSON, String filePath,String HEADER,String TOTAL)
            throws DocumentException {

        Date date = new Date();
        // The print date uses the device's default locale with a day-month-year digit pattern
        // joined by dashes.
        String dateString = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(date);

        Font address = FontFactory.getFont("Arial", 12, Font.ITALIC, BaseColor.GRAY);
        Font bold = FontFactory.getFont("Arial", 14, Font.BOLD);

        MyPreferences preferences = new MyPreferences(context);
        String company = preferences.getSlctCompany();
        String add = preferences.getSlctCompanyAddr();
        Image imgPic1 = null;

        // The logo is used only when the stored image and position are both non-null and the image
        // is not empty; otherwise imgPic1 stays null and no logo is added.
        if ((preferences.getLogoImage() != null) && (preferences.getLogoPos() != null)) {

            String image = preferences.getLogoImage();
            if (!image.equalsIgnoreCase("")) {
                byte[] decodedString = Base64.decode(image, Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // Re-encoding the decoded bitmap as PNG gives iText a byte format it can read; PNG
                // is lossless, so the quality value of 100 has no effect.
                decodedByte.compress(Bitmap.CompressFormat.PNG, 100, stream);

                byte[] byteArray = stream.toByteArray();
                try {
                    imgPic1 = Image.getInstance(byteArray);
                    // scaleToFit keeps the aspect ratio inside a 100 by 200 point box; for
                    // example, a 400 by 400 image becomes 100 by 100.
                    imgPic1.scaleToFit(100f, 200f);
                    // The stored position is compared case-sensitively, so any value other than
                    // exactly "Right" or "Left" keeps iText's default alignment.
                    if (preferences.getLogoPos().equals("Right")) {
                        imgPic1.setAlignment(Element.ALIGN_RIGHT);
                    } else if (preferences.getLogoPos().equals("Left")) {
                        imgPic1.setAlignment(Element.ALIGN_LEFT);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        Paragraph ledger = new Paragraph();
        ledger.setFont(bold);
        ledger.add(HEADER + " Report\n\n");
        ledger.add(company + "\n");
        ledger.setAlignment(Element.ALIGN_CENTER);

        Paragraph addressPara = new Paragraph();
        addressPara.setFont(address);
        addressPara.add(add + "\n\n");
        addressPara.setAlignment(Element.ALIGN_CENTER);

        Paragraph pdfPartyNamePara = new Paragraph();
        pdfPartyNamePara.setFont(bold);
        pdfPartyNamePara.add(PARTY + "\n");
        pdfPartyNamePara.setAlignment(Element.ALIGN_CENTER);

        Paragraph emptyRowPara = new Paragraph();
        emptyRowPara.add("\n\n");

        Paragraph emptyRowPara1 = new Paragraph();
        emptyRowPara1.add("\n\n\n");

        // The table has four columns in a 2:3:2:2 width ratio, so Bill Number gets 3/9 of the
        // table width and each other column gets 2/9.
        float[] columnWidths = new float[]{2f, 3f, 2f,2f};
        PdfPTable table = new PdfPTable(columnWidths);

        Paragraph billDateHead = new Paragraph();
        billDateHead.setFont(bold);
        billDateHead.add("Bill Date");
        PdfPCell billDateHeadCell = new PdfPCell(billDateHead);

        Paragraph billNoHead = new Paragraph();
        billNoHead.setFont(bold);
        billNoHead.add("Bill Number");
        PdfPCell billNoHeadCell = new PdfPCell(billNoHead);

        Paragraph amountHead = new Paragraph();
        amountHead.setFont(bold);
        amountHead.add("Amount (INR)");
        PdfPCell amountHeadHeadCell = new PdfPCell(amountHead);

        Paragraph overDueHead = new Paragraph();
        overDueHead.setFont(bold);
        overDueHead.add("Over Due");
        PdfPCell overDueHeadHeadCell = new PdfPCell(overDueHead);

        table.addCell(billDateHeadCell);
        table.addCell(billNoHeadCell);
        table.addCell(amountHeadHeadCell);
        table.addCell(overDueHeadHeadCell);

        // Marking the first row as a header makes iText repeat it on every page the table spans.
        // getRow(0) only returns the row once all four header cells have been added.
        table.setHeaderRows(1);
        PdfPRow headerRow = table.getRow(0);
        headerRow.getCells()[0].setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
        headerRow.getCells()[1].setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
        headerRow.getCells()[2].setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
        headerRow.getCells()[3].setHorizontalAlignment(PdfPCell.ALIGN_CENTER);

        boolean billsComplete = true;
        try {
            // The payload is nested. "party_bill_details" holds text that is parsed as an object
            // keyed by party name, and the party's value is parsed again as an array of bill
            // objects. A missing key or party jumps to the catch block.
            String billDetails = new JSONObject(JSON).getString("party_bill_details");
            Log.d("payable",billDetails);

            billDetails = new JSONObject(billDetails).getString(PARTY);

            List<String> recyclelist1 = new ArrayList<>();
            recyclelist1.clear();

            JSONArray entries = new JSONArray(billDetails);
            List<PayableBillDetailItem> billItems = new ArrayList<PayableBillDetailItem>();

            for (int d = 0; d < entries.length(); d++) {

                JSONObject entry = entries.getJSONObject(d);
                String bill = entry.getString("BillReference");
                String billDate = entry.getString("BillDate");
                String amount = entry.getString("PendingAmt");
                // Commas are removed before parsing, so "12,500.75" becomes 12500.75. A value that
                // is not a number, or an OverDays value that is not an integer, ends parsing in
                // the catch block.
                String cleanString = amount.replace(",", "");
                // Convert the cleaned string to a double
                double novalue = Double.parseDouble(cleanString);
                int overDue = Integer.parseInt(entry.getString("OverDays"));

                // Amounts are formatted with exactly two decimals using the default locale's
                // symbols; for example, 300 becomes "300.00".
                DecimalFormat decimalFormat = new DecimalFormat("#,##,##0.00");
                String formattedNumber = decimalFormat.format(novalue);

                billItems.add(new PayableBillDetailItem(d, bill, billDate, formattedNumber, overDue));

            }

            // Bills are sorted in descending order of getAgeDays, so the most overdue bill comes
            // first: 5, 30, 12 becomes 30, 12, 5. Collections.sort is stable, so bills with equal
            // days keep their payload order.
            Collections.sort(billItems, new Comparator<PayableBillDetailItem>() {
                @Override
                public int compare(PayableBillDetailItem obj1, PayableBillDetailItem obj2) {
                    return Double.compare(obj2.getAgeDays(), obj1.getAgeDays());
                }
            });

            // Each pass adds exactly four cells, which completes row d+1 (row 0 is the header).
            // That is why getRow(d+1) can find the row right after the adds.
            for (int d = 0; d < billItems.size(); d++) {
                String bill = billItems.get(d).getBill();
                String billDate = billItems.get(d).getBillDate();
                String amnt = billItems.get(d).getamount();
                String age = String.valueOf(billItems.get(d).getAgeDays());
                age = age+" days";

                table.addCell(billDate);
                table.addCell(bill);
                table.addCell(amnt);
                table.addCell(age);
                headerRow = table.getRow(d+1);
                // The amount cell is aligned right and the days cell centred; the date and bill
                // number cells keep the default alignment.
                headerRow.getCells()[2].setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
                headerRow.getCells()[3].setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
            }

        } catch (Exception e) {
            // Any bad entry aborts parsing before any data row is added, so the PDF shows only the
            // header row; the viewer is then not launched.
            billsComplete = false;
            e.printStackTrace();
        }

        // A one-column table puts the total in its own bordered cell. TOTAL is printed as received
        // and is not computed from the rows.
        PdfPTable table1 = new PdfPTable(new float[]{1f});

        Paragraph total = new Paragraph();
        total.setFont(bold);

        total.add("Total: " + TOTAL);
        PdfPCell totalHeadCell = new PdfPCell(total);
        totalHeadCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
        table1.addCell(totalHeadCell);

        Paragraph regards = new Paragraph();
        regards.setFont(bold);
        regards.add("Regards,\n");
        regards.add(company + "\n");
        regards.add("Date : " + dateString);
        regards.setAlignment(Element.ALIGN_LEFT);

        Paragraph asOn = new Paragraph();
        asOn.setFont(address);
        // The last-sync value from preferences is appended exactly as stored.
        asOn.add("As per " + preferences.getLastSync());
        asOn.setAlignment(Element.ALIGN_LEFT);

        // Elements are added in this order: optional logo, title with company name, address, party
        // name, spacing, bills table, spacing, total, spacing, sign-off, then the sync line.
        document.open();
        if (imgPic1 != null) {
            document.add(imgPic1);
        }
        document.add(ledger);
        document.add(addressPara);
        document.add(pdfPartyNamePara);
        document.add(emptyRowPara1);
        document.add(table);
        document.add(emptyRowPara);
        document.add(table1);
        document.add(emptyRowPara1);
        document.add(regards);
        document.add(asOn);

        // The document is closed here so the file is complete on disk before the viewer opens it.
        document.close();
        document.newPage();

        // The viewer opens only if every bill parsed; otherwise the file is still written but is
        // not shown.
        if (billsComplete) {
            Activity.launchWithCmpDet(context, com.solletix.imt174.tallyapp.PdfViewActivity.class, filePath);
        }


    }
}
