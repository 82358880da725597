/*
 * Maps Android layout resource ids to binding classes for 91 layouts, so the data binding library
 * can build the right binding object for an inflated root view. A layout id is first turned into a
 * dense internal id from 1 to 91 through a static sparse table. getDataBinder then uses that id to
 * pick one of two dispatch methods: the first holds ids 1 to 50 and the second ids 51 to 91. In
 * each case the root view's tag must equal the exact "layout/<name>_0" string, or an
 * IllegalArgumentException names the layout and the tag it received. The reverse path, from tag
 * string to layout id, uses a separate HashMap that is only built on its first use, and
 * binding-variable ids resolve through a one-entry table.
 */
package com.solletix.imt174.tallyapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solletix.imt174.tallyapp.databinding.ActivityAllDetailsPoBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityAllDetailsSoBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityAllPoBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityAllSoBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityBalanceSheetBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityBankCashBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityBsGroupBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityBsLedgerBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityCompanyListBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityContactUsBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityContraBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityContraDetailsBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityContraInvoiceBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityContraNewRefBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityCreditBillDetailsBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityCreditDetailsBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityCreditNoteBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityDashboardBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityDebitBillDetailsBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityDebitDetailsBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityDebitNoteBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityDirIndExpBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityDirIndIncBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityEditDetBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityEditRepBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityIpconfigureBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityItemDetailSoBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityItemDetailsPoBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityItemPoBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityItemSoBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityJournalBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityJournalDetailsBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityJournalInvoiceBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityJournalNewRefBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityLedgerAccountBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityLedgerBreakupBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityLedgerViewBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityLocationBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityLoginBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityMainDashboardBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityPartyDetailPoBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityPartyDetailSoBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityPartyPoBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityPartySoBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityPayableBillDetailsBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityPayableBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityPaymentBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityPaymentDetailsBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityPaymentInvoiceBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityPaymentNewRefBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityPdfViewBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityPinLoginBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityProfitLossBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityProfitLossDataBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityPurchaseBillDetailsBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityPurchaseBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityPurchaseDetailsBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityRankingBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityReceiptBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityReceiptDetailsBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityReceiptInvoiceBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityReceiptNewRefBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityReceivableBillDetailsBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityReceivableBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityReportsBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivitySalePurRepBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivitySalesBillDetailsBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivitySalesBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivitySalesDetailsBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivitySetPinBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityStatisticsRepBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityStockDetailsBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityStockQueryBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityStockViewBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityTotalBillWiseDetailsContraBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityTotalBillWiseDetailsCreditBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityTotalBillWiseDetailsDebitBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityTotalBillWiseDetailsJournalBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityTotalBillWiseDetailsPaymentBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityTotalBillWiseDetailsPurchaseBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityTotalBillWiseDetailsReceiptBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ActivityTotalBillWiseDetailsSalesBindingImpl;
import com.solletix.imt174.tallyapp.databinding.BankInvoiceLayoutBindingImpl;
import com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBindingImpl;
import com.solletix.imt174.tallyapp.databinding.NewRefLayoutBindingImpl;
import com.solletix.imt174.tallyapp.databinding.PartyBillDetailsLayoutBindingImpl;
import com.solletix.imt174.tallyapp.databinding.PartyBillInvoiceLayoutBindingImpl;
import com.solletix.imt174.tallyapp.databinding.PartyDetailsLayoutBindingImpl;
import com.solletix.imt174.tallyapp.databinding.PinLayoutBindingImpl;
import com.solletix.imt174.tallyapp.databinding.StateEmptyBindingImpl;
import com.solletix.imt174.tallyapp.databinding.TotalBillDetailsLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is a static field or lives in a static nested class, so all
 * instances share the same lookups and each override works only from its arguments and those
 * tables. The constants, INTERNAL_LAYOUT_ID_LOOKUP, the switch cases and the tag map must all
 * describe the same 91 layouts for getLayoutId and getDataBinder to agree.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids form a dense run from 1 to 91, separate from the R.layout resource ids. Value 0
   * is left unused because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads
   * 0 as "not one of these layouts". The constants follow the sorted order of the layout names,
   * from activity_all_details_po here to total_bill_details_layout at 91.
   */
  private static final int LAYOUT_ACTIVITYALLDETAILSPO = 1;

  private static final int LAYOUT_ACTIVITYALLDETAILSSO = 2;

  private static final int LAYOUT_ACTIVITYALLPO = 3;

  private static final int LAYOUT_ACTIVITYALLSO = 4;

  private static final int LAYOUT_ACTIVITYBALANCESHEET = 5;

  private static final int LAYOUT_ACTIVITYBANKCASH = 6;

  private static final int LAYOUT_ACTIVITYBSGROUP = 7;

  private static final int LAYOUT_ACTIVITYBSLEDGER = 8;

  private static final int LAYOUT_ACTIVITYCOMPANYLIST = 9;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 10;

  private static final int LAYOUT_ACTIVITYCONTRA = 11;

  private static final int LAYOUT_ACTIVITYCONTRADETAILS = 12;

  private static final int LAYOUT_ACTIVITYCONTRAINVOICE = 13;

  private static final int LAYOUT_ACTIVITYCONTRANEWREF = 14;

  private static final int LAYOUT_ACTIVITYCREDITBILLDETAILS = 15;

  private static final int LAYOUT_ACTIVITYCREDITDETAILS = 16;

  private static final int LAYOUT_ACTIVITYCREDITNOTE = 17;

  private static final int LAYOUT_ACTIVITYDASHBOARD = 18;

  private static final int LAYOUT_ACTIVITYDEBITBILLDETAILS = 19;

  private static final int LAYOUT_ACTIVITYDEBITDETAILS = 20;

  private static final int LAYOUT_ACTIVITYDEBITNOTE = 21;

  private static final int LAYOUT_ACTIVITYDIRINDEXP = 22;

  private static final int LAYOUT_ACTIVITYDIRINDINC = 23;

  private static final int LAYOUT_ACTIVITYEDITDET = 24;

  private static final int LAYOUT_ACTIVITYEDITREP = 25;

  private static final int LAYOUT_ACTIVITYIPCONFIGURE = 26;

  private static final int LAYOUT_ACTIVITYITEMDETAILSO = 27;

  private static final int LAYOUT_ACTIVITYITEMDETAILSPO = 28;

  private static final int LAYOUT_ACTIVITYITEMPO = 29;

  private static final int LAYOUT_ACTIVITYITEMSO = 30;

  private static final int LAYOUT_ACTIVITYJOURNAL = 31;

  private static final int LAYOUT_ACTIVITYJOURNALDETAILS = 32;

  private static final int LAYOUT_ACTIVITYJOURNALINVOICE = 33;

  private static final int LAYOUT_ACTIVITYJOURNALNEWREF = 34;

  private static final int LAYOUT_ACTIVITYLEDGERACCOUNT = 35;

  private static final int LAYOUT_ACTIVITYLEDGERBREAKUP = 36;

  private static final int LAYOUT_ACTIVITYLEDGERVIEW = 37;

  private static final int LAYOUT_ACTIVITYLOCATION = 38;

  private static final int LAYOUT_ACTIVITYLOGIN = 39;

  private static final int LAYOUT_ACTIVITYMAINDASHBOARD = 40;

  private static final int LAYOUT_ACTIVITYPARTYDETAILPO = 41;

  private static final int LAYOUT_ACTIVITYPARTYDETAILSO = 42;

  private static final int LAYOUT_ACTIVITYPARTYPO = 43;

  private static final int LAYOUT_ACTIVITYPARTYSO = 44;

  private static final int LAYOUT_ACTIVITYPAYABLE = 45;

  private static final int LAYOUT_ACTIVITYPAYABLEBILLDETAILS = 46;

  private static final int LAYOUT_ACTIVITYPAYMENT = 47;

  private static final int LAYOUT_ACTIVITYPAYMENTDETAILS = 48;

  private static final int LAYOUT_ACTIVITYPAYMENTINVOICE = 49;

  /**
   * Value 50 is the last id in the first group: (50 - 1) / 50 = 0 sends it to
   * internalGetViewDataBinding0, which has a case for every id from 1 through this one.
   */
  private static final int LAYOUT_ACTIVITYPAYMENTNEWREF = 50;

  /**
   * Value 51 starts the second group: (51 - 1) / 50 = 1, so this constant and every later one up
   * to 91 are dispatched to internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACTIVITYPDFVIEW = 51;

  private static final int LAYOUT_ACTIVITYPINLOGIN = 52;

  private static final int LAYOUT_ACTIVITYPROFITLOSS = 53;

  private static final int LAYOUT_ACTIVITYPROFITLOSSDATA = 54;

  private static final int LAYOUT_ACTIVITYPURCHASE = 55;

  private static final int LAYOUT_ACTIVITYPURCHASEBILLDETAILS = 56;

  private static final int LAYOUT_ACTIVITYPURCHASEDETAILS = 57;

  private static final int LAYOUT_ACTIVITYRANKING = 58;

  private static final int LAYOUT_ACTIVITYRECEIPT = 59;

  private static final int LAYOUT_ACTIVITYRECEIPTDETAILS = 60;

  private static final int LAYOUT_ACTIVITYRECEIPTINVOICE = 61;

  private static final int LAYOUT_ACTIVITYRECEIPTNEWREF = 62;

  private static final int LAYOUT_ACTIVITYRECEIVABLE = 63;

  private static final int LAYOUT_ACTIVITYRECEIVABLEBILLDETAILS = 64;

  private static final int LAYOUT_ACTIVITYREPORTS = 65;

  private static final int LAYOUT_ACTIVITYSALEPURREP = 66;

  private static final int LAYOUT_ACTIVITYSALES = 67;

  private static final int LAYOUT_ACTIVITYSALESBILLDETAILS = 68;

  private static final int LAYOUT_ACTIVITYSALESDETAILS = 69;

  private static final int LAYOUT_ACTIVITYSETPIN = 70;

  private static final int LAYOUT_ACTIVITYSTATISTICSREP = 71;

  private static final int LAYOUT_ACTIVITYSTOCKDETAILS = 72;

  private static final int LAYOUT_ACTIVITYSTOCKQUERY = 73;

  private static final int LAYOUT_ACTIVITYSTOCKVIEW = 74;

  /**
   * The eight LAYOUT_ACTIVITYTOTALBILLWISEDETAILS constants take the consecutive values 75 to 82,
   * one per suffix. Each maps to its own layout and its own binding class rather than sharing one.
   */
  private static final int LAYOUT_ACTIVITYTOTALBILLWISEDETAILSCONTRA = 75;

  private static final int LAYOUT_ACTIVITYTOTALBILLWISEDETAILSCREDIT = 76;

  private static final int LAYOUT_ACTIVITYTOTALBILLWISEDETAILSDEBIT = 77;

  private static final int LAYOUT_ACTIVITYTOTALBILLWISEDETAILSJOURNAL = 78;

  private static final int LAYOUT_ACTIVITYTOTALBILLWISEDETAILSPAYMENT = 79;

  private static final int LAYOUT_ACTIVITYTOTALBILLWISEDETAILSPURCHASE = 80;

  private static final int LAYOUT_ACTIVITYTOTALBILLWISEDETAILSRECEIPT = 81;

  private static final int LAYOUT_ACTIVITYTOTALBILLWISEDETAILSSALES = 82;

  /**
   * From 83 on, the constants name layouts whose names do not start with activity_. They are
   * numbered and dispatched exactly like the activity layouts, and all of them fall in the second
   * group.
   */
  private static final int LAYOUT_BANKINVOICELAYOUT = 83;

  private static final int LAYOUT_ITEMDASHBOARDDATA = 84;

  private static final int LAYOUT_NEWREFLAYOUT = 85;

  private static final int LAYOUT_PARTYBILLDETAILSLAYOUT = 86;

  private static final int LAYOUT_PARTYBILLINVOICELAYOUT = 87;

  private static final int LAYOUT_PARTYDETAILSLAYOUT = 88;

  private static final int LAYOUT_PINLAYOUT = 89;

  private static final int LAYOUT_STATEEMPTY = 90;

  /**
   * Value 91 is the highest id and equals the entry count, which is also the initial capacity of
   * INTERNAL_LAYOUT_ID_LOOKUP and the tag map. An id above 100 would compute a group index of 2,
   * which getDataBinder's switch has no case for, so that layout would get null.
   */
  private static final int LAYOUT_TOTALBILLDETAILSLAYOUT = 91;

  /**
   * Translates an R.layout resource id (the key) into the internal id 1 to 91 (the value). Its
   * capacity is set for 91 mappings, so the static block fills it without reallocating. Lookups
   * are a binary search over the sorted keys, and an absent key yields 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(91);

  static {
    // Runs once during class initialisation, before any method can read the table, so
    // getDataBinder never sees a partly filled lookup. Keys must be distinct, because
    // SparseIntArray.put replaces the value of an existing key, which would leave the earlier
    // internal id unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_details_po, LAYOUT_ACTIVITYALLDETAILSPO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_details_so, LAYOUT_ACTIVITYALLDETAILSSO);
    // The keys are whatever values R.layout holds, which are large resource ids rather than small
    // indexes. That is why a sparse array of 91 pairs is used instead of an array indexed by
    // resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_po, LAYOUT_ACTIVITYALLPO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_so, LAYOUT_ACTIVITYALLSO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance_sheet, LAYOUT_ACTIVITYBALANCESHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank_cash, LAYOUT_ACTIVITYBANKCASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bs_group, LAYOUT_ACTIVITYBSGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bs_ledger, LAYOUT_ACTIVITYBSLEDGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_company_list, LAYOUT_ACTIVITYCOMPANYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contra, LAYOUT_ACTIVITYCONTRA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contra_details, LAYOUT_ACTIVITYCONTRADETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contra_invoice, LAYOUT_ACTIVITYCONTRAINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contra_new_ref, LAYOUT_ACTIVITYCONTRANEWREF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_credit_bill_details, LAYOUT_ACTIVITYCREDITBILLDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_credit_details, LAYOUT_ACTIVITYCREDITDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_credit_note, LAYOUT_ACTIVITYCREDITNOTE);
    // activity_dashboard maps to 18, while activity_main_dashboard further down maps to 40. They
    // are separate layouts with separate tags and binding classes.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_debit_bill_details, LAYOUT_ACTIVITYDEBITBILLDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_debit_details, LAYOUT_ACTIVITYDEBITDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_debit_note, LAYOUT_ACTIVITYDEBITNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dir_ind_exp, LAYOUT_ACTIVITYDIRINDEXP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dir_ind_inc, LAYOUT_ACTIVITYDIRINDINC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_det, LAYOUT_ACTIVITYEDITDET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_rep, LAYOUT_ACTIVITYEDITREP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ipconfigure, LAYOUT_ACTIVITYIPCONFIGURE);
    // The layout activity_item_detail_so goes to 27 and activity_item_details_po in the next put
    // goes to 28. The constant names do not show this singular versus plural difference, so match
    // on the R.layout name when editing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_item_detail_so, LAYOUT_ACTIVITYITEMDETAILSO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_item_details_po, LAYOUT_ACTIVITYITEMDETAILSPO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_item_po, LAYOUT_ACTIVITYITEMPO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_item_so, LAYOUT_ACTIVITYITEMSO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_journal, LAYOUT_ACTIVITYJOURNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_journal_details, LAYOUT_ACTIVITYJOURNALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_journal_invoice, LAYOUT_ACTIVITYJOURNALINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_journal_new_ref, LAYOUT_ACTIVITYJOURNALNEWREF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ledger_account, LAYOUT_ACTIVITYLEDGERACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ledger_breakup, LAYOUT_ACTIVITYLEDGERBREAKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ledger_view, LAYOUT_ACTIVITYLEDGERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location, LAYOUT_ACTIVITYLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_dashboard, LAYOUT_ACTIVITYMAINDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_party_detail_po, LAYOUT_ACTIVITYPARTYDETAILPO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_party_detail_so, LAYOUT_ACTIVITYPARTYDETAILSO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_party_po, LAYOUT_ACTIVITYPARTYPO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_party_so, LAYOUT_ACTIVITYPARTYSO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payable, LAYOUT_ACTIVITYPAYABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payable_bill_details, LAYOUT_ACTIVITYPAYABLEBILLDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_details, LAYOUT_ACTIVITYPAYMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_invoice, LAYOUT_ACTIVITYPAYMENTINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_new_ref, LAYOUT_ACTIVITYPAYMENTNEWREF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_view, LAYOUT_ACTIVITYPDFVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pin_login, LAYOUT_ACTIVITYPINLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profit_loss, LAYOUT_ACTIVITYPROFITLOSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profit_loss_data, LAYOUT_ACTIVITYPROFITLOSSDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase, LAYOUT_ACTIVITYPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase_bill_details, LAYOUT_ACTIVITYPURCHASEBILLDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase_details, LAYOUT_ACTIVITYPURCHASEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ranking, LAYOUT_ACTIVITYRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receipt, LAYOUT_ACTIVITYRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receipt_details, LAYOUT_ACTIVITYRECEIPTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receipt_invoice, LAYOUT_ACTIVITYRECEIPTINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receipt_new_ref, LAYOUT_ACTIVITYRECEIPTNEWREF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receivable, LAYOUT_ACTIVITYRECEIVABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receivable_bill_details, LAYOUT_ACTIVITYRECEIVABLEBILLDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reports, LAYOUT_ACTIVITYREPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sale_pur_rep, LAYOUT_ACTIVITYSALEPURREP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sales, LAYOUT_ACTIVITYSALES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sales_bill_details, LAYOUT_ACTIVITYSALESBILLDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sales_details, LAYOUT_ACTIVITYSALESDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_pin, LAYOUT_ACTIVITYSETPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_statistics_rep, LAYOUT_ACTIVITYSTATISTICSREP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stock_details, LAYOUT_ACTIVITYSTOCKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stock_query, LAYOUT_ACTIVITYSTOCKQUERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stock_view, LAYOUT_ACTIVITYSTOCKVIEW);
    // The total-bill-wise layouts enter consecutively as 75 to 82. Any of them lands in the second
    // group; for example 75 gives (75 - 1) / 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_total_bill_wise_details_contra, LAYOUT_ACTIVITYTOTALBILLWISEDETAILSCONTRA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_total_bill_wise_details_credit, LAYOUT_ACTIVITYTOTALBILLWISEDETAILSCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_total_bill_wise_details_debit, LAYOUT_ACTIVITYTOTALBILLWISEDETAILSDEBIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_total_bill_wise_details_journal, LAYOUT_ACTIVITYTOTALBILLWISEDETAILSJOURNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_total_bill_wise_details_payment, LAYOUT_ACTIVITYTOTALBILLWISEDETAILSPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_total_bill_wise_details_purchase, LAYOUT_ACTIVITYTOTALBILLWISEDETAILSPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_total_bill_wise_details_receipt, LAYOUT_ACTIVITYTOTALBILLWISEDETAILSRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_total_bill_wise_details_sales, LAYOUT_ACTIVITYTOTALBILLWISEDETAILSSALES);
    // Layouts without the activity_ prefix are registered the same way. A view inflated from one
    // of them, such as state_empty, resolves to 90 and must carry the tag layout/state_empty_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bank_invoice_layout, LAYOUT_BANKINVOICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dashboarddata, LAYOUT_ITEMDASHBOARDDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_ref_layout, LAYOUT_NEWREFLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.party_bill_details_layout, LAYOUT_PARTYBILLDETAILSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.party_bill_invoice_layout, LAYOUT_PARTYBILLINVOICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.party_details_layout, LAYOUT_PARTYDETAILSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pin_layout, LAYOUT_PINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.state_empty, LAYOUT_STATEEMPTY);
    // The last put brings the table to 91 entries, matching its capacity and the count of
    // constants. Adding a layout means adding a constant, a put here, a switch case, a tag-map
    // entry and an import; without the put, getDataBinder returns null for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.total_bill_details_layout, LAYOUT_TOTALBILLDETAILSLAYOUT);
  }

  /**
   * Builds the binding for a single inflated root view, where layoutId is an R.layout resource id.
   * The caller gets a new binding of the matching class, an exception when the tag is absent or
   * wrong, or null when the id is not one of the 91 layouts. It never returns a binding for a
   * different layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId reads back as 0, the default SparseIntArray.get gives for a missing key.
    // Such an id skips the whole block and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The id check comes before getTag, so a layout outside this table returns null even when its
    // view has no tag, instead of throwing.
    if(localizedLayoutId > 0) {
      // The view must be non-null, since getTag is called on it directly. The tag is read once and
      // passed down, so the chosen case compares against this same object.
      final Object tag = view.getTag();
      // For a known layout, a missing tag is treated as an error rather than a miss, because the
      // cases below cannot confirm which layout the view came from without it.
      if(tag == null) {
        // This message does not name the layout. The layout-specific IllegalArgumentException
        // messages apply only once a tag exists.
        throw new RuntimeException("view must have a tag");
      }
      // Bindings are split into groups of 50; internal ids start at 1
      int methodIndex = (localizedLayoutId - 1) / 50;
      // For example, LAYOUT_ACTIVITYLOGIN is 39, so (39 - 1) / 50 = 0 selects the first method,
      // and LAYOUT_ACTIVITYPDFVIEW is 51, so (51 - 1) / 50 = 1 selects the second. The largest id,
      // 91, gives 90 / 50 = 1. Integer division truncates, so ids 1 to 91 only ever produce
      // indexes 0 and 1.
      switch(methodIndex) {
        case 0: {
          // Covers internal ids 1 to 50. The method's result, a binding or null, is returned
          // unchanged, and any exception it throws propagates to the caller.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Covers internal ids 51 to 91, the remaining 41 layouts.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the layout is unknown (internal id 0) or when a group index has no case. With
    // ids limited to 1 to 91, the second path does not occur.
    return null;
  }

  /**
   * Dispatches internal ids 1 to 50, one case per layout. Each case accepts only the exact tag
   * string of its own layout and otherwise throws, so a view inflated from one layout is never
   * wrapped in another layout's binding class. The tag is non-null here because getDataBinder has
   * already checked it.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every case block ends in a return or a throw, so there is no fall-through between cases even
    // without break statements.
    switch(internalId) {
      case  LAYOUT_ACTIVITYALLDETAILSPO: {
        // equals is called on the literal rather than on tag, so the comparison is by content and
        // works for any tag object. A tag of another type, such as an Integer, simply fails the
        // match.
        if ("layout/activity_all_details_po_0".equals(tag)) {
          // A new binding object is built on every call and nothing here caches it, so two calls
          // for the same view produce two distinct bindings.
          return new ActivityAllDetailsPoBindingImpl(component, view);
        }
        // The message names the expected layout and appends the received tag through string
        // concatenation, so the tag's toString shows what the view actually carried.
        throw new IllegalArgumentException("The tag for activity_all_details_po is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALLDETAILSSO: {
        if ("layout/activity_all_details_so_0".equals(tag)) {
          return new ActivityAllDetailsSoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_all_details_so is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALLPO: {
        if ("layout/activity_all_po_0".equals(tag)) {
          return new ActivityAllPoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_all_po is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALLSO: {
        if ("layout/activity_all_so_0".equals(tag)) {
          return new ActivityAllSoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_all_so is invalid. Received: " + tag);
      }
      // Internal id 5: (5 - 1) / 50 = 0, so getDataBinder routes activity_balance_sheet to this
      // method.
      case  LAYOUT_ACTIVITYBALANCESHEET: {
        if ("layout/activity_balance_sheet_0".equals(tag)) {
          return new ActivityBalanceSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_balance_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBANKCASH: {
        if ("layout/activity_bank_cash_0".equals(tag)) {
          return new ActivityBankCashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bank_cash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBSGROUP: {
        if ("layout/activity_bs_group_0".equals(tag)) {
          return new ActivityBsGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bs_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBSLEDGER: {
        if ("layout/activity_bs_ledger_0".equals(tag)) {
          return new ActivityBsLedgerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bs_ledger is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPANYLIST: {
        if ("layout/activity_company_list_0".equals(tag)) {
          return new ActivityCompanyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_company_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTACTUS: {
        if ("layout/activity_contact_us_0".equals(tag)) {
          return new ActivityContactUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTRA: {
        if ("layout/activity_contra_0".equals(tag)) {
          return new ActivityContraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contra is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTRADETAILS: {
        if ("layout/activity_contra_details_0".equals(tag)) {
          return new ActivityContraDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contra_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTRAINVOICE: {
        if ("layout/activity_contra_invoice_0".equals(tag)) {
          return new ActivityContraInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contra_invoice is invalid. Received: " + tag);
      }
      // The contra cases (11 to 14) sit together, as do the journal (31 to 34), payment (47 to 50)
      // and receipt (59 to 62) groups. Each case pairs its layout with its own binding class.
      case  LAYOUT_ACTIVITYCONTRANEWREF: {
        if ("layout/activity_contra_new_ref_0".equals(tag)) {
          return new ActivityContraNewRefBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contra_new_ref is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREDITBILLDETAILS: {
        if ("layout/activity_credit_bill_details_0".equals(tag)) {
          return new ActivityCreditBillDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_credit_bill_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREDITDETAILS: {
        if ("layout/activity_credit_details_0".equals(tag)) {
          return new ActivityCreditDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_credit_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREDITNOTE: {
        if ("layout/activity_credit_note_0".equals(tag)) {
          return new ActivityCreditNoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_credit_note is invalid. Received: " + tag);
      }
      // activity_dashboard (18) and activity_main_dashboard (40) have distinct tags. A root tagged
      // for one throws here when it is looked up under the other's layout id.
      case  LAYOUT_ACTIVITYDASHBOARD: {
        if ("layout/activity_dashboard_0".equals(tag)) {
          return new ActivityDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEBITBILLDETAILS: {
        if ("layout/activity_debit_bill_details_0".equals(tag)) {
          return new ActivityDebitBillDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_debit_bill_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEBITDETAILS: {
        if ("layout/activity_debit_details_0".equals(tag)) {
          return new ActivityDebitDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_debit_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEBITNOTE: {
        if ("layout/activity_debit_note_0".equals(tag)) {
          return new ActivityDebitNoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_debit_note is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIRINDEXP: {
        if ("layout/activity_dir_ind_exp_0".equals(tag)) {
          return new ActivityDirIndExpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dir_ind_exp is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIRINDINC: {
        if ("layout/activity_dir_ind_inc_0".equals(tag)) {
          return new ActivityDirIndIncBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dir_ind_inc is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITDET: {
        if ("layout/activity_edit_det_0".equals(tag)) {
          return new ActivityEditDetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_det is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITREP: {
        if ("layout/activity_edit_rep_0".equals(tag)) {
          return new ActivityEditRepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_rep is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIPCONFIGURE: {
        if ("layout/activity_ipconfigure_0".equals(tag)) {
          return new ActivityIpconfigureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ipconfigure is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYITEMDETAILSO: {
        // The comparison is exact and case-sensitive, so this literal must spell
        // activity_item_detail_so exactly as in the tag map, without the s used by the next case's
        // activity_item_details_po.
        if ("layout/activity_item_detail_so_0".equals(tag)) {
          return new ActivityItemDetailSoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_item_detail_so is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYITEMDETAILSPO: {
        if ("layout/activity_item_details_po_0".equals(tag)) {
          return new ActivityItemDetailsPoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_item_details_po is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYITEMPO: {
        if ("layout/activity_item_po_0".equals(tag)) {
          return new ActivityItemPoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_item_po is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYITEMSO: {
        if ("layout/activity_item_so_0".equals(tag)) {
          return new ActivityItemSoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_item_so is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYJOURNAL: {
        if ("layout/activity_journal_0".equals(tag)) {
          return new ActivityJournalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_journal is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYJOURNALDETAILS: {
        if ("layout/activity_journal_details_0".equals(tag)) {
          return new ActivityJournalDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_journal_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYJOURNALINVOICE: {
        if ("layout/activity_journal_invoice_0".equals(tag)) {
          return new ActivityJournalInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_journal_invoice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYJOURNALNEWREF: {
        if ("layout/activity_journal_new_ref_0".equals(tag)) {
          return new ActivityJournalNewRefBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_journal_new_ref is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLEDGERACCOUNT: {
        if ("layout/activity_ledger_account_0".equals(tag)) {
          return new ActivityLedgerAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ledger_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLEDGERBREAKUP: {
        if ("layout/activity_ledger_breakup_0".equals(tag)) {
          return new ActivityLedgerBreakupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ledger_breakup is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLEDGERVIEW: {
        if ("layout/activity_ledger_view_0".equals(tag)) {
          return new ActivityLedgerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ledger_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCATION: {
        if ("layout/activity_location_0".equals(tag)) {
          return new ActivityLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_location is invalid. Received: " + tag);
      }
      // The tag layout/activity_login_0 is also a key in the tag map, which returns
      // R.layout.activity_login. That resource id looks up to 39 in INTERNAL_LAYOUT_ID_LOOKUP, so
      // getLayoutId and this case agree on the same string.
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINDASHBOARD: {
        if ("layout/activity_main_dashboard_0".equals(tag)) {
          return new ActivityMainDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_dashboard is invalid. Received: " + tag);
      }
      // The four party layouts hold ids 41 to 44 and do not cross the group boundary, so all four
      // are matched in this method.
      case  LAYOUT_ACTIVITYPARTYDETAILPO: {
        if ("layout/activity_party_detail_po_0".equals(tag)) {
          return new ActivityPartyDetailPoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_party_detail_po is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPARTYDETAILSO: {
        if ("layout/activity_party_detail_so_0".equals(tag)) {
          return new ActivityPartyDetailSoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_party_detail_so is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPARTYPO: {
        if ("layout/activity_party_po_0".equals(tag)) {
          return new ActivityPartyPoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_party_po is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPARTYSO: {
        if ("layout/activity_party_so_0".equals(tag)) {
          return new ActivityPartySoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_party_so is invalid. Received: " + tag);
      }
      // activity_payable (45) and activity_payable_bill_details (46) are checked as separate tags.
      // Because equals compares the whole string, the shorter tag is not accepted as a prefix of
      // the longer one.
      case  LAYOUT_ACTIVITYPAYABLE: {
        if ("layout/activity_payable_0".equals(tag)) {
          return new ActivityPayableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payable is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYABLEBILLDETAILS: {
        if ("layout/activity_payable_bill_details_0".equals(tag)) {
          return new ActivityPayableBillDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payable_bill_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYMENT: {
        if ("layout/activity_payment_0".equals(tag)) {
          return new ActivityPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYMENTDETAILS: {
        if ("layout/activity_payment_details_0".equals(tag)) {
          return new ActivityPaymentDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYMENTINVOICE: {
        if ("layout/activity_payment_invoice_0".equals(tag)) {
          return new ActivityPaymentInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_invoice is invalid. Received: " + tag);
      }
      // Id 50 is the last case in this method. The division in getDataBinder routes the next id,
      // 51, to internalGetViewDataBinding1, so a case for it here would never run.
      case  LAYOUT_ACTIVITYPAYMENTNEWREF: {
        if ("layout/activity_payment_new_ref_0".equals(tag)) {
          return new ActivityPaymentNewRefBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_new_ref is invalid. Received: " + tag);
      }
    }
    // Reached only for an id without a case here. getDataBinder routes only ids 1 to 50 to this
    // method, and each of them has a case that returns or throws.
    return null;
  }

  /**
   * Dispatches internal ids 51 to 91 with the same tag rule as the first group. The exact layout
   * tag yields a new binding, and any other tag an IllegalArgumentException naming the layout.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The switch holds 41 cases, one for each id from 51 to 91. As in the first group, each case
    // ends in a return or a throw.
    switch(internalId) {
      case  LAYOUT_ACTIVITYPDFVIEW: {
        // As in every case, the expected tag is layout/ followed by the layout name and _0, and
        // the same string is a key in InnerLayoutIdLookup.
        if ("layout/activity_pdf_view_0".equals(tag)) {
          return new ActivityPdfViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pdf_view is invalid. Received: " + tag);
      }
      // activity_pin_login (52) and activity_set_pin (70) both fall in this method but use
      // separate binding classes and separate tags.
      case  LAYOUT_ACTIVITYPINLOGIN: {
        if ("layout/activity_pin_login_0".equals(tag)) {
          return new ActivityPinLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pin_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFITLOSS: {
        if ("layout/activity_profit_loss_0".equals(tag)) {
          return new ActivityProfitLossBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profit_loss is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFITLOSSDATA: {
        if ("layout/activity_profit_loss_data_0".equals(tag)) {
          return new ActivityProfitLossDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profit_loss_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPURCHASE: {
        if ("layout/activity_purchase_0".equals(tag)) {
          return new ActivityPurchaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_purchase is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPURCHASEBILLDETAILS: {
        if ("layout/activity_purchase_bill_details_0".equals(tag)) {
          return new ActivityPurchaseBillDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_purchase_bill_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPURCHASEDETAILS: {
        if ("layout/activity_purchase_details_0".equals(tag)) {
          return new ActivityPurchaseDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_purchase_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRANKING: {
        if ("layout/activity_ranking_0".equals(tag)) {
          return new ActivityRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ranking is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECEIPT: {
        if ("layout/activity_receipt_0".equals(tag)) {
          return new ActivityReceiptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_receipt is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECEIPTDETAILS: {
        if ("layout/activity_receipt_details_0".equals(tag)) {
          return new ActivityReceiptDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_receipt_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECEIPTINVOICE: {
        if ("layout/activity_receipt_invoice_0".equals(tag)) {
          return new ActivityReceiptInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_receipt_invoice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECEIPTNEWREF: {
        if ("layout/activity_receipt_new_ref_0".equals(tag)) {
          return new ActivityReceiptNewRefBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_receipt_new_ref is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECEIVABLE: {
        if ("layout/activity_receivable_0".equals(tag)) {
          return new ActivityReceivableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_receivable is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECEIVABLEBILLDETAILS: {
        if ("layout/activity_receivable_bill_details_0".equals(tag)) {
          return new ActivityReceivableBillDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_receivable_bill_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPORTS: {
        if ("layout/activity_reports_0".equals(tag)) {
          return new ActivityReportsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reports is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSALEPURREP: {
        if ("layout/activity_sale_pur_rep_0".equals(tag)) {
          return new ActivitySalePurRepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sale_pur_rep is invalid. Received: " + tag);
      }
      // Internal id 67: (67 - 1) / 50 = 1, so getDataBinder routes activity_sales to this method
      // rather than the first.
      case  LAYOUT_ACTIVITYSALES: {
        if ("layout/activity_sales_0".equals(tag)) {
          return new ActivitySalesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sales is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSALESBILLDETAILS: {
        if ("layout/activity_sales_bill_details_0".equals(tag)) {
          return new ActivitySalesBillDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sales_bill_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSALESDETAILS: {
        if ("layout/activity_sales_details_0".equals(tag)) {
          return new ActivitySalesDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sales_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETPIN: {
        if ("layout/activity_set_pin_0".equals(tag)) {
          return new ActivitySetPinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_pin is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTATISTICSREP: {
        if ("layout/activity_statistics_rep_0".equals(tag)) {
          return new ActivityStatisticsRepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_statistics_rep is invalid. Received: " + tag);
      }
      // The stock layouts occupy 72 to 74. A view tagged for one of them but looked up under
      // another's layout id reaches this method and throws, with its real tag in the message.
      case  LAYOUT_ACTIVITYSTOCKDETAILS: {
        if ("layout/activity_stock_details_0".equals(tag)) {
          return new ActivityStockDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stock_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTOCKQUERY: {
        if ("layout/activity_stock_query_0".equals(tag)) {
          return new ActivityStockQueryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stock_query is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTOCKVIEW: {
        if ("layout/activity_stock_view_0".equals(tag)) {
          return new ActivityStockViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stock_view is invalid. Received: " + tag);
      }
      // The total-bill-wise cases (75 to 82) differ only in suffix. Copying one to add another
      // means changing the constant, the tag literal, the binding class and the layout name in the
      // message together.
      case  LAYOUT_ACTIVITYTOTALBILLWISEDETAILSCONTRA: {
        if ("layout/activity_total_bill_wise_details_contra_0".equals(tag)) {
          return new ActivityTotalBillWiseDetailsContraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_total_bill_wise_details_contra is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOTALBILLWISEDETAILSCREDIT: {
        if ("layout/activity_total_bill_wise_details_credit_0".equals(tag)) {
          return new ActivityTotalBillWiseDetailsCreditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_total_bill_wise_details_credit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOTALBILLWISEDETAILSDEBIT: {
        if ("layout/activity_total_bill_wise_details_debit_0".equals(tag)) {
          return new ActivityTotalBillWiseDetailsDebitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_total_bill_wise_details_debit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOTALBILLWISEDETAILSJOURNAL: {
        if ("layout/activity_total_bill_wise_details_journal_0".equals(tag)) {
          return new ActivityTotalBillWiseDetailsJournalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_total_bill_wise_details_journal is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOTALBILLWISEDETAILSPAYMENT: {
        if ("layout/activity_total_bill_wise_details_payment_0".equals(tag)) {
          return new ActivityTotalBillWiseDetailsPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_total_bill_wise_details_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOTALBILLWISEDETAILSPURCHASE: {
        if ("layout/activity_total_bill_wise_details_purchase_0".equals(tag)) {
          return new ActivityTotalBillWiseDetailsPurchaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_total_bill_wise_details_purchase is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOTALBILLWISEDETAILSRECEIPT: {
        if ("layout/activity_total_bill_wise_details_receipt_0".equals(tag)) {
          return new ActivityTotalBillWiseDetailsReceiptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_total_bill_wise_details_receipt is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOTALBILLWISEDETAILSSALES: {
        if ("layout/activity_total_bill_wise_details_sales_0".equals(tag)) {
          return new ActivityTotalBillWiseDetailsSalesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_total_bill_wise_details_sales is invalid. Received: " + tag);
      }
      // Layouts without the activity_ prefix follow the same pattern from here on, starting with
      // bank_invoice_layout at id 83.
      case  LAYOUT_BANKINVOICELAYOUT: {
        if ("layout/bank_invoice_layout_0".equals(tag)) {
          return new BankInvoiceLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bank_invoice_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDASHBOARDDATA: {
        if ("layout/item_dashboarddata_0".equals(tag)) {
          return new ItemDashboarddataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dashboarddata is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWREFLAYOUT: {
        if ("layout/new_ref_layout_0".equals(tag)) {
          return new NewRefLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_ref_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTYBILLDETAILSLAYOUT: {
        if ("layout/party_bill_details_layout_0".equals(tag)) {
          return new PartyBillDetailsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for party_bill_details_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTYBILLINVOICELAYOUT: {
        if ("layout/party_bill_invoice_layout_0".equals(tag)) {
          return new PartyBillInvoiceLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for party_bill_invoice_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTYDETAILSLAYOUT: {
        if ("layout/party_details_layout_0".equals(tag)) {
          return new PartyDetailsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for party_details_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PINLAYOUT: {
        if ("layout/pin_layout_0".equals(tag)) {
          return new PinLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pin_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_STATEEMPTY: {
        // state_empty, id 90, is handled like any other layout: its root must carry
        // layout/state_empty_0 to get a binding.
        if ("layout/state_empty_0".equals(tag)) {
          return new StateEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for state_empty is invalid. Received: " + tag);
      }
      // Last case, id 91. A new layout after this one would also need a put in
      // INTERNAL_LAYOUT_ID_LOOKUP to reach this switch at all.
      case  LAYOUT_TOTALBILLDETAILSLAYOUT: {
        if ("layout/total_bill_details_layout_0".equals(tag)) {
          return new TotalBillDetailsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for total_bill_details_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for an id without a case here. getDataBinder sends only ids 51 to 91 to this
    // method, and each of them has a case.
    return null;
  }

  /**
   * Handles a layout inflated into several root views. It returns null for null or empty input and
   * for layouts outside the table. For a known layout it requires a tag on the first view and then
   * also returns null, so it builds a binding for none of the 91 layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array returns null instead of throwing
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same translation as the single-view overload: an unknown layout reads back as 0 and
    // skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. The other array entries are not read, so they may
      // be null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Uses the same error text as the single-view overload, so a missing tag on a known layout
        // fails the same way in both.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root tag back to its R.layout id, the reverse of the case tags above; for example,
   * layout/activity_login_0 yields R.layout.activity_login. Null and unknown tags both yield 0.
   * Android resource ids are nonzero, so 0 is not a key in INTERNAL_LAYOUT_ID_LOOKUP, and passing
   * it on to getDataBinder gives null.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept a null key and return null as well. This early return skips the map
    // entirely and, on a first call, skips initialising InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys triggers that class's static initialiser, so the
    // 91-entry map is built on the first non-null lookup and reused afterwards.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing: a missing tag gives a null Integer, and unboxing
    // it directly would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Resolves a binding-variable id to its name through InnerBrLookup. Only id 0 is registered, so
   * convertBrIdToString(0) returns _all, and any other id, say 5, returns null because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers to consult alongside this one, which here is a single mapper from the
   * androidx.databinding base adapters library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new mapper instance is created on each call and this method keeps no reference to it, so
    // each caller gets its own list and contents.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the binding-variable names in a nested class, so under Java's class initialisation rules
   * the table is built only when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Keys are variable ids and values are their names. The initial capacity of 2 leaves room
     * beyond the single entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is the only variable registered, and its name _all is what convertBrIdToString
      // returns for 0.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-layout map in its own nested class, so the 91 string entries are built only
   * when getLayoutId first reads sKeys. getDataBinder never touches this map.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the initial capacity of 91 up to a 128-slot table with a resize threshold of
     * 0.75 × 128 = 96, so all 91 entries fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(91);

    static {
      // Every key here must be identical to the tag literal in its switch case. getLayoutId
      // returns this resource id for the string, INTERNAL_LAYOUT_ID_LOOKUP turns that id into 1,
      // and the case for 1 accepts only this same string.
      sKeys.put("layout/activity_all_details_po_0", R.layout.activity_all_details_po);
      sKeys.put("layout/activity_all_details_so_0", R.layout.activity_all_details_so);
      sKeys.put("layout/activity_all_po_0", R.layout.activity_all_po);
      sKeys.put("layout/activity_all_so_0", R.layout.activity_all_so);
      sKeys.put("layout/activity_balance_sheet_0", R.layout.activity_balance_sheet);
      sKeys.put("layout/activity_bank_cash_0", R.layout.activity_bank_cash);
      sKeys.put("layout/activity_bs_group_0", R.layout.activity_bs_group);
      sKeys.put("layout/activity_bs_ledger_0", R.layout.activity_bs_ledger);
      sKeys.put("layout/activity_company_list_0", R.layout.activity_company_list);
      sKeys.put("layout/activity_contact_us_0", R.layout.activity_contact_us);
      sKeys.put("layout/activity_contra_0", R.layout.activity_contra);
      sKeys.put("layout/activity_contra_details_0", R.layout.activity_contra_details);
      sKeys.put("layout/activity_contra_invoice_0", R.layout.activity_contra_invoice);
      sKeys.put("layout/activity_contra_new_ref_0", R.layout.activity_contra_new_ref);
      sKeys.put("layout/activity_credit_bill_details_0", R.layout.activity_credit_bill_details);
      sKeys.put("layout/activity_credit_details_0", R.layout.activity_credit_details);
      sKeys.put("layout/activity_credit_note_0", R.layout.activity_credit_note);
      sKeys.put("layout/activity_dashboard_0", R.layout.activity_dashboard);
      sKeys.put("layout/activity_debit_bill_details_0", R.layout.activity_debit_bill_details);
      sKeys.put("layout/activity_debit_details_0", R.layout.activity_debit_details);
      sKeys.put("layout/activity_debit_note_0", R.layout.activity_debit_note);
      sKeys.put("layout/activity_dir_ind_exp_0", R.layout.activity_dir_ind_exp);
      sKeys.put("layout/activity_dir_ind_inc_0", R.layout.activity_dir_ind_inc);
      sKeys.put("layout/activity_edit_det_0", R.layout.activity_edit_det);
      sKeys.put("layout/activity_edit_rep_0", R.layout.activity_edit_rep);
      sKeys.put("layout/activity_ipconfigure_0", R.layout.activity_ipconfigure);
      sKeys.put("layout/activity_item_detail_so_0", R.layout.activity_item_detail_so);
      sKeys.put("layout/activity_item_details_po_0", R.layout.activity_item_details_po);
      sKeys.put("layout/activity_item_po_0", R.layout.activity_item_po);
      sKeys.put("layout/activity_item_so_0", R.layout.activity_item_so);
      sKeys.put("layout/activity_journal_0", R.layout.activity_journal);
      sKeys.put("layout/activity_journal_details_0", R.layout.activity_journal_details);
      sKeys.put("layout/activity_journal_invoice_0", R.layout.activity_journal_invoice);
      sKeys.put("layout/activity_journal_new_ref_0", R.layout.activity_journal_new_ref);
      sKeys.put("layout/activity_ledger_account_0", R.layout.activity_ledger_account);
      sKeys.put("layout/activity_ledger_breakup_0", R.layout.activity_ledger_breakup);
      sKeys.put("layout/activity_ledger_view_0", R.layout.activity_ledger_view);
      sKeys.put("layout/activity_location_0", R.layout.activity_location);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_dashboard_0", R.layout.activity_main_dashboard);
      sKeys.put("layout/activity_party_detail_po_0", R.layout.activity_party_detail_po);
      sKeys.put("layout/activity_party_detail_so_0", R.layout.activity_party_detail_so);
      sKeys.put("layout/activity_party_po_0", R.layout.activity_party_po);
      sKeys.put("layout/activity_party_so_0", R.layout.activity_party_so);
      sKeys.put("layout/activity_payable_0", R.layout.activity_payable);
      sKeys.put("layout/activity_payable_bill_details_0", R.layout.activity_payable_bill_details);
      sKeys.put("layout/activity_payment_0", R.layout.activity_payment);
      sKeys.put("layout/activity_payment_details_0", R.layout.activity_payment_details);
      sKeys.put("layout/activity_payment_invoice_0", R.layout.activity_payment_invoice);
      sKeys.put("layout/activity_payment_new_ref_0", R.layout.activity_payment_new_ref);
      // activity_pdf_view is the first layout in the second dispatch group. The map itself is flat
      // and ignores the grouping.
      sKeys.put("layout/activity_pdf_view_0", R.layout.activity_pdf_view);
      sKeys.put("layout/activity_pin_login_0", R.layout.activity_pin_login);
      sKeys.put("layout/activity_profit_loss_0", R.layout.activity_profit_loss);
      sKeys.put("layout/activity_profit_loss_data_0", R.layout.activity_profit_loss_data);
      sKeys.put("layout/activity_purchase_0", R.layout.activity_purchase);
      sKeys.put("layout/activity_purchase_bill_details_0", R.layout.activity_purchase_bill_details);
      sKeys.put("layout/activity_purchase_details_0", R.layout.activity_purchase_details);
      sKeys.put("layout/activity_ranking_0", R.layout.activity_ranking);
      sKeys.put("layout/activity_receipt_0", R.layout.activity_receipt);
      sKeys.put("layout/activity_receipt_details_0", R.layout.activity_receipt_details);
      sKeys.put("layout/activity_receipt_invoice_0", R.layout.activity_receipt_invoice);
      sKeys.put("layout/activity_receipt_new_ref_0", R.layout.activity_receipt_new_ref);
      sKeys.put("layout/activity_receivable_0", R.layout.activity_receivable);
      sKeys.put("layout/activity_receivable_bill_details_0", R.layout.activity_receivable_bill_details);
      sKeys.put("layout/activity_reports_0", R.layout.activity_reports);
      sKeys.put("layout/activity_sale_pur_rep_0", R.layout.activity_sale_pur_rep);
      sKeys.put("layout/activity_sales_0", R.layout.activity_sales);
      sKeys.put("layout/activity_sales_bill_details_0", R.layout.activity_sales_bill_details);
      sKeys.put("layout/activity_sales_details_0", R.layout.activity_sales_details);
      sKeys.put("layout/activity_set_pin_0", R.layout.activity_set_pin);
      sKeys.put("layout/activity_statistics_rep_0", R.layout.activity_statistics_rep);
      sKeys.put("layout/activity_stock_details_0", R.layout.activity_stock_details);
      sKeys.put("layout/activity_stock_query_0", R.layout.activity_stock_query);
      sKeys.put("layout/activity_stock_view_0", R.layout.activity_stock_view);
      // The eight total-bill-wise tags follow one naming pattern. HashMap.put replaces an existing
      // key, so a repeated tag string would map to whichever put ran last.
      sKeys.put("layout/activity_total_bill_wise_details_contra_0", R.layout.activity_total_bill_wise_details_contra);
      sKeys.put("layout/activity_total_bill_wise_details_credit_0", R.layout.activity_total_bill_wise_details_credit);
      sKeys.put("layout/activity_total_bill_wise_details_debit_0", R.layout.activity_total_bill_wise_details_debit);
      sKeys.put("layout/activity_total_bill_wise_details_journal_0", R.layout.activity_total_bill_wise_details_journal);
      sKeys.put("layout/activity_total_bill_wise_details_payment_0", R.layout.activity_total_bill_wise_details_payment);
      sKeys.put("layout/activity_total_bill_wise_details_purchase_0", R.layout.activity_total_bill_wise_details_purchase);
      sKeys.put("layout/activity_total_bill_wise_details_receipt_0", R.layout.activity_total_bill_wise_details_receipt);
      sKeys.put("layout/activity_total_bill_wise_details_sales_0", R.layout.activity_total_bill_wise_details_sales);
      sKeys.put("layout/bank_invoice_layout_0", R.layout.bank_invoice_layout);
      sKeys.put("layout/item_dashboarddata_0", R.layout.item_dashboarddata);
      sKeys.put("layout/new_ref_layout_0", R.layout.new_ref_layout);
      sKeys.put("layout/party_bill_details_layout_0", R.layout.party_bill_details_layout);
      sKeys.put("layout/party_bill_invoice_layout_0", R.layout.party_bill_invoice_layout);
      sKeys.put("layout/party_details_layout_0", R.layout.party_details_layout);
      sKeys.put("layout/pin_layout_0", R.layout.pin_layout);
      sKeys.put("layout/state_empty_0", R.layout.state_empty);
      // This is the last of 91 puts, one per layout, matching the constants, the internal lookup
      // and the switch cases count for count.
      sKeys.put("layout/total_bill_details_layout_0", R.layout.total_bill_details_layout);
    }
  }
}
