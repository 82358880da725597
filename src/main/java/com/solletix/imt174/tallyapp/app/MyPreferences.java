/*
 * Stores the app's login, company, connection, date-range, report and image settings in named
 * SharedPreferences files, with one handle per file, all opened together in the constructor. Each
 * getter and setter pair reads and writes one key in one file. Except for the integer id, the key
 * name goes through encode, so the stored key is its Base64 form, while values are stored
 * unchanged. Getters fall back to null when a key is absent, except the login flag (false), the
 * share flag (true) and the id (-1). Setters use apply, so the in-memory value changes at once and
 * the disk write follows in the background. Each clear method empties a whole file, removing every
 * key that shares it.
 */
package com.solletix.imt174.tallyapp.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

public class MyPreferences {


    /**
     * File name for the last-sync time; LAST_SYNC is the only key the shown accessors keep in it.
     */
    private static final String PREF_SYNC = "sync";
    private static final String LAST_SYNC = "lastSync";


    /**
     * PREF_CUST names the file opened into mPreferencesCust, but CUST_ID is read and written in
     * the company file, so clearCompany also erases the customer id.
     */
    private static final String PREF_CUST = "cust";
    private static final String CUST_ID = "custId";

    /**
     * Of the shown accessors, only getLedCmp and setLedCmp write to the register file; TO_DATE and
     * FROM_DATE are keys used in the two date files.
     */
    private static final String PREF_REG = "register";
    private static final String TO_DATE = "to_date";
    private static final String FROM_DATE = "from_date";

    /**
     * The location file holds the id under ID, the one key not passed through encode.
     */
    private static final String PREF_LOC = "location";
    private static final String ID = "id";

    private static final String PREF_EMAIL = "email";
    private static final String EMAIL = "user_email";

    private static final String PREF_PROF_IMG = "prof_img";
    private static final String USER_IMAGE = "user_image";

    /**
     * PREF_LOGO and LOGO_IMAGE hold the same string, but one names the file and the other, once
     * encoded, the key inside it, so they cannot clash. LOGO_POS sits in the same file.
     */
    private static final String PREF_LOGO = "logo_image";
    private static final String LOGO_IMAGE = "logo_image";
    private static final String LOGO_POS = "position";

    /**
     * The company file holds the selected company's name, address and code, the location name,
     * IP_ADDRESS, PORT and CUST_ID, and clearCompany removes them all together.
     */
    private static final String PREF_COMPANY = "company";
    private static final String SLCT_COMPANY_ADDR = "slct_company_addr";
    private static final String SLCT_COMPANY = "slct_company";
    private static final String SLCT_COMPANY_CODE = "slct_company_code";
    private static final String LOC_NAME = "loc_name";
    private static final String IP_ADDRESS = "ip_address";
    private static final String PORT = "port";

    private static final String PREF_PIN = "pin";
    private static final String PIN_VALUE = "pin_value";

    private static final String PREF_EXTRAS = "extras";
    private static final String LOGIN = "login";
    private static final String USER_NAME = "user_name";

    /**
     * Two separate files reuse the FROM_DATE and TO_DATE keys, so the PREF_DATE range and the
     * PREF_DATE_DASH range are stored independently.
     */
    private static final String PREF_DATE = "date_frm_to";
    private static final String PREF_DATE_DASH = "date_dash";

    private static final String PREF_GRAPH = "graph_data";
    private static final String BANK_AMT = "bank_amt";
    private static final String CASH_AMT = "cash_amt";
    private static final String OD_AMT = "od_amt";

    /**
     * The file name and key are the same string; getShare reads true until a value is stored.
     */
    private static final String PREF_SHARE = "share_option";
    private static final String SHARE_OPTION = "share_option";

    /**
     * The edit file collects one string per report key below; every accessor for these keys reads
     * and writes this same file.
     */
    private static final String PREF_EDIT = "edit";
    private static final String BANK_CASH = "bank_cash";
    private static final String REC = "rec";
    private static final String PAY = "pay";
    private static final String SALES_REP = "sales_rep";
    private static final String PUR_REP = "pur_rep";
    private static final String DIINC = "diinc";
    private static final String DIEXP = "diexp";
    private static final String PROF_LOSS = "prof_loss";
    private static final String BAL_SHEET = "bal_sheet";
    private static final String LEDG_VIEW = "ledg_view";
    private static final String STOCK_SUM = "stock_sum";
    private static final String SALE_ODR = "sale_odr";
    private static final String PUR_ODR = "pur_odr";
    private static final String PAY_DET = "pay_det";
    private static final String REC_DET = "rec_det";
    private static final String CRT_DET = "crt_det";
    private static final String DBT_DET = "dbt_det";
    private static final String JOUR_DET = "jour_det";
    private static final String CONT_DET = "cont_det";
    private static final String SALE_DET = "sale_det";
    private static final String PUR_DET = "pur_det";

