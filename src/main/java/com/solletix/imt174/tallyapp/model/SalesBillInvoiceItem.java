/*
 * Holds one sales bill line: id, and the item name, quantity, rate, godown and batch as strings,
 * plus a double amount. The six-argument constructor fills every field except txtBatch, which
 * stays null until setTxtBatch is called.
 */
package com.solletix.imt174.tallyapp.model;

public class SalesBillInvoiceItem {
    private String txtName,txtQty,txtRate,txtGodown,txtBatch;
    private double txtAmount;
    private int mId;


    public SalesBillInvoiceItem(int mId,String txtName,String txtQty,String txtRate,String txtGodown,String txtBatch,double txtAmount) {
    }
    /**
     * The amount is stored as given and is not worked out from quantity and rate. For example, a
     * quantity of "2", a rate of "10" and an amount of 25.0 are kept exactly as passed.
     */
    public SalesBillInvoiceItem(int mId, String txtName, String txtQty, String txtRate, String txtGodown, double txtAmount) {
        this.mId = mId;
        this.txtName = txtName;
        this.txtQty = txtQty;
        this.txtRate = txtRate;
        this.txtGodown = txtGodown;
        this.txtAmount = txtAmount;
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
    public String getTxtQty() {
        return txtQty;
    }
    public void setTxtQty(String txtQty) {
        this.txtQty = txtQty;
    }
    public String getTxtRate() {
        return txtRate;
    }
    public void setTxtRate(String txtRate) {
        this.txtRate = txtRate;
    }
    public String getTxtGodown() {
        return txtGodown;
    }
    public void setTxtGodown(String txtGodown) {
        this.txtGodown = txtGodown;
    }

    public String getTxtBatch() {
        return txtBatch;
    }

    public void setTxtBatch(String txtBatch) {
        this.txtBatch = txtBatch;
    }

    /**
     * getamount and setamount use the same lowercase spelling as BillDetailItem, so code that
     * handles both can call the same names.
     */
    public double getamount() {
        return txtAmount;
    }
    public void setamount(double txtAmount) {
        this.txtAmount = txtAmount;
    }
}
