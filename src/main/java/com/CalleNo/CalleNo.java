/*
 * Routes integer-coded requests from the game layer to Android services through the static
 * FuncCall switch, which returns a String answer or null. Init must run first. It stores the
 * MainActivity that most cases use for resources, for posting work to the UI thread and for
 * starting activities or services, and it caches the display metrics string and the device id.
 * Cases that touch the UI post a Runnable with runOnUiThread and return null before that work
 * runs. The two ad-ready flags are shared static state: update and the ad-showing cases write them
 * on the UI thread, and the IS_OK queries read them.
 */
package com.CalleNo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.ideal.Ideal;
import com.melsaDex.LuaClick.MainActivity;
import com.melsaDex.LuaClick.R;
import com.payment.paymentHelper;
import com.td.TDManager;
import com.toast.ToastService;
import com.unity3d.ads.android.UnityAds;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.UUID;

public class CalleNo {
	/**
	 * Request codes passed as the type argument of FuncCall; a code with no case in the switch
	 * falls through to a null result.
	 */
	public static final int FC_Visible = 1;
	public static final int FC_Channel = 2;//channel name
	public static final int FC_ShowBuySub = 3;
	public static final int FC_DisplayMetrics = 4; //get display data.
	public static final int FC_Version = 5;
	public static final int FC_91Click = 6;
	public static final int FC_Email = 7;
	public static final int FC_Score = 8;
	public static final int FC_MoreGame = 9;
	public static final int FC_Rate = 10;
	public static final int FC_Mail = 11;
	public static final int FC_Language = 12;// 語言別
	public static final int FC_PkGame = 13;
	public static final int FC_ShowMeTheMoney = 14;	
	public static final int FC_NUMScore = 15;
	public static final int FC_ChartBoost = 16;
	public static final int FC_ChartBoostBool = 17;
	public static final int FC_TalkingData = 18;
	public static final int FC_BuyGem = 19;//BuyGem
	public static final int FC_FacebookBind = 20;
	public static final int FC_FacebookLogin = 21;
	public static final int FC_DeviceIdLogin = 22;//設備登陸
	public static final int FC_FacebookLoginRequest = 23;
	public static final int FC_OS_Version = 24; 
	public static final int FC_GET_uuid = 25; // Get uuid
	public static final int FC_Get_Region = 26; // Get Region
	public static final int FC_Get_Timezone = 27; // Get Timezone
	public static final int FC_TalkingDataOnly = 29;
	public static final int FC_Update_App = 30; // Update App
	public static final int FC_QQLogin = 31;//QQ Login
	public static final int FC_SinaLogin = 32;//Sina Login
	public static final int FC_GoogleLogin = 33; //google
	public static final int FC_IdealLogin = 34; //Ideal
	public static final int FC_IdealRegister = 35;//IdealRegister
	public static final int FC_BuyGemOK = 36;
	public static final int FC_NotifyUserId = 37; //通训user id
	public static final int FC_CloseToast = 38; 
	public static final int FC_OpenToast = 39; 
	public static final int FC_SaveNowTime = 40; 
	
	public static final int FC_LoginType_DeviceId = 41; 
	public static final int FC_LoginType_Qihoo = 42; 
	public static final int FC_LoginType_UC = 43; 
	public static final int FC_LoginType_WanDouJia = 44; 
	public static final int FC_LoginType_Huawei = 46; 
	public static final int FC_LoginType_Mi = 47; 
	public static final int FC_LoginType_91 = 48; 
	public static final int FC_LoginType_Lenovo = 49;
	public static final int FC_LoginType_Downjoy = 50;
	public static final int FC_GetMonth = 51;
	public static final int FC_GetDay = 52;
	
	public static final int FC_ForgetPwd = 53; 
	public static final int FC_WP_MEM_512  = 54;
	public static final int FC_Load_Data_V = 61; 
	public static final int FC_Update_Version = 63; 
	
	public static final int FC_load_Data_Finish = 62; 
	
	//Tapjoy
	public static final int FC_Tapjoy = 201;
	public static final int FC_TapjoyOK = 202;
	public static final int FC_UC_BackKey = 203;
	
	public static final int FC_Blue_SMS = 206;
	public static final int FC_Blue_12Call = 207;
	public static final int FC_Blue_TrueMoney = 208;
	
	public static final int FC_LJ_Login_Test = 209;
	public static final int FC_LJ_Login_Failed = 210;
	public static final int FC_LJ_Login_Success = 211;
	public static final int FC_LJ_Pay_Test = 212;
	public static final int FC_LJ_Pay_Failed = 213;
	public static final int FC_LoginType_LJ = 214;
	public static final int FC_LJ_NEW_ROLE = 215;
	public static final int FC_LJ_Pay_Success = 217;
	
