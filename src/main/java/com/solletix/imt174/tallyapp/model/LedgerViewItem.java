/*
 * Holds one ledger row: id, name, group and four double amounts (txtClsAmt, txtOpnAmt, txtDbt,
 * txtCrt). No relation among the four amounts is computed or enforced, so any balance check is the
 * caller's job.
 */
package com.solletix.imt174.tallyapp.model;

public class LedgerViewItem {
    private String txtName,txtGroup;
    private double txtClsAmt, txtOpnAmt,txtDbt,txtCrt;
    private int mId;


    /**
     * Every field is set here, so unlike several other models in this package, no field is left at
     * its default.
     */
    public LedgerViewItem(int mId,String txtName,String txtGroup,double txtClsAmt,double txtOpnAmt,double txtDbt,double txtCrt ) {
        this.mId = mId;
        this.txtName = txtName;
        this.txtGroup = txtGroup;
        this.txtClsAmt = txtClsAmt;
        this.txtOpnAmt = txtOpnAmt;
        this.txtDbt = txtDbt;
        this.txtCrt = txtCrt;

    }

    /**
     * getmId and setmId keep the field's lowercase m in their names.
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
    public String getTxtGroup() {
        return txtGroup;
    }
    public void setTxtGroup(String txtGroup) {
        this.txtGroup = txtGroup;
    }
    public double getTxtClsAmt() {
        return txtClsAmt;
    }
    public void setTxtClsAmt(double txtClsAmt) {
        this.txtClsAmt = txtClsAmt;
    }
    public double getTxtOpnAmt() {
        return txtOpnAmt;
    }
    public void setTxtOpnAmt(double txtOpnAmt) {
        this.txtOpnAmt = txtOpnAmt;
    }
    public double getTxtDbt() {
        return txtDbt;
    }
    public void setTxtDbt(double txtDbt) {
        this.txtDbt = txtDbt;
    }
    public double getTxtCrt() {
        return txtCrt;
    }
    public void setTxtCrt(double txtCrt) {
        this.txtCrt = txtCrt;
    }
}
