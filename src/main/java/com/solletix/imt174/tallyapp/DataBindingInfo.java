/*
 * Declares an empty public class with no fields or methods.
 */
package com.solletix.imt174.tallyapp;

public class DataBindingInfo {
}
