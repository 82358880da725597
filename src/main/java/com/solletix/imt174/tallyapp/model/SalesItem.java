/*
 * Pairs an integer id and a name with an optional total amount, acting as a plain value holder.
 */
package com.solletix.imt174.tallyapp.model;

public class SalesItem {
    private int txtId;
    private String txtNmae;
    private double txtTotalAmount;

    public SalesItem(int txtId,String txtNmae,double txtTotalAmount) {

        this.txtTotalAmount = txtTotalAmount;
        this.txtNmae = txtNmae;
        this.txtId = txtId;

    }

    /**
     * Without an amount, txtTotalAmount keeps Java's default of 0.0, so getTotalAmount returns 0.0
     * rather than a missing marker until setTotalAmount is called.
     */
    public SalesItem(int txtId,String txtNmae) {
        this.txtNmae = txtNmae;
        this.txtId = txtId;
    }

    public int getTxtId() {
        return txtId;
    }

    public void setTxtId(int txtId) {
        this.txtId = txtId;
    }

    public double getTotalAmount() {
        return txtTotalAmount;
    }

    public void setTotalAmount(double txtTotalAmount) {
        this.txtTotalAmount = txtTotalAmount;
    }

    /**
     * Reads the field written by setTxtNmae or by either constructor.
     */
    public String getTxtName() {
        return txtNmae;
    }

    public void setTxtNmae(String txtNmae) {
        this.txtNmae = txtNmae;
    }
}
