/*
 * Exercises the app lock: setting and changing a PIN from settings, unlocking on start, locking
 * again after time in the background, the screenshot flag and the biometric prompt. Settings are
 * written through RifqRepository before launch and read back after UI actions, polled with
 * compose.await until the view model's save lands. PINs are prepared with PinCodec.hash, so the
 * stored salt and hash match what the lock screen verifies. The biometric tests reach into
 * androidx.biometric's BiometricViewModel by reflection to read whether the prompt is showing and
 * to call its stored callback.
 */
package net.draletec.rifq

import android.view.WindowManager
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricViewModel
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.settings.SettingsViewModel
import kotlinx.coroutines.runBlocking
import net.draletec.rifq.data.AppData
import net.draletec.rifq.data.AppSettings
import net.draletec.rifq.data.PinCodec
import net.draletec.rifq.data.RifqRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LockTest {
    @get:Rule(order = 0)
    val host = HostServices()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private val repository get() = RifqRepository(ApplicationProvider.getApplicationContext())

    private fun stored() = runBlocking { repository.load() }

    /**
     * Saves data with only the terms accepted and these settings, so each test starts from known
     * settings.
     */
    private fun store(settings: AppSettings) = runBlocking { repository.save(AppData(acceptedAgeAndTerms = true, settings = settings)) }

    /**
     * Builds settings that already hold a lock for this PIN: the salt and hash come from
     * PinCodec.hash, lockEnabled is on, and the other fields come from the given settings.
     */
    private fun withPin(pin: String, settings: AppSettings = AppSettings()): AppSettings {
        val hashed = PinCodec.hash(pin.toCharArray())
        return settings.copy(lockEnabled = true, pinSalt = hashed.salt, pinHash = hashed.hash)
    }

    /**
     * Waits for the lock screen, types the PIN and taps open; callers then await either home or
     * the wrong-PIN message.
     */
    private fun unlock(pin: String) {
        compose.awaitText("رِفق مقفل")
        compose.onNodeWithText("الرمز").performTextInput(pin)
        compose.onNodeWithText("فتح").performClick()
    }

    /**
     * The toggle whose sibling carries the row title, so each switch is found by its label.
     */
    private fun switchOf(title: String) = compose.onNode(isToggleable() and hasAnySibling(hasText(title)))

    /**
     * The confirmation defaults to the same PIN; passing a different confirm value tests the
     * mismatch message.
     */
    private fun enterPin(pin: String, confirm: String = pin) {
        compose.awaitText("تأكيد الرمز")
        compose.onNodeWithText("الرمز").performTextInput(pin)
        compose.onNodeWithText("تأكيد الرمز").performTextInput(confirm)
        compose.onNodeWithText("حفظ").performClick()
    }

    @Test
    fun aShortPinIsRefusedAFourDigitOneLocksTheNextStart() {
        store(AppSettings())
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.openSettings()
            switchOf("قفل برمز").performClick()
            // A mismatched pair is refused first; cancelling closes the dialog so the switch can
            // be tapped again.
            enterPin("1234", "1243")
            compose.awaitText("الرمزان غير متطابقين")
            compose.onNodeWithText("إلغاء").performClick()

            switchOf("قفل برمز").performClick()
            // Three digits are refused as too short and the lock stays off in storage; four digits
            // are accepted next.
            enterPin("123")
            compose.awaitText("الرمز قصير جدًا")
            assertFalse(stored().settings.lockEnabled)

            switchOf("قفل برمز").performClick()
            enterPin("2468")
            // Polls until the lock is saved, so the next launch must ask for 2468.
            compose.await { stored().settings.lockEnabled }
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            unlock("2468")
            compose.awaitText("الرئيسية")
        }
    }

    @Test
    fun aChangedPinNoLongerOpensWithTheOldOne() {
        store(withPin("2468"))
        ActivityScenario.launch(MainActivity::class.java).use {
            unlock("2468")
            compose.openSettings()
            compose.onNode(hasScrollAction()).performScrollToNode(hasText("تغيير الرمز"))
            compose.onNodeWithText("تغيير الرمز").performClick()
            // The new PIN has five digits; the wait checks it against the stored salt and hash
            // until they match.
            enterPin("97531")
            compose.await { PinCodec.verify("97531".toCharArray(), stored().settings.pinSalt, stored().settings.pinHash) }
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            // The old PIN now shows the wrong-PIN message, and the new one opens home.
            unlock("2468")
            compose.awaitText("الرمز غير صحيح")
            unlock("97531")
            compose.awaitText("الرئيسية")
        }
    }

    @Test
    fun theAppLocksAgainOnlyAfterTheTimeoutInTheBackground() {
        store(withPin("2468"))
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            unlock("2468")
            compose.awaitText("الرئيسية")
            fun backgroundFor(seconds: Int) {
                // CREATED stops the activity; moving lastActivity back by the given seconds stands
                // for time spent away before RESUMED is reached again.
                scenario.moveToState(Lifecycle.State.CREATED)
                scenario.onActivity { activity ->
                    val vm = ViewModelProvider(activity)[SettingsViewModel::class.java]
                    vm.lastActivity = System.currentTimeMillis() - seconds * 1000L
                }
                scenario.moveToState(Lifecycle.State.RESUMED)
            }
            // Thirty seconds away keeps the app open and 61 seconds locks it, so the timeout lies
            // above 30 seconds and at most 61.
            backgroundFor(30)
            compose.awaitText("الرئيسية")
            compose.onNodeWithText("رِفق مقفل").assertDoesNotExist()

            backgroundFor(61)
            compose.awaitText("رِفق مقفل")
        }
    }

    @Test
    fun blockingScreenshotsSetsAndClearsFlagSecure() {
        store(AppSettings(blockScreenshots = false))
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            fun secure(): Boolean {
                var flags = 0
                scenario.onActivity { flags = it.window.attributes.flags }
                // Infix and binds tighter than !=, so this is (flags and FLAG_SECURE) != 0; the
                // flags are read on the main thread through onActivity.
                return flags and WindowManager.LayoutParams.FLAG_SECURE != 0
            }
            compose.openSettings()
            // Screenshots are stored as allowed, so FLAG_SECURE must be clear before the switch is
            // tapped.
            assertFalse(secure())
            switchOf("منع لقطات الشاشة").performClick()
            compose.await { secure() }
            switchOf("منع لقطات الشاشة").performClick()
            compose.await { !secure() }
        }
    }

    @Test
    fun turningTheLockOffOpensTheNextStartDirectly() {
        store(withPin("2468", AppSettings(biometricEnabled = true)))
        ActivityScenario.launch(MainActivity::class.java).use {
            unlock("2468")
            compose.openSettings()
            // Turning the lock off here asks for no PIN; the wait polls until the stored lock is
            // off.
            switchOf("قفل برمز").performClick()
            compose.await { !stored().settings.lockEnabled }
            // The PIN and the biometric unlock go with the lock.
            assertFalse(stored().settings.hasPin)
            assertFalse(stored().settings.biometricEnabled)
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.awaitText("الرئيسية")
            compose.onNodeWithText("رِفق مقفل").assertDoesNotExist()
        }
    }

    @Test
    fun theBiometricPromptOpensByItselfOnLaunch() {
        // With biometrics on, the prompt must show by itself on launch; isPromptShowing is called
        // by reflection with access forced on.
        store(withPin("2468", AppSettings(biometricEnabled = true)))
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.awaitText("الفتح بالبصمة")
            compose.waitForIdle()
            scenario.onActivity { activity ->
                val model = ViewModelProvider(activity)[BiometricViewModel::class.java]
                assertTrue(BiometricViewModel::class.java.getDeclaredMethod("isPromptShowing").apply { isAccessible = true }.invoke(model) as Boolean)
            }
        }
    }

    @Test
    fun biometricSuccessThroughThePromptsCallbackUnlocks() {
        store(withPin("2468", AppSettings(biometricEnabled = true)))
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.awaitText("الفتح بالبصمة")
            compose.onNodeWithText("الفتح بالبصمة").performClick()
            compose.waitForIdle()
            scenario.onActivity { activity ->
                // The prompt keeps the callback it is given in its view model; the sensor that would
                // call it is a device, so the test calls it as the sensor's success would.
                val model = ViewModelProvider(activity)[BiometricViewModel::class.java]
                val callback = BiometricViewModel::class.java.getDeclaredMethod("getClientCallback")
                    .apply { isAccessible = true }.invoke(model) as BiometricPrompt.AuthenticationCallback
                // Builds an AuthenticationResult through its declared constructor with a null
                // crypto object and the shown integer, then hands it to the stored callback.
                val result = BiometricPrompt.AuthenticationResult::class.java
                    .getDeclaredConstructor(BiometricPrompt.CryptoObject::class.java, Int::class.javaPrimitiveType)
                    .apply { isAccessible = true }.newInstance(null, 2)
                callback.onAuthenticationSucceeded(result)
            }
            compose.awaitText("الرئيسية")
            // Unlocking through the biometric callback leaves both the biometric setting and the
            // lock on in storage.
            assertTrue(stored().settings.biometricEnabled)
            assertEquals(true, stored().settings.lockEnabled)
        }
    }
}
