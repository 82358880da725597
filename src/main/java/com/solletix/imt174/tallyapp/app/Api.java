/*
 * Collects the string constants the app shares: request paths for each report section, data key
 * names, and local PDF locations. Each path is built by concatenating the common base URL with a
 * section prefix and an endpoint name, so LOGIN becomes "/TallyAndroid/Master/stockItem/Login".
 * Every member is a static final field and there are no methods, so the class carries no mutable
 * state and needs no call order. Most values are compile-time constants that the Java compiler
 * copies into calling classes. FILE and the FILE_ paths are instead computed once, when the class
 * is first initialized, from the device's external storage directory.
 */
package com.solletix.imt174.tallyapp.app;

import android.os.Environment;

/**
 * Holds only static final fields, so callers read them through the class name and never need an
 * instance.
 */
@SuppressWarnings("ALL")
public class Api {
    /**
     * Shared root for every endpoint path below except URL_DB. It starts and ends with a slash, so
     * appending "stockItem/Login" gives "/TallyAndroid/Master/stockItem/Login" with no separator
     * to add. Changing it moves every path derived from it at once.
     */
    private static final String URL = "/TallyAndroid/Master/";
    /**
     * Built without the URL prefix, so it sits under a different root from the other endpoints and
     * is unaffected if URL changes.
     */
    public static final String URL_DB = "/QuickTrackDataBaseCheck/rest/TcpDownload/checkQuickTrackPhone";

    /**
     * Paths carry no scheme or host; each is a relative path that begins with a slash.
     */
    public static final String LOGIN = URL + "stockItem/Login";
    public static final String TALLY = URL + "stockItem/RunBatch";
    public static final String SYNC_DATE = URL + "stockItem/getSyncDate";
    public static final String SYNC = URL + "stockItem/Sync";

    /**
     * Private prefix ending in a slash; the five public constants that follow append an endpoint
     * name to it. For example, SALE_PARTY resolves to
     * "/TallyAndroid/Master/SalesData/SalesPatywiseDataBase".
     */
    private static final String SALES = URL + "SalesData/";
    public static final String SALE_DETAIL = SALES + "SalesPatywiseBillDataBase";
    public static final String SALE_DETAIL_INV = SALES + "SalesPatywiseBillInvoiceDataBase";
    public static final String SALE_PARTY = SALES + "SalesPatywiseDataBase";
    /**
     * Endpoint names are used exactly as spelled here, so any change to a letter changes the
     * resulting path.
     */
    public static final String SALE_DETAIL_ACC = SALES + "AccountingDeatails";
    public static final String SALE_TOTAL_BILL_DETAIL = SALES + "SalesTotalBillDataBase";

    private static final String PURCHASE = URL + "PurchaseData/";
    public static final String PURCHASE_DETAIL = PURCHASE + "PurchasePatywiseBillDataBase";
    public static final String PURCHASE_DETAIL_INV = PURCHASE + "PurchasePatywiseBillInvoiceDataBase";
    public static final String PURCHASE_PARTY = PURCHASE + "PurchasePatywiseDataBase";
    public static final String PURCHASE_DETAIL_ACC = PURCHASE + "AccountingDeatails";
    public static final String PURCHASE_TOTAL_BILL_DETAIL = PURCHASE + "SalesTotalBillDataBase";

    private static final String RECEIVABLE = URL + "Receivable/";
    public static final String REC_PARTY = RECEIVABLE + "RecParty";
    public static final String REC_BILL = RECEIVABLE + "RecBill";

    private static final String PAYABLE = URL + "Payable/";
    public static final String PAY_PARTY = PAYABLE + "PayParty";
    public static final String PAY_BILL = PAYABLE + "PayBill";

