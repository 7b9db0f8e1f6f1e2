package com.td;

import com.melsaDex.LuaClick.MainActivity;
import com.tendcloud.tenddata.TalkingDataGA;

/**
 * Sends the game's analytics to TalkingData.
 */
public class TDManager {

	private static TDManager m_Instance = null;
	private MainActivity m_Activity = null;

	public static TDManager Instance()
	{
		if(m_Instance == null)
		{
			m_Instance = new TDManager();
		}
		return m_Instance;
	}

	public void Init(MainActivity activity)
	{
		m_Activity = activity;
		TalkingDataGA.init(activity, MainActivity.channelID);
	}

	public void SetAccount(String account)
	{
		TalkingDataGA.setAccount(account);
	}

	public void OnEvent(String event)
	{
		TalkingDataGA.onEvent(event);
	}

	/**
	 * The engine calls from its own thread; the event is sent on the UI thread.
	 */
	public void CallFuncOnUIThread(final String event)
	{
		m_Activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				OnEvent(event);
			}
		});
	}
}
