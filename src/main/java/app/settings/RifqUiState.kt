/*
 * Screen state snapshot; defaults start loading, unlocked, empty data, no message.
 */
package app.settings

import net.draletec.rifq.data.AppData

data class RifqUiState(val data: AppData = AppData(), val isLoading: Boolean = true, val isLocked: Boolean = false, val message: String? = null)
