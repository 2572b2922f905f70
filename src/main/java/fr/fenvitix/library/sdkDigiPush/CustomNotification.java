/*
 * Builds and posts the library's single notification, which opens ViewAds with the push's url and
 * token when tapped.
 */
package fr.fenvitix.library.sdkDigiPush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class CustomNotification {
	
	/**
	 * Posts a notification whose tap opens ViewAds on url
	 * @param icon	 0 for the library's icon
	 */
	public static void create(Context ctx, String txt, String dsc, String url, String token, int icon){
		Intent intent = new Intent(ctx, ViewAds.class);
		intent.putExtra("url", url);
		intent.putExtra("token", token);
		// Request code 0 with FLAG_UPDATE_CURRENT keeps a single pending intent, whose extras each
		// new push replaces.
		PendingIntent contentIntent = PendingIntent.getActivity(ctx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		NotificationManager nm = (NotificationManager)ctx.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder = new Notification.Builder(ctx)
			.setSmallIcon(icon == 0 ? R.drawable.notification : icon)
			.setContentTitle(txt)
			.setContentText(dsc)
			.setContentIntent(contentIntent)
			.setAutoCancel(true);
		if(Build.VERSION.SDK_INT >= 26){
			// From API 26 a notification needs a channel; here the channel id and name are both
			// DigiPush.TAG.
			nm.createNotificationChannel(new NotificationChannel(DigiPush.TAG, DigiPush.TAG, NotificationManager.IMPORTANCE_DEFAULT));
			builder.setChannelId(DigiPush.TAG);
		}
		// The id is 0 every time, so a new push replaces the one already shown.
		nm.notify(0, builder.build());
	}
}
