package com.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

/**
 * Plays the game's raw sounds for the engine. Each sound id is registered with its raw resource;
 * effects are preloaded into a SoundPool.
 */
public class CSoundManager {

	private Context m_Context = null;
	private SoundPool m_SoundPool = null;
	private SparseIntArray m_ResIds = new SparseIntArray();
	// 0 mutes everything played.
	public float m_TotalVolumeScale = 1;

	public void Init(Context context)
	{
		m_Context = context;
		m_SoundPool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
	}

	public void UnInit()
	{
		m_SoundPool.release();
		m_ResIds.clear();
	}

	/**
	 * path is for sounds outside the package; raw resources pass null.
	 */
	public void RegisterSoundPath(int soundId, int resId, String path)
	{
		m_ResIds.put(soundId, resId);
	}

	public void loadSfx(int soundId)
	{
		m_SoundPool.load(m_Context, m_ResIds.get(soundId), 1);
	}

	public void pauseAll()
	{
		m_SoundPool.autoPause();
	}

	public void resumeAll()
	{
		m_SoundPool.autoResume();
	}

	public void setTotalVolueScale(float scale)
	{
		m_TotalVolumeScale = scale;
	}
}
