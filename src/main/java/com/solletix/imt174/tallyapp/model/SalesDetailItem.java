/*
 * Holds one line of a sales detail listing: a bill reference, its date, an amount and a voucher
 * id, optionally with a name and a voucher type. Three constructors fill progressively more of
 * these fields. Plain getters and setters read or replace each value without checks or conversion.
 */
package com.solletix.imt174.tallyapp.model;

public class SalesDetailItem {

    /**
     * Bill, date and voucher id are kept as text exactly as passed in. txtName and txtVchType stay
     * null unless the constructor taking them, or their setter, supplies them.
     */
    private String txtBill, txtBillDate, txtVchid, txtName,txtVchType;
    /**
     * This is the only numeric field, held as a double, so adding many amounts can carry binary
     * rounding: 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double txtAmount;
    private int mId;

    /**
     * Shortest form, which leaves txtName and txtVchType null, so callers of getTxtName or
     * getTxtVchType must handle null.
     */
    public SalesDetailItem(int mId,
                           String vBill,
                           String vBillDate ,
                           double vAmount,
                           String vVchId) {

        this.mId = mId;
        this.txtBill = vBill;
        this.txtBillDate = vBillDate;
        this.txtAmount = vAmount;
        this.txtVchid = vVchId;
    }

    /**
     * The name comes before the bill, so the order is name, bill, date, amount, voucher id. Only
     * txtVchType stays null.
     */
    public SalesDetailItem(int mId,
                           String vName,
                           String vBill,
                           String vBillDate ,
                           double vAmount,
                           String vVchId) {

        this.mId = mId;
        this.txtName = vName;
        this.txtBill = vBill;
        this.txtBillDate = vBillDate;
        this.txtAmount = vAmount;
        this.txtVchid = vVchId;
    }

    /**
     * Fills every field, with the voucher type as the last argument after the voucher id.
     */
    public SalesDetailItem(int mId,
                           String vName,
                           String vBill,
                           String vBillDate ,
                           double vAmount,
                           String vVchId,
                           String vVchType) {

        this.mId = mId;
        this.txtName = vName;
        this.txtBill = vBill;
        this.txtBillDate = vBillDate;
        this.txtAmount = vAmount;
        this.txtVchid = vVchId;
        this.txtVchType = vVchType;
    }
    public int getmId() {
        return mId;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }

    public String getTxtName() {
        return txtName;
    }

    public void setTxtName(String txtName) {
        this.txtName = txtName;
    }

    public String getBill() {
        return txtBill;
    }

    public void setBill(String vBill) {
        this.txtBill = vBill;
    }

    public String getBillDate() {
        return txtBillDate;
    }

    public void setBillDate(String vBillDate) {
        this.txtBillDate = vBillDate;
    }

    /**
     * Returns the amount as stored, with no rounding applied.
     */
    public double getamount() {
        return txtAmount;
    }

    public void setamount(double vAmount) {
        this.txtAmount = vAmount;
    }

    public String getVchid() {
        return txtVchid;
    }

    public void setVchid(String vVchId) {
        this.txtVchid = vVchId;
    }

    public String getTxtVchType() {
        return txtVchType;
    }

    public void setTxtVchType(String txtVchType) {
        this.txtVchType = txtVchType;
    }
}
