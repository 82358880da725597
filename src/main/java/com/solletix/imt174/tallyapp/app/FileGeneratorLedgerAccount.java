/*
 * Turns a Base64-encoded JSON ledger response into an A4 PDF report and then opens it in the PDF
 * viewer activity. pdfFileLdgAcc decodes the response, opens a PdfWriter on the destination file,
 * registers the footer event and metadata, and hands the JSON text to addTitlePage. addTitlePage
 * reads the company name, address, logo, company code and last-sync text from MyPreferences,
 * builds every paragraph and table in memory, then adds them in one pass, closes the document and
 * launches the viewer. Table rows come in a fixed order: header, opening balance, one row per
 * Sales entry with a running balance, a Total row when there are entries, and the closing balance.
 */
package com.solletix.imt174.tallyapp.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.Toast;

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
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class FileGeneratorLedgerAccount {


    // iText allows to add metadata to the PDF which can be viewed in your Adobe
    // Reader
    // under File -> Properties

    public static void pdfFileLdgAcc(Context ctx,String destination,String ldgName, String response) {
        // Writes a ledger report PDF to destination from a Base64-encoded JSON response. An
        // unopenable path, a DocumentException or a response that is not Base64 is only logged,
        // and then no viewer is launched.
        Document document = new Document(PageSize.A4);
        // Creates any missing parent folders so the FileOutputStream below can open the path.
        new java.io.File(destination).getParentFile().mkdirs();
        try {
            String descriptionString;
            // The decoded bytes become the JSON text for addTitlePage, using the platform default
            // charset; a string that is not valid Base64 throws IllegalArgumentException, which
            // the catch below handles.
            byte[] encodeByte = Base64.decode(response, Base64.DEFAULT);
            descriptionString = new String(encodeByte);
            // Binds the document to the output file; nothing reaches the file until the document
            // is opened and content is added.
            PdfWriter docWriter=   PdfWriter.getInstance(document, new FileOutputStream(destination));

            // Negative left and right margins push the content edges 50 points past each side of
            // the A4 page, which widens the area the tables are sized against; top and bottom get
            // 20 points.
            float left = -50,
                    right = -50,
                    top = 20,
                    bottom = 20;
            // Margins set before open() apply from the first page on; set after it, they would
            // take effect only from the next page.
            document.setMargins(left, right, top, bottom);

            document.open();
            // MyFooter receives this writer's page events, and it is registered before
            // addTitlePage adds any content.
            MyFooter event = new MyFooter();
            docWriter.setPageEvent(event);
            addMetaData(document);

            addTitlePage(ctx,document,descriptionString,ldgName,destination);
        } catch (FileNotFoundException | DocumentException | IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            // Reached on every path, including an unchecked exception.
            document.close();
        }
    }

    /**
     * Sets fixed title, subject, keywords, author and creator strings; none of them depend on the
     * ledger data.
     */
    private static void addMetaData(Document document){
        document.addTitle("Ledger Account");
        document.addSubject("Ledger Info");
        document.addKeywords("Name,Amount");
        document.addAuthor("Imatrix");
        document.addCreator("Developer");
    }

    /**
     * Builds all elements in memory and adds them in one pass at the end. JSON and number problems
     * are caught inside, so the page is still written with its headings, the closing-balance row
     * and the regards block; a DocumentException from iText goes to the caller.
     */
    private static void addTitlePage(Context ctx,Document document, String descriptionString,String ldgName,String dtinationp) throws DocumentException {
        String today;
        Date todayDate = new Date();
        // Today's date as two-digit day, two-digit month and four-digit year joined by hyphens,
        // used only in the regards block.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        today = sdf.format(todayDate);

        Paragraph blankTxt;
        String vchType = "", crdrStr = "";
        Font italicFont = FontFactory.getFont("Arial", 12,Font.ITALIC, BaseColor.GRAY);
        Font grayFont = FontFactory.getFont("Arial", 12,Font.NORMAL, BaseColor.GRAY);
        Font normalBlackFont = FontFactory.getFont("Arial",12,Font.NORMAL);
        Font blueFont = FontFactory.getFont("Arial", 12,Font.NORMAL, BaseColor.BLUE);
        Font boldFont = FontFactory.getFont("Arial",12,Font.BOLD);

        // Preferences are read fresh on each call: the selected company's name, address and code,
        // the logo and its position, and the last-sync text.
        MyPreferences myPreferences = new MyPreferences(ctx);
        String companyName = myPreferences.getSlctCompany();
        String companyAddress = myPreferences.getSlctCompanyAddr();

        // get logo-image
        String logoImgStr = myPreferences.getLogoImage();
        Image imLogo = null;
        // A logo is drawn only when the image string and its position are both set and the string
        // is not empty; otherwise imLogo stays null and is skipped when the document is filled.
        if (logoImgStr != null && myPreferences.getLogoPos() != null) {
            String logoImage = myPreferences.getLogoImage();
            if (!logoImage.equalsIgnoreCase("")) {
            // The stored logo is Base64 image data. It is decoded to a Bitmap and re-encoded as
            // PNG bytes for Image.getInstance, and the quality value 100 has no effect on lossless
            // PNG.
            byte[] logoBytes = Base64.decode(logoImage, Base64.DEFAULT);
            Bitmap bmpLogo = BitmapFactory.decodeByteArray(logoBytes, 0, logoBytes.length);

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bmpLogo.compress(Bitmap.CompressFormat.PNG, 100, stream);
            byte[] byteArray = stream.toByteArray();

            try {
                // scaleToFit keeps the aspect ratio inside a 100 by 200 point box, so a 400 by 200
                // image is scaled by min(100/400, 200/200) = 0.25 to 100 by 50.
                imLogo = Image.getInstance(byteArray);

                //scale to smaller size of original
                imLogo.scaleToFit(100, 200);

                // Only the exact values Right and Left set an alignment; any other position leaves
                // the image with iText's default alignment.
                if(myPreferences.getLogoPos().equals("Right")) {
                    imLogo.setAlignment(imLogo.ALIGN_RIGHT);
                } else if (myPreferences.getLogoPos().equals("Left")) {
                    imLogo.setAlignment(imLogo.ALIGN_LEFT);
                }

            } catch (IOException e) {
                // If iText cannot read the PNG bytes, imLogo stays null and the report is built
                // without a logo.
                e.printStackTrace();
            }
            }
        }

        // setFont comes before add on each paragraph because a Paragraph applies its font only to
        // text added after it is set.
        Paragraph CompNameTxt = new Paragraph();
        CompNameTxt.setFont(boldFont);
        CompNameTxt.add(companyName + "\n");
        CompNameTxt.setAlignment(Element.ALIGN_CENTER);

        Paragraph elementCompAdress = new Paragraph();
        elementCompAdress.setFont(italicFont);
        elementCompAdress.add(companyAddress);
        elementCompAdress.setAlignment(Element.ALIGN_CENTER);

        Paragraph BillDispName = new Paragraph();
        BillDispName.setFont(boldFont);
        BillDispName.add(ldgName);
        BillDispName.setAlignment(Element.ALIGN_CENTER);

        Calendar calCurrent = Calendar.getInstance();

        String companyCode = "";
        // Only the last four characters of the code are kept, so ABCD2023 keeps 2023. A null code
        // leaves it empty, which fails to parse and falls back to today's financial year.
        if (myPreferences.getSlctCompanyCode() != null) {
            companyCode = myPreferences.getSlctCompanyCode();
            if (companyCode.length() > 4) {
                companyCode = companyCode.substring(companyCode.length() - 4);
            }
        }

        // Those characters are expected to be digits. For example, code "XY2023" gives 2023 and a
        // period of "01 Apr 2023 - 31 Mar 2024".
        int finYear;
        try {
            // An empty code, or one whose last four characters are not digits, throws
            // NumberFormatException and goes to the fallback. The fallback compares Calendar month
            // constants, where APRIL is 3, so January to March count toward the previous year.
            finYear = Integer.parseInt(companyCode);
        } catch (NumberFormatException e) {
            // Otherwise the financial year, starting 1 April, that contains today is used.
            finYear = calCurrent.get(Calendar.MONTH) < Calendar.APRIL ? calCurrent.get(Calendar.YEAR) - 1 : calCurrent.get(Calendar.YEAR);
        }
        // The same instant as calCurrent, printed with the device locale's month abbreviation on
        // the report's Date line.
        Date today1 = calCurrent.getTime();
        String dateString = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(today1);


        Paragraph finRepod = new Paragraph();
        finRepod.setFont(normalBlackFont);
        // Three centred lines: the title, the 1 April to 31 March span built from finYear and
        // finYear + 1, and the generation date.
        finRepod.add("Ledger Report" + "\n" + "01 Apr" + " " + finYear + " - " + "31 Mar" + " " + (finYear + 1) + "\n" + "Date: "+dateString);
        finRepod.setAlignment(Element.ALIGN_CENTER);

        // blankTxt is one spacer paragraph that is added three times between header blocks;
        // blankTxt3 gives a taller gap above the regards block.
        blankTxt = new Paragraph();
        blankTxt.add("\n");

        Paragraph blankTxt3 = new Paragraph();
        blankTxt3.add("\n\n");

        // Relative widths for Date, Vch Type, Vch No, Debit, Credit and Balance sum to 8.0, so
        // Date gets 1.2/8 = 15% and Vch No gets 1.5/8 = 18.75% of the table width.
        float f[] = {1.2F, 1.4F, 1.5F, 1.2F, 1.2F,1.5F};
        PdfPTable ldgTransTable = new PdfPTable(f);

        Paragraph dateTxt = new Paragraph();
        dateTxt.setFont(grayFont);
        dateTxt.add("Date");
        PdfPCell dateElement = new PdfPCell(dateTxt);

        Paragraph vchTypeTxt = new Paragraph();
        vchTypeTxt.setFont(grayFont);
        vchTypeTxt.add("Vch Type");
        PdfPCell vchTypeElement = new PdfPCell(vchTypeTxt);

        Paragraph vchNoTxt = new Paragraph();
        vchNoTxt.setFont(grayFont);
        vchNoTxt.add("Vch No");
        PdfPCell vchNoElement = new PdfPCell(vchNoTxt);

        Paragraph drTxt = new Paragraph();
        drTxt.setFont(grayFont);
        drTxt.add("Debit");
        PdfPCell drElement = new PdfPCell(drTxt);

        Paragraph crTxt = new Paragraph();
        crTxt.setFont(grayFont);
        crTxt.add("Credit");
        PdfPCell crElement = new PdfPCell(crTxt);

        Paragraph balTxt = new Paragraph();
        balTxt.setFont(grayFont);
        balTxt.add("Balance");
        PdfPCell balElement = new PdfPCell(balTxt);

        ldgTransTable.addCell(dateElement);
        ldgTransTable.addCell(vchTypeElement);
        ldgTransTable.addCell(vchNoElement);
        ldgTransTable.addCell(drElement);
        ldgTransTable.addCell(crElement);
        ldgTransTable.addCell(balElement);

        // Row 0 repeats at the top of each page when the table runs onto more pages. Later rows
        // are addressed by position: row 1 is the opening balance and row i + 2 is Sales entry i.
        ldgTransTable.setHeaderRows(1);

        // getRow(0) can be read only now, after all six header cells have been added and the row
        // is complete.
        PdfPCell[] cell = ldgTransTable.getRow(0).getCells();
        cell[0].setHorizontalAlignment(Element.ALIGN_CENTER);
        cell[1].setHorizontalAlignment(Element.ALIGN_CENTER);
        cell[2].setHorizontalAlignment(Element.ALIGN_CENTER);
        cell[3].setHorizontalAlignment(Element.ALIGN_CENTER);
        cell[4].setHorizontalAlignment(Element.ALIGN_CENTER);
        cell[5].setHorizontalAlignment(Element.ALIGN_CENTER);

        // Stays 0.00 unless an opening-balance entry is read. The closing row below uses this
        // value, not the running balance from the Sales loop.
        String closingBal = "0.00";
               try {
                    // The JSON needs a Sales field and an opengBlc field, each read as a string
                    // and parsed as a JSON array. A missing field throws and jumps to the catch at
                    // the end, which skips both the opening row and the Sales rows.
                    JSONObject ledgerInfoObject = new JSONObject(descriptionString);
                    String salesInfo = ledgerInfoObject.getString("Sales");
                    String  openBalData = ledgerInfoObject.getString("opengBlc");
                    JSONArray openBalDataObject = new JSONArray(openBalData);
                    String openingBal = "0.00";

                    // an invalid amount stops reading the remaining balance entries
                    try {
                        // Each entry overwrites openingBal and closingBal, so with several entries
                        // the last one wins; an empty array keeps both at 0.00.
                        for (int i = 0; i < (openBalDataObject.length()); i++) {
                            JSONObject ledgerObject = openBalDataObject.getJSONObject(i);

                            String clsbal = ledgerObject.getString("clsBalce");
                            // Grouping commas are stripped before parsing, so 1,25,000.50 becomes
                            // 125000.50.
                            String clsBlcString = clsbal.replace(",","");
                            double clsBlcValue = Double.parseDouble(clsBlcString);

                            String opBalance = ledgerObject.getString("opeBalance");
                            String openingBalanceString = opBalance.replace(",","");
                            double openingBalanceValue =Double.parseDouble(openingBalanceString);

                            // English symbols, so the text parses back below once its commas
                            // are removed. For example, 0.5 prints as "0.50".
                            DecimalFormat df = new DecimalFormat("#,##,##0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));

                            openingBal = df.format(openingBalanceValue);
                            closingBal = df.format(clsBlcValue);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        // Both balances keep what the last fully parsed entry set, or 0.00 if
                        // there was none, and the opening row is still added below.
                        Toast.makeText(ctx, "Invalid amount", Toast.LENGTH_SHORT).show();
                    }

                        // The opening-balance row is blank, label, blank, then the amount under
                        // Debit or Credit, then blank. That fills exactly six cells, so it stays
                        // row 1.
                        Paragraph blankTxt2 = new Paragraph();
                        blankTxt2.setFont(grayFont);
                        blankTxt2.add("Opening Balance");
                        PdfPCell normalBalanceElement = new PdfPCell(blankTxt2);
                        normalBalanceElement.setHorizontalAlignment(Element.ALIGN_CENTER);

                        String openingBalText = openingBal;
                        // The minus sign is removed only for display; the column test below still
                        // checks the original openingBal, so -1,500.00 shows as 1,500.00 under
                        // Credit.
                        if (openingBal.contains("-")) {
                            openingBalText = openingBal.replace("-", "");
                        }

                        Paragraph balanceDrTxt = new Paragraph();
                        balanceDrTxt.setFont(blueFont);
                        balanceDrTxt.add(openingBalText);
                        PdfPCell balanceDrElement = new PdfPCell(balanceDrTxt);
                        balanceDrElement.setHorizontalAlignment(Element.ALIGN_RIGHT);
                        balanceDrElement.setPaddingTop(5.0f);
                        balanceDrElement.setPaddingBottom(10.0f);
                        balanceDrElement.setPaddingRight(10.0f);
                        balanceDrElement.setPaddingLeft(5.0f);

                        ldgTransTable.addCell("");
                        ldgTransTable.addCell(normalBalanceElement);
                        ldgTransTable.addCell("");

                        // a negative opening balance goes to the credit column
                        if (openingBal.contains("-")) {
                            ldgTransTable.addCell("");
                            ldgTransTable.addCell(balanceDrElement);
                        } else {
                            ldgTransTable.addCell(balanceDrElement);
                            ldgTransTable.addCell("");
                        }
                        ldgTransTable.addCell("");

                    // A Sales value equal to [] (ignoring case) skips the entry rows and the Total
                    // row; the closing row is still added.
                    if(!salesInfo.equalsIgnoreCase("[]")) {
                    JSONArray salesDesObject = new JSONArray(salesInfo);
                    DecimalFormat df = new DecimalFormat("#,##,##0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
                    // incrementAmt is the running balance. It starts from the formatted opening
                    // balance with commas removed, which parses because df uses English symbols;
                    // debits add to it and credits subtract from it.
                    double totDrVal2 = 0.0, totCrVal = 0.0, incrementAmt = Double.parseDouble(openingBal.replace(",", ""));

                    // keeps the last successfully parsed date if a bill date cannot be parsed
                    String formatedDate = "";
                    // Every branch below adds exactly three cells after the date, type and
                    // reference, so each entry fills one six-cell row and getRow(i + 2) finds it.
                    for (int i = 0; i < (salesDesObject.length()); i++) {
                        JSONObject salesObject = salesDesObject.getJSONObject(i);
                        String billRef = salesObject.getString("BillReference");
                        String billDateYMD = salesObject.getString("BillDate");
                        // BillDate is read as dd-MMM-yyyy with English month names and
                        // shown as dd-MMM-yy, e.g. "05-Apr-2023" becomes "05-Apr-23".
                        SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
                        SimpleDateFormat formatedDateFormat1 = new SimpleDateFormat("dd-MMM-yy", Locale.getDefault());
                        Date salesParsedDate1;
                        try {
                            salesParsedDate1 = dateFormat1.parse(billDateYMD);
                            formatedDate = formatedDateFormat1.format(salesParsedDate1);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // BillAmt is parsed after commas are removed; a value that still fails to
                        // parse throws, reaches the outer catch and ends the loop.
                        String billAmountStr = salesObject.getString("BillAmt");
                        String  BillAmtValStr = billAmountStr.replace(",", "");
                        double billAmountVal = Double.parseDouble(BillAmtValStr);
                        String grandTotal = df.format(billAmountVal);
                        vchType = salesObject.getString("vchType");
                        crdrStr = salesObject.getString("crdr");

                        ldgTransTable.addCell(formatedDate);
                        ldgTransTable.addCell(vchType);
                        ldgTransTable.addCell(billRef);

                        // When crdr is empty, the voucher type decides: Purchase or CreditNote is
                        // a credit, Sales or DebitNote is a debit, and any other type shows no
                        // amount and repeats the balance. Otherwise crdr values Cr and Dr, in any
                        // case, decide directly.
                        if (crdrStr.equalsIgnoreCase("")) {
                            if (vchType.equalsIgnoreCase("Purchase") || vchType.equalsIgnoreCase("CreditNote")) {

                            // Worked example: an opening balance of 1,000.00 followed by a Sales
                            // entry of 250 gives 1,250.00 Dr; a Purchase entry of 2,000 after that
                            // gives -750.00, shown as 750.00 Cr.
                            totCrVal += billAmountVal;
                            incrementAmt += -billAmountVal;
                            String billAmt = df.format(incrementAmt);

                            ldgTransTable.addCell("");
                            ldgTransTable.addCell(grandTotal);

                            // The sign of the balance picks the suffix: a negative balance loses
                            // its minus and is marked Cr, while zero or a positive balance is
                            // marked Dr, so 0 prints as 0.00 Dr.
                            if (billAmt.contains("-")) {
                                String removeDr = billAmt.replace("-", "");
                                String drStr = removeDr + " " + "Cr";
                                ldgTransTable.addCell(drStr);
                            } else {
                                String crStr = billAmt + " " + "Dr";
                                ldgTransTable.addCell(crStr);
                            }
                        } else if (vchType.equalsIgnoreCase("Sales") || vchType.equalsIgnoreCase("DebitNote")) {
                            totDrVal2 += billAmountVal;
                            incrementAmt += billAmountVal;
                            String billAmt = df.format(incrementAmt);

                            ldgTransTable.addCell(grandTotal);
                            ldgTransTable.addCell("");

                            if (billAmt.contains("-")) {
                                String removeDr = billAmt.replace("-", "");
                                String drStr = removeDr + " " + "Cr";
                                ldgTransTable.addCell(drStr);
                            } else {
                                String crStr = billAmt + " " + "Dr";
                                ldgTransTable.addCell(crStr);
                            }
                          } else {
                                // An unrecognised voucher type puts no amount in either column and
                                // repeats the running balance unchanged.
                                String billAmt = df.format(incrementAmt);
                                ldgTransTable.addCell("");
                                ldgTransTable.addCell("");
                                ldgTransTable.addCell(billAmt.contains("-") ? billAmt.replace("-", "") + " " + "Cr" : billAmt + " " + "Dr");
                          }
                        } else if (crdrStr.equalsIgnoreCase("Cr")) {

                            // An explicit Cr entry is handled exactly like a Purchase or
                            // CreditNote entry.
                            totCrVal += billAmountVal;
                            incrementAmt += -billAmountVal;
                            String billAmt = df.format(incrementAmt);

                            ldgTransTable.addCell("");
                            ldgTransTable.addCell(grandTotal);

                            if (billAmt.contains("-")) {
                                String removeDr = billAmt.replace("-", "");
                                String drStr = removeDr + " " + "Cr";
                                ldgTransTable.addCell(drStr);
                            } else {
                                String crStr = billAmt + " " + "Dr";
                                ldgTransTable.addCell(crStr);
                            }
                        } else if (crdrStr.equalsIgnoreCase("Dr")) {
                            // An explicit Dr entry is handled exactly like a Sales or DebitNote
                            // entry.
                            totDrVal2 += billAmountVal;
                            incrementAmt += billAmountVal;
                            String billAmt = df.format(incrementAmt);

                            ldgTransTable.addCell(grandTotal);
                            ldgTransTable.addCell("");

                            if (billAmt.contains("-")) {
                                String removeDr = billAmt.replace("-", "");
                                String drStr = removeDr + " " + "Cr";
                                ldgTransTable.addCell(drStr);
                            } else {
                                String crStr = billAmt + " " + "Dr";
                                ldgTransTable.addCell(crStr);
                            }
                        } else {
                            // Any crdr other than empty, Cr or Dr adds no amount and leaves the
                            // totals and the running balance unchanged.
                            String billAmt = df.format(incrementAmt);
                            ldgTransTable.addCell("");
                            ldgTransTable.addCell("");
                            ldgTransTable.addCell(billAmt.contains("-") ? billAmt.replace("-", "") + " " + "Cr" : billAmt + " " + "Dr");
                        }

                        // align and pad the cells of this row
                        PdfPCell[] cell1 = ldgTransTable.getRow(i + 2).getCells();
                        // The date is centred, the two text columns are left-aligned, and the
                        // three amount columns are right-aligned so their two-decimal values line
                        // up.
                        cell1[0].setHorizontalAlignment(Element.ALIGN_CENTER);
                        cell1[1].setHorizontalAlignment(Element.ALIGN_LEFT);
                        cell1[2].setHorizontalAlignment(Element.ALIGN_LEFT);
                        cell1[3].setHorizontalAlignment(Element.ALIGN_RIGHT);
                        cell1[4].setHorizontalAlignment(Element.ALIGN_RIGHT);
                        cell1[5].setHorizontalAlignment(Element.ALIGN_RIGHT);

                        // All six cells of the row get the same padding as the opening, total and
                        // closing amount cells.
                        for (int j = 0; j <= 5; j++) {
                            cell1[j].setPaddingTop(5.0f);
                            cell1[j].setPaddingBottom(10.0f);
                            cell1[j].setPaddingRight(10.0f);
                            cell1[j].setPaddingLeft(5.0f);
                          }
                    } // for loop end

                    // The totals cover only entry rows, not the opening balance, so the Debit
                    // total minus the Credit total equals the final running balance minus the
                    // opening balance.
                    String totDrValStr = df.format(totDrVal2);
                    String totCrValStr = df.format(totCrVal);

                    Paragraph totTxt2 = new Paragraph();
                    totTxt2.setFont(grayFont);
                    totTxt2.add("Total");
                    PdfPCell totTxtElement = new PdfPCell(totTxt2);
                    totTxtElement.setHorizontalAlignment(Element.ALIGN_CENTER);

                    Paragraph drTotTxt2 = new Paragraph();
                    drTotTxt2.setFont(blueFont);
                    drTotTxt2.add(totDrValStr);
                    PdfPCell billttlElement = new PdfPCell(drTotTxt2);
                    billttlElement.setHorizontalAlignment(Element.ALIGN_RIGHT);
                    billttlElement.setPaddingTop(5.0f);
                    billttlElement.setPaddingBottom(10.0f);
                    billttlElement.setPaddingRight(10.0f);
                    billttlElement.setPaddingLeft(5.0f);

                    Paragraph crTotTxt2 = new Paragraph();
                    crTotTxt2.setFont(blueFont);
                    crTotTxt2.add(totCrValStr);
                    PdfPCell billttlCrElement = new PdfPCell(crTotTxt2);
                    billttlCrElement.setHorizontalAlignment(Element.ALIGN_RIGHT);
                    billttlCrElement.setPaddingTop(5.0f);
                    billttlCrElement.setPaddingBottom(10.0f);
                    billttlCrElement.setPaddingRight(10.0f);
                    billttlCrElement.setPaddingLeft(5.0f);

                    // The Total row uses the same six-cell layout, with Total under Vch Type and
                    // the sums under Debit and Credit.
                    ldgTransTable.addCell("");
                    ldgTransTable.addCell(totTxtElement);
                    ldgTransTable.addCell("");
                    ldgTransTable.addCell(billttlElement);
                    ldgTransTable.addCell(billttlCrElement);
                    ldgTransTable.addCell("");
                }
                } catch (Exception e) {
                    // Any JSON or number problem in this block lands here; rows already added stay
                    // in the table and the method goes on to the closing row.
                    e.printStackTrace();
                }

                   // The closing row is added on every path, even when the JSON could not be read,
                   // in which case it shows 0.00 under Debit.
                   Paragraph closTxt = new Paragraph();
                    closTxt.setFont(grayFont);
                    closTxt.add("Closing Balance");
                    PdfPCell closTxtElement = new PdfPCell(closTxt);
                    closTxtElement.setHorizontalAlignment(Element.ALIGN_CENTER);

                    // As with the opening balance, the minus sign is dropped for display and the
                    // original closingBal picks the column.
                    String closingBalText = closingBal;
                    if (closingBal.contains("-")) {
                        closingBalText = closingBal.replace("-", "");
                    }

                    Paragraph balTxt3 = new Paragraph();
                    balTxt3.setFont(blueFont);
                    balTxt3.add(closingBalText);
                    PdfPCell balTxtElement = new PdfPCell(balTxt3);
                    balTxtElement.setHorizontalAlignment(Element.ALIGN_RIGHT);
                    balTxtElement.setPaddingTop(5.0f);
                    balTxtElement.setPaddingBottom(10.0f);
                    balTxtElement.setPaddingRight(10.0f);
                    balTxtElement.setPaddingLeft(5.0f);

                    ldgTransTable.addCell("");
                    ldgTransTable.addCell(closTxtElement);
                    ldgTransTable.addCell("");

                    // a negative closing balance goes to the credit column
                    if (closingBal.contains("-")) {
                        ldgTransTable.addCell("");
                        ldgTransTable.addCell(balTxtElement);
                    } else {
                        ldgTransTable.addCell(balTxtElement);
                        ldgTransTable.addCell("");
                    }
                    ldgTransTable.addCell("");

        // table close

        float f1[] = {1};
        // A single-column table lets the regards text and the last-sync line sit as borderless
        // cells below the ledger table.
        PdfPTable regardsTable = new PdfPTable(f1);

        Paragraph regardsTxt = new Paragraph();
        regardsTxt.setFont(normalBlackFont);

            regardsTxt.add("Regards,\n");
            regardsTxt.add(companyName + "\n");
            regardsTxt.add("Date : " + today);

        regardsTxt.setAlignment(Element.ALIGN_LEFT);

        PdfPCell regardsElement = new PdfPCell(regardsTxt);
        regardsElement.setBorder(Rectangle.NO_BORDER);

        Paragraph blankTxt1 = new Paragraph();
        blankTxt1.setFont(italicFont);
        // The stored last-sync text is prefixed with As per; by Java string concatenation, a null
        // value prints as the text null.
        blankTxt1.add("As per " + myPreferences.getLastSync());

        blankTxt1.setAlignment(Element.ALIGN_LEFT);
        PdfPCell blankElement = new PdfPCell(blankTxt1);
        blankElement.setBorder(Rectangle.NO_BORDER);

        regardsTable.addCell(regardsElement);
        regardsTable.addCell(blankElement);

        document.open();

        // The logo, when present, is added first so it sits above the company name.
        if (imLogo!=null) {
            document.add(imLogo);
        }
        // These add calls follow the page from top to bottom: company block, ledger name, period
        // heading, ledger table, then the regards block, with spacers between them.
        document.add(CompNameTxt);
        document.add(elementCompAdress);
        document.add(blankTxt);
        document.add(BillDispName);
        document.add(blankTxt);
        document.add(finRepod);
        document.add(blankTxt);
        document.add(ldgTransTable);
        document.add(blankTxt3);
        document.add(regardsTable);

        // Closing writes the finished PDF to the destination, which has to happen before the
        // viewer below opens that file.
        document.close();

        document.newPage();

        // Activity.launchWithCmpDet is given the viewer activity class and the file path, and this
        // line is reached only when no exception has left the method.
        Activity.launchWithCmpDet(ctx,PdfViewActivity.class, dtinationp);
    }
}
