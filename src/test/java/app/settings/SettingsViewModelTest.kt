package app.settings

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.chat.QuickReply
import app.chat.ReplyAction
import net.draletec.rifq.HostServices
import net.draletec.rifq.data.ActivityTask
import net.draletec.rifq.data.ChatRole
import net.draletec.rifq.data.ExposureStep
import net.draletec.rifq.data.RifqRepository
import net.draletec.rifq.data.ThoughtRecord
import net.draletec.rifq.notifications.ReminderWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @get:Rule
    val host = HostServices()

    /** Runs the main looper until [done] holds (the repository works on other threads). */
    private fun settle(done: () -> Boolean) {
        // Up to 500 rounds of about 10 ms each, roughly five seconds, before giving up.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("not settled")
    }

    /**
     * A new view model over a new repository reads only what was stored, so it shows what
     * survived.
     */
    private fun loadedViewModel() = SettingsViewModel(RifqRepository(app), app).also { vm ->
        settle { !vm.state.value.isLoading }
    }

    @Test
    fun recordsAreSavedInOrderAndSurviveANewViewModel() {
        val vm = loadedViewModel()
        // createdAt 1 then 2: after the reload the newer record must come first.
        vm.addThoughtRecord(ThoughtRecord(createdAt = 1, situation = "old", automaticThought = "a", emotion = "e", intensityBefore = 5))
        vm.addThoughtRecord(ThoughtRecord(createdAt = 2, situation = "new", automaticThought = "a", emotion = "e", intensityBefore = 5))
        // Added hard (8) before easy (2); the reload lists them by expectedSuds, lowest first.
        vm.addExposureStep(ExposureStep(title = "hard", expectedSuds = 8))
        vm.addExposureStep(ExposureStep(title = "easy", expectedSuds = 2))
        vm.addActivity(ActivityTask(title = "walk"))
        // The spaces around the text must be trimmed on save.
        vm.addWorry("  الامتحان  ")
        // The ids used below exist only once the saves have landed, so wait for them.
        settle { vm.state.value.data.worries.isNotEmpty() }
        val task = vm.state.value.data.activities.single()
        // Pleasure 7, mastery 6, checked in that order after the reload.
        vm.completeActivity(task.id, 7, 6)
        vm.processWorry(vm.state.value.data.worries.single().id, true, " أذاكر ساعة ")
        settle { vm.state.value.data.worries.single().processedAt != null }

        val data = loadedViewModel().state.value.data
        assertEquals(listOf("new", "old"), data.thoughtRecords.map { it.situation })
        assertEquals(listOf("easy", "hard"), data.exposureSteps.map { it.title })
        assertEquals(Pair(7, 6), data.activities.single().let { it.pleasure to it.mastery })
        assertTrue(data.activities.single().isDone)
        val worry = data.worries.single()
        assertEquals("الامتحان", worry.worry)
        assertEquals(true, worry.controllable)
        assertEquals("أذاكر ساعة", worry.nextStep)
    }

    @Test
    fun pinLocksAndOnlyTheRightPinUnlocks() {
        val vm = loadedViewModel()
        // Setting a pin must also turn the lock on.
        vm.setPin("2468".toCharArray())
        settle { vm.state.value.data.settings.hasPin }
        assertTrue(vm.state.value.data.settings.lockEnabled)

        // A fresh view model must start locked when a pin is stored.
        val restarted = loadedViewModel()
        assertTrue(restarted.state.value.isLocked)
        // unlockWithPin answers at once; a wrong pin leaves the lock in place.
        assertFalse(restarted.unlockWithPin("1111".toCharArray()))
        assertTrue(restarted.state.value.isLocked)
        assertTrue(restarted.unlockWithPin("2468".toCharArray()))
        assertFalse(restarted.state.value.isLocked)
    }

    @Test
    fun backupExportsAndImportsAndAWrongPasswordIsReported() {
        val vm = loadedViewModel()
        vm.acceptAgeAndTerms()
        vm.addWorry("w")
        settle { vm.state.value.data.worries.isNotEmpty() }
        var exported: ByteArray? = null
        vm.exportBackup("pass-1".toCharArray()) { exported = it }
        settle { exported != null }

        // Deleting first shows that the import brings the worry back rather than finding it still
        // stored.
        vm.deleteAll()
        settle { !vm.state.value.data.acceptedAgeAndTerms }
        var result: Boolean? = null
        // A wrong password gives false and sets the message shown to the person.
        vm.importBackup(exported!!, "wrong".toCharArray()) { result = it }
        settle { result != null }
        assertEquals(false, result)
        assertEquals("تعذر فتح النسخة: تحقق من كلمة المرور", vm.state.value.message)

        result = null
        vm.importBackup(exported!!, "pass-1".toCharArray()) { result = it }
        settle { result != null }
        assertEquals(true, result)
        assertEquals(listOf("w"), loadedViewModel().state.value.data.worries.map { it.worry })
    }

    @Test
    fun deleteAllReturnsToTheFirstRun() {
        val vm = loadedViewModel()
        vm.acceptAgeAndTerms()
        vm.setCheckInReminder(true, 9 * 60)
        settle { vm.state.value.data.settings.checkInReminderEnabled }
        vm.deleteAll()
        settle { !vm.state.value.data.acceptedAgeAndTerms }

        assertFalse(vm.state.value.isLoading)
        assertFalse(loadedViewModel().state.value.data.acceptedAgeAndTerms)
        // deleteAll must also cancel the check-in reminder turned on above.
        assertEquals(WorkInfo.State.CANCELLED, workState("rifq-reminder-check-in"))
    }

    @Test
    fun remindersAreEnqueuedWhenOnAndCancelledWhenOff() {
        val vm = loadedViewModel()
        vm.setWorryTimeReminder(true, 18 * 60)
        settle { workState("rifq-reminder-worry") == WorkInfo.State.ENQUEUED }
        vm.setBrivirenReminder(true, 7 * 60, 17 * 60)
        settle { workState("rifq-reminder-briviren-evening") == WorkInfo.State.ENQUEUED }

        vm.setWorryTimeReminder(false, 18 * 60)
        settle { workState("rifq-reminder-worry") == WorkInfo.State.CANCELLED }
        // Turning one reminder off leaves the others enqueued.
        assertEquals(WorkInfo.State.ENQUEUED, workState("rifq-reminder-briviren-morning"))
        // The check-in reminder was never turned on, so no work exists under its name.
        assertNull(workState("rifq-reminder-check-in"))
    }

    @Test
    fun reminderWorkerPostsOnTheGentleChannel() {
        // Without this permission the worker could not post on newer Android versions.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        WorkManager.getInstance(app).enqueue(
            OneTimeWorkRequestBuilder<ReminderWorker>().setInputData(workDataOf(ReminderWorker.KEY_KIND to "worry")).build(),
        )
        settle { notifications.allNotifications.isNotEmpty() }

        val posted = notifications.allNotifications.single()
        assertEquals("rifq-gentle-reminders", posted.channelId)
        assertEquals("وقت القلق", shadowOf(posted).contentTitle)
    }

    @Test
    fun chatAnswersCrisisPhrasesFirstAndRoutesOtherTextByKeywords() {
        val vm = loadedViewModel()
        vm.refreshChatGraph()
        // No crisis phrase here, so keyword routing must land on the sleep node.
        vm.sendChatText("مش قادر أنام من يومين")
        assertEquals("sleep", vm.chatStateView.value.messages.last().nodeId)

        // A reply with a next node and no action only moves the chat there.
        vm.selectChatReply(QuickReply(label = "x", next = "anxiety", action = ReplyAction.NONE))
        assertEquals("anxiety", vm.chatStateView.value.messages.last().nodeId)

        // The text also holds a sleep word, but the crisis phrase must win.
        vm.sendChatText("بفكر أنتحر وأنام")
        val reply = vm.chatStateView.value.messages.last()
        assertEquals(ChatRole.ASSISTANT, reply.role)
        // The crisis answer belongs to no graph node, so its nodeId is empty.
        assertEquals("", reply.nodeId)
        assertFalse(vm.chatStateView.value.allowInput)
        assertTrue(vm.loadChatGraph().crisis)
    }

    private fun workState(name: String): WorkInfo.State? =
        WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().lastOrNull()?.state
}
