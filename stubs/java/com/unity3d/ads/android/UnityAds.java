// Stand-in for Unity Ads, whose ad service can't be had here: init fetches a video at once, and
// show plays it to its end.
package com.unity3d.ads.android;

import android.app.Activity;

public class UnityAds {

	private static IUnityAdsListener m_Listener = null;
	private static Activity m_Activity = null;
	private static boolean m_Fetched = false;

	public static void init(Activity activity, String gameId, IUnityAdsListener listener)
	{
		m_Activity = activity;
		m_Listener = listener;
		m_Fetched = true;
		m_Listener.onFetchCompleted();
	}

	public static void changeActivity(Activity activity)
	{
		m_Activity = activity;
	}

	public static boolean canShow()
	{
		return m_Fetched;
	}

	public static void show()
	{
		m_Listener.onShow();
		m_Listener.onVideoStarted();
		m_Listener.onVideoCompleted("defaultZone", false);
		m_Listener.onHide();
	}
}
