/*
 * Calls CalleNo.FuncCall, the entry the engine calls back into, one function code at a time. Each
 * test checks one of four results: the returned string, the activity or service started, a line
 * some class logged, or the engine calls ShadowIdeal recorded. Every test starts from a freshly
 * set-up MainActivity whose startup engine calls have been cleared. Some tests change JVM-wide
 * state, such as the default time zone, MainActivity.m_bigMem and the store's pending purchases.
 */
package com.CalleNo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import com.ideal.ShadowIdeal;
import com.melsaDex.LuaClick.MainActivity;
import com.melsaDex.LuaClick.R;
import com.store.billing.StoreClient;
import com.toast.ToastService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class CalleNoTest {

	private MainActivity m_Activity;
	private ShadowActivity m_Shadow;

	@Before
	public void setUp()
	{
		// Runs before the activity is built, so a code or log left by an earlier test can't reach
		// its onCreate.
		ShadowIdeal.reset();
		m_Activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		m_Shadow = shadowOf(m_Activity);
		// Cleared after startup, because onCreate, onStart and onResume log engine calls and tests
		// such as ShowMeTheMoney expect an empty log.
		ShadowIdeal.m_Log.clear();
	}

	@Test
	public void ChannelAndVersion()
	{
		assertEquals("amazon", CalleNo.FuncCall(CalleNo.FC_Channel, ""));
		assertEquals("1", CalleNo.FuncCall(CalleNo.FC_Version, "code"));
		assertEquals("1.0", CalleNo.FuncCall(CalleNo.FC_Version, "name"));
	}

	@Test
	public void DeviceQueries()
	{
		String androidId = Settings.Secure.getString(m_Activity.getContentResolver(), Settings.Secure.ANDROID_ID);
		assertEquals(androidId, CalleNo.FuncCall(CalleNo.FC_DeviceIdLogin, ""));
		// The number is the SDK level the runner emulates, so this expectation follows the
		// runner's configured SDK.
		assertEquals("android 35", CalleNo.FuncCall(CalleNo.FC_OS_Version, ""));
		assertTrue(CalleNo.FuncCall(CalleNo.FC_GET_uuid, "").matches("[0-9a-f]{32}"));
		assertEquals("US", CalleNo.FuncCall(CalleNo.FC_Get_Region, ""));
		Calendar c = Calendar.getInstance();
		// Calendar.MONTH counts from 0, so in January the call must answer "1".
		assertEquals(String.valueOf(c.get(Calendar.MONTH) + 1), CalleNo.FuncCall(CalleNo.FC_GetMonth, ""));
		assertEquals(String.valueOf(c.get(Calendar.DAY_OF_MONTH)), CalleNo.FuncCall(CalleNo.FC_GetDay, ""));
		// Five comma-separated numbers: two integers, then three with a decimal part.
		assertTrue(CalleNo.FuncCall(CalleNo.FC_DisplayMetrics, "").matches("\\d+,\\d+,\\d+\\.\\d+,\\d+\\.\\d+,\\d+\\.\\d+"));

		// The answer runs against the field: false answers "True" and true answers "False"; the
		// field is static, so it is set just before each call.
		MainActivity.m_bigMem = false;
		assertEquals("True", CalleNo.FuncCall(CalleNo.FC_WP_MEM_512, ""));
		MainActivity.m_bigMem = true;
		assertEquals("False", CalleNo.FuncCall(CalleNo.FC_WP_MEM_512, ""));

		// The default zone is JVM-wide, so it is saved and restored in finally even if an
		// assertion fails.
		TimeZone zone = TimeZone.getDefault();
		try
		{
			TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:30"));
			// Whole hours only, rounded toward zero: +05:30 gives 5 and -03:30 gives -3, not -4.
			assertEquals("5", CalleNo.FuncCall(CalleNo.FC_Get_Timezone, ""));
			TimeZone.setDefault(TimeZone.getTimeZone("GMT-03:30"));
			assertEquals("-3", CalleNo.FuncCall(CalleNo.FC_Get_Timezone, ""));
		}
		finally
		{
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void NotifyUserIdEchoesTheId()
	{
		assertEquals("u42", CalleNo.FuncCall(CalleNo.FC_NotifyUserId, "u42"));
		assertEquals("u42", CalleNo.getUserId());
	}

	@Test
	public void EmailSplitsItsFields()
	{
		// Three ';' fields: the first is the sole recipient, the second shows in neither checked
		// extra, the third is the body; the subject is a fixed one-element array.
		CalleNo.FuncCall(CalleNo.FC_Email, "a@example.com;ignored;hello");
		Intent mail = m_Shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] { "a@example.com" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertArrayEquals(new String[] { "amazon star conquer back" }, mail.getStringArrayExtra(Intent.EXTRA_SUBJECT));
		assertEquals("hello", mail.getStringExtra(Intent.EXTRA_TEXT));

		// With two fields the recipient is empty and the whole argument, semicolon included,
		// becomes the body.
		CalleNo.FuncCall(CalleNo.FC_Email, "just;text");
		mail = m_Shadow.getNextStartedActivity();
		assertArrayEquals(new String[] { "" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("just;text", mail.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void LinksOpenTheirPages()
	{
		CalleNo.FuncCall(CalleNo.FC_Rate, "");
		Intent rate = m_Shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("http://www.amazon.com/gp/product/B00JWL9YUU", rate.getDataString());

		CalleNo.FuncCall(CalleNo.FC_OpenAgreement, "http://example.com/terms");
		assertEquals("http://example.com/terms", m_Shadow.getNextStartedActivity().getDataString());

		// The URL sits on the inner view intent, carried in the chooser's EXTRA_INTENT.
		CalleNo.FuncCall(CalleNo.FC_Update_App, "http://example.com/app");
		Intent chooser = m_Shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("http://example.com/app", target.getDataString());
	}

	@Test
	public void TalkingDataSendsTheEvent()
	{
		CalleNo.FuncCall(CalleNo.FC_TalkingData, "level_up");
		boolean sent = false;
		for(ShadowLog.LogItem item : ShadowLog.getLogsForTag("TalkingDataGA"))
		{
			sent |= item.msg.equals("onEvent level_up");
		}
		assertTrue(sent);
	}

	@Test
	public void ShowMeTheMoneyDeliversOnlyPaidPurchases() throws Exception
	{
		// ShadowIdeal logs each call as its name followed by Arrays.toString of its arguments.
		String buy = "AddJniObject[" + CalleNo.FC_BuyGemOK + ", gem100]";
		CalleNo.FuncCall(CalleNo.FC_ShowMeTheMoney, "StateGaming");
		assertTrue(ShadowIdeal.m_Log.isEmpty());

		// Only the test pays: it puts a purchase into the store stand-in.
		Field undelivered = StoreClient.class.getDeclaredField("m_Undelivered");
		// The field is private static final; reflection reaches it, and the list itself stays
		// mutable.
		undelivered.setAccessible(true);
		((List<String>) undelivered.get(null)).add("gem100");
		// StateMenu delivers nothing even with a purchase pending.
		CalleNo.FuncCall(CalleNo.FC_ShowMeTheMoney, "StateMenu");
		assertTrue(ShadowIdeal.m_Log.isEmpty());
		CalleNo.FuncCall(CalleNo.FC_ShowMeTheMoney, "StateGaming");
		// NotifyDelivered removed gem100 on the first call, so this one delivers nothing and the
		// log holds a single entry.
		CalleNo.FuncCall(CalleNo.FC_ShowMeTheMoney, "StateGaming");
		assertEquals(1, ShadowIdeal.m_Log.size());
		assertEquals(buy, ShadowIdeal.m_Log.get(0));
	}

	@Test
	public void OpenToastShowsTheToast()
	{
		CalleNo.FuncCall(CalleNo.FC_OpenToast, "");
		// The start is only recorded on the application; the test then runs the service itself.
		Intent intent = shadowOf(m_Activity.getApplication()).getNextStartedService();
		assertEquals(ToastService.class.getName(), intent.getComponent().getClassName());
		ServiceController<ToastService> service = Robolectric.buildService(ToastService.class, intent).create().startCommand(0, 1);
		assertEquals(m_Activity.getString(R.string.toast), ShadowToast.getTextOfLatestToast());
		assertTrue(shadowOf(service.get()).isStoppedBySelf());
	}

	@Test
	public void SaveNowTimeOverwritesTheFile() throws Exception
	{
		File file = new File(m_Activity.getApplicationInfo().dataDir, "t.txt");
		// Sixteen digits, longer than a seconds timestamp: appended text would overflow parseLong,
		// and leftover old bytes would parse past now.
		Files.write(file.toPath(), "0123456789012345".getBytes());
		// Seconds taken before and after the call bound the saved value.
		long before = System.currentTimeMillis() / 1000;
		CalleNo.FuncCall(CalleNo.FC_SaveNowTime, "t.txt");
		long saved = Long.parseLong(new String(Files.readAllBytes(file.toPath())));
		assertTrue(saved >= before && saved <= System.currentTimeMillis() / 1000);
	}

	@Test
	public void ForgetPwdRequestsTheUrl() throws Exception
	{
		// Port 0 lets the system pick a free port; only loopback is bound.
		try(ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")))
		{
			// accept gives up after ten seconds instead of hanging when no request arrives.
			server.setSoTimeout(10000);
			CalleNo.FuncCall(CalleNo.FC_ForgetPwd, "http://127.0.0.1:" + server.getLocalPort() + "/forget?user=u42");
			try(Socket client = server.accept())
			{
				BufferedReader request = new BufferedReader(new InputStreamReader(client.getInputStream()));
				assertEquals("GET /forget?user=u42 HTTP/1.1", request.readLine());
				// An empty 200 reply lets the client's request finish normally.
				client.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 0\r\n\r\n".getBytes());
			}
		}
	}

	@Test
	public void EmptyAndUnknownCodesDoNothing()
	{
		int[] codes = { CalleNo.FC_Visible, CalleNo.FC_Mail, CalleNo.FC_Set_Facebook_share, CalleNo.FC_ShowWatchView,
				CalleNo.FC_StartRecord, CalleNo.FC_StopRecord, CalleNo.FC_Facebook_share, 9999 };
		for(int code : codes)
		{
			assertNull(CalleNo.FuncCall(code, "x"));
		}
		// This five-field argument also answers null.
		assertNull(CalleNo.FuncCall(CalleNo.FC_Update_Version, "a;b;c;4;e"));
		// None of these calls start an activity or reach the engine.
		assertNull(m_Shadow.getNextStartedActivity());
		assertTrue(ShadowIdeal.m_Log.isEmpty());
	}
}