    /**
     * The ledger file holds LED_PARTY. LED_CMP names the separate file behind mPreferencescmpDet,
     * while its encoded form is also used as a key in the register file.
     */
    private static final String PREF_LEDGER = "ledger";
    private static final String LED_PARTY = "party_name";
    private static final String LED_CMP = "cmp_det";


    /**
     * One handle per file, each assigned only in the constructor, so a single instance serves any
     * number of reads and writes.
     */
    private SharedPreferences mPreferencesLastSync;
    private SharedPreferences mPreferencesCust;
    private SharedPreferences mPreferencesReg;
    private SharedPreferences mPreferencesLoc;
    private SharedPreferences mPreferencesEmail;
    private SharedPreferences mPreferencesProfImg;
    private SharedPreferences mPreferencesCompany;
    private SharedPreferences mPreferencesPin;
    private SharedPreferences mPreferencesGraph;
    private SharedPreferences mPreferencesExtras;
    private SharedPreferences mPreferencesDate;
    private SharedPreferences mPreferencesDateDash;
    private SharedPreferences mPreferencesShare;
    private SharedPreferences mPreferencesEdit;
    private SharedPreferences mPreferencesLogo;
    private SharedPreferences mPreferencesLedger;
    private SharedPreferences mPreferencescmpDet;


    /**
     * Opens all 17 files by name with MODE_PRIVATE, so only this app can read them.
     * Context.getSharedPreferences returns the same instance for a given name within a process, so
     * separate MyPreferences objects see each other's writes.
     */
    public MyPreferences(Context context) {
        mPreferencesLastSync = context.getSharedPreferences(PREF_SYNC, Context.MODE_PRIVATE);
        mPreferencesCust = context.getSharedPreferences(PREF_CUST, Context.MODE_PRIVATE);
        mPreferencesReg = context.getSharedPreferences(PREF_REG, Context.MODE_PRIVATE);
        mPreferencesLoc = context.getSharedPreferences(PREF_LOC, Context.MODE_PRIVATE);
        mPreferencesEmail = context.getSharedPreferences(PREF_EMAIL, Context.MODE_PRIVATE);
        mPreferencesProfImg = context.getSharedPreferences(PREF_PROF_IMG, Context.MODE_PRIVATE);
        mPreferencesCompany = context.getSharedPreferences(PREF_COMPANY, Context.MODE_PRIVATE);
        mPreferencesPin = context.getSharedPreferences(PREF_PIN, Context.MODE_PRIVATE);
        mPreferencesGraph = context.getSharedPreferences(PREF_GRAPH, Context.MODE_PRIVATE);
        mPreferencesExtras = context.getSharedPreferences(PREF_EXTRAS, Context.MODE_PRIVATE);
        mPreferencesDate = context.getSharedPreferences(PREF_DATE, Context.MODE_PRIVATE);
        mPreferencesDateDash = context.getSharedPreferences(PREF_DATE_DASH, Context.MODE_PRIVATE);
        mPreferencesShare = context.getSharedPreferences(PREF_SHARE, Context.MODE_PRIVATE);
        mPreferencesEdit = context.getSharedPreferences(PREF_EDIT, Context.MODE_PRIVATE);
        mPreferencesLogo = context.getSharedPreferences(PREF_LOGO, Context.MODE_PRIVATE);
        mPreferencesLedger = context.getSharedPreferences(PREF_LEDGER, Context.MODE_PRIVATE);
        mPreferencescmpDet = context.getSharedPreferences(LED_CMP, Context.MODE_PRIVATE);

    }

    /**
     * Reads from the register file through mPreferencesReg, not from mPreferencescmpDet, matching
     * setLedCmp below.
     */
    public String getLedCmp() {
        String getLedCmp = mPreferencesReg.getString(encode(LED_CMP), null);
        return getLedCmp;
    }

