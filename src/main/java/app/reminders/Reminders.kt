package app.reminders

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import java.util.Calendar
import java.util.concurrent.TimeUnit
import net.draletec.rifq.data.AppSettings
import net.draletec.rifq.notifications.ReminderWorker

/**
 * Each reminder is unique daily work for [ReminderWorker] at its stored minute of the day: it is
 * enqueued afresh while on (an update would count the new delay from the first enqueue) and
 * cancelled while off.
 */
fun scheduleReminders(context: Context, settings: AppSettings) {
    val workManager = WorkManager.getInstance(context)
    listOf(
        Triple("rifq-reminder-check-in", "check-in", settings.checkInReminderMinutes.takeIf { settings.checkInReminderEnabled }),
        Triple("rifq-reminder-worry", "worry", settings.worryTimeMinutes.takeIf { settings.worryTimeEnabled }),
        Triple("rifq-reminder-briviren-morning", "morning", settings.brivirenMorningMinutes.takeIf { settings.brivirenReminderEnabled }),
        Triple("rifq-reminder-briviren-evening", "evening", settings.brivirenEveningMinutes.takeIf { settings.brivirenReminderEnabled }),
    ).forEach { (name, kind, minuteOfDay) ->
        if (minuteOfDay == null) {
            workManager.cancelUniqueWork(name)
        } else {
            val request = PeriodicWorkRequestBuilder<ReminderWorker>(1, TimeUnit.DAYS)
                .setInitialDelay(delayUntil(minuteOfDay), TimeUnit.MILLISECONDS)
                .setInputData(workDataOf(ReminderWorker.KEY_KIND to kind))
                .build()
            workManager.enqueueUniquePeriodicWork(name, ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE, request)
        }
    }
}

/** Milliseconds from now to the next time the clock shows [minuteOfDay]. */
private fun delayUntil(minuteOfDay: Int): Long {
    val now = Calendar.getInstance()
    val next = (now.clone() as Calendar).apply {
        set(Calendar.HOUR_OF_DAY, minuteOfDay / 60)
        set(Calendar.MINUTE, minuteOfDay % 60)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        if (!after(now)) add(Calendar.DAY_OF_MONTH, 1)
    }
    return next.timeInMillis - now.timeInMillis
}