	public static final int FC_Vungle_Ad = 218;//vungle ad.
	
	public static final int FC_Facebook_share = 105;
	public static final int FC_Facebook_Invite = 106;
	public static final int FC_Facebook_share_success = 107;
	public static final int FC_Facebook_Invite_success = 108;
	
	public static final int FC_Set_Facebook_share = 104;
	public static final int FC_ShowWatchView = 103;
	public static final int FC_OpenAgreement = 100;
	public static final int FC_StartRecord = 101;
	public static final int FC_StopRecord = 102;
	
	public static final int FC_AD_Video = 500;
	public static final int FC_AD_Video_IS_OK = 501;
	public static final int FC_AD_GOOGLE_PIC = 502;
	public static final int FC_AD_GOOGLE_PIC_IS_OK = 503;
	
	public static final int FC_fa_mobile_register = 1000;
	
	/**
	 * Built once in Init and returned unchanged by FC_DisplayMetrics, so a later change in screen
	 * size or orientation is not reflected.
	 */
	private static String m_DisplayMetrics;
	public static ArrayList<String> mAvailbleMethod = new ArrayList<String>();
	/**
	 * Set only by Init; any FuncCall case that touches it throws a NullPointerException if Init
	 * has not run yet.
	 */
	private static MainActivity mContext = null;
	public static String m_androidId = null;
	/**
	 * Stays null until FC_NotifyUserId or setUserId stores a value.
	 */
	private static String m_userId = null;
	
	/**
	 * Last known ad availability, written only inside UI-thread Runnables and read by
	 * FC_AD_Video_IS_OK and FC_AD_GOOGLE_PIC_IS_OK.
	 */
	private static boolean m_unityVideoOK = false;
	private static boolean m_googleAdOK = false;
	
	/**
	 * Queues a refresh of both ad flags on the UI thread and returns at once. When called from
	 * another thread, the flags read right after it can still hold the values from an earlier
	 * refresh.
	 */
	public static void update()
	{
		mContext.runOnUiThread(new Runnable()
		{
			@Override
			public void run() {
				m_unityVideoOK = UnityAds.canShow();
				m_googleAdOK = mContext.mInterstitialAd.isLoaded();
			}
		});
	}

	/**
	 * Must be called with the running activity before FuncCall; it fills mContext, the metrics
	 * string and the device id that later cases return.
	 */
	public static void Init(MainActivity context)
	{
		mContext = context;
		m_DisplayMetrics = getDisplayMetrics(mContext);
		// Read once here; FC_DeviceIdLogin returns this cached value instead of querying settings
		// again.
		m_androidId = Settings.Secure.getString(mContext.getContentResolver(),  
	            Settings.Secure.ANDROID_ID);
		Ideal.AddJniObject(FC_LoginType_DeviceId, null);
	}
	
	
	/**
	 * Returns the same fixed string whatever context is passed in.
	 */
	public static String getAndroidUrl(Context mContext){
		return "http://a.9game.cn/game/detail_537809.html";
	}
	
	/**
	 * Cases that compute an answer return it directly; every case that ends in break returns null,
	 * and so does any unknown type.
	 */
	public static String FuncCall(int type, String valueStr)
 	{
		switch(type)
		{
		 
			case FC_Visible:
			{
				break;
			}
			case FC_ShowMeTheMoney:
			{
				// Only the exact text "StateGaming" triggers the payment check. A null valueStr
				// throws here, as it does in the other cases that call equals or split on it.
				if(valueStr.equals("StateGaming"))
				{
					paymentHelper.Instance().CheckPayment();

				}
				break;
			}

			case FC_Channel:
			{
				return MainActivity.channelID;
			}

			case FC_DisplayMetrics:
			{
				return m_DisplayMetrics;
			}
			case FC_Version:
			{
				// The text "code" selects versionCode; any other value, including an empty string,
				// selects versionName.
				if(valueStr.equals("code"))
					return MainActivity.versionCode;
				else
					return MainActivity.versionName;
			}
			case FC_Email:
			{              
				// Copied into finals so the Runnable, which runs later on the UI thread, can
				// capture them.
				final String mailContent = valueStr;
                final String mailSubject = MainActivity.channelID;
                mContext.runOnUiThread(new Runnable() {
				@Override
					public void run() {                
		                    String[] valueArray = mailContent.split(";");
		                    String receiverStr = "";
		                    String mybody = "";                    
		                    if(valueArray.length < 3) {
		                    	mybody = mailContent;
		                    }
		                    else {
		                    	receiverStr = valueArray[0];
		                    	mybody = valueArray[2];
		                    }
		                    
		                    String[] receiver = { receiverStr };                   
		                    // The subject is the channel id followed by a fixed suffix; the mail
		                    // text itself has no control over it.
		                    String[] mySubject = { mailSubject+" star conquer back" };                    
		                   
		                    Intent myIntent = new Intent(android.content.Intent.ACTION_SEND); 
		                    myIntent.setType("plain/text");   
		                    myIntent.putExtra(android.content.Intent.EXTRA_EMAIL, receiver);
		                    myIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, mySubject);
		                    myIntent.putExtra(android.content.Intent.EXTRA_TEXT, mybody);
		                    mContext.startActivity(myIntent);
					}
					});
				break;
			}

			case FC_Rate:
			{
				 mContext.runOnUiThread(new Runnable() { 
					 @Override 
				     public void run() { 					  
					      final String androidUrl = "http://www.amazon.com/gp/product/B00JWL9YUU";
					      mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(androidUrl)));
				     }
				 });
				 
