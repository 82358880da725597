/*
 * Holds one payable summary: id, name, a bill total kept as text and a double total amount, all
 * set by the single constructor.
 */
package com.solletix.imt174.tallyapp.model;

public class PayableItem {
    private int txtId;
    private String txtNmae;
    private double txtTotalAmount;
    private String  totalBill;


    public PayableItem(int txtId,String txtNmae, String totalBill,double txtTotalAmount) {
        this.txtTotalAmount = txtTotalAmount;
        this.txtNmae = txtNmae;
        this.totalBill = totalBill;
        this.txtId = txtId;
    }

    public int getTxtId() {
        return txtId;
    }
    public void setTxtId(int txtId) {
        this.txtId = txtId;
    }

    /**
     * getTotalAmount returns the double, while getTotalBill returns the string, which is not
     * derived from it.
     */
    public double getTotalAmount() {
        return txtTotalAmount;
    }

    public void setTotalAmount(double txtTotalAmount) {
        this.txtTotalAmount = txtTotalAmount;
    }

    public String getTotalBill() {
        return totalBill;
    }

    public void setTotalBill(String totalBill) {
        this.totalBill = totalBill;
    }

    /**
     * getTxtName reads txtNmae, and the matching setter keeps that spelling as setTxtNmae, so the
     * getter and setter names do not pair.
     */
    public String getTxtName() {
        return txtNmae;
    }

    public void setTxtNmae(String txtNmae) {
        this.txtNmae = txtNmae;
    }
}
