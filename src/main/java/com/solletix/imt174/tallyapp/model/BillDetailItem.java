/*
 * Holds one bill's details: id, bill number text, buyer name, bill date as a string, a double
 * amount, a double closing amount and an age in days. The accessors drop the txt prefix, so
 * getBill returns txtBill and getBillDate returns txtBillDate.
 */
package com.solletix.imt174.tallyapp.model;

public class BillDetailItem {
    private String txtBill,buyerName,txtBillDate;
    private double txtAmount,txtCloseAmount;
    private int mId,txtAgeDays;

    /**
     * The closing amount comes before the age in days here. The date is kept as the caller's
     * string without parsing, and the age is stored as passed rather than worked out from the
     * date.
     */
    public BillDetailItem(int mId,String txtBill,String buyerName,String txtBillDate,double txtAmount,double txtCloseAmount,int txtAgeDays) {
        this.mId = mId;
        this.txtBill = txtBill;
        this.buyerName = buyerName;
        this.txtBillDate = txtBillDate;
        this.txtAmount = txtAmount;
        this.txtAgeDays = txtAgeDays;
        this.txtCloseAmount = txtCloseAmount;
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
     * The lowercase getamount and setamount read and write txtAmount, which is separate from the
     * closing amount and its accessors below.
     */
    public double getamount() {
        return txtAmount;
    }
    public void setamount(double txtAmount) {
        this.txtAmount = txtAmount;
    }

    public double getCloseAmount() {
        return txtCloseAmount;
    }

    public void setCloseAmount(double txtCloseAmount) {
        this.txtCloseAmount = txtCloseAmount;
    }

    public int getAgeDays() {
        return txtAgeDays;
    }

    public void setAgeDays(int txtAgeDays) {
        this.txtAgeDays = txtAgeDays;
    }
}
