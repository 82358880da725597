/*
 * Holds one bank invoice line: an int id, five text fields and a double amount. The single
 * constructor sets all of them together, and the setters replace them one at a time. Nothing is
 * validated, so null strings or any amount, including negatives, are stored as given.
 */
package com.solletix.imt174.tallyapp.model;

public class BankInvoiceItem {
    private String txtName,txtYesNo,txtBill, txtBankName,txtType;
    private double txtAmount;
    private int mId;


    /**
     * The id comes first, then the five strings in parameter order, and the amount last.
     */
    public BankInvoiceItem(int mId,String txtName,String txtYesNo,String txtBill,String txtBankName, String txtType, double txtAmount) {
        this.mId = mId;
        this.txtName = txtName;
        this.txtYesNo = txtYesNo;
        this.txtBill = txtBill;
        this.txtBankName = txtBankName;
        this.txtType = txtType;
        this.txtAmount = txtAmount;
    }

    /**
     * The accessor names keep the field's lowercase m (getmId, setmId), so callers must use that
     * exact spelling.
     */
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
    public String getTxtYesNo() {
        return txtYesNo;
    }
    public void setTxtYesNo(String txtYesNo) {
        this.txtYesNo = txtYesNo;
    }
    public String getTxtBill() {
        return txtBill;
    }
    public void setTxtBill(String txtBill) {
        this.txtBill = txtBill;
    }
    public String getTxtBankName() {
        return txtBankName;
    }
    public void setTxtBankName(String txtBankName) {
        this.txtBankName = txtBankName;
    }
    public String getTxtType() {
        return txtType;
    }
    public void setTxtType(String txtType) {
        this.txtType = txtType;
    }
    public double getTxtAmount() {
        return txtAmount;
    }
    public void setTxtAmount(double txtAmount) {
        this.txtAmount = txtAmount;
    }

}