    public void setLedCmp(String ledCmp) {
        mPreferencesReg.edit()
                .putString(encode(LED_CMP), ledCmp)
                .apply();
    }

    public String getUserEmail() {
        String userEmail = mPreferencesEmail.getString(encode(EMAIL), null);
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        mPreferencesEmail.edit()
                .putString(encode(EMAIL), userEmail)
                .apply();
    }

    public String getLastSync() {
        String synchTime = mPreferencesLastSync.getString(encode(LAST_SYNC), null);
        return synchTime;
    }

    public void setLastSync(String LastSync) {
        mPreferencesLastSync.edit()
                .putString(encode(LAST_SYNC), LastSync)
                .apply();
    }

    /**
     * Because ID is not encoded, the key stored is literally "id"; -1 means no id has been set
     * yet.
     */
    public int getId() {
        int sel;
        sel = mPreferencesLoc.getInt(ID, -1);
        return sel;
    }

    public void setId(int position) {
        mPreferencesLoc.edit()
                .putInt(ID, position)
                .apply();
    }

    /**
     * Starts from getId's -1 default when nothing is stored, so the first call stores 0, and a
     * stored 4 becomes 5.
     */
    public void incrementId() {
        int sel = getId();
        sel++;
        mPreferencesLoc.edit()
                .putInt(ID, sel)
                .apply();
    }

    public String getUserImage() {
        String image = mPreferencesProfImg.getString(encode(USER_IMAGE), null);
        return image;
    }

    public void setUserImage(String image) {
        mPreferencesProfImg.edit()
                .putString(encode(USER_IMAGE), image)
                .apply();
    }

    /**
     * Returns the logo as the Base64 text given to setLogImage. FileGeneratorPartyVouch decodes
     * it, and draws it only when getLogoPos is also non-null.
     */
    public String getLogoImage() {
        String image = mPreferencesLogo.getString(encode(LOGO_IMAGE), null);
        return image;
    }

    public void setLogImage(String image) {
        mPreferencesLogo.edit()
                .putString(encode(LOGO_IMAGE), image)
                .apply();
    }

    /**
     * The report generator acts only on "Right" and "Left"; any other value keeps the image's
     * default alignment there.
     */
    public String getLogoPos() {
        String logoPos = mPreferencesLogo.getString(encode(LOGO_POS), null);
        return logoPos;
    }

    public void setLogoPos(String logoPos) {
        mPreferencesLogo.edit()
                .putString(encode(LOGO_POS), logoPos)
                .apply();
    }

    public String getSlctCompanyAddr() {
        String companyAddr = mPreferencesCompany.getString(encode(SLCT_COMPANY_ADDR), null);
        return companyAddr;
    }

    public void setSlctCompanyAddr(String companyAddr) {
        mPreferencesCompany.edit()
                .putString(encode(SLCT_COMPANY_ADDR), companyAddr)
                .apply();
    }

    public String getSlctCompany() {
        String slctCompany = mPreferencesCompany.getString(encode(SLCT_COMPANY), null);
        return slctCompany;
    }

    public void setSlctCompany(String slctCompany) {
        mPreferencesCompany.edit()
                .putString(encode(SLCT_COMPANY), slctCompany)
                .apply();
    }

    public String getSlctCompanyCode() {
        String slctCompanyCode = mPreferencesCompany.getString(encode(SLCT_COMPANY_CODE), null);
        return slctCompanyCode;
    }

    public void setSlctCompanyCode(String slctCompanyCode) {
        mPreferencesCompany.edit()
                .putString(encode(SLCT_COMPANY_CODE), slctCompanyCode)
                .apply();
    }

    public String getLocName() {
        String location = mPreferencesCompany.getString(encode(LOC_NAME), null);
        return location;
    }

    public void setLocName(String location) {
        mPreferencesCompany.edit()
                .putString(encode(LOC_NAME), location)
                .apply();
    }

    public String getIpAddress() {
        String ipAddress = mPreferencesCompany.getString(encode(IP_ADDRESS), null);
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        mPreferencesCompany.edit()
                .putString(encode(IP_ADDRESS), ipAddress)
                .apply();
    }

    public String getPort() {
        String port = mPreferencesCompany.getString(encode(PORT), null);
        return port;
    }

    public void setPort(String port) {
        mPreferencesCompany.edit()
                .putString(encode(PORT), port)
                .apply();
    }

