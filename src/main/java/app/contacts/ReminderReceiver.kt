/*
 * Posts the reminder notification when the alarm broadcast arrives: it makes sure the channel
 * exists, wraps an intent for MainActivity in a PendingIntent, and shows a notification that opens
 * the app and clears itself when tapped.
 */
package app.contacts

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.codemunch.calmevio.MainActivity
import com.codemunch.calmevio.R

/** The daily reminder's alarm: a notification with the app's name that opens the app. */
class ReminderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val manager = context.getSystemService(NotificationManager::class.java)!!
        // If a channel with this id already exists, its importance is kept, so this call on every
        // alarm does no harm.
        manager.createNotificationChannel(NotificationChannel("reminder", "Daily reminder", NotificationManager.IMPORTANCE_DEFAULT))
        val open = PendingIntent.getActivity(context, 0, Intent(context, MainActivity::class.java), PendingIntent.FLAG_IMMUTABLE)
        val notification = android.app.Notification.Builder(context, "reminder")
            .setSmallIcon(R.drawable.ic_launcher)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText("Time for today's image.")
            .setContentIntent(open)
            .setAutoCancel(true)
            .build()
        // The fixed id 1 makes each day's notification replace the one before.
        manager.notify(1, notification)
    }
}
