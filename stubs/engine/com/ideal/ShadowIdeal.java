// Stand-in for the native engine (libc++_shared, libIdealWrap, libprotobuf), which is not
// rebuilt here: a Robolectric shadow of Ideal that logs each call with its arguments.
package com.ideal;

import com.sound.CSoundManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements every native method of Ideal under Robolectric: calls other than GetCode and
 * IsGLCreateOK append their name and arguments to m_Log, onCreate always returns 0,
 * SetSoundManager returns 1 without logging its argument, and GetCode returns m_Code.
 */
@Implements(Ideal.class)
public class ShadowIdeal {

	public static List<String> m_Log = new ArrayList<String>();
	public static int m_Code = 0;
	private static boolean m_GLCreateOK = false;

	private static void Log(String name, Object... args)
	{
		m_Log.add(name + Arrays.toString(args));
	}

	// Tests call this first: Robolectric resets no static state of the project's.
	public static void reset()
	{
		m_Log.clear();
		m_Code = 0;
		m_GLCreateOK = false;
	}

	@Implementation
	protected static void AddJniObject(int type, Object obj) { Log("AddJniObject", type, obj); }
	@Implementation
	protected static void AddJniObject(String key, Object obj) { Log("AddJniObject", key, obj); }
	@Implementation
	protected static void nativeGSensor(float x, float y, float z) { Log("nativeGSensor", x, y, z); }
	@Implementation
	protected static void nativeTiltSensor(float x, float y, float z) { Log("nativeTiltSensor", x, y, z); }

	@Implementation
	protected static int onCreate(String libPath, String resPath, String language)
	{
		Log("onCreate", libPath, resPath, language);
		return 0;
	}

	@Implementation
	protected static int SetSoundManager(CSoundManager soundManager)
	{
		Log("SetSoundManager");
		return 1;
	}

	@Implementation
	protected static void RegisterSfx(String key, int soundId) { Log("RegisterSfx", key, soundId); }
	@Implementation
	protected static void RegisterMusic(String key, int soundId) { Log("RegisterMusic", key, soundId); }
	@Implementation
	protected static void onStart() { Log("onStart"); }
	@Implementation
	protected static void onRestart() { Log("onRestart"); }
	@Implementation
	protected static void onStop() { Log("onStop"); }
	@Implementation
	protected static void onPause() { Log("onPause"); }
	@Implementation
	protected static void onResume() { Log("onResume"); }
	@Implementation
	protected static void onDestroy() { Log("onDestroy"); }
	@Implementation
	protected static int GetCode() { return m_Code; }
	@Implementation
	protected static boolean IsGLCreateOK() { return m_GLCreateOK; }

	@Implementation
	protected static void SetGLCreateOK(boolean ok)
	{
		Log("SetGLCreateOK", ok);
		m_GLCreateOK = ok;
	}

	@Implementation
	protected static void OnSurfaceChanged(int width, int height) { Log("OnSurfaceChanged", width, height); }
	@Implementation
	protected static void OnDrawFrame() { Log("OnDrawFrame"); }
	@Implementation
	protected static void OnSurfaceDestroyed() { Log("OnSurfaceDestroyed"); }
}
