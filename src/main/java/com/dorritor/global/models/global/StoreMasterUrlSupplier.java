/*
 * Declares a getter for a store master URL, which StartModel implements.
 */
package com.dorritor.global.models.global;

/** ストアマスタURLを提供する。 */
public interface StoreMasterUrlSupplier {
    String getStoreMasterUrl();

}
