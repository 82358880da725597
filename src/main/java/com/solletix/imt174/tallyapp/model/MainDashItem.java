package com.solletix.imt174.tallyapp.model;

/**
 * One home-screen tile: its id, a drawable resource id and its label.
 */
public class MainDashItem {
    private int mId, mImg;
    private String mName;

    public MainDashItem(int mId, int mImg, String mName) {
        this.mId = mId;
        this.mImg = mImg;
        this.mName = mName;
    }

    public int getmId() {
        return mId;
    }

    public int getmImg() {
        return mImg;
    }

    public String getmName() {
        return mName;
    }
}