    /**
     * Sales and purchase order paths share this one prefix. Each of the six list paths is followed
     * by a _DET path for its breakup, e.g. SALE_ORDER_ITEM_DET is
     * "/TallyAndroid/Master/Orders/SalesItemwiseBreakup".
     */
    private static final String ORDER = URL + "Orders/";
    public static final String SALE_ORDER = ORDER + "PartywiseSalesTotal";
    public static final String SALE_ORDER_DET = ORDER + "SalesPatywiseBreakup";
    public static final String SALE_ORDER_ITEM = ORDER + "ItemwiseSalesTotal";
    public static final String SALE_ORDER_ITEM_DET = ORDER + "SalesItemwiseBreakup";
    public static final String SALE_ORDER_ALL = ORDER + "SalesBillDateWise";
    public static final String SALE_ORDER_ALL_DET = ORDER + "SalesTotalwiseBreakup";

    public static final String PUR_ORDER_PARTY = ORDER + "PartywisePurchaseTotal";
    public static final String PUR_ORDER_PARTY_DET = ORDER + "PurchasePatywiseBreakup";
    public static final String PUR_ORDER_ITEM = ORDER + "ItemwisePurchaseTotal";
    public static final String PUR_ORDER_ITEM_DET = ORDER + "PurchaseItemwiseBreakup";
    /**
     * Starts with a lowercase "purchase", unlike "SalesBillDateWise" above; the lowercase letter
     * is part of the resulting path.
     */
    public static final String PUR_ORDER_ALL = ORDER + "purchaseBillDateWise";
    public static final String PUR_ORDER_ALL_DET = ORDER + "PurchaseTotalwiseBreakup";

    /**
     * The payment, receipt, credit note, debit note, journal and contra sections reuse endpoint
     * names from the sales section, such as "SalesPatywiseDataBase". Only the section prefix tells
     * them apart: PAYMENT_PARTY is "/TallyAndroid/Master/PaymentData/SalesPatywiseDataBase", while
     * RECEIPT_PARTY uses "ReceiptData/".
     */
    private static final String PAYMENT = URL + "PaymentData/";
    public static final String PAYMENT_NEW_REF = PAYMENT + "AccountingDeatails";
    public static final String PAYMENT_PARTY = PAYMENT + "SalesPatywiseDataBase";
    public static final String PAYMENT_DETAIL = PAYMENT + "SalesPatywiseBillDataBase";
    public static final String PAYMENT_DETAIL_INV = PAYMENT + "SalesPatywiseBillInvoiceDataBase";
    public static final String PAYMENT_TOTAL_BILL_DETAIL = PAYMENT + "SalesTotalBillDataBase";

    private static final String RECEIPT = URL + "ReceiptData/";
    public static final String RECEIPT_NEW_REF = RECEIPT + "AccountingDeatails";
    public static final String RECEIPT_PARTY = RECEIPT + "SalesPatywiseDataBase";
    public static final String RECEIPT_DETAIL = RECEIPT + "SalesPatywiseBillDataBase";
    public static final String RECEIPT_DETAIL_INV = RECEIPT + "SalesPatywiseBillInvoiceDataBase";
    public static final String RECEIPT_TOTAL_BILL_DETAIL = RECEIPT + "SalesTotalBillDataBase";

    private static final String CREDIT_NOTE = URL + "CreditNoteData/";
    public static final String CREDIT_PARTY = CREDIT_NOTE + "SalesPatywiseDataBase";
    public static final String CREDIT_DETAIL = CREDIT_NOTE + "SalesPatywiseBillDataBase";
    public static final String CREDIT_DETAIL_INV = CREDIT_NOTE + "SalesPatywiseBillInvoiceDataBase";
    public static final String CREDIT_TOTAL_BILL_DETAIL = CREDIT_NOTE + "SalesTotalBillDataBase";
    public static final String CREDIT_DETAIL_ACC = CREDIT_NOTE + "AccountingDeatails";

    /**
     * This prefix is "DebitNote/", without the "Data" suffix used by the neighbouring section
     * prefixes.
     */
    private static final String DEBIT_NOTE = URL + "DebitNote/";
    public static final String DEBIT_PARTY = DEBIT_NOTE + "SalesPatywiseDataBase";
    public static final String DEBIT_DETAIL = DEBIT_NOTE + "SalesPatywiseBillDataBase";
    public static final String DEBIT_DETAIL_INV = DEBIT_NOTE + "SalesPatywiseBillInvoiceDataBase";
    public static final String DEBIT_TOTAL_BILL_DETAIL = DEBIT_NOTE + "SalesTotalBillDataBase";
    public static final String DEBIT_DETAIL_ACC = DEBIT_NOTE + "AccountingDeatails";

