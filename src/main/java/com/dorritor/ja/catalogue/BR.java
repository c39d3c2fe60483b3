/*
 * Holds constants only; _all is 0, the id a change notice uses to refresh every binding at once.
 */
package com.dorritor.ja.catalogue;

/**
 * The app's data-binding property ids, which the data binding compiler generates; the bindings
 * name only _all, the id that stands for every property.
 */
public class BR {
    public static final int _all = 0;
}
