/*
 * Builds MainActivity under Robolectric and checks it against three things: the engine calls
 * ShadowIdeal records, Android shadows (window, dialogs, sensors, wake lock, ringer mode) and the
 * log lines other classes write. setUp only resets ShadowIdeal, so each test builds its own
 * activity and sees the log from startup on unless it clears it. Count and Logged match whole
 * entries exactly, so names and formatted arguments must be spelled as they are logged.
 */
package com.melsaDex.LuaClick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.CalleNo.CalleNo;
import com.ideal.IdealGLSurfaceView;
import com.ideal.ShadowIdeal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSensor;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Before
	public void setUp()
	{
		ShadowIdeal.reset();
	}

	private static int Count(String call)
	{
		// Exact matches only, e.g. "onPause[]" for a call without arguments.
		return Collections.frequency(ShadowIdeal.m_Log, call);
	}

	private static boolean Logged(String tag, String msg)
	{
		for(ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
		{
			if(item.msg.equals(msg))
				return true;
		}
		return false;
	}

	@Test
	public void StartUpCreatesTheEngineAndRegistersSounds()
	{
		// Set false first, so the later assertTrue shows that onCreate set it.
		MainActivity.m_bigMem = false;
		// Only create() runs, so the log holds what onCreate sends the engine.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();

		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		RelativeLayout root = (RelativeLayout) activity.findViewById(R.id.MainLayout);
		assertTrue(root.getChildAt(0) == activity.getGlView());
		assertTrue(root.getChildAt(1) instanceof EditText);

		String apk = activity.getApplicationInfo().sourceDir;
		// The first engine call gets three arguments: the library dir, the APK path joined to
		// mResPath by '|', and the language code.
		assertEquals("onCreate[/data/data/com.melsaDex.LuaClick/lib, " + apk + "|" + MainActivity.mResPath + ", ENG]", ShadowIdeal.m_Log.get(0));
		// The shadow logs SetSoundManager without its argument, hence the empty brackets.
		assertEquals("SetSoundManager[]", ShadowIdeal.m_Log.get(1));
		// Keys and raw names differ, e.g. key fss plays raw npc_zj_sj.
		assertTrue(ShadowIdeal.m_Log.contains("RegisterSfx[fss, " + R.raw.npc_zj_sj + "]"));
		assertTrue(ShadowIdeal.m_Log.contains("RegisterSfx[yx_attack4, " + R.raw.npc_yx_wq + "]"));
		assertTrue(ShadowIdeal.m_Log.contains("RegisterMusic[zd_yy_02_2, " + R.raw.zd_yy_02_2 + "]"));
		int sfx = 0, music = 0;
		for(String call : ShadowIdeal.m_Log)
		{
			sfx += call.startsWith("RegisterSfx[") ? 1 : 0;
			music += call.startsWith("RegisterMusic[") ? 1 : 0;
		}
		// Adding or removing a sound changes these totals of 11 effects and 3 music tracks.
		assertEquals(11, sfx);
		assertEquals(3, music);

		assertEquals("1.0", MainActivity.versionName);
		assertEquals("1", MainActivity.versionCode);
		assertEquals("amazon", MainActivity.channelID);
		// The machines here have 24 GiB.
		assertTrue(MainActivity.m_bigMem);
		assertTrue(ShadowIdeal.m_Log.contains("AddJniObject[" + CalleNo.FC_LoginType_DeviceId + ", null]"));
		assertTrue(Logged("TalkingDataGA", "init amazon"));
		assertTrue(Logged("RhxRpxkmrYvmo", "onCreate"));
		assertTrue(Logged("FirstStartLogic", "startService"));
		assertTrue(Logged("Ltstat", "initOnCreate"));
	}

	@Test
	public void LanguageCodesFollowTheLocale()
	{
		// Pairs of locale and expected engine code, e.g. German gives "GEM" and Japanese gives
		// "ENG".
		String[] pairs = { "zh", "ZHO", "pt", "POR", "es", "SPA", "fr", "FRA", "it", "ITA", "de", "GEM",
				"vi", "VIE", "tr", "TUR", "ko", "KOR", "ru", "RUS", "ja", "ENG" };
		for(int i = 0; i < pairs.length; i += 2)
		{
			RuntimeEnvironment.setQualifiers(pairs[i]);
			ShadowIdeal.m_Log.clear();
			Robolectric.buildActivity(MainActivity.class).create();
			// The language is the last onCreate argument, in the first log entry.
			assertTrue(pairs[i], ShadowIdeal.m_Log.get(0).endsWith(", " + pairs[i + 1] + "]"));
		}
	}

	@Test
	public void LifecyclePausesOnceAndTearsTheSurfaceDownOnce()
	{
		ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = game.get();
		// setup runs through onResume, so the engine starts and resumes once, and the analytics
		// account is "uuidLogin#" plus the android id.
		assertEquals(1, Count("onStart[]"));
		assertEquals(1, Count("onResume[]"));
		assertTrue(Logged("TalkingDataGA", "setAccount uuidLogin#" + CalleNo.m_androidId));

		game.pause();
		// Losing focus after pause adds no second onPause.
		activity.onWindowFocusChanged(false);
		assertEquals(1, Count("onPause[]"));
		// Regaining focus resumes the engine though the activity stays paused, and losing it again
		// pauses it, so each count reaches 2.
		activity.onWindowFocusChanged(true);
		assertEquals(2, Count("onResume[]"));
		activity.onWindowFocusChanged(false);
		assertEquals(2, Count("onPause[]"));
		activity.onWindowFocusChanged(true);
		game.resume().pause();
		activity.onWindowFocusChanged(false);
		// After a full resume, pause and focus loss, the wake lock is released.
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());

		activity.getGlView().onSurfaceCreated(null, null);
		// Two stops and one restart, yet the surface is torn down once; destroy then tears it down
		// a second time.
		game.stop().restart().start().stop();
		assertEquals(2, Count("onStop[]"));
		assertEquals(1, Count("onRestart[]"));
		assertEquals(1, Count("OnSurfaceDestroyed[]"));

		game.destroy();
		assertEquals(2, Count("OnSurfaceDestroyed[]"));
		assertEquals(1, Count("onDestroy[]"));
	}

	@Test
	public void EngineErrorCodesShowTheirDialog()
	{
		// A code of -999 gives the err_sign dialog, and its positive button finishes the activity.
		ShadowIdeal.m_Code = -999;
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().start().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.err_sign), shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs posted main-looper work, so the click takes effect before the check.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());

		// Another nonzero code, here 3, gives err_init, and cancelling that dialog also finishes.
		ShadowIdeal.m_Code = 3;
		activity = Robolectric.buildActivity(MainActivity.class).create().start().get();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.err_init), shadowOf(dialog).getMessage());
		dialog.cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void AccelerometerIsRemappedByTheRotation()
	{
		int[] rotations = { Surface.ROTATION_0, Surface.ROTATION_90, Surface.ROTATION_180, Surface.ROTATION_270 };
		// Raw reading (1, 2, 3): ROTATION_0 sends (2, -1, 3), 90 sends it unchanged, 180 sends
		// (-2, 1, 3) and 270 sends (-1, -2, 3); z and the tilt reading pass unchanged.
		String[] sent = { "[2.0, -1.0, 3.0]", "[1.0, 2.0, 3.0]", "[-2.0, 1.0, 3.0]", "[-1.0, -2.0, 3.0]" };
		SensorManager sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		Sensor tilt = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
		shadowOf(sensorManager).addSensor(accelerometer);
		shadowOf(sensorManager).addSensor(tilt);
		for(int i = 0; i < rotations.length; i++)
		{
			// The rotation is set before the activity is built, so the activity reads this value.
			shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(rotations[i]);
			ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class).setup();
			// Cleared after setup, so get(0) is the first sensor call.
			ShadowIdeal.m_Log.clear();
			shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 1, 2, 3 }).build(), accelerometer);
			shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(tilt, new float[] { 1, 2, 3 }).build(), tilt);
			assertEquals("nativeGSensor" + sent[i], ShadowIdeal.m_Log.get(0));
			assertEquals("nativeTiltSensor[1.0, 2.0, 3.0]", ShadowIdeal.m_Log.get(1));
			game.pause();
			// Pausing unregisters the activity as a sensor listener.
			assertFalse(shadowOf(sensorManager).hasListener(game.get()));
		}
	}

	@Test
	public void SilentRingerMutesTheSound()
	{
		AudioManager audioManager = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
		// A vibrate ringer mutes the sound from startup, giving scale 0.
		audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(0, IdealGLSurfaceView.soundManager.m_TotalVolumeScale, 0);

		audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		// Regained focus rereads the ringer, so normal mode restores scale 1.
		activity.onWindowFocusChanged(true);
		assertEquals(1, IdealGLSurfaceView.soundManager.m_TotalVolumeScale, 0);
	}

	@Test
	public void BackKeyAsksBeforeTheGameEnds()
	{
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Back shows the R.string.message dialog; its negative button closes it and the game keeps
		// running.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.message), shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		// OK calls finishGame, as the engine may.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void InterstitialRewardsCoins()
	{
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// "T" means an interstitial is ready; showing it sends google_ad and rewards reward_coin
		// once.
		assertEquals("T", CalleNo.FuncCall(CalleNo.FC_AD_GOOGLE_PIC_IS_OK, null));
		CalleNo.FuncCall(CalleNo.FC_AD_GOOGLE_PIC, null);
		assertTrue(Logged("TalkingDataGA", "onEvent google_ad"));
		assertEquals(1, Count("AddJniObject[reward_coin, null]"));
		// The next ad is requested on close.
		assertTrue(activity.mInterstitialAd.isLoaded());
	}

	@Test
	public void WatchedVideoRewardsTheEngine()
	{
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// A video watched to the end rewards reward10 once, and a later completion flagged skipped
		// adds nothing.
		assertEquals("T", CalleNo.FuncCall(CalleNo.FC_AD_Video_IS_OK, null));
		CalleNo.FuncCall(CalleNo.FC_AD_Video, null);
		assertTrue(Logged("TalkingDataGA", "onEvent unity_ad_video"));
		assertEquals(1, Count("AddJniObject[reward10, null]"));
		activity.m_adsListener.onVideoCompleted("defaultZone", true);
		assertEquals(1, Count("AddJniObject[reward10, null]"));
	}
}