    private static final String JOURNAL = URL + "JournalData/";
    public static final String JOURNAL_NEW_REF = JOURNAL + "AccountingDeatails";
    public static final String JOURNAL_PARTY = JOURNAL + "SalesPatywiseDataBase";
    public static final String JOURNAL_DETAIL = JOURNAL + "SalesPatywiseBillDataBase";
    public static final String JOURNAL_DETAIL_INV = JOURNAL + "SalesPatywiseBillInvoiceDataBase";
    public static final String JOURNAL_TOTAL_BILL_DETAIL = JOURNAL + "SalesTotalBillDataBase";

    private static final String CONTRA = URL + "ContraData/";
    public static final String CONTRA_NEW_REF = CONTRA + "AccountingDeatails";
    public static final String CONTRA_PARTY = CONTRA + "SalesPatywiseDataBase";
    public static final String CONTRA_DETAIL = CONTRA + "SalesPatywiseBillDataBase";
    public static final String CONTRA_DETAIL_INV = CONTRA + "SalesPatywiseBillInvoiceDataBase";
    public static final String CONTRA_TOTAL_BILL_DETAIL = CONTRA + "SalesTotalBillDataBase";

    /**
     * These two paths have no prefix constant of their own; the "LedgersDataData" segment is
     * written inline in each.
     */
    public static final String LEDGE_DATA = URL + "LedgersDataData/LedgersDataBase";
    public static final String LEDGE_DATA_BREAK = URL + "LedgersDataData/LedgerBreakUps";

    /**
     * Summary, group and ledger paths all append to this prefix, so BALANCE_SHEET_LEDGER resolves
     * to "/TallyAndroid/Master/balSheet/bSheetLed".
     */
    private static final String BALANCE_SHEET = URL + "balSheet/";
    public static final String BALANCE_SHEET_DETAIL = BALANCE_SHEET + "bSheet";
    public static final String BALANCE_SHEET_GROUP = BALANCE_SHEET + "bSheetGroup";
    public static final String BALANCE_SHEET_LEDGER = BALANCE_SHEET + "bSheetLed";

    private static final String PROFIT_LOSS = URL + "ProfitLoss/";
    /**
     * D_I and DIR_INC hold the same path. So do I_I and IND_INC, D_E and DIR_EXP, and I_E and
     * IND_EXP, so either name in a pair yields an equal string.
     */
    public static final String D_I = PROFIT_LOSS + "Direct_Incomes";
    public static final String DIR_INC = PROFIT_LOSS + "Direct_Incomes";
    /**
     * The KEY_ values in this block are separate strings from the path tails: KEY_DI is
     * "DirctIncms" while DIR_INC ends in "Direct_Incomes". Only KEY_SA and KEY_PL match the last
     * segment of their paths.
     */
    public static final String KEY_DI = "DirctIncms";
    public static final String IND_INC = PROFIT_LOSS + "Indirect_Incomes";
    public static final String I_I = PROFIT_LOSS + "Indirect_Incomes";
    public static final String KEY_II = "InDirctIncms";

    public static final String P_A = PROFIT_LOSS + "PurchaseAccounts";
    public static final String KEY_PA = "PurAccount";
    public static final String S_A = PROFIT_LOSS + "SalesAccount";
    public static final String KEY_SA = "SalesAccount";
    public static final String D_E = PROFIT_LOSS + "DirectExpenses";
    public static final String DIR_EXP = PROFIT_LOSS + "DirectExpenses";
    public static final String KEY_DE = "DirExpnses";
    public static final String I_E = PROFIT_LOSS + "IndirectExpenses";
    public static final String IND_EXP = PROFIT_LOSS + "IndirectExpenses";
    public static final String KEY_IE = "IndirExpnses";
    public static final String P_L = PROFIT_LOSS + "PandL";
    public static final String KEY_PL = "PandL";

