/*
 * Robolectric tests of the push library against a local PushServer started for each test. Its
 * requests list records each call as path, parameters and Authorization header. Config is static,
 * so setUp points both services at the server and resets test mode and authentication. Network
 * state, alarms and notifications are read and driven through Robolectric shadows, and settle
 * waits for background tasks.
 */
package fr.fenvitix.library.sdkDigiPush;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import fr.fenvitix.pushserver.PushServer;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class DigiPushTest {
	private final Application app = org.robolectric.RuntimeEnvironment.getApplication();
	private PushServer server;

	@Before
	public void setUp() throws Exception {
		server = new PushServer(0);
		Config.pushService = server.address() + "/push";
		Config.updService = server.address() + "/statut";
		Config.TestMode = Config.htaccess = false;
	}

	@After
	public void tearDown() {
		server.server.stop(0);
	}

	private void online(boolean on) {
		// A connected Wi-Fi network, or none, is how the tests switch the library between online
		// and offline.
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
	}

	/** runs the main thread, waits for the AsyncTasks it started, then runs what they posted */
	private void settle() throws Exception {
		// Running the main looper first lets queued code start its AsyncTasks.
		shadowOf(Looper.getMainLooper()).idle();
		FutureTask<Void> done = new FutureTask<>(() -> null);
		// SERIAL_EXECUTOR runs tasks one after another, so this empty task finishes only after
		// every task queued before it.
		AsyncTask.SERIAL_EXECUTOR.execute(done);
		done.get();
		// The second idle runs the onPostExecute callbacks those tasks posted.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private List<ScheduledAlarm> alarms() {
		return shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms();
	}

	/** set between since and now, for now + delay */
	private void assertAlarm(ScheduledAlarm alarm, long interval, long since, long delay, String appid, boolean test) {
		assertEquals(interval, alarm.interval);
		// The trigger time must fall between since + delay and now + delay, because the alarm was
		// set at some moment in between.
		assertTrue(alarm.triggerAtTime >= since + delay && alarm.triggerAtTime <= System.currentTimeMillis() + delay);
		Intent intent = shadowOf(alarm.operation).getSavedIntent();
		assertEquals(AlarmReceiver.class.getName(), intent.getComponent().getClassName());
		assertEquals(appid, intent.getStringExtra("APPID"));
		// Using !test as the default makes a missing extra fail the check.
		assertEquals(test, intent.getBooleanExtra("TestMode", !test));
	}

	/**
	 * Offline, the library sets one non-repeating alarm restartTime ahead and stays in its
	 * first-time state. Online, it leaves exactly one alarm, repeating hourly from defaultTime
	 * ahead, sends one legacy push request, and records today's request.
	 */
	@Test
	public void startSetsAlarmsOfflineThenPostsOnline() throws Exception {
		online(false);
		long since = System.currentTimeMillis();
		new DigiPush(app, "app8", true);
		assertAlarm(alarms().get(0), 0, since, Config.restartTime, "app8", true);
		assertTrue(DigiPush.isFirstTime(app));

		online(true);
		since = System.currentTimeMillis();
		new DigiPush(app, "app8", false);
		settle();
		assertEquals(1, alarms().size());
		assertAlarm(alarms().get(0), 60*60*1000, since, Config.defaultTime, "app8", false);
		assertEquals(Arrays.asList("/push {appid=app8, legacy=true, test=false} Authorization: null"), server.requests);
		assertTrue(DigiPush.requestSendToday(app));
		assertFalse(DigiPush.isFirstTime(app));
	}

	/**
	 * Config is cleared before the alarm fires, so app9 and test=true in the request can only come
	 * from the alarm's extras.
	 */
	@Test
	public void alarmRestartsTheLibraryWithItsExtras() throws Exception {
		online(false);
		new DigiPush(app, "app9", true);
		Config.APPID = null;
		Config.TestMode = false;
		online(true);
		shadowOf(app.getSystemService(AlarmManager.class)).fireAlarm(alarms().get(0));
		settle();
		assertTrue(server.requests.get(0).startsWith("/push {appid=app9, legacy=true, test=true}"));
		assertEquals(60*60*1000, alarms().get(0).interval);
	}

	private void callServer(String appid) throws Exception {
		Config.APPID = appid;
		CallServer task = new CallServer();
		task.setContext(app);
		// Passing false sends legacy=false.
		task.execute(false);
		settle();
	}

	/**
	 * A push answer is stored under its four keys and posted as one notification. After that, an
	 * empty app id and a stopped server each leave preferences and notifications empty. The
	 * stopped server receives nothing, which is why only two requests are recorded.
	 */
	@Test
	public void pushIsStoredAndHandedOnNoPushOrServerDownPostsNothing() throws Exception {
		NotificationManager nm = app.getSystemService(NotificationManager.class);
		SharedPreferences prefs = app.getSharedPreferences("NotifPref", Context.MODE_PRIVATE);
		callServer("app10");
		assertEquals("Push for app10", prefs.getString("txt", null));
		assertEquals("test false, legacy false", prefs.getString("dsc", null));
		assertEquals(server.address() + "/ad/app10-1", prefs.getString("url", null));
		assertEquals("app10-1", prefs.getString("token", null));
		assertEquals(1, shadowOf(nm).getAllNotifications().size());

		prefs.edit().clear().commit();
		nm.cancelAll();
		callServer("");
		server.server.stop(0);
		callServer("app10");
		assertEquals(2, server.requests.size());
		assertTrue(prefs.getAll().isEmpty());
		assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
	}

	/**
	 * The preferences are written directly and PushAdsReceiver is broadcast. The notification
	 * shows the title, text and default icon, and firing its intent starts ViewAds with the url
	 * and token.
	 */
	@Test
	public void notificationTapOpensViewAds() throws Exception {
		app.getSharedPreferences("NotifPref", Context.MODE_PRIVATE).edit().putString("txt", "Title").putString("dsc", "Text")
				.putString("url", "http://localhost/ad/t11").putString("token", "t11").commit();
		app.sendBroadcast(new Intent(app, PushAdsReceiver.class));
		shadowOf(Looper.getMainLooper()).idle();
		Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
		assertEquals("Title", n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Text", n.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(R.drawable.notification, n.getSmallIcon().getResId());
		n.contentIntent.send();
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(ViewAds.class.getName(), started.getComponent().getClassName());
		assertEquals("http://localhost/ad/t11", started.getStringExtra("url"));
		assertEquals("t11", started.getStringExtra("token"));
	}

	/**
	 * The ad page shows an AdsWebView that loads the url and reports statut 2 with the token, and
	 * pausing finishes the page. In test mode, back is handled and finishes the page, and no
	 * second report is sent.
	 */
	@Test
	public void adPageLoadsUrlPostsStatutUnlessTestModeAndFinishes() throws Exception {
		Config.APPID = "app12";
		Intent intent = new Intent(app, ViewAds.class).putExtra("url", "http://localhost/ad/t12").putExtra("token", "t12");
		ActivityController<ViewAds> ads = Robolectric.buildActivity(ViewAds.class, intent).setup();
		WebView web = (WebView) ((ViewGroup) ads.get().findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(web instanceof AdsWebView);
		assertEquals("http://localhost/ad/t12", shadowOf(web).getLastLoadedUrl());
		settle();
		assertEquals(Arrays.asList("/statut {appid=app12, statut=2, token=t12} Authorization: null"), server.requests);
		ads.pause();
		assertTrue(ads.get().isFinishing());

		Config.TestMode = true;
		ViewAds test = Robolectric.buildActivity(ViewAds.class, intent).setup().get();
		assertTrue(test.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(test.isFinishing());
		settle();
		assertEquals(1, server.requests.size());
	}

	/**
	 * The sdkDigiPush activity starts the library with the app's app_id string resource.
	 */
	@Test
	public void pushActivityStartsTheLibraryWithAppId() throws Exception {
		online(true);
		Robolectric.buildActivity(sdkDigiPush.class).setup();
		settle();
		assertEquals(Arrays.asList("/push {appid=" + app.getString(R.string.app_id) + ", legacy=true, test=false} Authorization: null"),
				server.requests);
	}

	/**
	 * Send returns the response body as text, "ok" followed by a newline. With htaccess on, the
	 * second request carries Basic authorization of loginMdp in Base64.
	 */
	@Test
	public void postReturnsTheAnswerAndSendsBasicAuthWithHtaccess() {
		List<NameValuePair> params = Arrays.asList(new BasicNameValuePair("statut", "2"));
		assertEquals("ok\n", HttpPostData.Send(Config.updService, params));
		Config.htaccess = true;
		Config.loginMdp = "user:secret";
		HttpPostData.Send(Config.updService, params);
		assertEquals("/statut {statut=2} Authorization: Basic " + java.util.Base64.getEncoder().encodeToString("user:secret".getBytes()),
				server.requests.get(1));
	}
}
