/*
 * Builds an A4 PDF listing one party's bills with date, number and amount, then opens it in the
 * PDF viewer. pdfFileBillVouch decodes the Base64 payload, opens a writer on filePath, registers
 * the footer page event and metadata, and passes the decoded text to addTitlePage. addTitlePage
 * takes the company details and optional logo from MyPreferences and fills a three-column table in
 * payload order. It then adds a total and a sign-off, closes the document, and launches the viewer
 * only when every bill parsed.
 */
package com.solletix.imt174.tallyapp.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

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
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class FileGeneratorBillVouch {

    /**
     * PARTY is both a heading and the key that selects the party's bills; HEADER comes before
     * "Report" in the title, and TOTAL is printed exactly as given. Errors are logged only, so the
     * caller cannot tell whether the PDF was produced.
     */
    public static void pdfFileBillVouch(Context context,String  filePath,String PARTY,String HEADER,String JSON,String TOTAL){


        // The document is created outside the try block so close runs even after a caught error.
        Document document = new Document(PageSize.A4);
        try {
            // The decoded bytes use the platform default charset.
            byte[] decodedBytes = Base64.decode(JSON, Base64.DEFAULT);
            String data = new String(decodedBytes);

            // FileOutputStream creates or truncates the file at filePath; a missing directory
            // raises FileNotFoundException before any content is written.
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(filePath));
            document.open();
            MyFooter event = new MyFooter();
            // The footer handler is registered before any content is added, so iText can call it
            // for each page.
            writer.setPageEvent(event);
            addMetaData(document);

            addTitlePage(context,document,PARTY, data, filePath, HEADER,TOTAL);

        } catch (FileNotFoundException | DocumentException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        document.close();
    }

    /**
     * Sets the same fixed metadata strings for every report.
     */
    private static void addMetaData(Document document) {
        document.addTitle("INVOICE");
        document.addSubject("Bill Info");
        document.addKeywords("BillNo,BillDate,Amount");
        document.addAuthor("Imatrix");
        document.addCreator("Developer");
    }

    /**
     * Builds all elements first, then opens the document and adds them in a fixed order; JSON here
     * is decoded text.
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

        // The logo is added only when the stored image and position are non-null and the image is
        // not empty.
        if ((preferences.getLogoImage() != null) && (preferences.getLogoPos() != null)) {

            String image = preferences.getLogoImage();
            if (!image.equalsIgnoreCase("")) {
                byte[] decodedString = Base64.decode(image, Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // The bitmap is re-encoded as PNG so iText can read the bytes; the quality value
                // does not affect lossless PNG.
                decodedByte.compress(Bitmap.CompressFormat.PNG, 100, stream);

                byte[] byteArray = stream.toByteArray();
                try {
                    imgPic1 = Image.getInstance(byteArray);
                    // The logo keeps its aspect ratio inside 100 by 200 points; for example, a 300
                    // by 900 image becomes about 67 by 200.
                    imgPic1.scaleToFit(100f, 200f);
                    // The match is case-sensitive; any other value keeps iText's default
                    // alignment.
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

        // we will add a table with 3 colums
        float[] columnWidths = new float[]{2f, 3f, 2f};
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

        table.addCell(billDateHeadCell);
        table.addCell(billNoHeadCell);
        table.addCell(amountHeadHeadCell);

        // The header row repeats on each page the table spans, and getRow(0) exists only after all
        // three header cells are added.
        table.setHeaderRows(1);
        PdfPRow headerRow = table.getRow(0);
        headerRow.getCells()[0].setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
        headerRow.getCells()[1].setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
        headerRow.getCells()[2].setHorizontalAlignment(PdfPCell.ALIGN_CENTER);

        boolean billsComplete = true;
        try {
            // "party_bill_details" holds text that is parsed as an object keyed by party name, and
            // the party's value is parsed as an array of bills. A missing key or party ends in the
            // catch block with only the header row.
            String billDetails = new JSONObject(JSON).getString("party_bill_details");
            billDetails = new JSONObject(billDetails).getString(PARTY);
            JSONArray entries = new JSONArray(billDetails);
            for (int d = 0; d < entries.length(); d++) {

                JSONObject entry = entries.getJSONObject(d);
                String bill = entry.getString("BillReference");
                String billDate = entry.getString("BillDate");
                // This uses the "BillAmt" field, so the figure shown is each bill's amount from
                // the payload.
                String formattedNumber = entry.getString("BillAmt");
                // Remove the commas from the formatted number
                String cleanString = formattedNumber.replace(",", "");

                // Convert the cleaned string to a double
                double novalue = Double.parseDouble(cleanString);
                // Formats with exactly two decimals using the default locale's symbols; for
                // example, "1,200" becomes 1200.0 and is printed ending in ".00".
                DecimalFormat decimalFormat = new DecimalFormat("#,##,##0.00");
                String amnt = decimalFormat.format(novalue);

                // Rows follow payload order with no sorting, and each pass adds three cells to
                // complete row d+1.
                table.addCell(billDate);
                table.addCell(bill);
                table.addCell(amnt);
                headerRow = table.getRow(d+1);
                // Only the amount column is right-aligned; row 0 is the header, hence d+1.
                headerRow.getCells()[2].setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
            }

        } catch (Exception e) {
            // Rows are added while parsing, so a bad entry keeps the rows before it and drops the
            // rest; the viewer is then not launched.
            billsComplete = false;
            e.printStackTrace();
        }

        // The total sits in its own one-cell table and is printed as received, not summed from the
        // rows.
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
        asOn.add("As per " + preferences.getLastSync());
        asOn.setAlignment(Element.ALIGN_LEFT);

        // Elements are added in order: logo, title and company, address, party, spacing, table,
        // spacing, total, spacing, sign-off, sync line.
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

        // Closing here finishes the file on disk before the viewer opens it.
        document.close();
        document.newPage();

        // The viewer opens only when every bill parsed; otherwise the partial file is left
        // unopened.
        if (billsComplete) {
            Activity.launchWithCmpDet(context, com.solletix.imt174.tallyapp.PdfViewActivity.class, filePath);
        }


    }
}