    /**
     * Reads from the company file, not the cust file, so clearCompany resets this to null.
     */
    public String getCustId() {
        String custId = mPreferencesCompany.getString(encode(CUST_ID), null);
        return custId;
    }

    public void setCustId(String custId) {
        mPreferencesCompany.edit()
                .putString(encode(CUST_ID), custId)
                .apply();
    }

    public String getPinValue() {
        String pinValue = mPreferencesPin.getString(encode(PIN_VALUE), null);
        return pinValue;
    }

    public void setPinValue(String pinValue) {
        mPreferencesPin.edit()
                .putString(encode(PIN_VALUE), pinValue)
                .apply();
    }

    /**
     * Reads false until setLogin stores a value, and again after clearUser empties the extras
     * file.
     */
    public boolean getLogin() {
        boolean login = mPreferencesExtras.getBoolean(encode(LOGIN), false);
        return login;
    }

    public void setLogin(boolean login) {
        mPreferencesExtras.edit()
                .putBoolean(encode(LOGIN), login)
                .apply();
    }

    public String getUserName() {
        String userName = mPreferencesExtras.getString(encode(USER_NAME), null);
        return userName;
    }

    public void setUserName(String userName) {
        mPreferencesExtras.edit()
                .putString(encode(USER_NAME), userName)
                .apply();
    }

    public String getFromDate() {
        String fromDate = mPreferencesDate.getString(encode(FROM_DATE), null);
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        mPreferencesDate.edit()
                .putString(encode(FROM_DATE), fromDate)
                .apply();
    }

    public String getToDate() {
        String ToDate = mPreferencesDate.getString(encode(TO_DATE), null);
        return ToDate;
    }

    public void setToDate(String ToDate) {
        mPreferencesDate.edit()
                .putString(encode(TO_DATE), ToDate)
                .apply();
    }

    /**
     * Uses the same encoded key as getFromDate but in the PREF_DATE_DASH file, so the two values
     * never overwrite each other.
     */
    public String getFromDateDash() {
        String fromDate = mPreferencesDateDash.getString(encode(FROM_DATE), null);
        return fromDate;
    }

    public void setFromDateDash(String fromDate) {
        mPreferencesDateDash.edit()
                .putString(encode(FROM_DATE), fromDate)
                .apply();
    }

    public String getToDateDash() {
        String ToDate = mPreferencesDateDash.getString(encode(TO_DATE), null);
        return ToDate;
    }

    public void setToDateDash(String ToDate) {
        mPreferencesDateDash.edit()
                .putString(encode(TO_DATE), ToDate)
                .apply();
    }

    public String getBankAmt() {
        String bankAmt = mPreferencesGraph.getString(encode(BANK_AMT), null);
        return bankAmt;
    }

    public void setBankAmt(String bankAmt) {
        mPreferencesGraph.edit()
                .putString(encode(BANK_AMT), bankAmt)
                .apply();
    }

    public String getCashAmt() {
        String cashAmt = mPreferencesGraph.getString(encode(CASH_AMT), null);
        return cashAmt;
    }

    public void setCashAmt(String cashAmt) {
        mPreferencesGraph.edit()
                .putString(encode(CASH_AMT), cashAmt)
                .apply();
    }

    public String getOdAmt() {
        String odAmt = mPreferencesGraph.getString(encode(OD_AMT), null);
        return odAmt;
    }

    public void setOdAmt(String odAmt) {
        mPreferencesGraph.edit()
                .putString(encode(OD_AMT), odAmt)
                .apply();
    }

    /**
     * Defaults to true, so sharing reads as enabled until false is stored, and again after
     * clearShare.
     */
    public boolean getShare() {
        boolean share = mPreferencesShare.getBoolean(encode(SHARE_OPTION), true);
        return share;
    }

    public void setShare(boolean share) {
        mPreferencesShare.edit()
                .putBoolean(encode(SHARE_OPTION), share)
                .apply();
    }

    public String getBankCash() {
        String bankCash = mPreferencesEdit.getString(encode(BANK_CASH), null);
        return bankCash;
    }

    public void setBankCash(String bankCash) {
        mPreferencesEdit.edit()
                .putString(encode(BANK_CASH), bankCash)
                .apply();
    }

    public String getREC() {
        String rec = mPreferencesEdit.getString(encode(REC), null);
        return rec;
    }

    public void setREC(String rec) {
        mPreferencesEdit.edit()
                .putString(encode(REC), rec)
                .apply();
    }

