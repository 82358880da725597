/*
 * Holds one stock summary row with an integer id, plus name, value, quantity, rate and unit of
 * measure, all kept as strings exactly as supplied.
 */
package com.solletix.imt174.tallyapp.model;

public class StockItem {
    private int txtId;
    /**
     * These numbers are stored as text, so any arithmetic or numeric sort by quantity, rate or
     * value needs the caller to parse them first; compared as strings, "10" sorts before "9".
     */
    private String txtName,txtValue,txtQty,txtRate,txtUom;


    /**
     * The argument order is id, name, value, quantity, rate, unit. Value, quantity and rate are
     * all strings, so passing them in the wrong order still compiles.
     */
    public StockItem(int txtId, String txtName, String txtValue, String txtQty,String txtRate,String txtUom) {
        this.txtId = txtId;
        this.txtName = txtName;
        this.txtValue = txtValue;
        this.txtQty = txtQty;
        this.txtRate = txtRate;
        this.txtUom = txtUom;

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

    public String getTxtValue() {
        return txtValue;
    }

    public void setTxtValue(String txtValue) {
        this.txtValue = txtValue;
    }

    public String getTxtQty() {
        return txtQty;
    }

    public void setTxtQty(String txtQty) {
        this.txtQty = txtQty;
    }

    public String getTxtRate() {
        return txtRate;
    }

    public void setTxtRate(String txtRate) {
        this.txtRate = txtRate;
    }

    public String getTxtUom() {
        return txtUom;
    }

    public void setTxtUom(String txtUom) {
        this.txtUom = txtUom;
    }
}
