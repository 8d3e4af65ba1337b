/*
 * Runs the given callback when a biometric prompt reports success; other outcomes are not
 * overridden.
 */
package app.screens2

import androidx.biometric.BiometricPrompt

class BiometricAuthCallback(private val onSuccess: () -> Unit) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        onSuccess()
    }
}
