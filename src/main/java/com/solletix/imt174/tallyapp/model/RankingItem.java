/*
 * Holds one ranking entry in one of two shapes: id, name and quantity text, or id, name, a double
 * total, a selected name and txtUom. Fields the chosen constructor skips stay null or 0.0. So
 * getTotalAmount returns 0.0 for quantity-based entries, and getTxtQty returns null for
 * amount-based ones.
 */
package com.solletix.imt174.tallyapp.model;

public class RankingItem {
    private double txtTotalAmount;
    private String txtNmae,txtQty,txtSelectedName;
    private int txtId;
    private String txtUom;


    /**
     * Only the id, name and quantity are set, and txtSelectedName and txtUom stay null.
     */
    public RankingItem(int txtId,String txtNmae, String txtQty) {
        this.txtNmae = txtNmae;
        this.txtId = txtId;
        this.txtQty = txtQty;
    }

    public RankingItem(int txtId,String txtNmae,double txtTotalAmount,String txtSelectedName,String txtUom) {
        this.txtTotalAmount = txtTotalAmount;
        this.txtNmae = txtNmae;
        this.txtId = txtId;
        this.txtSelectedName = txtSelectedName;
        this.txtUom = txtUom;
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
     * getTxtName pairs with setTxtNmae, and both use the txtNmae field.
     */
    public String getTxtName() {
        return txtNmae;
    }

    public void setTxtNmae(String txtNmae) {
        this.txtNmae = txtNmae;
    }

    public String getTxtSelectedName() {
        return txtSelectedName;
    }

    public void setTxtSelectedName(String txtSelectedName) {
        this.txtSelectedName = txtSelectedName;
    }

    public String getTxtQty() {
        return txtQty;
    }

    public void setTxtQty(String txtQty) {
        this.txtQty = txtQty;
    }

    public String getTxtUom() {
        return txtUom;
    }

    public void setTxtUom(String txtUom) {
        this.txtUom = txtUom;
    }
}
