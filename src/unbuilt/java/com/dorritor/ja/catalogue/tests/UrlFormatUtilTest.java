/*
 * Tests for UrlFormatUtil.replaceOrAddParamForUrl, which takes a URL and a map of query parameters
 * and returns the URL with each parameter appended or, when its key already exists, replaced. The
 * cases cover an empty map, one and two new parameters, replacing an existing parameter, and null
 * keys and values.
 */
package com.dorritor.ja.catalogue.tests;

import android.test.ApplicationTestCase;

import com.dorritor.global.common.UrlFormatUtil;

import java.util.HashMap;

public class UrlFormatUtilTest extends ApplicationTestCase<UnitTestingApplication> {
    public UrlFormatUtilTest() {
        super(UnitTestingApplication.class);
    }

    /**
     * Only calls super, so each test builds its own URL and parameter map.
     */
    @Override
    protected void setUp() throws Exception {
        super.setUp();
    }

    public void testQueryParamEmpty() {
        final String url = "http://example.com";
        final HashMap<String, String> params = new HashMap<String, String>();
        final String modifiedUrl = UrlFormatUtil.replaceOrAddParamForUrl(url, params);
        // An empty map returns the URL unchanged, with no trailing question mark added.
        assertEquals("http://example.com", modifiedUrl);
    }

    // クエリパラメタの追加
    public void testAddQueryParam() {
        final String url = "http://example.com";
        final HashMap<String, String> params = new HashMap<String, String>();
        params.put("page", "2");
        final String modifiedUrl = UrlFormatUtil.replaceOrAddParamForUrl(url, params);
        assertEquals("http://example.com?page=2", modifiedUrl);
    }

    public void testAddQueryParams() {
        final String url = "http://example.com";
        final HashMap<String, String> params = new HashMap<String, String>();
        params.put("page", "2");
        params.put("query", "hogehoge");
        // HashMap iteration order is unspecified, so either order of the two appended parameters
        // is accepted.
        final String modifiedUrl = UrlFormatUtil.replaceOrAddParamForUrl(url, params);
        // 順不同
        assertTrue(modifiedUrl.equals("http://example.com?page=2&query=hogehoge") ||
                modifiedUrl.equals("http://example.com?query=hogehoge&page=2"));
    }

    // クエリパラメタの上書き
    public void testReplaceQueryParam() {
        final String url = "http://example.com?query=test";
        final HashMap<String, String> params = new HashMap<String, String>();
        params.put("query", "hogehoge");
        final String modifiedUrl = UrlFormatUtil.replaceOrAddParamForUrl(url, params);
        // The existing value is overwritten in place rather than a second query parameter being
        // appended.
        assertEquals("http://example.com?query=hogehoge", modifiedUrl);
    }

    // nullチェック
    public void testQueryParamWithNullKey() {
        final String url = "http://example.com?query=test";
        final HashMap<String, String> params = new HashMap<String, String>();
        // HashMap accepts one null key; the expected result shows such an entry is skipped and the
        // URL left as it was.
        params.put(null, "hogehoge");
        final String modifiedUrl = UrlFormatUtil.replaceOrAddParamForUrl(url, params);
        assertEquals("http://example.com?query=test", modifiedUrl);
    }

    public void testQueryParamWithNullValue() {
        final String url = "http://example.com?query=test";
        final HashMap<String, String> params = new HashMap<String, String>();
        params.put("query", null);
        final String modifiedUrl = UrlFormatUtil.replaceOrAddParamForUrl(url, params);
        // A null value is written as empty, giving query= rather than removing the parameter.
        assertEquals("http://example.com?query=", modifiedUrl);
    }
}
