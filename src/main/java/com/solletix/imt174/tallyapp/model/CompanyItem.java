/*
 * Represents a company row built in one of two shapes: id, name, bill total text and amount, or
 * id, name and a company code. Fields the chosen constructor skips stay null or 0.0.
 */
package com.solletix.imt174.tallyapp.model;

public class CompanyItem {
    private int txtId;
    private String txtNmae,compCode;
    private double txtTotalAmount;
    private String  totalBill;


    public CompanyItem(int txtId,String txtNmae, String totalBill,double txtTotalAmount) {
        this.txtTotalAmount = txtTotalAmount;
        this.txtNmae = txtNmae;
        this.totalBill = totalBill;
        this.txtId = txtId;
    }
    /**
     * This shape leaves totalBill null and txtTotalAmount at 0.0, so getTotalAmount returns 0.0
     * here.
     */
    public CompanyItem(int txtId,String txtNmae,String compCode){
        this.txtId = txtId;
        this.txtNmae = txtNmae;
        this.compCode = compCode;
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

    public String getTotalBill() {
        return totalBill;
    }

    public void setTotalBill(String totalBill) {
        this.totalBill = totalBill;
    }

    /**
     * getTxtName reads the txtNmae field, while its setter keeps the field's spelling as
     * setTxtNmae.
     */
    public String getTxtName() {
        return txtNmae;
    }

    public void setTxtNmae(String txtNmae) {
        this.txtNmae = txtNmae;
    }

    public String getCompCode() {
        return compCode;
    }

    public void setCompCode(String compCode) {
        this.compCode = compCode;
    }
}
