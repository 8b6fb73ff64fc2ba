package com.garranix.cutepuppyslotmachinehd;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
