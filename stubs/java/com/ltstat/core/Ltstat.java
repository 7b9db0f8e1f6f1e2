// Stand-in for the Ltstat statistics SDK, whose server can't be reached here: it logs its start.
package com.ltstat.core;

import android.content.Context;
import android.util.Log;

public class Ltstat {

	public static void initOnCreate(Context context)
	{
		Log.i("Ltstat", "initOnCreate");
	}
}
