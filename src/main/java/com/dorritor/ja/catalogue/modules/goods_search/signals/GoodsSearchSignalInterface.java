package com.dorritor.ja.catalogue.modules.goods_search.signals;

/**
 * Each method returns true when the call was handled, which ends dispatch in GoodsSearchSignal.
 */
public interface GoodsSearchSignalInterface {
    /**
     * 検索用のurlをhandleします。
     *
     * @param url 　handle対象のurl
     * @return urlをhandleした場合はtrue
     */
    boolean handleSearchUrl(String url);

    /**
     * 検索ボタン表示非表示を切り替えます。
     *
     * @return ボタン表示非表示を切り替えた場合はtrue
     */
    boolean handleSearchButtonDisabled(boolean disabled);
}