    /**
     * Stock summary paths are appended straight to URL with no prefix constant, so STK_ITEM is
     * "/TallyAndroid/Master/StockSummary/getStock".
     */
    public static final String GRP_GDN = URL + "StockSummary/groupAndGudown";
    public static final String STK_ITEM = URL + "StockSummary/getStock";
    public static final String STK_BRK = URL + "StockSummary/stockBreak";
    public static final String STK_DET = URL + "StockSummary/stockDetails";
    private static final String BANK_CASH = URL + "BankCash/";
    public static final String BANK_ACC = BANK_CASH + "BankAccount";
    public static final String CASH_ACC = BANK_CASH + "CashAccount";
    public static final String ACC_OD = BANK_CASH + "ODAccount";
    /**
     * Built from URL plus the "LedgerTrail" segment written inline.
     */
    public static final String LEDGER_VIEW = URL + "LedgerTrail/TrailBalance";

    public static final String TOTAL_AMOUNT_VOUCH = URL + "SalesData/Total";
    public static final String TOTAL_AMOUNT_OUT = URL + "SalesData/Report";
    /**
     * PARTY_NAME and ID are plain names, not paths, although they sit among the endpoint
     * constants.
     */
    public static final String PARTY_NAME = "party_name";
    public static final String ID = "id";
    /**
     * This is an endpoint path, not a local file; local PDF locations are the FILE_ constants
     * further down.
     */
    public static final String DOWNLOAD_FILE = URL + "SalesData/invoicePDF";
    public static final String COMPANIES_DETAILS = URL + "SalesData/CompanyDeatails";
    public static final String COMPANIES_DETAILS_ADD = URL + "SalesData/CompanyAddressDeatails";
    public static final String CONTACT_DETAILS = URL + "SalesData/ContactDeatails";
    public static final String DASH_PER = URL + "SalesData/DashPer";
    /**
     * Despite the KEY_ prefix, this constant and KEY_STOCK_ANALYSIS hold endpoint paths built from
     * URL, not key names.
     */
    public static final String KEY_RANKING = URL + "SalesData/rankingReport";
    public static final String KEY_STOCK_ANALYSIS = URL + "SalesData/stockAnalysis";

    //ALL KEY here

    public static final String KEY_COMPANIES = "Companies";
    /**
     * From here on the constants are bare key strings. Equals-based comparisons are
     * case-sensitive, so "name" and "Name" would count as different keys.
     */
    public static final String KEY_COMP_NAME = "name";
    public static final String KEY_COMP_CODE = "code";
    public static final String KEY_COMP_ADDR = "adds";
    public static final String KEY_CUSTOMER = "Customer";
    public static final String KEY_SUPPLIER = "Supplier";
    public static final String KEY_STOCK_ITEM = "StockItem";

    public static final String KEY_TOT = "Total";
    public static final String KEY_PAY_R_AMT = "PurTotal";
    public static final String KEY_SALE = "Sales";
    /**
     * Holds the same "SalesTotal" as KEY_SALE_AMT below, so either constant names the same key.
     */
    public static final String KEY_SALE_R_AMT = "SalesTotal";
    public static final String KEY_BC_AMT = "BankCash";

    public static final String KEY_DESC = "Description";
    /**
     * Same string as KEY_PL and as the last segment of P_L.
     */
    public static final String KEY_PL_AMT = "PandL";

    //Sales Total
    public static final String KEY_YES_NO = "YesNo";
    /**
     * Keys in this group are lowerCamelCase, while the Sales Bills Detail group uses capitalized
     * names such as "ItemName". Case is part of each key.
     */
    public static final String KEY_DATE = "date";
    public static final String KEY_REF = "ref";
    public static final String KEY_COUNT = "count";
    public static final String KEY_GRP_AMOUNT = "grpTotal";
    public static final String KEY_LED_NAME = "ledName";
    public static final String KEY_AMT = "amt";
    public static final String KEY_GRP_NAME = "groupName";
    public static final String KEY_STK_NAME = "stockName";
    public static final String KEY_GDN_NAME = "gudownName";

