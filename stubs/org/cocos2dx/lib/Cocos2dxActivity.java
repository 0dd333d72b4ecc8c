/*
 * Stand-in for the cocos2d-x engine's Java side (not in the project, not rebuilt): only the
 * members that GameActivity uses. The engine's native code and renderer are not present.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
	/** The running game activity; GameActivity.sGameActivity is this same field. */
	public static Cocos2dxActivity sGameActivity;

	private static String sPackageName;

	protected void setPackageName(String packageName) {
		// Only stores the name; the engine also hands native code the APK path.
		sPackageName = packageName;
	}
}
