/*
 * Gives ViewModelProvider a SettingsViewModel built from the supplied repository and application,
 * cast to whatever ViewModel type was requested.
 */
package app.settings

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import net.draletec.rifq.data.RifqRepository

class SettingsViewModelFactory(
    private val repository: RifqRepository,
    private val application: Application
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SettingsViewModel(repository, application) as T
    }
}
