package com.ideal;

import com.sound.CSoundManager;

/**
 * The JNI bridge to the native engine, whose libraries MainActivity loads. The engine calls back
 * into Java through CalleNo.FuncCall.
 */
public class Ideal {
	public static native void AddJniObject(int type, Object obj);
	public static native void AddJniObject(String key, Object obj);

	public static native void nativeGSensor(float x, float y, float z);
	public static native void nativeTiltSensor(float x, float y, float z);

	/**
	 * Returns 0 on success.
	 */
	public static native int onCreate(String libPath, String resPath, String language);
	/**
	 * Returns 0 on failure.
	 */
	public static native int SetSoundManager(CSoundManager soundManager);
	public static native void RegisterSfx(String key, int soundId);
	public static native void RegisterMusic(String key, int soundId);

	public static native void onStart();
	public static native void onRestart();
	public static native void onStop();
	public static native void onPause();
	public static native void onResume();
	public static native void onDestroy();

	/**
	 * Nonzero when native init failed; -999 is a bad signature.
	 */
	public static native int GetCode();

	public static native boolean IsGLCreateOK();
	public static native void SetGLCreateOK(boolean ok);
	public static native void OnSurfaceChanged(int width, int height);
	public static native void OnDrawFrame();
	public static native void OnSurfaceDestroyed();
}
