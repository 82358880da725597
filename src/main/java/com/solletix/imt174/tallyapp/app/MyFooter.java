/*
 * Draws a footer line carrying a link, centred just below the bottom margin of each page as that
 * page is finished.
 */
package com.solletix.imt174.tallyapp.app;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

public class MyFooter extends PdfPageEventHelper {
    /**
     * Created once per footer object and reused for every page it draws.
     */
    private Font ffont = new Font(Font.FontFamily.TIMES_ROMAN, 10,
            Font.ITALIC, BaseColor.GRAY);

    @Override
    public void onEndPage(PdfWriter writer, Document document) {
        PdfContentByte cb = writer.getDirectContent();
        Phrase footer = new Phrase("", ffont);
        Chunk pt = new Chunk("Created by Example Corp");
        pt.setAnchor("https://play.google.com/store/apps/details?id=com.example.reports");
        footer.add(pt);
        // x is half the text width plus the left margin, which is the page centre: on A4 with
        // 36-point margins, (559 − 36) / 2 + 36 = 297.5. y is 10 points below the bottom margin,
        // 36 − 10 = 26.
        ColumnText.showTextAligned(cb, Element.ALIGN_CENTER, footer,
                (document.right() - document.left()) / 2 + document.leftMargin(), document.bottom() - 10, 0);
    }

}
