/*
 * Carries one stock detail row: an id, a name, a quantity as text, and a value. The value is kept
 * either as a double or as text, depending on which constructor built the object.
 */
package com.solletix.imt174.tallyapp.model;

public class StockDetItem {
    private int mId;
    /**
     * value is the text form of the item's value and is separate from txtValue; neither one is
     * derived from the other.
     */
    private String txtName,txtQty,value;
    private double txtValue;

    /**
     * Numeric form, which leaves value null.
     */
    public StockDetItem(int mId,String txtName,String txtQty,double txtValue) {
        this.mId = mId;
        this.txtName = txtName;
        this.txtQty = txtQty;
        this.txtValue = txtValue;
    }


    /**
     * Text form, which leaves txtValue at its default of 0.0, so getTxtValue cannot tell a real
     * zero from an item built this way.
     */
    public StockDetItem(int mId,String txtName,String txtQty,String value) {
        this.mId = mId;
        this.txtName = txtName;
        this.txtQty = txtQty;
        this.value = value;

    }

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

    public String getTxtQty() {
        return txtQty;
    }

    public void setTxtQty(String txtQty) {
        this.txtQty = txtQty;
    }

    public double getTxtValue() {
        return txtValue;
    }

    public void setTxtValue(double txtValue) {
        this.txtValue = txtValue;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
