/*
 * Posts one reminder notification per WorkManager run, with wording picked from the kind string in
 * its input data. When posting is allowed, it makes sure the channel exists, then builds a
 * notification that opens MainActivity. The kind's hash is used both as the PendingIntent request
 * code and as the notification id. So reminders of different kinds stay separate, and a repeat of
 * the same kind replaces the earlier one.
 */
package net.draletec.rifq.notifications

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import net.draletec.rifq.MainActivity
import net.draletec.rifq.R

class ReminderWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        // A missing kind falls back to check-in. That value, like any unknown one, gets the
        // default wording below.
        val kind = inputData.getString(KEY_KIND) ?: "check-in"
        val appContext = applicationContext

        // Below Android 13 no runtime permission is needed. On 13 and later, a denied permission
        // skips posting altogether.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(
                appContext,
                Manifest.permission.POST_NOTIFICATIONS,
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val notificationManager = appContext.getSystemService(NotificationManager::class.java)
            // The channel is built only when missing, so the settings below apply on first
            // creation only. If the manager is null, nothing is created, but posting is still
            // attempted.
            if (notificationManager?.getNotificationChannel(GENTLE_REMINDERS_CHANNEL_ID) == null) {
                notificationManager?.createNotificationChannel(
                    NotificationChannel(
                        GENTLE_REMINDERS_CHANNEL_ID,
                        "تذكيرات رِفق",
                        NotificationManager.IMPORTANCE_DEFAULT,
                    ).apply {
                        description = "تذكيرات لطيفة بتسجيل المزاج ووقت القلق والأذكار."
                        setShowBadge(false)
                        enableVibration(true)
                    },
                )
            }

            val (title, text) = when (kind) {
                "morning" -> "صباح هادئ" to "لحظة ذكر قصيرة لبداية يومك."
                "evening" -> "مساء هادئ" to "لحظة سكون قبل أن ينتهي اليوم."
                "worry" -> "وقت القلق" to "موعدك القصير مع ما أجّلته اليوم. افتح رِفق عندما تكون مستعدًا."
                else -> "لحظة رِفق" to "كيف كان يومك؟ تسجيل قصير يساعدك على رؤية نمطك بلطف."
            }

            val intent = Intent(appContext, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            // FLAG_UPDATE_CURRENT refreshes an existing PendingIntent for the same kind, and
            // FLAG_IMMUTABLE satisfies the Android 12+ mutability requirement.
            val pendingIntent = PendingIntent.getActivity(
                appContext,
                kind.hashCode(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )

            // Secret visibility keeps the reminder off the lock screen, and auto-cancel dismisses
            // it once tapped.
            val notification = NotificationCompat
                .Builder(appContext, GENTLE_REMINDERS_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(NotificationCompat.BigTextStyle().bigText(text))
                .setVisibility(NotificationCompat.VISIBILITY_SECRET)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build()

            // Any exception from notify is swallowed, so a revoked permission does not fail the
            // work.
            runCatching {
                NotificationManagerCompat.from(appContext).notify(kind.hashCode(), notification)
            }
        }

        // Success is returned on every path, denied permission included, so WorkManager does not
        // retry the run.
        return Result.success()
    }

    companion object {
        const val KEY_KIND = "kind"
        private const val GENTLE_REMINDERS_CHANNEL_ID = "rifq-gentle-reminders"
    }
}
