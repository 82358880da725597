/*
 * Holds one data-binding id constant, _all, fixed at zero.
 */
package com.solletix.imt174.tallyapp;

public class BR {
  public static final int _all = 0;
}
