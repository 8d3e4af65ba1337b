/*
 * Imports a password-protected backup into the settings view model and reports whether it worked.
 * ImportBackupCoroutine runs repository.import, wipes the password, and on success saves the
 * imported data, publishes it with a message and reschedules reminders. On failure it only sets an
 * error message. onDone gets the success flag either way.
 */
package app.settings

import app.reminders.scheduleReminders
import kotlinx.coroutines.flow.update

class ImportBackupCoroutine(
    private val password: CharArray,
    private val onDone: (Boolean) -> Unit,
    private val viewModel: SettingsViewModel,
    private val bytes: ByteArray
) {
    suspend fun run() {
        val imported = runCatching {
            viewModel.repository.`import`(bytes, password)
        }
        // مسح كلمة المرور من الذاكرة بعد الاستخدام
        password.fill('\u0000')
        val data = imported.getOrNull()
        if (data != null) {
            // The backup's voice notes are replaced by the ones already on the device, so
            // importing never adds or drops recordings.
            val updated = data.copy(voiceNotes = viewModel.state.value.data.voiceNotes)
            viewModel.repository.save(updated)
            viewModel.state.update {
                it.copy(
                    data = updated,
                    message = "تم استيراد النسخة الاحتياطية"
                )
            }
            scheduleReminders(viewModel.application, updated.settings)
        }
        if (imported.exceptionOrNull() != null) {
            viewModel.state.update {
                it.copy(
                    message = "تعذر فتح النسخة: تحقق من كلمة المرور"
                )
            }
        }
        onDone.invoke(imported.isSuccess)
    }
}
