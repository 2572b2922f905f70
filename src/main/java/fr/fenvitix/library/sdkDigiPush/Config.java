/*
 * Static settings read by the push classes: the app id and test mode, the alarm delays, optional
 * Basic authentication, and the two service addresses.
 */
package fr.fenvitix.library.sdkDigiPush;

public class Config {
	public static String APPID;
	public static boolean TestMode = false;
	public static boolean DebugMode = false;
	/** delay before the first hourly call, in ms */
	public static int defaultTime = 60*60*1000;
	/** delay before trying again when offline, in ms */
	public static int restartTime = 15*60*1000;
	/**
	 * When true, requests carry Basic authorization built from loginMdp.
	 */
	public static boolean htaccess = false;
	public static String loginMdp = "login:password";
	/** the push server: by default its stand-in (stubs/pushserver) on this machine */
	public static String pushService = "http://localhost:8080/push";
	public static String updService = "http://localhost:8080/statut";
}
