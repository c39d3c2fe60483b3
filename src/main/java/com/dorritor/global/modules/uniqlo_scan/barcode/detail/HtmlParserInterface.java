/*
 * Contract for extracting a title from raw HTML bytes in a named charset.
 */
package com.dorritor.global.modules.uniqlo_scan.barcode.detail;

public interface HtmlParserInterface {
    public String parseTitle(byte buf[], String charsetName);
}
