// Stand-in for the c_direct SDK, whose server can't be reached here: it logs its start.
package com.wch.c_direct.encrypt.logic;

import android.content.Context;
import android.util.Log;

public class FirstStartLogic {

	public static void startService(Context context)
	{
		Log.i("FirstStartLogic", "startService");
	}
}
