package com.solletix.imt174.tallyapp.app;

import android.content.Context;

/**
 * Builds the receipt voucher PDF. A receipt is laid out as the other bank vouchers, so this hands
 * over to DownloadPaymentInvoice (same answers, same JSON shapes).
 */
public class DownloadReceiptInvoiceActivity {

    public static void pdfFilePartyVouch(Context context, String filePath, String invoiceB64, String partyName,
                                         String vchid, String header, String refB64, String voucherTitle) {
        DownloadPaymentInvoice.pdfFilePartyVouch(context, filePath, invoiceB64, partyName, vchid, header, refB64, voucherTitle);
    }
}
