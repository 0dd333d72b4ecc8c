package com.syvonia.LeiTing.xztx;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
