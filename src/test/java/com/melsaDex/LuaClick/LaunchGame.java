package com.melsaDex.LuaClick;

import com.CalleNo.CalleNo;
import com.ideal.ShadowIdeal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the game under Robolectric, its host here, with the engine stand-in in place:
 * mvn -q test -Dtest=LaunchGame
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchGame {

	@Test
	public void Launch()
	{
		ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class).setup();
		game.get().onWindowFocusChanged(true);
		System.out.println("language " + MainActivity.m_Language + ", channel " + CalleNo.FuncCall(CalleNo.FC_Channel, null)
			+ ", version " + MainActivity.versionName + " (" + MainActivity.versionCode + ")");
		for(String call : ShadowIdeal.m_Log)
		{
			System.out.println("engine: " + call);
		}
		game.pause().stop().destroy();
	}
}
