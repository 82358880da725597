/*
 * Builds an A4 PDF listing each party with its pending-bill count and amount, under a report title
 * and a total passed in by the caller, then opens it in the PDF viewer activity. pdfFile decodes
 * the Base64 response to JSON text, opens a PdfWriter on the destination, registers the footer
 * event and metadata, and calls addTitlePage. addTitlePage reads company details and the logo from
 * MyPreferences, builds the title block and a two-column table from the party_details array, adds
 * everything in one pass, closes the document and launches the viewer.
 */
package com.solletix.imt174.tallyapp.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.solletix.imt174.tallyapp.PdfViewActivity;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONObject;

public class FileGeneratorPartyOut {

    // iText allows to add metadata to the PDF which can be viewed in your Adobe
    // Reader
    // under File -> Properties

    public static void pdfFile(Context ctx,String destination,String response
            ,String reportTitle, String totalAmount) {
        // With no setMargins call, the document keeps iText's default margins of 36 points on each
        // side.
        Document document = new Document(PageSize.A4);

        try {
            String descriptionString;
            // Bad Base64 throws IllegalArgumentException and a path that cannot be opened throws
            // FileNotFoundException; both are only printed, and no content or viewer follows.
            byte[] encodeByte = Base64.decode(response, Base64.DEFAULT);
            descriptionString = new String(encodeByte);

           PdfWriter docWriter= PdfWriter.getInstance(document, new FileOutputStream(destination));
            document.open();
            MyFooter event = new MyFooter();
            docWriter.setPageEvent(event);
            addMetaData(document);

            addTitlePage(ctx,document,descriptionString,destination,reportTitle,totalAmount);

        } catch (FileNotFoundException | DocumentException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Runs after the try completes or after one of the caught exceptions.
        document.close();
    }

    private static void addMetaData(Document document) {
        document.addTitle("Report");
        document.addSubject("Company Details");
        document.addKeywords("Company Name,Amount");
        document.addAuthor("Imatrix");
        document.addCreator("Developer");
    }

    /**
     * Builds the elements first, parses party_details, then adds everything and closes the
     * document. A JSON or number problem ends the party rows early, but the page is still written.
     */
    private static void addTitlePage(Context ctx,Document document,String details,String destination
            ,String reportTitle,String totalAmount) throws DocumentException {
        Font catFont = FontFactory.getFont("Arial", 12, Font.ITALIC, BaseColor.GRAY);
        Font orderStmntFont = FontFactory.getFont("Arial", 14, Font.NORMAL);

        MyPreferences myPreferences = new MyPreferences(ctx);
        String companyName = myPreferences.getSlctCompany();
        String companyAddress = myPreferences.getSlctCompanyAddr();

        // get logo-image
        String logoImgStr = myPreferences.getLogoImage();
        Image imLogo = null;
        // The logo appears only when the image string and its position are both set and the string
        // is not empty. It is decoded to a Bitmap, re-encoded as PNG for iText, scaled to fit 100
        // by 200 points, and aligned only for the exact values Right or Left.
        if (logoImgStr != null && myPreferences.getLogoPos() != null) {
            String logoImage = myPreferences.getLogoImage();
            if (!logoImage.equalsIgnoreCase("")) {
                byte[] logoBytes = Base64.decode(logoImage, Base64.DEFAULT);
                Bitmap bmpLogo = BitmapFactory.decodeByteArray(logoBytes, 0, logoBytes.length);

                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bmpLogo.compress(Bitmap.CompressFormat.PNG, 100, stream);
                byte[] byteArray = stream.toByteArray();

                try {
                    imLogo = Image.getInstance(byteArray);

                    //scale to smaller size of original
                    imLogo.scaleToFit(100, 200);
                    if(myPreferences.getLogoPos().equals("Right")) {
                        imLogo.setAlignment(imLogo.ALIGN_RIGHT);
                    } else if (myPreferences.getLogoPos().equals("Left")) {
                        imLogo.setAlignment(imLogo.ALIGN_LEFT);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        Paragraph comNameEle = new Paragraph();
        comNameEle.setFont(orderStmntFont);
        // The caller's reportTitle has Report appended, so a title of Payables gives Payables
        // Report.
        comNameEle.add(reportTitle + " " + "Report" + "\n\n");
        comNameEle.setAlignment(Element.ALIGN_CENTER);

        Paragraph CompNameTxt = new Paragraph();
        CompNameTxt.setFont(orderStmntFont);
        CompNameTxt.add(companyName + "\n");
        CompNameTxt.setAlignment(Element.ALIGN_CENTER);

        Paragraph elementCompAdress = new Paragraph();
        elementCompAdress.setFont(catFont);
        elementCompAdress.add(companyAddress + "\n");
        elementCompAdress.setAlignment(Element.ALIGN_CENTER);

        Paragraph blankTxt2 = new Paragraph();
        blankTxt2.add("\n\n");

        // total amount
        Paragraph totCatg = new Paragraph();
        totCatg.setFont(orderStmntFont);
        // totalAmount is printed as given; it is not summed from the table rows.
        String totCatAmt = "Total : " + totalAmount;
        totCatg.add(totCatAmt + "\n\n");
        totCatg.setAlignment(Element.ALIGN_CENTER);

        // two columns: party name and amount
        float f[] = {3.0f, 1.0f};
        // Widths 3.0 and 1.0 give the name column 75% and the amount column 25% of the table
        // width, and row 0 repeats as the header on each page.
        PdfPTable stkTransTable = new PdfPTable(f);

        Paragraph orgNameTxt = new Paragraph();
        orgNameTxt.setFont(orderStmntFont);
        orgNameTxt.add("Company Name");
        PdfPCell orgNameElement = new PdfPCell(orgNameTxt);

        Paragraph ttlOwedTxt = new Paragraph();
        ttlOwedTxt.setFont(orderStmntFont);
        ttlOwedTxt.add("Amount (INR)");
        PdfPCell ttlOwedElement = new PdfPCell(ttlOwedTxt);

        stkTransTable.addCell(orgNameElement);
        stkTransTable.addCell(ttlOwedElement);

        stkTransTable.setHeaderRows(1);

        PdfPCell[] cell = stkTransTable.getRow(0).getCells();
        cell[0].setHorizontalAlignment(Element.ALIGN_CENTER);
        cell[1].setHorizontalAlignment(Element.ALIGN_CENTER);

        JSONArray jsonArray;

        try {
            JSONObject jsonObject = new JSONObject(details);
            String partyDetails = jsonObject.getString("party_details");
            // party_details is read as a string and parsed as a JSON array; a missing field goes
            // to the catch below and leaves only the header row.
            jsonArray = new JSONArray(partyDetails);

            for (int i = 0; i < (jsonArray.length()); i++) {
                JSONObject stkTransObject = jsonArray.getJSONObject(i);
                String partyName = stkTransObject.getString("PartyName");

                String billAmountStr = stkTransObject.getString("Amount");
                // Amount is parsed without removing commas, so it must be a plain number. A value
                // that fails to parse ends the loop through the outer catch, and parties after it
                // are not listed.
                double billamountDouble = Double.parseDouble(billAmountStr);

                String noOfBillsStr = stkTransObject.getString("NoOfBills");

                // No symbols are given, so the device locale's decimal and grouping marks are
                // used; in an English locale 1500 formats as 1,500.00.
                DecimalFormat df = new DecimalFormat("#,##,##0.00");
                String grandTotal = df.format(billamountDouble);

                // The party name is in 14-point normal text, followed on a new line by the bill
                // count in the gray italic font, such as Pending Bills:3 Nos, all inside one cell.
                String appendData = "\n" + "Pending Bills:" + noOfBillsStr + " " + "Nos";
                Chunk chName = new Chunk(partyName, orderStmntFont);
                Chunk chBilladdress = new Chunk(appendData, catFont);
                // below is to merge party name and Pending bills in PDF file
                Paragraph expenseName = new Paragraph();
                expenseName.add(new Chunk(chName));
                expenseName.add(new Chunk(chBilladdress));

                stkTransTable.addCell(expenseName);
                stkTransTable.addCell(grandTotal);

                // align the cells of this row
                cell = stkTransTable.getRow(i + 1).getCells();
                // Row i + 1 holds party i because row 0 is the header and each party adds exactly
                // two cells.
                cell[0].setHorizontalAlignment(Element.ALIGN_LEFT);
                cell[1].setHorizontalAlignment(Element.ALIGN_RIGHT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        document.open();

        // Top-to-bottom order: the logo if present, the report title, company name, address, a
        // spacer, the total line, then the party table.
        if (imLogo!=null) {
            document.add(imLogo);
        }document.add(comNameEle);
        document.add(CompNameTxt);
        document.add(elementCompAdress);
        document.add(blankTxt2);
        document.add(totCatg);
        document.add(stkTransTable);
        // Closing writes the PDF to the destination before the viewer opens it.
        document.close();
        document.newPage();

        // The viewer activity class and the file path are passed to Activity.launchWithCmpDet.
        Activity.launchWithCmpDet(ctx,PdfViewActivity.class,destination);
    }

}
