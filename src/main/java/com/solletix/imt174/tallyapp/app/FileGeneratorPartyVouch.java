/*
 * Builds an A4 PDF report of party names and amounts from a Base64-encoded JSON payload, writes it
 * to the given path and then opens it in the PDF viewer activity. pdfFilePartyVouch decodes the
 * payload, opens the file-backed document, registers MyFooter for page footers and sets metadata
 * before handing over to addTitlePage. addTitlePage reads the company name, address, logo and logo
 * position from MyPreferences. It builds an optional logo, centred heading paragraphs and a
 * two-column table from the payload's party_details array, adds them in that order, closes the
 * document and launches the viewer with the file path. Decoding, file and JSON errors are caught
 * and printed rather than thrown to the caller.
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
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPRow;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONObject;

public class FileGeneratorPartyVouch {
    /**
     * filePath is both where the PDF is written and what the viewer is given. encodedData must be
     * Base64 of a JSON object with a party_details field, and total is printed exactly as passed,
     * with no number formatting.
     */
    public static void pdfFilePartyVouch(Context mContext, String filePath, String encodedData, String pdfName, String total) {
        Document document = new Document(PageSize.A4);
        try {
            // The bytes become text in the platform charset, which is UTF-8 on Android.
            byte[] byteArray = Base64.decode(encodedData, Base64.DEFAULT);
            String jsonString = new String(byteArray);

            // The writer has to be attached before open so the content reaches the file; the
            // FileOutputStream creates or truncates the file and throws FileNotFoundException if
            // the path cannot be opened.
            PdfWriter wt =PdfWriter.getInstance(document, new FileOutputStream(filePath));
            document.open();
            // Registered before any content is added, so the first page also gets the footer when
            // it ends.
            wt.setPageEvent(new MyFooter());
            addMetaData(document);

            // A DocumentException thrown while adding content lands in the catch below, and the
            // viewer is then not launched.
            addTitlePage(mContext, document, jsonString, filePath, pdfName, total);


        } catch (FileNotFoundException | DocumentException | IllegalArgumentException e) {
            e.printStackTrace();

        }
        // Also runs after any caught exception.
        document.close();
    }

    private static void addMetaData(Document document) {
        document.addTitle("Receivable Report");
        document.addSubject("Company Details");
        document.addKeywords("Company Name,Amount");
        document.addAuthor("Example Corp");
        document.addCreator("Developer");
    }

    /**
     * The viewer launch at the end runs only if every document.add before it succeeds; a
     * DocumentException skips it and returns to the caller's catch.
     */
    private static void addTitlePage(Context mContext, Document document, String jsonString, String filePath, String pdfName, String total)
            throws DocumentException {

        Image img = null;

        Font redFont = FontFactory.getFont("Arial", 12, Font.ITALIC, BaseColor.GRAY);

        Font catFont = FontFactory.getFont("Arial", 14, Font.NORMAL);

        MyPreferences myPreferences = new MyPreferences(mContext);
        String slctComp = myPreferences.getSlctCompany();
        String compAddr = myPreferences.getSlctCompanyAddr();
        String logoImg = myPreferences.getLogoImage();

        // A logo is drawn only when both an image and a position are stored and the image text is
        // non-empty; otherwise img stays null and the report starts with its heading.
        if (logoImg != null && myPreferences.getLogoPos() != null) {
            String logoData = myPreferences.getLogoImage();
            if (!logoData.equalsIgnoreCase("")) {
                byte[] byteArray = Base64.decode(logoData, Base64.DEFAULT);
                Bitmap decodedBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);

                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // Going through Bitmap turns whatever image format was stored into PNG bytes for
                // Image.getInstance; the quality value 100 has no effect for PNG, which is
                // lossless.
                decodedBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                byte[] byteArray1 = stream.toByteArray();
                try {
                    img = Image.getInstance(byteArray1);
                    // scaleToFit keeps the aspect ratio within a 100 by 200 box, so a 400 by 200
                    // logo scales by min(100/400, 200/200) = 0.25 to 100 by 50.
                    img.scaleToFit(100, 200);
                    // Only the exact strings "Right" and "Left" are matched; any other stored
                    // position keeps the image's default alignment.
                    if (myPreferences.getLogoPos().equals("Right")) {
                        img.setAlignment(Element.ALIGN_RIGHT);
                    } else if (myPreferences.getLogoPos().equals("Left")) {
                        img.setAlignment(Element.ALIGN_LEFT);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        Paragraph pdfHeader = new Paragraph();
        pdfHeader.setFont(catFont);
        String title = pdfName;
        pdfHeader.add(title + " Report" + "\n\n");
        pdfHeader.setAlignment(Element.ALIGN_CENTER);

        Paragraph compName = new Paragraph();
        compName.setFont(catFont);
        compName.add(slctComp + "\n");
        compName.setAlignment(Element.ALIGN_CENTER);

        Paragraph companyAddress = new Paragraph();
        companyAddress.setFont(redFont);
        companyAddress.add(compAddr + "\n");
        companyAddress.setAlignment(Element.ALIGN_CENTER);

        // Holds only two blank lines, as spacing between the address and the total.
        Paragraph cmpDate = new Paragraph();
        cmpDate.add("\n\n");

        Paragraph totalAmt = new Paragraph();
        totalAmt.setFont(catFont);
        String amount = "Total : " + total;
        totalAmt.add(amount + "\n\n");
        totalAmt.setAlignment(Element.ALIGN_CENTER);

        // Relative widths: the name column gets three quarters of the table width and the amount
        // column one quarter.
        float[] columnWidths = {3, 1};

        PdfPTable table = new PdfPTable(columnWidths);


        Paragraph in = new Paragraph();
        in.setFont(catFont);
        in.add("Company Name");
        PdfPCell cell = new PdfPCell(in);


        Paragraph col1 = new Paragraph();
        col1.setFont(catFont);
        col1.add("Amount (INR)");
        PdfPCell cell2 = new PdfPCell(col1);

        table.addCell(cell);
        table.addCell(cell2);
        // The first row becomes a header, which iText repeats at the top of each page the table
        // runs onto.
        table.setHeaderRows(1);
        PdfPRow row = table.getRow(0);
        PdfPCell[] cells = row.getCells();

        cells[0].setHorizontalAlignment(Element.ALIGN_CENTER);
        cells[1].setHorizontalAlignment(Element.ALIGN_CENTER);


        try {
            JSONObject getJSon = new JSONObject(jsonString);
            // party_details is read as a string and parsed again as a JSON array, so each element
            // must be an object with PartyName and Amount fields.
            String party_details = getJSon.getString("party_details");
            JSONArray party_amount_details = new JSONArray(party_details);

            for (int i = 0; i < party_amount_details.length(); i++) {
                JSONObject k = party_amount_details.getJSONObject(i);

                String PartyName = k.getString("PartyName");
                String Amount = k.getString("Amount");

                // A non-numeric Amount throws here; the catch below then ends the loop, so rows
                // already added stay and later ones are dropped.
                double ProdAmt0 = Double.parseDouble(Amount);

                DecimalFormat formatter0;
                String stringInDD;

                // DecimalFormat uses only the last grouping size. So 1234567.5 prints
                // "1,234,567.50" and 0.5 prints "0.50", with separators from the default locale.
                formatter0 = new DecimalFormat("#,##,##0.00");
                stringInDD = formatter0.format(ProdAmt0);

                table.addCell(PartyName);
                table.addCell(stringInDD);

                // Row 0 is the header, so party i sits in row i + 1. Names align left and amounts
                // right, so with two fixed decimals the decimal points line up.
                row = table.getRow(i + 1);
                cells = row.getCells();
                cells[0].setHorizontalAlignment(Element.ALIGN_LEFT);
                cells[1].setHorizontalAlignment(Element.ALIGN_RIGHT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        document.open();
        // The logo goes first so it sits above the report heading.
        if (img    != null) {
            document.add(img);

        }

        document.add(pdfHeader);
        document.add(compName);
        document.add(companyAddress);
        document.add(cmpDate);
        document.add(totalAmt);
        document.add(table);
        // Closing here finishes writing the file before the viewer activity is asked to show it
        // from the same path.
        document.close();

        document.newPage();

        Activity.launchWithCmpDet(mContext, PdfViewActivity.class, filePath);
    }
}
