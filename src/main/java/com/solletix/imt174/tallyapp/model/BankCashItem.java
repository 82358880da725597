/*
 * Carries one bank or cash row in one of three shapes, chosen by constructor: six strings for
 * group and ledger data, a ledger name with a group total, or a name with a numeric amount. Fields
 * that the chosen constructor does not set stay null, or 0.0 for amount. In the first two shapes
 * every amount is kept as a string, and only the third holds a double.
 */
package com.solletix.imt174.tallyapp.model;

public class BankCashItem {
    private String grpName,balAmount,brupAmount,grpTotal,ledType,ledName;
    private String txtName;
    private double amount;

    public BankCashItem(String grpName, String balAmount, String brupAmount, String grpTotal,String ledType,String ledName) {
        this.grpName = grpName;
        this.balAmount = balAmount;
        this.brupAmount = brupAmount;
        this.grpTotal = grpTotal;
        this.ledType = ledType;
        this.ledName = ledName;
    }

    /**
     * Only ledName and grpTotal are set, so grpName, balAmount, brupAmount and ledType read back
     * as null for rows built this way.
     */
    public BankCashItem(String ledName,String grpTotal){
        this.ledName = ledName;
        this.grpTotal = grpTotal;
    }

    /**
     * Only txtName and amount are set, and every other String field stays null.
     */
    public BankCashItem(String txtName, double amount) {
        this.txtName = txtName;
        this.amount = amount;
    }
    /**
     * getName and setName read and write txtName, which only the name-and-amount constructor
     * fills. grpName is reached through its own accessors.
     */
    public String getName() {
        return (txtName);
    }
    public void setName(String grpName) {
        this.txtName = grpName;
    }
    public double getAmount() {
        return (amount);
    }
    public void setAmount(double amount) {
        this.amount = amount;
    }
    public String getGrpName() {
        return grpName;
    }
    public void setGrpName(String grpName) {
        this.grpName = grpName;
    }
    public String getBalAmount() {
        return balAmount;
    }
    public void setBalAmount(String balAmount) {
        this.balAmount = balAmount;
    }
    public String getBrupAmount() {
        return brupAmount;
    }
    public void setBrupAmount(String brupAmount) {
        this.brupAmount = brupAmount;
    }
    public String getGrpTotal() {
        return grpTotal;
    }
    public void setGrpTotal(String grpTotal) {
        this.grpTotal = grpTotal;
    }

    public String getLedType() {
        return ledType;
    }

    public void setLedType(String ledType) {
        this.ledType = ledType;
    }

    public String getLedName() {
        return ledName;
    }

    public void setLedName(String ledName) {
        this.ledName = ledName;
    }
}
