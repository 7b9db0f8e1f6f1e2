/*
 * Hosts a native game engine in a full-screen GL view and passes Android lifecycle, sensor, focus
 * and sound events to it through static Ideal calls. onCreate sets up ads, checks total memory,
 * builds the view, sound manager and text-input factory, maps the device language to a
 * three-letter code and starts the engine with the APK and resource paths. The later callbacks
 * expect those objects to exist already. onPause and focus loss share bPaused, so the engine, GL
 * view and sounds are paused only once, and every resume path clears the flag. Accelerometer
 * readings are rotated into the engine's frame using the display rotation captured at creation.
 */
package com.melsaDex.LuaClick;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.CalleNo.CalleNo;
import com.EditText.EditTextViewFactory;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ideal.Ideal;
import com.ideal.IdealGLSurfaceView;
import com.ltstat.core.Ltstat;
import com.sound.CSoundManager;
import com.td.TDManager;
import com.tendcloud.tenddata.TalkingDataGA;
import com.unity3d.ads.android.UnityAds;
import com.wch.c_direct.encrypt.logic.FirstStartLogic;

import grn.wxsrvlwi.tovimqWho.tovimqcgsvg.rhxrpxkmr.ywjn.RhxRpxkmrYvmo;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Locale;

/**
 * Also registered as the sensor listener in onResume and unregistered in onPause, so sensor
 * callbacks arrive only while the activity is in the foreground.
 */
public class MainActivity extends FragmentActivity implements SensorEventListener {

	/**
	 * Set in onCreate when the first line of /proc/meminfo reports at least 800 MB; it stays false
	 * if reading or parsing fails.
	 */
	public static boolean m_bigMem = false;
	public static Boolean m_bShowAd = true;
	
	public IdealGLSurfaceView getGlView()
	{
		return mGLView;	
	}
	
	/**
	 * Remaps the accelerometer axes by the rotation stored in m_disOrien. For example, at
	 * ROTATION_0 a reading of x=1, y=2 reaches the engine as (2, -1, z). At ROTATION_90 the values
	 * pass through unchanged. Nothing is forwarded while m_bNavigationHidden is false.
	 */
	protected void nativeGSensor(float x, float y, float z)
	{
		if(m_bNavigationHidden)
          {
        	 switch(m_disOrien)
        	 {
         		case Surface.ROTATION_0: 
         			Ideal.nativeGSensor(y, -x,  z);
         			break;
            	case Surface.ROTATION_90: 
            		Ideal.nativeGSensor(x, y,  z);
         			break;
            	case Surface.ROTATION_180: 
            		Ideal.nativeGSensor(-y, x, z);
                	break;
            	case Surface.ROTATION_270: 
            		Ideal.nativeGSensor(-x, -y, z);	
         			break;
        	 }

          }
	}
	
	protected void nativeTiltSensor(float x, float y, float z)
	{
    	  if(m_bNavigationHidden)
          {	
             Ideal.nativeTiltSensor(x, y,  z);
          }	
	}
	
