/*
 * Holds one payable bill: id, bill number, buyer name, bill date, an amount as a String, a double
 * closing amount and an age in days. The shorter constructor skips buyerName and the closing
 * amount, so they read back as null and 0.0. Unlike BillDetailItem, the amount here is text.
 */
package com.solletix.imt174.tallyapp.model;

public class PayableBillDetailItem {
    private String txtBill,txtBillDate,txtAmount,buyerName;
    private double txtCloseAmount;
    private int mId,txtAgeDays;

    public PayableBillDetailItem(int mId,String txtBill,String buyerName,String txtBillDate,String txtAmount,double txtCloseAmount,int txtAgeDays) {
        this.mId = mId;
        this.txtBill = txtBill;
        this.buyerName = buyerName;
        this.txtBillDate = txtBillDate;
        this.txtAmount = txtAmount;
        this.txtCloseAmount = txtCloseAmount;
        this.txtAgeDays = txtAgeDays;
    }

    /**
     * The parameter order is id, bill, date, amount, age, whereas the longer constructor puts
     * buyerName between bill and date.
     */
    public PayableBillDetailItem(int mId, String txtBill, String txtBillDate, String txtAmount, int txtAgeDays) {
        this.mId = mId;
        this.txtBill = txtBill;
        this.txtBillDate = txtBillDate;
        this.txtAmount = txtAmount;
        this.txtAgeDays = txtAgeDays;
    }

    public int getmId() {
        return mId;
    }
    public void setmId(int mId) {
        this.mId = mId;
    }
    public String getBill() {
        return txtBill;
    }
    public void setBill(String txtBill) {
        this.txtBill = txtBill;
    }
    public String getBuyerName() {
        return buyerName;
    }
    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }
    public String getBillDate() {
        return txtBillDate;
    }
    public void setBillDate(String txtBillDate) {
        this.txtBillDate = txtBillDate;
    }
    /**
     * getamount returns the amount as text while getCloseAmount returns a double, so comparing the
     * two means parsing the first.
     */
    public String getamount() {
        return txtAmount;
    }
    public void setamount(String txtAmount) {
        this.txtAmount = txtAmount;
    }

    public double getCloseAmount() {
        return txtCloseAmount;
    }

    public void setCloseAmount(double clodeAmount) {
        this.txtCloseAmount = clodeAmount;
    }

    /**
     * The age in days is whatever the caller passed and is not recomputed from the bill date.
     */
    public int getAgeDays() {
        return txtAgeDays;
    }

    public void setAgeDays(int ageDays) {
        this.txtAgeDays = ageDays;
    }
}
