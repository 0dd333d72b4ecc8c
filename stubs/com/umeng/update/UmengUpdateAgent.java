/*
 * Stand-in for the Umeng update service (not served): does nothing.
 */
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
	/**
	 * Unlike Umeng's, checks for no update.
	 */
	public static void update(Context context) {
	}
}