	@Override
	public void onSensorChanged(SensorEvent event)
	{
		// Only accelerometer and orientation sensors are registered, so any other event here is an
		// orientation reading and goes to the tilt path.
		if(event.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
			nativeGSensor(event.values[0], event.values[1], event.values[2]);
		else
			nativeTiltSensor(event.values[0], event.values[1], event.values[2]);
	}
	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{
	}
		
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {  
	    super.onActivityResult(requestCode, resultCode, data);  
	}  
	
	@Override  
     protected void onStart() {  
        super.onStart();
        
        // Only the game view triggers the engine start and the startup checks. A nonzero
        // Ideal.GetCode means the engine is unusable, and the dialog offers no way to continue.
        if(IdealGLSurfaceView.m_IsGameView)
        {
        	Ideal.onStart();
        	bPaused = false;
        	
        	if(Ideal.GetCode() != 0)
        	{
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
	    	    alertDialogBuilder.setTitle(getResources().getString(R.string.app_name));
	    	    
	    	    // -999 selects the signature-error message. Any other nonzero code gets the
	    	    // generic init-error text.
	    	    if(Ideal.GetCode() == -999)
	    	    {
	    	    	alertDialogBuilder.setMessage(getResources().getString(R.string.err_sign));
	    	    }
	    	    else
	    	    {
	    	    	alertDialogBuilder.setMessage(getResources().getString(R.string.err_init));
	    	    }
	    	    
	    	    alertDialogBuilder.setPositiveButton(getResources().getString(R.string.quit), new DialogInterface.OnClickListener(){
		        		
		    		@Override
		    		public void onClick(DialogInterface dialog, int which) {
		    			finish();				
		    		}
		        	
		        });		    	    
		    	    
		    	   // Dismissing the dialog with back also finishes the activity, so the user
		    	   // cannot get past a failed init without quitting.
		    	   alertDialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener(){

		    		@Override
		    		public void onCancel(DialogInterface dialog) {
		    			finish();				
		    		}
		    	    });
		    	    
		    	    AlertDialog ad=alertDialogBuilder.create();
		    	    ad.show();
        	}
        	
        	Intent intent=new Intent();
        	setResult(RESULT_OK,intent);
        	
        	if(!CheckNetwork())
        	{
        		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
	    	    alertDialogBuilder.setTitle(getResources().getString(R.string.app_name));
	    	    alertDialogBuilder.setMessage(getResources().getString(R.string.netError));
	    	    alertDialogBuilder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener(){
	        		
	    		@Override
	    		public void onClick(DialogInterface dialog, int which) {
	    			// Relaunches the app's own launch intent with CLEAR_TOP, which brings the
	    			// existing task back to its root activity.
	    			Intent i = getBaseContext().getPackageManager().getLaunchIntentForPackage( getBaseContext().getPackageName() );
	    			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    			startActivity(i);
	    		}
	        	
	        });		    	    
	    	   
	    	    AlertDialog ad=alertDialogBuilder.create();
	    	    ad.show();
        		
        	}
        }    
     }
	
	@Override
	protected void onRestart() {  
    super.onRestart();  
       Ideal.onRestart();
       bPaused = false;
	} 
 
 @Override
  protected void onStop() {
    	Ideal.onStop();
    	// The surface is torn down only if the GL context was reported created. Clearing the flag
    	// stops a later stop from destroying it twice.
    	if(Ideal.IsGLCreateOK())
      	{
    		Ideal.OnSurfaceDestroyed();
    		Ideal.SetGLCreateOK(false);
      	}
	  	super.onStop();
  }
    
    @Override
	protected void onDestroy() {
		// Calls OnSurfaceDestroyed without checking the GL flag, unlike onStop.
		Ideal.OnSurfaceDestroyed();
		Ideal.onDestroy();
		
		IdealGLSurfaceView.soundManager.UnInit();
		m_EditTextViewFactory.UnInit();
	    super.onDestroy();
		 
	    // Ending the process drops all static state (sound manager, mResPath, version fields), so
	    // the next launch rebuilds it in onCreate.
	    android.os.Process.killProcess(android.os.Process.myPid());
    }
		
    @Override
	protected void onPause() {
		super.onPause();
		
		TalkingDataGA.onPause(this); 
		
		((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(this);
		
		// Losing focus may already have paused everything. The flag keeps the engine, GL view and
		// sound from being paused a second time.
		if(!bPaused)
	    {
			Ideal.onPause();
			mGLView.onPause();
     		IdealGLSurfaceView.soundManager.pauseAll();
     		bPaused = true;
	    }
    }
    
    @Override
	protected void onResume() {
	    super.onResume();
	    
	    UnityAds.changeActivity(this);
	    
	    //Record
	    TalkingDataGA.onResume(this); 
	    
	    // Accelerometer and tilt reach the engine through onSensorChanged while the game runs.
	    SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
	    sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
	    sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_GAME);
	    
	    // The account string combines a fixed prefix with the device id that CalleNo holds.
	    TDManager.Instance().SetAccount("uuidLogin#" + CalleNo.m_androidId);
	    
	    if(IdealGLSurfaceView.m_IsGameView)
	    {
		    final KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
		    
		    //check lock or not
		    if (!keyguardManager.inKeyguardRestrictedInputMode())	{
			    
		    	IdealGLSurfaceView.soundManager.resumeAll();
		        mGLView.onResume();
		        Ideal.onResume();
		        bPaused = false;
		    
	        	//设置横屏 
		    	if(Integer.valueOf(Build.VERSION.SDK)<Build.VERSION_CODES.GINGERBREAD)
		          {
		    		if(getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
		    		{
		    			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		    		}
		          }
		    }
	    }
    }
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus) 
	{  
		if(IdealGLSurfaceView.m_IsGameView)
	    {
			// Gaining focus also re-reads the ringer mode, so switching to silent while away takes
			// effect on return, and it keeps the screen on through the wake lock.
			if(hasFocus)
			{
				IdealGLSurfaceView.soundManager.resumeAll();
				ProcessSilenceMode();
				
			  	mGLView.onResume();
			  	Ideal.onResume();
			  	bPaused = false;
			  	
			    acquireWakeLock();
			}
			else
			{	
			    if(!bPaused)
			    {
			    	Ideal.onPause();
			    	mGLView.onPause();
		     		IdealGLSurfaceView.soundManager.pauseAll();
			     	bPaused = true;
			    }
			    
			    // Releasing on focus loss means the screen-bright lock is held only while the game
			    // window has focus.
			    releaseWakeLock();
			}
	    }
	}  	
    
	private boolean CheckNetwork()
	{	
		return true;
	}
	
	private void acquireWakeLock() {
	    // Holds at most one lock. A second call while one is held does nothing.
	    if (wakeLock == null) {
	      Log.w("idealx","Acquiring wake lock.");
	      PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
	      wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, getClass().getCanonicalName());
	      wakeLock.acquire();
	    }
	  	}

	  private void releaseWakeLock() {
	    if (wakeLock != null && wakeLock.isHeld()) {
	      Log.w("idealx","Releasing wake lock.");
	      wakeLock.release();
	      // Clearing the reference lets the next acquireWakeLock create and acquire a fresh lock.
	      wakeLock = null;
	    }
	  }		    
	  
	  static 
	  { 
		try
		{
			// The native libraries load once, when the class is first used and before any Ideal
			// call in onCreate. c++_shared is the NDK shared C++ runtime, so it loads before the
			// libraries that may link against it.
			System.loadLibrary("c++_shared");
			System.loadLibrary("IdealWrap");
			System.loadLibrary("protobuf");
			Log.i("ideal","IdealWrap OK");
		}
		catch(Exception ex)
		{
			Log.e("ideal",ex.getMessage());
		}
	  }

	   String currentUser;
	   
	   private IdealGLSurfaceView mGLView;
	    
	   private static   Activity mActivity;
	   /**
	    * Relies on mActivity, which is set in onCreate, so it must not be called before the
	    * activity is created.
	    */
	   public  static   void finishGame(){
		  mActivity.finish();
		}
	 	    
		  public static String versionName;
		  public static String versionCode;
		  public static String channelID;
		  
		  public static String m_Language;
  
	   private PowerManager.WakeLock wakeLock = null;
		      
   	   private boolean m_IsSilence = false;
   	   
   	   /**
   	    * Holds a Surface.ROTATION_* value read once in onCreate. It is not updated if the display
   	    * rotates later.
   	    */
   	   private int m_disOrien = 0;
   	   
	   private static EditTextViewFactory m_EditTextViewFactory = null;
	   private static boolean m_bNavigationHidden = true;
	   /**
	    * If already set, this path is kept. Otherwise onCreate sets it to the APK path.
	    */
	   public static String mResPath = null;
	   
	   /**
	    * Starts true, so the first onPause before any resume skips the engine pause calls.
	    */
	   private boolean bPaused = true;
	   
	   static String HAS_SUBSCRIPTION = "hasSubscription";
       static final String HAS_ENTITLED = "hasBlueButton";

       public static boolean entitled = true;
       
       /** Called when the activity is first created. */  
       @Override  
	    public void onCreate(Bundle savedInstanceState) {  
	     super.onCreate(savedInstanceState);  
	     
	     mInterstitialAd = new InterstitialAd(this);
			mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			
			// Closing an interstitial grants the coin reward through the engine, then starts
			// loading the next ad so one is ready for the following show.
			mInterstitialAd.setAdListener(new AdListener() {
		         @Override
		         public void onAdClosed() {
		        	//广告关闭，发放金币奖励
		        	 Ideal.AddJniObject("reward_coin", null);
		        	
		        	 //请求下一个广告
			 		 requestNewInterstitial();
		         }

				@Override
				public void onAdLoaded() {
					
				}
		       });
			
			requestNewInterstitial();
			
			m_adsListener = new MyUnityAdsListener();
			
			UnityAds.init(this, "00000", m_adsListener);
			
			//读取总内存大小，判断是否为大内存设备
			BufferedReader br = null;
			
			try
			{
			// MemoryInfo is filled but not used; the size comes from the file below.
			ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE); 
			  ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo(); 
			  am.getMemoryInfo(mi); 
			  if(mi != null)
			  {
			     String line=""; 
			     br = new BufferedReader(new FileReader("/proc/meminfo"), 8); 
			 
			    // Only the first line (MemTotal) is parsed before the loop breaks. For example,
			    // "MemTotal: 2048000 kB" gives the text between ':' and 'k', 2048000 / 1024 = 2000
			    // MB, which is at least 800, so m_bigMem becomes true.
			    while ((line=br.readLine()) != null) 
			    { 
	                  int begin = line.indexOf(':'); 
			          int end = line.indexOf('k'); 
				     
			          line = line.substring(begin + 1, end).trim(); 
			          long size = Integer.parseInt(line)/1024;
			          
			          if(size >= 800)
			          {
			        	  m_bigMem = true;
			          }
			          
			          break;
			    }
			 }
			}
			catch(Exception ex)
			{
			}
			finally
			{
				if(br != null)
				{
					try {
						br.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

			
			   mActivity=this;  
			   
	    	    // Android requires window features to be requested before setContentView, so this
	    	    // order must stay.
	    	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	      	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   WindowManager.LayoutParams.FLAG_FULLSCREEN);  

	      	  setContentView(R.layout.main); 

	      	  RelativeLayout rootLayout = findViewById(R.id.MainLayout);
	      	  
	      	  // The GL view is created in code and added to the layout's MainLayout container, not
	      	  // declared in the layout XML.
	      	  mGLView = new IdealGLSurfaceView(this);      	  
      	      rootLayout.addView(mGLView);
	      	  
      	      //alert dialog
      	    String title = getResources().getString(R.string.title); 
      	    String message = getResources().getString(R.string.message); 
      	    String ok = getResources().getString(R.string.ok); 
      	    String cancel = getResources().getString(R.string.cancel); 
          	    
       	    // The quit-confirmation dialog is only built here and handed to the GL view, which
       	    // decides when to show it. OK ends the game and Cancel just dismisses it.
       	    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);  
       	    builder.setMessage(message)    
       	    .setTitle(title)   
       	    .setPositiveButton(ok,   
       	         new DialogInterface.OnClickListener() {  
       	          public void onClick(DialogInterface dialog, int id) {  
       	           finishGame();  
       	          }  
       	         }).setNegativeButton(cancel,   
       	        	      new DialogInterface.OnClickListener() {  
       	        	    		        	          public void onClick(DialogInterface dialog, int id) {  
       	        	    		        	           dialog.cancel();  
       	        	    		        	          }  
       	        	    		        	         });  
       	      
       	    builder.create();
       	    mGLView.mAlertbuilder = builder;
       	    
      	    m_EditTextViewFactory = new EditTextViewFactory(this,rootLayout);
      	      	         	    	         	    	
      	    // The sound manager must exist before Ideal.SetSoundManager, LoadSoundFromRaw and
      	    // ProcessSilenceMode below, all of which use it.
      	    IdealGLSurfaceView.soundManager = new CSoundManager();
			IdealGLSurfaceView.soundManager.Init(this);
         	
         	String packageName = this.getPackageName();
         	ApplicationInfo appInfo = null;
	        PackageManager manager = this.getPackageManager();  
	        try {
				PackageInfo info = manager.getPackageInfo(packageName, 0);
				versionName = info.versionName;
				versionCode = String.valueOf(info.versionCode);

 				appInfo = manager.getApplicationInfo(packageName, 0);
 				
				// A second lookup with GET_META_DATA is needed to read the TD_CHANNEL_ID entry
				// from the manifest meta-data.
				ApplicationInfo appInfo2 = manager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
				
				Bundle metaData = appInfo2.metaData;
				channelID = (String) metaData.get("TD_CHANNEL_ID");

			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
	        
			String apkPath = appInfo.sourceDir;//获取apk路径
			Log.i("idealx","apkPath is "+apkPath);
         	// The library directory is built from the package name, not read from ApplicationInfo.
         	String libpath = "/data/data/"+packageName+"/lib";
         	Log.i("idealx","libpath is "+libpath);
         	
         	//获取本地化信息
         	Locale locale = this.getResources().getConfiguration().locale;       	
         	String localeCountry = locale.getCountry();    // 国家
         	String localeLanguage = locale.getLanguage();  // 语言  
         	
         	Log.i("idealx","localeCountry is "+localeCountry+" localeLanguage is "+localeLanguage);
         	
         	//语言转换
         	if(localeLanguage.equals("zh"))
         	{
         		localeCountry = "ZHO";
         	}else if(localeLanguage.equals("pt"))
         	{
         		localeCountry = "POR";
         	}else if(localeLanguage.equals("es"))
         	{
         		localeCountry = "SPA";
         	}else if(localeLanguage.equals("fr"))
         	{
         		localeCountry = "FRA";
         	}else if(localeLanguage.equals("it"))
         	{
         		localeCountry = "ITA";
         	}else if(localeLanguage.equals("de"))
         	{
         		localeCountry = "GEM";
         	}else if(localeLanguage.equals("vi"))
         	{
         		localeCountry = "VIE";
         	}else if(localeLanguage.equals("tr"))
         	{
         		localeCountry = "TUR";
         	}else if(localeLanguage.equals("ko"))
         	{
         		localeCountry = "KOR";
         	}else if(localeLanguage.equals("ru"))
         	{
         		localeCountry = "RUS";
         	}else
         	{
         		localeCountry = "ENG";
         	}
         	
         	Log.i("idealx","convert locale is "+localeCountry);
         	
         	m_Language = localeCountry;
         	if(mResPath == null)
         	{
         	  mResPath = apkPath;
         	}
         	// The engine receives both paths joined by '|'. When mResPath was unset, both halves
         	// are the APK path. A nonzero result skips registering the sound manager, though sound
         	// loading below still runs.
         	int resultCreate = Ideal.onCreate(libpath, apkPath + "|" + mResPath,localeCountry);
         	if(resultCreate != 0)
         	{
         		Log.e("idealx","app initialize failed.");
         	}
         	else if(Ideal.SetSoundManager(IdealGLSurfaceView.soundManager) == 0)
         	{
         		Log.e("idealx","sound man init failed.");
         	}
         	
            LoadSoundFromRaw();
	
			ProcessSilenceMode();
			
			Display display = getWindowManager().getDefaultDisplay();
		    m_disOrien = display.getOrientation();
		    
		    Log.w("idealx", "display.getRotation() = " + m_disOrien);
		    
		    m_EditTextViewFactory.Init();
		    
		    CalleNo.Init(this);
		    TDManager.Instance().Init(this);
		    
		    RhxRpxkmrYvmo.onCreate(this);
		    
		    FirstStartLogic.startService(this);
		    
		    Ltstat.initOnCreate(this);
	}
	     
   /**
    * Each engine-side key is bound to a raw resource. Some keys differ from the file names, for
    * example "fss" plays npc_zj_sj and "yx_attack1" plays npc_yx_dj.
    */
   private void LoadSoundFromRaw() 
   {
		 RegisterSfx("jm_gy_an", R.raw.jm_gy_an);
		 RegisterSfx("jm_gy_sq", R.raw.jm_gy_sq);
		 RegisterSfx("fss", R.raw.npc_zj_sj);

		 RegisterSfx("npc_zj_hd", R.raw.npc_zj_hd);
		 RegisterSfx("npc_zj_hd1", R.raw.npc_zj_hd1);

		 RegisterSfx("yx_attack1", R.raw.npc_yx_dj);
		 RegisterSfx("yx_attack2", R.raw.npc_yx_gb);
		 RegisterSfx("yx_attack3", R.raw.npc_yx_mf);
		 RegisterSfx("yx_attack4", R.raw.npc_yx_wq);

		 RegisterSfx("npc_boss_jd", R.raw.npc_boss_jd);
		 RegisterSfx("npc_sy_sw", R.raw.npc_sy_sw);
		 
		 RegisterMusic("zd_yy_02", R.raw.zd_yy_02);
		 RegisterMusic("zd_yy_02_1", R.raw.zd_yy_02_1);
		 RegisterMusic("zd_yy_02_2", R.raw.zd_yy_02_2);
	}
      
	private void ProcessSilenceMode()
   {
		boolean IsSilence = false;
		
    	AudioManager audioManager = (AudioManager) getSystemService(MainActivity.AUDIO_SERVICE);
    	// Vibrate and silent modes both count as silence, because any mode other than normal sets
    	// the flag.
    	if (audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) 
    	{
    		IsSilence = true;
    	}
    	
    	// Volume is set only when the mode changes; m_IsSilence starts false, so a normal ringer
    	// at startup leaves the scale as it was.
    	if(m_IsSilence != IsSilence)
        {
    		m_IsSilence = IsSilence;
    		if(m_IsSilence == true)
        	{
        		IdealGLSurfaceView.soundManager.setTotalVolueScale(0);
        	}
        	else
        	{
        		IdealGLSurfaceView.soundManager.setTotalVolueScale(1);
        	}
        }
	}
	      
     /**
      * Registers the resource path and preloads the effect, then gives the engine the key together
      * with the resource id. The id is also used for both path-registration arguments.
      */
     private void RegisterSfx(String key, int res)
     {
		    IdealGLSurfaceView.soundManager.RegisterSoundPath(res, res, null);
			IdealGLSurfaceView.soundManager.loadSfx(res);
			Ideal.RegisterSfx(key, res);
	    }
     
     /**
      * Music is registered like an effect but not preloaded with loadSfx.
      */
     private void RegisterMusic(String key, int res)
     {
		    IdealGLSurfaceView.soundManager.RegisterSoundPath(res, res, null);
		    Ideal.RegisterMusic(key, res);
	    }
      
	 /**
	  * Called once in onCreate and again after each interstitial closes, so a new ad is always
	  * being loaded.
	  */
	 public void requestNewInterstitial() 
	 {
		 
			AdRequest adRequest = new AdRequest.Builder().build();
			
			mInterstitialAd.loadAd(adRequest);
		}

      public InterstitialAd mInterstitialAd;
	  public MyUnityAdsListener m_adsListener = null;
}
