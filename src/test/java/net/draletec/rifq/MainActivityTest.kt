/*
 * Drives MainActivity end to end under Robolectric. One test accepts the age-and-terms gate and
 * relaunches to check that the acceptance was kept. The other stores a PIN lock in RifqRepository
 * before launch and checks the lock screen. The compose rule starts no activity itself, so each
 * test launches MainActivity through ActivityScenario and the rule finds what it shows.
 */
package net.draletec.rifq

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import net.draletec.rifq.data.AppData
import net.draletec.rifq.data.AppSettings
import net.draletec.rifq.data.PinCodec
import net.draletec.rifq.data.RifqRepository
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Order 0 makes HostServices the outer rule, so it is in place before the compose rule starts
     * and stays until after it ends.
     */
    @get:Rule(order = 0)
    val host = HostServices()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private val tabs = listOf("الرئيسية", "استكشف", "الفحوصات", "سجلّي", "الإعدادات")

    @Test
    fun acceptingTheTermsOpensHomeWithTheTabsAndIsNotAskedAgain() {
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.awaitText("عمري 18 سنة أو أكثر وأوافق")
            // Choosing this option replaces the consent line with a second wording, and only that
            // wording is clicked.
            compose.onNodeWithText("مصري").performClick()
            compose.awaitText("عندي 18 سنة أو أكتر وموافق")
            compose.onNodeWithText("عندي 18 سنة أو أكتر وموافق").performClick()
            tabs.forEach { compose.awaitText(it) }
        }
        // A second launch reads the stored acceptance, so home opens and the consent line is not
        // shown again.
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.awaitText("الرئيسية")
            compose.onNodeWithText("عندي 18 سنة أو أكتر وموافق").assertDoesNotExist()
        }
    }

    @Test
    fun withAPinANewStartIsLockedUntilTheRightPin() {
        val pin = PinCodec.hash("2468".toCharArray())
        // Saved before launch, so the app starts with the lock already on.
        runBlocking {
            RifqRepository(ApplicationProvider.getApplicationContext()).save(
                AppData(acceptedAgeAndTerms = true, settings = AppSettings(lockEnabled = true, pinSalt = pin.salt, pinHash = pin.hash)),
            )
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.awaitText("رِفق مقفل")
            compose.onNodeWithText("الرمز").performTextInput("1357")
            compose.onNodeWithText("فتح").performClick()
            compose.awaitText("الرمز غير صحيح")
            // A wrong PIN leaves the app locked, and the home tab is not composed.
            compose.onNodeWithText("الرئيسية").assertDoesNotExist()

            compose.onNodeWithText("الرمز").performTextInput("2468")
            compose.onNodeWithText("فتح").performClick()
            compose.awaitText("الرئيسية")
        }
    }
}
