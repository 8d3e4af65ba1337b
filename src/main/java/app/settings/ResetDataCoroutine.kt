/*
 * Clears all stored data, cancels the unique WorkManager jobs under four fixed names, and
 * publishes a fresh, unlocked RifqUiState with loading finished.
 */
package app.settings

import androidx.work.WorkManager
import net.draletec.rifq.data.AppData

class ResetDataCoroutine(private val viewModel: SettingsViewModel) {
    suspend fun run() {
        viewModel.repository.deleteAll()
        val context = viewModel.application.applicationContext
        val workManager = WorkManager.getInstance(
            context
        )
        for (name in listOf(
            "rifq-reminder-check-in",
            "rifq-reminder-worry",
            "rifq-reminder-briviren-morning",
            "rifq-reminder-briviren-evening"
        )) {
            workManager.cancelUniqueWork(name)
        }
        // Replaces the whole state, so any pending message is also dropped.
        viewModel.state.value = RifqUiState(data = AppData(), isLoading = false, isLocked = false)
    }
}
