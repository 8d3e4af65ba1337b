@file:JvmName("UnlockScreens")

package app.screens2

import android.content.Context
import androidx.biometric.BiometricPrompt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.ui.components.ctaButton
import app.ui.components.filledActionButton
import net.draletec.rifq.data.PinCodec

/** The lock screen: the PIN, or the biometric prompt when it is turned on. */
@Composable
fun UnlockContent(biometricEnabled: Boolean, onPin: (CharArray) -> Boolean, onBiometric: () -> Unit) {
    val context = LocalContext.current
    var pin by remember { mutableStateOf("") }
    var wrong by remember { mutableStateOf(false) }
    // Failed attempts: from the third on, the message tells the way out.
    var attempts by remember { mutableStateOf(0) }
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("رِفق مقفل", style = MaterialTheme.typography.headlineSmall)
        Text("أدخل رمزك لفتح التطبيق", color = MaterialTheme.colorScheme.onSurfaceVariant)
        OutlinedTextField(
            value = pin,
            onValueChange = { value -> pin = value.filter(Char::isDigit).take(PinCodec.MAX_LENGTH); wrong = false },
            label = { Text("الرمز") },
            singleLine = true,
            isError = wrong,
            supportingText = if (wrong) {
                { Text(if (attempts >= 3) "الرمز غير صحيح. إن نسيته يمكنك حذف بيانات التطبيق وإعادة الاستيراد من نسخة احتياطية." else "الرمز غير صحيح") }
            } else null,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            modifier = Modifier.fillMaxWidth(),
        )
        // Enabled only once the PIN has at least MIN_LENGTH digits.
        filledActionButton("فتح", {
            // The view model wipes the array once it has checked it.
            wrong = !onPin(pin.toCharArray())
            // Only failures are counted and nothing here resets the count. From the third failure
            // on, the longer message stays for every later one.
            if (wrong) attempts++
            pin = ""
        }, Modifier.fillMaxWidth(), enabled = pin.length >= PinCodec.MIN_LENGTH)
        // The prompt needs a FragmentActivity. In any other context both the automatic prompt and
        // the button are left out.
        val activity = context as? FragmentActivity
        // The prompt opens by itself once when the screen first shows.
        LaunchedEffect(Unit) {
            // Keyed on Unit, so a later change to biometricEnabled does not open the prompt again.
            if (biometricEnabled && activity != null) showBiometricPrompt(activity, context, onBiometric)
        }
        if (biometricEnabled && activity != null) {
            ctaButton("الفتح بالبصمة", { showBiometricPrompt(activity, context, onBiometric) }, Modifier.fillMaxWidth())
        }
    }
}

/** The system's biometric prompt; [onSuccess] runs when it recognises the person. */
fun showBiometricPrompt(activity: FragmentActivity, context: Context, onSuccess: () -> Unit) {
    // A new prompt is built each time, and its callback runs on the main thread's executor.
    val prompt = BiometricPrompt(activity, ContextCompat.getMainExecutor(context), BiometricAuthCallback(onSuccess))
    prompt.authenticate(
        BiometricPrompt.PromptInfo.Builder()
            .setTitle("فتح رِفق")
            .setNegativeButtonText("استخدام الرمز")
            .build(),
    )
}