    public String getPAY() {
        String pay = mPreferencesEdit.getString(encode(PAY), null);
        return pay;
    }

    public void setPAY(String pay) {
        mPreferencesEdit.edit()
                .putString(encode(PAY), pay)
                .apply();
    }

    public String getSalesRep() {
        String salesRep = mPreferencesEdit.getString(encode(SALES_REP), null);
        return salesRep;
    }

    public void setSalesRep(String salesRep) {
        mPreferencesEdit.edit()
                .putString(encode(SALES_REP), salesRep)
                .apply();
    }

    public String getPurRep() {
        String purRep = mPreferencesEdit.getString(encode(PUR_REP), null);
        return purRep;
    }

    public void setPurRep(String purRep) {
        mPreferencesEdit.edit()
                .putString(encode(PUR_REP), purRep)
                .apply();
    }

    public String getSaleOdr() {
        String saleOdr = mPreferencesEdit.getString(encode(SALE_ODR), null);
        return saleOdr;
    }

    public void setSaleOdr(String saleOdr) {
        mPreferencesEdit.edit()
                .putString(encode(SALE_ODR), saleOdr)
                .apply();
    }

    public String getPurOdr() {
        String purOdr = mPreferencesEdit.getString(encode(PUR_ODR), null);
        return purOdr;
    }

    public void setPurOdr(String purOdr) {
        mPreferencesEdit.edit()
                .putString(encode(PUR_ODR), purOdr)
                .apply();
    }

    /**
     * The local variable named DIINC is already in scope in its own initializer, so the qualified
     * MyPreferences.DIINC is needed to reach the key constant.
     */
    public String getDIINC() {
        String DIINC = mPreferencesEdit.getString(encode(MyPreferences.DIINC), null);
        return DIINC;
    }

    /**
     * The parameter shadows the constant; without the MyPreferences prefix the value itself would
     * be encoded and used as the key.
     */
    public void setDIINC(String DIINC) {
        mPreferencesEdit.edit()
                .putString(encode(MyPreferences.DIINC), DIINC)
                .apply();
    }

    public String getDIEXP() {
        String DIEXP = mPreferencesEdit.getString(encode(MyPreferences.DIEXP), null);
        return DIEXP;
    }

    /**
     * As in setDIINC, the qualified name keeps the parameter from being used as the key.
     */
    public void setDIEXP(String DIEXP) {
        mPreferencesEdit.edit()
                .putString(encode(MyPreferences.DIEXP), DIEXP)
                .apply();
    }

    public String getProfLoss() {
        String profLoss = mPreferencesEdit.getString(encode(PROF_LOSS), null);
        return profLoss;
    }

    public void setProfLoss(String profLoss) {
        mPreferencesEdit.edit()
                .putString(encode(PROF_LOSS), profLoss)
                .apply();
    }

    public String getBalSheet() {
        String newDe = mPreferencesEdit.getString(encode(MyPreferences.BAL_SHEET), null);
        return newDe;
    }

    public void setBalSheet(String newDe) {
        mPreferencesEdit.edit()
                .putString(encode(MyPreferences.BAL_SHEET), newDe)
                .apply();
    }

    public String getLedgView() {
        String ledgView = mPreferencesEdit.getString(encode(LEDG_VIEW), null);
        return ledgView;
    }

    public void setLedgView(String ledgView) {
        mPreferencesEdit.edit()
                .putString(encode(LEDG_VIEW), ledgView)
                .apply();
    }

    public String getStockSum() {
        String stockSum = mPreferencesEdit.getString(encode(STOCK_SUM), null);
        return stockSum;
    }

    public void setStockSum(String stockSum) {
        mPreferencesEdit.edit()
                .putString(encode(STOCK_SUM), stockSum)
                .apply();
    }

    public String getSaleDet() {
        String saleDet = mPreferencesEdit.getString(encode(MyPreferences.SALE_DET), null);
        return saleDet;
    }

    public void setSaleDet(String salDet) {
        mPreferencesEdit.edit()
                .putString(encode(MyPreferences.SALE_DET), salDet)
                .apply();
    }

    public String getPurDet() {
        String purDet = mPreferencesEdit.getString(encode(MyPreferences.PUR_DET), null);
        return purDet;
    }

