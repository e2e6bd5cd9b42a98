package com.selladex.AutumnTime.lwp;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
