package com.fenvozo.eroutemobile.erouteedc;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
