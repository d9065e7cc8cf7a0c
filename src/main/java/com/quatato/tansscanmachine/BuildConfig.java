package com.quatato.tansscanmachine;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.quatato.tansscanmachine";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 14;
    public static final String VERSION_NAME = "1.1.3";
}
