/*
 * Holds one saved location as strings: its id, name, address, port, customer id and type. All six
 * are set once in the constructor and read only through getters.
 */
package com.solletix.imt174.tallyapp.model;

/**
 * One saved server location row, with the launch type of the screen that lists it.
 */
public class LocationItem {
    /**
     * The port is kept as text, not parsed as a number.
     */
    private String mId, txtName, txtAddress, txtPort, txtCustId, type;

    public LocationItem(String mId, String txtName, String txtAddress, String txtPort, String txtCustId, String type) {
        this.mId = mId;
        this.txtName = txtName;
        this.txtAddress = txtAddress;
        this.txtPort = txtPort;
        this.txtCustId = txtCustId;
        this.type = type;
    }

    public String getmId() {
        return mId;
    }

    public String getTxtName() {
        return txtName;
    }

    public String getTxtAddress() {
        return txtAddress;
    }

    public String getTxtPort() {
        return txtPort;
    }

    public String getTxtCustId() {
        return txtCustId;
    }

    public String getType() {
        return type;
    }
}