				break;
			}
			

			case FC_Mail:
			{
				break;
			}
			case FC_TalkingData:
			{
				// Passes valueStr on unparsed; how it is interpreted is left to TDManager.
				TDManager.Instance().CallFuncOnUIThread(valueStr);
				break;
			}
			
			case FC_DeviceIdLogin:
			{
				return m_androidId;
			}
			case FC_OS_Version:
			{ 
				// Build.VERSION.SDK is the API level as a string, so API 19 gives "android 19".
				return "android " + Build.VERSION.SDK; 
			}	
			case FC_GET_uuid:
			{
				// randomUUID().toString() is always 36 characters in 8-4-4-4-12 groups. Dropping
				// the dashes at indexes 8, 13, 18 and 23 leaves 32 hex characters.
				String uuid = UUID.randomUUID().toString(); 
				// UUID without the dashes
				 return uuid.substring(0, 8) + uuid.substring(9, 13) + uuid.substring(14, 18) + uuid.substring(19, 23) + uuid.substring(24); 
			}
			case FC_Get_Region:
			{
				return mContext.getResources().getConfiguration().locale.getCountry(); 
			}
			case FC_Get_Timezone:
			{
				// getRawOffset ignores daylight saving, and integer division truncates toward
				// zero. A +5:30 zone gives 19800000 / 3600000 = 5, and a -3:30 zone gives -3.
				long time_zone = TimeZone.getDefault().getRawOffset() / (3600 * 1000);
				return Long.toString(time_zone);
			}
			case FC_Update_App:
			{			 
				final String url = valueStr;
				mContext.runOnUiThread(new Runnable() 
	            { 
	                      @Override 
                          public void run() 
	                      { 
	                    	  Uri uri = Uri.parse(url); 
	                    	  Intent it = new Intent(Intent.ACTION_VIEW, uri); 
	                    	  // Wraps the view intent in a chooser with an empty title, so the
	                    	  // user picks which app opens the URL.
	                    	  Intent chooser = Intent.createChooser(it, ""); 
	                    	  mContext.startActivity(chooser); 
	                      } 
	            });  
				break;
			}
			case FC_NotifyUserId:
			{
				 // Stores the id and echoes it back, so a caller gets back exactly what it sent,
				 // including null.
				 setUserId(valueStr);
				 return getUserId(); 
			}
			
			case FC_OpenAgreement:
			{
				final String urlStr = valueStr;
				 mContext.runOnUiThread(new Runnable() 
		            { 
		                      @Override 
	                          public void run() 
		                      { 
						     	mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlStr)));
		                      } 
		            });  
				 break;
			}
			
			case FC_OpenToast:
			{
				Intent intent = new Intent(mContext, ToastService.class);
				mContext.startService(intent);
				break;
			}
			
			case FC_SaveNowTime:
			{
				// valueStr is a file name relative to the app's data directory; see SaveNowTime.
				SaveNowTime(valueStr);
				break;
			}
			
			case FC_GetMonth:
			{
				Calendar c = Calendar.getInstance(); 
				// Calendar.MONTH is zero-based, so March is 2 and is returned as "3".
				int iMonth = c.get(Calendar.MONTH) + 1;
				return String.valueOf(iMonth);
			}
			
			case FC_GetDay:
			{
				Calendar c = Calendar.getInstance(); 
				int iDay = c.get(Calendar.DAY_OF_MONTH);
				return String.valueOf(iDay);
			}
			
			case FC_ForgetPwd:
			{
				final String urlStr = valueStr;
				
				// Runs on a new thread because Android rejects network calls on the main thread.
				// The connection is opened and closed without reading the body, and every
				// exception is swallowed, so the caller gets no feedback.
				new Thread(new Runnable() {

					@Override
					public void run() {
						
						try {
			                URL url = new URL(urlStr); 
			                HttpURLConnection connection = (HttpURLConnection)url.openConnection(); 

			                connection.connect(); 
			                InputStream is = connection.getInputStream(); 
			                BufferedReader reader = new BufferedReader(new InputStreamReader(is));                
			                reader.close();
			                connection.disconnect();
			                    
				        } catch (Exception e){   
				        }
						
					}
					
				}).start();
				
				break;
			}
			
			case FC_WP_MEM_512:
			{
				// The answer is inverted from the flag: a device marked as having big memory
				// returns "False", any other device "True".
				if(MainActivity.m_bigMem)
					return "False";
				else
					return "True";
			}
			
			case FC_Update_Version:
			{
				// Only a string with exactly five semicolon-separated parts is parsed. A
				// non-numeric fourth part makes Integer.parseInt throw NumberFormatException out
				// of FuncCall.
				String[] valueArray = valueStr.split(";");
				if(valueArray.length == 5)
				{
					String phpFile = valueArray[0];
					String plistFile = valueArray[1];
					String bundlID = valueArray[2];
					int bundlVersion = Integer.parseInt(valueArray[3]);  
					String displayName = valueArray[4];
				}
				
				break;
			}
			
			case FC_Facebook_share:
			{				
				Bundle params = new Bundle();
				
				params.putString("name", mContext.getResources().getString(R.string.app_name));
				params.putString("caption", "");
				params.putString("description", valueStr);
				params.putString("link", "");
				params.putString("picture", "https://images.example/shareImg/new.jpg");

				break;
			}
			
			case FC_AD_Video:
			{
				mContext.runOnUiThread(new Runnable()
				{
					@Override
					public void run() {
						// canShow is checked again on the UI thread just before show, and the flag
						// is refreshed after showing, since a shown video may leave none ready.
						if(UnityAds.canShow())
						{
							TDManager.Instance().OnEvent("unity_ad_video");
							UnityAds.show();
							m_unityVideoOK = UnityAds.canShow();
						}
					}
				});
				break;
			}
			
			case FC_AD_Video_IS_OK:
			{
				// Returns "T" or "F" rather than a boolean so the answer fits the String result of
				// FuncCall.
				update();
				if(m_unityVideoOK)
					return "T";
				else
					return "F";
				
			}
			
			case FC_AD_GOOGLE_PIC:
			{
				mContext.runOnUiThread(new Runnable()
				{
					@Override
					public void run() {
						// A loaded ad is shown and the flag refreshed. Otherwise a new ad is
						// requested, and a later FC_AD_GOOGLE_PIC_IS_OK call reports when it is
						// ready.
						if(mContext.mInterstitialAd.isLoaded())
						{
							TDManager.Instance().OnEvent("google_ad");
							mContext.mInterstitialAd.show();
							m_googleAdOK = mContext.mInterstitialAd.isLoaded();
						}
						else
						{
							mContext.requestNewInterstitial();
						}
					}
				});
				break;
			}
			case FC_AD_GOOGLE_PIC_IS_OK:
			{
				update();
				if(m_googleAdOK)
					return "T";
				else
					return "F";
				
			}
			
			case FC_Set_Facebook_share:
			{
				break;
			}
			
			case FC_ShowWatchView:
			{
				break;
			}
			
			case FC_StartRecord:
			{
				break;
			}
			case FC_StopRecord:
			{

				break;
			}
		}
		return null;
	}
	
	/**
	 * Writes the current epoch time in whole seconds, overwriting any existing file. Any I/O
	 * failure is ignored, so the caller cannot tell whether the file was written.
	 */
	public static void SaveNowTime(String filePath)
	{
		long time = System.currentTimeMillis();
		String packPath = mContext.getApplicationInfo().dataDir;
		
		try{
			FileOutputStream fOut = new FileOutputStream(packPath + "/" + filePath);
			OutputStreamWriter osw = new OutputStreamWriter(fOut, "UTF-8");
			
			// Integer division drops the milliseconds: 5999 ms is written as "5".
			String outString = "" + time/1000;
			osw.write(outString);
			osw.flush();
			osw.close();
		}catch(Exception e){}
	}
	
	
	/**
	 * Returns width, height, xdpi, ydpi and density joined by commas, for example
	 * "1080,1920,420.0,420.0,2.625". The pixel counts print as integers and the other three as
	 * floats.
	 */
	public static String getDisplayMetrics(Context cx){
		String str = "";
		DisplayMetrics dm = cx.getApplicationContext().getResources().getDisplayMetrics();
		str += String.valueOf(dm.widthPixels)+",";
		str += String.valueOf(dm.heightPixels)+",";
		str += String.valueOf(dm.xdpi)+",";
		str += String.valueOf(dm.ydpi)+",";
		str += String.valueOf(dm.density);
		return str;
	}

	/**
	 * No validation; null or empty ids are stored as given.
	 */
	public static void setUserId(String userId)
	{
		m_userId = userId;
	}
	
	public static String getUserId()
	{
		return m_userId;
	}
}