    //Sales Total Bills Detail
    public static final String KEY_NO_BILLS = "NoOfBills";
    public static final String KEY_SALE_AMT = "SalesTotal";
    public static final String KEY_PUR_AMT = "PurchaseTotal";
    public static final String KEY_INC_AMT = "IncomesTotal";
    public static final String KEY_EXP_AMT = "ExpensesTotal";
    /**
     * "vouNum" is a different string from KEY_NO_INV ("invNo") further down.
     */
    public static final String KEY_INV_NO = "vouNum";
    public static final String KEY_BILL_AMOUNT = "BillAmt";

    //Account Detail
    public static final String KEY_ACC_AMT = "AccAmount";

    public static final String KEY_ACC_DATA = "AccData";
    public static final String KEY_CONTRA_AMT = "ContraTotal";
    public static final String KEY_JOURNAL_AMT = "JournalTotal";
    public static final String KEY_DEBIT_AMT = "DebitNoteTotal";
    public static final String KEY_CREDIT_AMT = "CreditNoteTotal";

    public static final String KEY_SALE_ODR_AMT = "SalesOrderTotal";
    public static final String KEY_PAY_ODR_AMT = "PurOrderTotal";


    /**
     * VCHID holds lowercase "vchid", while KEY_VCH_ID below holds uppercase "VCHID", so the two
     * are not equal.
     */
    public static final String VCHID = "vchid";
    //Sales Bills Detail
    public static final String KEY_DATE_INV = "invDate";
    public static final String KEY_ITEM_NAME = "ItemName";
    /**
     * Same "Qty" as KEY_QTY below; KEY_QUANTITY near the end is the lowercase "qty".
     */
    public static final String KEY_NO_QTY = "Qty";
    /**
     * Capitalized "Rate" differs from KEY_QTY_RATE and KEY_RATE_ODR, which both hold lowercase
     * "rate".
     */
    public static final String KEY_RATE = "Rate";
    public static final String KEY_AMOUNT = "Amount";

    //Sales Detail Party
    public static final String KEY_PARTY_NAME = "PartyName";
    public static final String KEY_OVER_DAYS = "OverDays";
    public static final String KEY_REC_AMT = "ReceivableTotal";
    public static final String KEY_PAY_AMT = "PayableTotal";
    public static final String KEY_BUYER_NAME = "BuyerName";
    public static final String KEY_QTY = "Qty";
    public static final String KEY_VCH_ID = "VCHID";
    public static final String KEY_PARTY_DETAILS = "party_details";
    public static final String KEY_VCH_DATE = "vchDate";
    public static final String KEY_VCH_TYPE = "vchType";
    public static final String KEY_VOU_DATE = "vouDate";

    //Payment
    public static final String KEY_PAYMENT_AMT = "PaymentTotal";
    public static final String KEY_RECPT_AMT = "ReceiptTotal";
    public static final String KEY_CREDIT_NOTE = "CrediNote";
    public static final String KEY_DEBIT_NOTE = "DebitNote";

    public static final String KEY_PARTY_BILL_DETAILS = "party_bill_details";
    public static final String KEY_PEND = "clsOrPen";
    public static final String KEY_LEDGER = "ledger";
    /**
     * Same "gudown" as GUDOWN in the ledger group.
     */
    public static final String KEY_GUDOWN = "gudown";
    public static final String KEY_BILL_DETAILS = "Bill_Details";
    public static final String BILL_DATE = "bill_date";
    public static final String AMOUNT_BILL_INVOICE = "amount_bill_inv";

