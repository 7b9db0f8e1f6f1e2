/*
 * A started-only service: each start shows one long toast and stops the service, and binding is
 * refused.
 */
package com.toast;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.widget.Toast;

import com.melsaDex.LuaClick.R;

/**
 * Started by FC_OpenToast: shows the game's toast, then stops.
 */
public class ToastService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Toast.makeText(this, R.string.toast, Toast.LENGTH_LONG).show();
		stopSelf();
		// Not sticky, so the system won't restart it after a kill.
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
