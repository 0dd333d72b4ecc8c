/*
 * Stand-in for the cocos2d-x engine's GL view: no GL thread and no renderer, so queued events
 * run at once on the calling thread.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
	public Cocos2dxActivity m_Activity;

	private Cocos2dxEditText mTextField;

	public Cocos2dxGLSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTextField(Cocos2dxEditText textField) {
		// Only stores the field; the engine's also wires the field's text input to this view.
		mTextField = textField;
	}

	@Override
	public void queueEvent(Runnable r) {
		r.run();
	}
}
