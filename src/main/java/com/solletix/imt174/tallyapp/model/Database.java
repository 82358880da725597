package com.solletix.imt174.tallyapp.model;

/**
 * One column and its value for an update of the location table.
 */
public class Database {
    private String mColumn, mValue;

    public Database(String mColumn, String mValue) {
        this.mColumn = mColumn;
        this.mValue = mValue;
    }

    public String getmColumn() {
        return mColumn;
    }

    public String getmValue() {
        return mValue;
    }
}