    //Invoice
    public static final String COMPANY = "company";
    public static final String BILL_NUM = "bill_num";
    public static final String AMOUNT = "amount";
    public static final String KEY_BILL_DATE = "BillDate";
    public static final String AMOUNT_BILL = "amount_bill";
    public static final String KEY_PEND_AMOUNT = "PendingAmt";
    public static final String KEY_BILL_REFERENCE = "BillReference";
    public static final String KEY_DEL_NOTE_NO = "delNoteNo";
    public static final String KEY_DELNOTE_DATE = "delNoteDate";
    public static final String KEY_DESPATCH_DOC = "despatDocNo";
    public static final String KEY_DESPATCH_THRO = "despatDocThro";
    public static final String KEY_DEST = "desti";
    public static final String KEY_TERMS_OF_DEL = "termsOfDel";

    public static final String KEY_ACC_DET = "Acc_Details";

    //ledger
    public static final String GROUP = "group";
    /**
     * Same value as GROUP just above, so either constant names the key "group".
     */
    public static final String KEY_GROUP = "group";
    /**
     * Same "stockName" as KEY_STK_NAME.
     */
    public static final String STOCK = "stockName";
    public static final String GUDOWN = "gudown";
    public static final String KEY_BAL_AMT = "bSheet";
    public static final String KEY_CRT = "balCredit";
    public static final String KEY_DBT = "balDebit";

    public static final String KEY_PAY_MODE = "modeOfPay";
    public static final String KEY_BANKE_NAME_INV = "bankName";

    //StockItem
    public static final String KEY_OPN_QTY = "openQty";
    public static final String KEY_OPN_VALUE = "openValue";
    public static final String KEY_INW_QTY = "inwardQty";
    public static final String KEY_INW_VALUE = "inwardValue";
    public static final String KEY_OUT_QTY = "outQty";
    public static final String KEY_OUT_VALUE = "outValue";
    /**
     * KEY_CLS_QTY ("clsQty") and KEY_CLSING_QTY ("closingQty") are distinct keys, as are
     * KEY_CLS_VALUE and KEY_CLS_BAL.
     */
    public static final String KEY_CLS_QTY = "clsQty";
    public static final String KEY_CLSING_QTY = "closingQty";
    public static final String KEY_CLS_VALUE = "closingValue";
    public static final String KEY_CLS_BAL = "clsBalce";
    public static final String KEY_OPN_BAL = "opeBalance";
    public static final String KEY_OPE_DATE = "opeDate";
    /**
     * The _GPH names hold lowercase snake_case strings, unlike the camelCase keys around them.
     */
    public static final String PAY_GPH = "pay_gph";
    public static final String REC_GPH = "rec_gph";

    public static final String SALE_GPH = "sale_gph";
    public static final String PUR_GPH = "pur_gph";
    public static final String SALE_ODR_GPH = "sale_odr_gph";
    public static final String PUR_ODR_GPH = "pur_odr_gph";

    /**
     * KEY_ORD_NO ("orderNo") differs only in the case of its first letter from KEY_ODR_NO and
     * KEY_ORDER_NO, which both hold "OrderNo".
     */
    public static final String KEY_ORD_DATE = "orderDate";
    public static final String KEY_ORD_NO = "orderNo";
    public static final String KEY_ODR_NO = "OrderNo";
    public static final String KEY_ORDER_NO = "OrderNo";

    public static final String KEY_QTY_RATE = "rate";
    public static final String KEY_BRUP_AMOUNT = "brupAmount";

    public static final String KEY_ITEM_SOLD = "ItemSold";
    public static final String KEY_ITEM_PUR = "ItemPur";
    //Monthwise Breakup
    public static final String KEY_TOT_INS = "TotalInsStmt";
    public static final String KEY_TOT_GRS = "TotalGrossInm";
    /**
     * Lowercase "gross" and "nett" differ from the capitalized "TotalGrossInm" just above.
     */
    public static final String KEY_GROSS = "gross";
    public static final String KEY_NETT = "nett";

    //Pending Orders

    public static final String KEY_ODR_QTY = "orderQty";
    public static final String KEY_RATE_ODR = "rate";

