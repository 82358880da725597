/*
 * Represents one row returned by a stock query: an item name, date, bill, quantity, rate and
 * amount. Each is held as an unparsed string with its own getter and setter.
 */
package com.solletix.imt174.tallyapp.model;

public class StockQueryItem {
    /**
     * The fields are declared in a different order from the constructor, which takes the name
     * first and the date second.
     */
    private String mDate,mName,mBill,mQty,mRate,mAmount;

    /**
     * No argument is checked or converted, so nulls and empty strings are stored and returned
     * unchanged.
     */
    public StockQueryItem(String mName, String mDate, String mBill, String mQty, String mRate, String mAmount) {
        this.mName = mName;
        this.mDate = mDate;
        this.mBill = mBill;
        this.mQty = mQty;
        this.mRate = mRate;
        this.mAmount = mAmount;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public String getmDate() {
        return mDate;
    }

    public void setmDate(String mDate) {
        this.mDate = mDate;
    }

    public String getmBill() {
        return mBill;
    }

    public void setmBill(String mBill) {
        this.mBill = mBill;
    }

    public String getmQty() {
        return mQty;
    }

    public void setmQty(String mQty) {
        this.mQty = mQty;
    }

    public String getmRate() {
        return mRate;
    }

    public void setmRate(String mRate) {
        this.mRate = mRate;
    }

    public String getmAmount() {
        return mAmount;
    }

    public void setmAmount(String mAmount) {
        this.mAmount = mAmount;
    }
}
