/*
 * Builds an A4 PDF trial-balance style ledger report from a Base64 JSON payload and opens it in
 * the PDF viewer. pdfFileLdg creates the output folder, decodes the payload, opens a writer,
 * registers the footer page event and metadata, and calls addTitlePage with the decoded text.
 * addTitlePage reads the company name, address and optional logo from MyPreferences and fills a
 * six-column table from the "ledTrail" array, skipping rows whose closing balance is "0.00". It
 * closes the document and always launches the viewer, even when parsing failed.
 */
package com.solletix.imt174.tallyapp.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.Toast;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FileGeneratorLedger {

    /**
     * Unlike the bill reports, this takes no party, header or total; all table data comes from the
     * payload. Errors are logged only.
     */
    public static void pdfFileLdg(Context context ,String  filePath,String JSON){

        Document document = new Document(PageSize.A4);
        // The parent folders are created first so FileOutputStream can create the file inside a
        // folder that does not yet exist.
        new java.io.File(filePath).getParentFile().mkdirs();
        try {
            // The decoded bytes use the platform default charset.
            byte[] decodedBytes = Base64.decode(JSON, Base64.DEFAULT);
            String data = new String(decodedBytes);

            // FileOutputStream creates or truncates the file at filePath before any content is
            // written.
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(filePath));
            document.open();
            MyFooter event = new MyFooter();
            // The footer handler is registered before addTitlePage adds content, so iText can call
            // it for each page.
            writer.setPageEvent(event);
            addMetaData(document);

            addTitlePage(context,document, data, filePath);

        } catch (FileNotFoundException | DocumentException | IllegalArgumentException e) {
            // File, document or decoding errors are only logged, and the document is still closed.
            e.printStackTrace();
        }
        document.close();
    }

    /**
     * Sets fixed ledger metadata strings that are the same for every report.
     */
    private static void addMetaData(Document document) {
        document.addTitle("Ledger");
        document.addSubject("Ledger Info");
        document.addKeywords("Name,Amount");
        document.addAuthor("Imatrix");
        document.addCreator("Developer");
    }

    /**
     * Builds all elements first, then opens the document and adds them in order; JSON here is the
     * decoded text.
     */
    private static void addTitlePage(Context context, Document document, String JSON, String filePath)
            throws DocumentException {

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
                // Re-encoding as PNG gives iText readable bytes; the quality value has no effect
                // on lossless PNG.
                decodedByte.compress(Bitmap.CompressFormat.PNG, 100, stream);

                byte[] byteArray = stream.toByteArray();
                try {
                    imgPic1 = Image.getInstance(byteArray);
                    // The logo keeps its aspect ratio within 100 by 200 points.
                    imgPic1.scaleToFit(100f, 200f);
                    // Only exactly "Right" or "Left" changes alignment; any other value keeps
                    // iText's default.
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
        ledger.add("Ledger Report\n\n");
        ledger.setAlignment(Element.ALIGN_CENTER);

        Paragraph pdfPartyNamePara = new Paragraph();
        pdfPartyNamePara.setFont(bold);
        pdfPartyNamePara.add(company+"\n");
        pdfPartyNamePara.setAlignment(Element.ALIGN_CENTER);

        Paragraph addressPara = new Paragraph();
        addressPara.setFont(address);
        addressPara.add(add+"\n");
        addressPara.setAlignment(Element.ALIGN_CENTER);

        Paragraph emptyRowPara = new Paragraph();
        emptyRowPara.add("\n\n");

        // Six columns of equal width, each one sixth of the table.
        float[] columnWidths = new float[] { 1f, 1f, 1f, 1f, 1f,1f };
        PdfPTable table = new PdfPTable(columnWidths);


        Paragraph ledgerName = new Paragraph();
        ledgerName.setFont(bold);
        ledgerName.add("Name");
        PdfPCell ledgerNameHeadCell = new PdfPCell(ledgerName);


        Paragraph opening = new Paragraph();
        opening.setFont(bold);
        opening.add("Opn Bal");
        PdfPCell openingHeadCell = new PdfPCell(opening);

        Paragraph debit = new Paragraph();
        debit.setFont(bold);
        debit.add("Debit");
        PdfPCell debitHeadCell = new PdfPCell(debit);

        Paragraph credit = new Paragraph();
        credit.setFont(bold);
        credit.add("Credit");
        PdfPCell creditHeadCell = new PdfPCell(credit);

        Paragraph closing = new Paragraph();
        closing.setFont(bold);
        closing.add("Cls Bal");
        PdfPCell closingHeadCell = new PdfPCell(closing);

        Paragraph group = new Paragraph();
        group.setFont(bold);
        group.add("Group");
        PdfPCell groupHeadCell = new PdfPCell(group);


        table.addCell(ledgerNameHeadCell);
        table.addCell(openingHeadCell);
        table.addCell(debitHeadCell);
        table.addCell(creditHeadCell);
        table.addCell(closingHeadCell);
        table.addCell(groupHeadCell);

        // The header row repeats on every page the table spans; getRow(0) exists only after all
        // six header cells are added.
        table.setHeaderRows(1);
        PdfPRow headerRow = table.getRow(0);
        headerRow.getCells()[0].setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
        headerRow.getCells()[1].setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
        headerRow.getCells()[2].setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
        headerRow.getCells()[3].setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
        headerRow.getCells()[4].setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
        headerRow.getCells()[5].setHorizontalAlignment(PdfPCell.ALIGN_CENTER);

        try {
            // The value under "ledTrail" is parsed as an array of ledger objects; a missing key or
            // a missing field in any entry ends in the catch block.
            String ledTrail = new JSONObject(JSON).getString("ledTrail");
            JSONArray entries = new JSONArray(ledTrail);
            for (int d = 0; d < entries.length(); d++) {

                JSONObject entry = entries.getJSONObject(d);
                String name = entry.getString("ledName");
                // Commas are stripped from every amount and the values are shown as text without
                // reformatting, so "1,250.00" appears as "1250.00".
                String closeBal = entry.getString("clsBalce").replace(",", "");
                String operBal = entry.getString("opeBalance").replace(",", "");
                String bCredit = entry.getString("balCredit").replace(",", "");
                String bDebit = entry.getString("balDebit").replace(",", "");
                String group1 = entry.getString("group");

                // A row is skipped only when the closing balance text is exactly "0.00" after
                // comma removal; "0" or "0.0" still produces a row. Each kept entry adds six
                // cells, completing one row.
                if (!closeBal.equals("0.00")) {
                    table.addCell(name);
                    table.addCell(operBal);
                    table.addCell(bDebit);
                    table.addCell(bCredit);
                    table.addCell(closeBal);
                    table.addCell(group1);

                }
            }
        } catch (JSONException e) {
            // On a parse error the table keeps the header and any rows added before the failure.
            Toast.makeText(context, "Data not found", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

        // Elements are added in order: optional logo, title, company name, address, spacing,
        // table, spacing.
        document.open();
        if (imgPic1!=null){
            document.add(imgPic1);
        }
        document.add(ledger);

        document.add(pdfPartyNamePara);
        document.add(addressPara);
        document.add(emptyRowPara);
        document.add(table);
        document.add(emptyRowPara);

        // The document is closed here so the file is complete on disk before the viewer opens it.
        document.close();
        document.newPage();

        // The viewer is launched even when parsing failed.
        Activity.launchWithCmpDet(context, com.solletix.imt174.tallyapp.PdfViewActivity.class, filePath);

    }
}
