package com.RenvoFen.LeiTing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.syvonia.LeiTing.xztx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	@Test
	public void launchShowsGameLayout() {
		ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
		GameActivity activity = controller.get();
		controller.pause().resume();

		assertSame(activity.findViewById(R.id.helloworld_gl_surfaceview), activity.mGLView);
		assertSame(activity, activity.mGLView.m_Activity);
		assertSame(activity, GameActivity.sGameActivity);
		assertEquals(GameActivity.SIMTYPE_NONE, GameActivity.SIMTYPE);
	}
}
