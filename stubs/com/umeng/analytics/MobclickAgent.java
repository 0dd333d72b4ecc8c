/*
 * Stand-in for the Umeng analytics service (the served 6.x has no updateOnlineConfig): does
 * nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
	public static void updateOnlineConfig(Context context) {
	}

	public static void onPause(Context context) {
	}

	/**
	 * Empty here; Umeng's agent records the session.
	 */
	public static void onResume(Context context) {
	}
}
