/*
 * Logs each video-ad callback. Only a completed, unskipped video passes the "reward10" object to
 * the engine and then calls CalleNo.update().
 */
package com.melsaDex.LuaClick;

import android.util.Log;

import com.CalleNo.CalleNo;
import com.ideal.Ideal;
import com.unity3d.ads.android.IUnityAdsListener;

public class MyUnityAdsListener implements IUnityAdsListener{

	@Override
	public void onFetchCompleted() {
		Log.d("ad","onFetchCompleted()");
	}

	@Override
	public void onFetchFailed() {
		Log.d("ad","onFetchFailed");
	}

	@Override
	public void onHide() {
		Log.d("ad","onHide");
	}

	@Override
	public void onShow() {
		Log.d("ad","onShow");
	}

	@Override
	public void onVideoCompleted(String rewardItemKey, boolean skipped) {
		// A skipped video gets a log entry and no reward.
		if(skipped)
		{
			Log.d("ad","onVideoCompleted skipped");
		}
		else
		{
			Log.d("ad","onVideoCompleted ok");
			
			Ideal.AddJniObject("reward10", null);
			
			CalleNo.update();
		}
	}

	@Override
	public void onVideoStarted() {
		Log.d("ad","onVideoStarted");
	}

}
