/*
 * Default responder that handles nothing. Subclasses override only the callbacks they want to
 * claim.
 */
package com.dorritor.ja.catalogue.modules.goods_search.signals;

public class GoodsSearchSimpleSignalResponder implements GoodsSearchSignalInterface {
    @Override
    public boolean handleSearchUrl(String url) {
        return false;
    }

    @Override
    public boolean handleSearchButtonDisabled(boolean disabled) {
        return false;
    }
}
