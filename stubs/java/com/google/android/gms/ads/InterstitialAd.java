// Stand-in for the Google Mobile Ads interstitial, whose ad service can't be had here: loading
// makes an ad ready at once, and a shown ad is closed at once by its viewer.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

	private AdListener m_Listener = null;
	private boolean m_Loaded = false;

	public InterstitialAd(Context context)
	{
	}

	public void setAdUnitId(String adUnitId)
	{
		Log.i("ad", "InterstitialAd unit " + adUnitId);
	}

	public void setAdListener(AdListener listener)
	{
		m_Listener = listener;
	}

	public void loadAd(AdRequest request)
	{
		m_Loaded = true;
		m_Listener.onAdLoaded();
	}

	public boolean isLoaded()
	{
		return m_Loaded;
	}

	public void show()
	{
		if(m_Loaded)
		{
			m_Loaded = false;
			m_Listener.onAdClosed();
		}
	}
}
