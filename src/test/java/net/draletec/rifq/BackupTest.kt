package net.draletec.rifq

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.runBlocking
import net.draletec.rifq.data.AppData
import net.draletec.rifq.data.RifqRepository
import net.draletec.rifq.data.WorryEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BackupTest {
    @get:Rule(order = 0)
    val host = HostServices()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private val context get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    private fun stored() = runBlocking { RifqRepository(context).load() }

    private fun clickRow(text: String) {
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(text))
        compose.onNodeWithText(text).performClick()
    }

    /**
     * Answers the file picker that the page started with a document whose bytes are [file]'s, as
     * the person's pick would.
     */
    private fun pick(scenario: ActivityScenario<MainActivity>, action: String, file: File) {
        // The shadow resolver serves reads and writes on this URI from the real file.
        val uri = Uri.parse("content://net.draletec.rifq.test/" + file.name)
        shadowOf(context.contentResolver).apply {
            registerOutputStreamSupplier(uri) { FileOutputStream(file) }
            registerInputStreamSupplier(uri) { FileInputStream(file) }
        }
        scenario.onActivity { activity ->
            val shadow = shadowOf(activity)
            // Taking the request consumes it, so each pick answers exactly one picker launch.
            val request = shadow.nextStartedActivityForResult
            assertEquals(action, request.intent.action)
            shadow.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        }
    }

    private fun startedForResult(scenario: ActivityScenario<MainActivity>): Boolean {
        var started = false
        // Only peeks, so the following pick can still take the request.
        scenario.onActivity { started = shadowOf(it).peekNextStartedActivityForResult() != null }
        return started
    }

    @Test
    fun exportDeleteAllAndImportWithTheRightPasswordBringTheRecordsBack() {
        val worries = listOf(WorryEntry(worry = "العمل"), WorryEntry(worry = "الامتحان"))
        // Two worries stored directly, so the export has something to carry.
        runBlocking { RifqRepository(context).save(AppData(acceptedAgeAndTerms = true, worries = worries)) }
        val file = File(context.cacheDir, "rifq-backup.rifq")
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.openSettings()
            clickRow("تصدير نسخة مشفّرة")
            compose.awaitText("كلمة المرور")
            // The code's minimum is 8 characters: 7 keep the button off.
            compose.onNodeWithText("كلمة المرور").performTextInput("salam12")
            compose.onNodeWithText("تصدير").assertIsNotEnabled()
            compose.onNodeWithText("كلمة المرور").performTextReplacement("salam123")
            compose.onNodeWithText("تصدير").assertIsEnabled().performClick()
            // The picker starts only after the password dialog is confirmed.
            compose.await { startedForResult(scenario) }
            pick(scenario, Intent.ACTION_CREATE_DOCUMENT, file)
            // The export has finished once the file holds bytes.
            compose.await { file.length() > 0 }

            clickRow("حذف جميع البيانات")
            compose.onNodeWithText("حذف نهائي").performClick()
            // After deleting everything the first-run terms screen comes back.
            compose.awaitText("عمري 18 سنة أو أكثر وأوافق")
            assertTrue(stored().worries.isEmpty())
            // Accepting again is needed to reach the settings for the import.
            compose.onNodeWithText("عمري 18 سنة أو أكثر وأوافق").performClick()

            compose.openSettings()
            clickRow("استيراد نسخة احتياطية")
            compose.await { startedForResult(scenario) }
            pick(scenario, Intent.ACTION_OPEN_DOCUMENT, file)
            compose.awaitText("كلمة المرور")
            compose.onNodeWithText("كلمة المرور").performTextInput("wrongpass")
            compose.onNodeWithText("استيراد").performClick()
            compose.awaitText("تعذر فتح النسخة: تحقق من كلمة المرور")
            // A wrong password must leave the stored data untouched.
            assertTrue(stored().worries.isEmpty())
            // The message's snackbar lies over the list's bottom rows until it goes.
            compose.waitUntil(15_000) { compose.onAllNodes(hasText("تعذر فتح النسخة: تحقق من كلمة المرور")).fetchSemanticsNodes().isEmpty() }

            clickRow("استيراد نسخة احتياطية")
            compose.await { startedForResult(scenario) }
            pick(scenario, Intent.ACTION_OPEN_DOCUMENT, file)
            compose.awaitText("كلمة المرور")
            compose.onNodeWithText("كلمة المرور").performTextInput("salam123")
            compose.onNodeWithText("استيراد").performClick()
            compose.awaitText("تم استيراد النسخة الاحتياطية")
        }
        // A new launch reads from storage, so the count shown proves the import was saved.
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.openSettings()
            compose.onNode(hasScrollAction()).performScrollToNode(hasText("2 سجل محفوظ على هذا الجهاز"))
            // The imported worries keep their stored order.
            assertEquals(worries.map { it.worry }, stored().worries.map { it.worry })
        }
    }
}
