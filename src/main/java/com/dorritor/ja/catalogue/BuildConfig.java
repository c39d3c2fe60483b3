package com.dorritor.ja.catalogue;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.dorritor.ja.catalogue";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 55;
    public static final String VERSION_NAME = "5.1.1";
    @Deprecated
    public static final String PACKAGE_NAME = APPLICATION_ID;
}
