/*
 * Holds one order detail line: an int id and ten strings (txtName, txtOdrNo, txtLedger, txtDueDt,
 * txtBatch, txtGodown, txtOrder, txtPending, txtRate, txtValue). Values that look numeric are kept
 * as text. Any arithmetic or sorting on them needs parsing by the caller, and a non-numeric string
 * is stored without complaint.
 */
package com.solletix.imt174.tallyapp.model;

public class OrderDetItem {
    private int txtId;
    private String txtName,txtOdrNo,txtLedger,txtDueDt,txtBatch,txtGodown,txtOrder,txtPending,txtRate,txtValue;


    /**
     * The parameters map one to one onto the fields in declaration order. With ten adjacent String
     * parameters the compiler cannot catch two swapped arguments, so call sites must follow this
     * order exactly.
     */
    public OrderDetItem(int txtId,String txtName, String txtOdrNo, String txtLedger, String txtDueDt, String txtBatch, String txtGodown
    ,String txtOrder, String txtPending, String txtRate, String txtValue) {
        this.txtId = txtId;
        this.txtName = txtName;
        this.txtOdrNo = txtOdrNo;
        this.txtLedger = txtLedger;
        this.txtDueDt = txtDueDt;
        this.txtBatch = txtBatch;
        this.txtGodown = txtGodown;
        this.txtOrder = txtOrder;
        this.txtPending = txtPending;
        this.txtRate = txtRate;
        this.txtValue = txtValue;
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
    public String getTxtOdrNo() {
        return txtOdrNo;
    }
    public void setTxtOdrNo(String txtOdrNo) {
        this.txtOdrNo = txtOdrNo;
    }
    public String getTxtLedger() {
        return txtLedger;
    }
    public void setTxtLedger(String txtLedger) {
        this.txtLedger = txtLedger;
    }
    /**
     * The due date is returned exactly as stored, and no date format is checked.
     */
    public String getTxtDueDt() {
        return txtDueDt;
    }
    public void setTxtDueDt(String txtDueDt) {
        this.txtDueDt = txtDueDt;
    }
    public String getTxtBatch() {
        return txtBatch;
    }
    public void setTxtBatch(String txtBatch) {
        this.txtBatch = txtBatch;
    }
    public String getTxtGodown() {
        return txtGodown;
    }
    public void setTxtGodown(String txtGodown) {
        this.txtGodown = txtGodown;
    }
    public String getTxtOrder() {
        return txtOrder;
    }
    public void setTxtOrder(String txtOrder) {
        this.txtOrder = txtOrder;
    }
    public String getTxtPending() {
        return txtPending;
    }
    public void setTxtPending(String txtPending) {
        this.txtPending = txtPending;
    }
    /**
     * Rate and value come back as stored strings, so they must be parsed, for example with
     * Double.parseDouble, before being multiplied or summed.
     */
    public String getTxtRate() {
        return txtRate;
    }
    public void setTxtRate(String txtRate) {
        this.txtRate = txtRate;
    }
    public String getTxtValue() {
        return txtValue;
    }
    public void setTxtValue(String txtValue) {
        this.txtValue = txtValue;
    }
}
