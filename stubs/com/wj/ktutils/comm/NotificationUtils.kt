// Stand-in for the com.wj.ktutils library's NotificationUtils (not served by any registry here).
package com.wj.ktutils.comm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat

class NotificationUtils(private val context: Context) {
    private var contentIntent: PendingIntent? = null

    fun setContentIntent(intent: PendingIntent?): NotificationUtils {
        contentIntent = intent
        return this
    }

    fun sendNotification(id: Int, title: String?, content: String?, largeIcon: Int, smallIcon: Int) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = context.packageName
        if (Build.VERSION.SDK_INT >= 26)
            manager.createNotificationChannel(NotificationChannel(channel, channel, NotificationManager.IMPORTANCE_DEFAULT))
        val n = NotificationCompat.Builder(context, channel)
            .setContentTitle(title)
            .setContentText(content)
            .setSmallIcon(smallIcon)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, largeIcon))
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        manager.notify(id, n)
    }
}