    public void setPurDet(String purDet) {
        mPreferencesEdit.edit()
                .putString(encode(MyPreferences.PUR_DET), purDet)
                .apply();
    }

    public String getPayDet() {
        String payDet = mPreferencesEdit.getString(encode(PAY_DET), null);
        return payDet;
    }

    public void setPayDet(String payDet) {
        mPreferencesEdit.edit()
                .putString(encode(PAY_DET), payDet)
                .apply();
    }

    public String getRecDet() {
        String recDet = mPreferencesEdit.getString(encode(REC_DET), null);
        return recDet;
    }

    public void setRecDet(String recDet) {
        mPreferencesEdit.edit()
                .putString(encode(REC_DET), recDet)
                .apply();
    }

    public String getCrtDet() {
        String crtDet = mPreferencesEdit.getString(encode(CRT_DET), null);
        return crtDet;
    }

    public void setCrtDet(String crtDet) {
        mPreferencesEdit.edit()
                .putString(encode(CRT_DET), crtDet)
                .apply();
    }

    public String getDbtDet() {
        String dbtDet = mPreferencesEdit.getString(encode(DBT_DET), null);
        return dbtDet;
    }

    public void setDbtDet(String dbtDet) {
        mPreferencesEdit.edit()
                .putString(encode(DBT_DET), dbtDet)
                .apply();
    }

    public String getJourDet() {
        String jourDet = mPreferencesEdit.getString(encode(JOUR_DET), null);
        return jourDet;
    }

    public void setJourDet(String jourDet) {
        mPreferencesEdit.edit()
                .putString(encode(JOUR_DET), jourDet)
                .apply();
    }

    public String getContDet() {
        String contDet = mPreferencesEdit.getString(encode(CONT_DET), null);
        return contDet;
    }

    public void setContDet(String contDet) {
        mPreferencesEdit.edit()
                .putString(encode(CONT_DET), contDet)
                .apply();
    }

    public String getLedParty() {
        String ledParty = mPreferencesLedger.getString(encode(LED_PARTY), null);
        return ledParty;
    }

    public void setLedParty(String ledParty) {
        mPreferencesLedger.edit()
                .putString(encode(LED_PARTY), ledParty)
                .apply();
    }


    /**
     * Empties the register file, which among the shown accessors holds only the LED_CMP value.
     */
    public void clearReg() {
        mPreferencesReg.edit()
                .clear()
                .apply();
    }

    public void clearUserImage() {
        mPreferencesProfImg.edit()
                .clear()
                .apply();
    }

    /**
     * Removes both the logo image and its position, since they share the logo file; the report
     * generator then skips the logo.
     */
    public void clearLogoImage() {
        mPreferencesLogo.edit()
                .clear()
                .apply();
    }

    /**
     * Clears the extras file, so getLogin returns false and getUserName returns null afterwards.
     */
    public void clearUser() {
        mPreferencesExtras.edit()
                .clear()
                .apply();
    }

    /**
     * Also removes the customer id, which is kept in this file rather than in the cust file.
     */
    public void clearCompany() {
        mPreferencesCompany.edit()
                .clear()
                .apply();
    }

    /**
     * Affects only the PREF_DATE range; the PREF_DATE_DASH range is cleared separately by
     * clearDateInfoDash.
     */
    public void clearDateInfo() {
        mPreferencesDate.edit()
                .clear()
                .apply();
    }

    public void clearDateInfoDash() {
        mPreferencesDateDash.edit()
                .clear()
                .apply();
    }

    /**
     * Afterwards getPinValue returns null.
     */
    public void clearPinValue() {
        mPreferencesPin.edit()
                .clear()
                .apply();
    }

    /**
     * Clears the bank, cash and OD amounts together, since they share the graph file.
     */
    public void clearGraph() {
        mPreferencesGraph.edit()
                .clear()
                .apply();
    }

    public void clearShare() {
        mPreferencesShare.edit()
                .clear()
                .apply();
    }

    public void clearLedger() {
        mPreferencesLedger.edit()
                .clear()
                .apply();
    }


    /**
     * Turns a key name into Base64 of its bytes in the platform charset, so "pin" becomes "cGlu".
     * The output is the same on every call, so getter and setter must both go through here for
     * their keys to match. NO_WRAP leaves out the trailing newline that Base64.DEFAULT would add.
     */
    private String encode(String value) {
        return Base64.encodeToString(value.getBytes(), Base64.NO_WRAP);
    }

}
