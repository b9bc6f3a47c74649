package com.belmeno;

public final class BuildConfig {
	public static final boolean DEBUG = false;
}
