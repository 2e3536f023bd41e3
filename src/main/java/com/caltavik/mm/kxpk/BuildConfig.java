package com.caltavik.mm.kxpk;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
