/*
 * Holds one bill reference as set in the constructor. The name, date and Dr/Cr type are text and
 * the amount a double, and each of these four has a getter.
 */
package com.solletix.imt174.tallyapp.model;

/**
 * One bill reference row of a voucher: reference name, date, Dr/Cr type and amount.
 */
public class NewRefItem {
    private int txtId;
    private String txtName, txtDate, txtType;
    private double txtAmount;

    public NewRefItem(int txtId, String txtName, String txtDate, String txtType, double txtAmount) {
        this.txtId = txtId;
        this.txtName = txtName;
        this.txtDate = txtDate;
        this.txtType = txtType;
        this.txtAmount = txtAmount;
    }

    public String getTxtName() {
        return txtName;
    }

    public String getTxtDate() {
        return txtDate;
    }

    public String getTxtType() {
        return txtType;
    }

    public double getTxtAmount() {
        return txtAmount;
    }
}