    public static final String KEY_BILLS_INV = "Bills";
    public static final String KEY_CR_INV = "Cr";
    public static final String KEY_DR_INV = "Dr";
    /**
     * Lowercase "crdr" is a separate key from the capitalized "Cr" and "Dr" above it.
     */
    public static final String KEY_CRDR_INV = "crdr";
    //Ledger Trail
    public static final String KEY_LED_TRIAL = "ledTrail";
    public static final String KEY_LED_TYPE = "ledType";
    public static final String KEY_LEDG_NAME = "LedgerName";
    public static final String KEY_BUY_ADDR = "buyerAdd";
    //Reports
    //Balance Sheet

    public static final String KEY_SHARE = "share";
    public static final String KEY_RIGHT = "right";
    public static final String KEY_LEFT = "left";
    public static final String KEY_RIGHT_DIFF = "rightDiff";
    public static final String KEY_LEFT_DIFF = "leftDiff";

    //P&L
    public static final String KEY_VALUE = "value";
    public static final String KEY_REFNO = "refNo";
    public static final String KEY_OPENG = "opengBlc";
    /**
     * Read from Environment once, when the class is first initialized, so every FILE_ path below
     * is fixed after that. Because it is a method result, this value and the paths built on it are
     * not compile-time constants and are not copied into calling classes.
     */
    public static final String FILE = Environment.getExternalStorageDirectory().toString();
    /**
     * Each PDF path appends a fixed name under the "/IMatrix/" folder, so each report kind maps to
     * exactly one file path.
     */
    public static final String FILE_OUTSTANDING_PDF = FILE + "/IMatrix/Receivable.pdf";
    public static final String FILE_PAYABLE_PDF = FILE + "/IMatrix/Payable.pdf";
    public static final String FILE_SALE_PDF = FILE + "/IMatrix/Sale.pdf";
    public static final String FILE_PURCHASE_PDF = FILE + "/IMatrix/Purchase.pdf";

    public static final String FILE_CREDIT_PDF = FILE + "/IMatrix/Credit.pdf";
    public static final String FILE_DEBIT_PDF = FILE + "/IMatrix/Debit.pdf";
    public static final String FILE_PAYMENT_PDF = FILE + "/IMatrix/Payment.pdf";
    public static final String FILE_RECEIPT_PDF = FILE + "/IMatrix/Receipt.pdf";
    public static final String FILE_LEDGER_PDF = FILE + "/IMatrix/Ledger.pdf";
    public static final String FILE_JOURNAL_PDF = FILE + "/IMatrix/Journal.pdf";
    public static final String FILE_CONTRA_PDF = FILE + "/IMatrix/Contra.pdf";
    /**
     * Ends with a slash so a file name can be appended directly with no separator.
     */
    public static final String FILE_DOWNLD_PDF = FILE + "/IMatrix/";


    public static final String KEY_CS = "ClosingStock";
    /**
     * Pairs with KEY_CS; the string is used exactly as spelled.
     */
    public static final String KEY_OS = "OpenigStock";

    public static final String KEY_NARRATION = "narration";
    /**
     * KEY_PARTY_NAME_INV and KEY_PARTY_NAME_TOT hold the same "partyName", which differs in case
     * from KEY_PARTY_NAME ("PartyName") and in form from PARTY_NAME ("party_name").
     */
    public static final String KEY_PARTY_NAME_INV = "partyName";
    public static final String KEY_PARTY_NAME_TOT = "partyName";
    public static final String KEY_BILL_TOT_INV = "billTotal";
    public static final String KEY_NO_INV = "invNo";
    public static final String KEY_BILL_NO = "billNo";
    public static final String KEY_SUP_DET = "supDetails";


    /**
     * Lowercase "qty", distinct from KEY_QTY and KEY_NO_QTY ("Qty").
     */
    public static final String  KEY_QUANTITY= "qty";
    public static final String  KEY_BATCH= "batch";
    public static final String  KEY_UOM= "uom";
    public static final String  KEY_USERNAME= "userName";
    public static final String  KEY_DUE_DT= "dueDate";
    public static final String  KEY_STATUS= "status";

    public static final String KEY_RESPONSE= "response";
    /**
     * "otherRef" is a separate key from KEY_REF ("ref") and KEY_REFNO ("refNo").
     */
    public static final String KEY_OTHER_REF= "otherRef";
}
