/*
 * Pairs a name with a double total amount. Both are set by the constructor and can be replaced
 * through the setters, and neither value is checked.
 */
package com.solletix.imt174.tallyapp.model;

public class AccInvoiceItem {
    private double txtTotalAmount;
    private String txtName;

    /**
     * The name comes before the amount here, the reverse of the field declaration order.
     */
    public AccInvoiceItem(String txtName,double txtTotalAmount) {
        this.txtName = txtName;
        this.txtTotalAmount = txtTotalAmount;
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
}
