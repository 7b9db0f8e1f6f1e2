package com.ideal;

import android.app.AlertDialog;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.KeyEvent;

import com.sound.CSoundManager;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The game view: the engine draws into it, and it shows the quit dialog on the back key.
 */
public class IdealGLSurfaceView extends GLSurfaceView implements GLSurfaceView.Renderer {

	public static boolean m_IsGameView = false;
	public static CSoundManager soundManager;
	public AlertDialog.Builder mAlertbuilder;

	public IdealGLSurfaceView(Context context) {
		super(context);
		// onResume and onPause need a renderer.
		setRenderer(this);
		// Focus brings the back key here.
		setFocusableInTouchMode(true);
		requestFocus();
		m_IsGameView = true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			mAlertbuilder.show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		Ideal.SetGLCreateOK(true);
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		Ideal.OnSurfaceChanged(width, height);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		Ideal.OnDrawFrame();
	}
}
