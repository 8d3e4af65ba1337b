/*
 * Exercises the scripted chat assistant end to end. The stored settings choose the dialect and
 * whether transcripts are saved. The test then taps offered replies or types text, and leaving the
 * chat must save exactly one ChatSession, read back through RifqRepository. Settings are written
 * before each launch, and the first test relaunches after changing the dialect to show that the
 * next start uses it. The tall screen qualifier gives the chat room for its messages, replies and
 * input.
 */
package net.draletec.rifq

import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import net.draletec.rifq.data.AppData
import net.draletec.rifq.data.AppSettings
import net.draletec.rifq.data.ChatRole
import net.draletec.rifq.data.ChatSession
import net.draletec.rifq.data.Dialect
import net.draletec.rifq.data.RifqRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1200dp")
class ChatTest {
    @get:Rule(order = 0)
    val host = HostServices()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * A getter, so each use builds a repository on the current test's application context.
     */
    private val repository get() = RifqRepository(ApplicationProvider.getApplicationContext())

    private fun store(settings: AppSettings) = runBlocking {
        repository.save(AppData(acceptedAgeAndTerms = true, settings = settings))
    }

    /**
     * Blocks the test thread on a full load; awaitSessions calls it again on each poll.
     */
    private fun sessions(): List<ChatSession> = runBlocking { repository.load().chatSessions }

    /**
     * Matches part of a text, since assistant messages are longer than the phrases checked.
     */
    private fun awaitText(text: String) = compose.awaitText(text, substring = true)

    private fun openChat() {
        awaitText("مع مساعد رِفق")
        compose.onNodeWithText("مع مساعد رِفق", substring = true).performClick()
    }

    private fun reply(label: String) {
        awaitText(label)
        // Replies sit in a list that scrolls by index; scrolling it to the label composes that
        // reply before it is clicked.
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(label))
        compose.onNodeWithText(label).performClick()
    }

    private fun send(text: String) {
        // Types into the single editable field and taps send; the field's length limit is checked
        // in theInputKeepsAtMost1200Characters.
        compose.onNode(hasSetTextAction()).performTextInput(text)
        compose.onNodeWithContentDescription("إرسال").performClick()
    }

    /** Waits for the saved sessions; the view model's coroutines resume on the main looper, idled here. */
    private fun awaitSessions(count: Int) = compose.waitUntil(10_000) {
        // The condition runs after the pending main-looper work, so a save started by leaving the
        // chat can finish; it passes only at exactly count sessions and fails after ten seconds.
        compose.waitForIdle()
        sessions().size == count
    }

    @Test
    fun repliesAndTypedTextFollowTheGraphAndLeavingSavesTheTranscript() {
        store(AppSettings())
        ActivityScenario.launch(MainActivity::class.java).use {
            openChat()
            awaitText("كيف حالك اليوم؟")
            reply("لا أنام جيدًا")
            awaitText("قلة النوم ترهق الجسد والمزاج معًا.")
            send("عندي قلق من الامتحان")
            awaitText("القلق مزعج، لكنه موجة تعلو ثم تهدأ")
            send("السماء زرقاء اليوم")
            // Text that matches no topic gets the fallback answer, which the saved last message's
            // nodeId confirms as fallback below.
            awaitText("فلم أفهم ما كتبت تمامًا")
            compose.onNodeWithContentDescription("رجوع").performClick()
            awaitText("مع مساعد رِفق")
            awaitSessions(1)
        }
        val session = sessions().single()
        assertFalse(session.crisisTriggered)
        assertEquals(
            listOf("لا أنام جيدًا", "عندي قلق من الامتحان", "السماء زرقاء اليوم"),
            session.messages.filter { it.role == ChatRole.USER }.map { it.text },
        )
        assertEquals("fallback", session.messages.last().nodeId)

        // The other dialect in the stored settings: the next start speaks Masri.
        runBlocking {
            // Changes only the dialect, keeping the rest of the loaded settings and data.
            val data = repository.load()
            repository.save(data.copy(settings = data.settings.copy(dialect = Dialect.MASRI)))
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            openChat()
            awaitText("عامل إيه النهارده؟")
            compose.onNodeWithText("حاسس بقلق أو توتر").assertExists()
        }
    }

    @Test
    fun anAcutePhraseGetsTheCrisisAnswerAndTheSessionIsFlaggedWithoutTranscript() {
        // Transcript saving is off here, which is why the saved session below has flags and tags
        // but an empty message list.
        store(AppSettings(dialect = Dialect.MASRI, saveChatTranscripts = false))
        ActivityScenario.launch(MainActivity::class.java).use {
            openChat()
            awaitText("عامل إيه النهارده؟")
            send("أنا عايز أموت")
            // Once the crisis answer shows, the text field and the usual replies are gone and only
            // the crisis-lines button is offered.
            awaitText("أنا واقف هنا. الكلام ده تقيل، وإنت مهم.")
            // Input stops, no replies are offered, and the crisis screen is offered instead.
            compose.onNode(hasSetTextAction()).assertDoesNotExist()
            compose.onNodeWithText("حاسس بقلق أو توتر").assertDoesNotExist()
            compose.onNodeWithText("أرقام الدعم والاتصال الآن").assertExists()
            compose.onNodeWithContentDescription("رجوع").performClick()
            awaitSessions(1)
        }
        val session = sessions().single()
        assertTrue(session.crisisTriggered)
        assertTrue("أزمة" in session.tags)
        assertTrue(session.messages.isEmpty())
    }

    @Test
    fun theInputKeepsAtMost1200Characters() {
        store(AppSettings())
        ActivityScenario.launch(MainActivity::class.java).use {
            openChat()
            awaitText("0/1200")
            // Types 1300 characters; the saved user message must hold only the first 1200.
            send("ق".repeat(1300))
            compose.onNodeWithContentDescription("رجوع").performClick()
            awaitSessions(1)
        }
        assertEquals(1200, sessions().single().messages.last { it.role == ChatRole.USER }.text.length)
    }

    @Test
    fun aToolReplyOpensTheToolAndTheChatResumesAfterIt() {
        store(AppSettings())
        ActivityScenario.launch(MainActivity::class.java).use {
            openChat()
            reply("مزاجي منخفض")
            reply("سجّل رسالة لنفسك")
            awaitText("بدء التسجيل")
            compose.onNodeWithContentDescription("رجوع").performClick()
            // Coming back from the recorder tool resumes the chat at the after_tool node, which
            // the saved assistant message's nodeId confirms.
            awaitText("أهلًا بعودتك. كيف تشعر الآن؟")
            reply("إنهاء المحادثة")
            awaitText("مع مساعد رِفق")
            awaitSessions(1)
        }
        val session = sessions().single()
        assertEquals("after_tool", session.messages.last { it.role == ChatRole.ASSISTANT }.nodeId)
        assertEquals("إنهاء المحادثة", session.messages.last().text)
    }
}
