// Stand-in for TalkingData's game analytics, whose server can't be reached here: it logs what
// it is told.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

public class TalkingDataGA {

	public static void init(Context context, String channelId)
	{
		Log.i("TalkingDataGA", "init " + channelId);
	}

	public static void onResume(Context context)
	{
		Log.i("TalkingDataGA", "onResume");
	}

	public static void onPause(Context context)
	{
		Log.i("TalkingDataGA", "onPause");
	}

	public static void setAccount(String account)
	{
		Log.i("TalkingDataGA", "setAccount " + account);
	}

	public static void onEvent(String event)
	{
		Log.i("TalkingDataGA", "onEvent " + event);
	}
}
