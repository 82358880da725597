/*
 * Holds one order summary: id, name, quantity and count as strings, and a double total amount. The
 * constructor takes the amount last even though it is declared first.
 */
package com.solletix.imt174.tallyapp.model;

public class OrderItem {
    private double txtTotalAmount;
    private String txtName,totalQty,txtCount;
    private int txtId;


    /**
     * Quantity, count and amount are not checked against each other, and each is stored as passed.
     */
    public OrderItem(int txtId,String txtName, String totalQty, String txtCount,double txtTotalAmount) {
        this.txtId = txtId;
        this.txtName = txtName;
        this.txtTotalAmount = txtTotalAmount;
        this.totalQty = totalQty;
        this.txtCount = txtCount;
    }
    public int getTxtId() {
        return txtId;
    }
    public void setTxtId(int txtId) {
        this.txtId = txtId;
    }
    public String getTxtName() {
        return txtName;
    }
    public void setTxtName(String txtName) {
        this.txtName = txtName;
    }
    public double getTxtTotalAmount() {
        return txtTotalAmount;
    }
    public void setTxtTotalAmount(double txtTotalAmount) {
        this.txtTotalAmount = txtTotalAmount;
    }
    /**
     * totalQty is text, so summing it across items needs parsing.
     */
    public String getTotalQty() {
        return totalQty;
    }
    public void setTotalQty(String totalQty) {
        this.totalQty = totalQty;
    }
    public String getTxtCount() {
        return txtCount;
    }
    public void setTxtCount(String txtCount) {
        this.txtCount = txtCount;
    }
}
