/*
 * Factories for two Android notification channels that share a display title and default
 * importance and differ only in their ids.
 */
package app.ads3;

import android.app.NotificationChannel;

public abstract class NotificationChannels
{
  public static NotificationChannel createNotificationChannel()
  {
    // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT; the first argument is the channel id
    // that notifications must use.
    NotificationChannel localNotificationChannel = new NotificationChannel("notification", "Channel human readable title", 3);
    return localNotificationChannel;
  }
  
  public static NotificationChannel createWarningChannel()
  {
    NotificationChannel localNotificationChannel = new NotificationChannel("notification_waring", "Channel human readable title", 3);
    return localNotificationChannel;
  }
}
