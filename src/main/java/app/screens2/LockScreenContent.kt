/*
 * Adds one settings-list item, a card with a title, an explanation and a switch for the code lock.
 * The switch shows settings.lockEnabled; switching on only sets the caller's lockState to true,
 * and switching off calls onToggle, so the caller applies each change.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.components.RifqCard
import net.draletec.rifq.data.AppSettings

/**
 * عنصر في قائمة الإعدادات: بطاقة فيها عنوان وشرح ومفتاح تشغيل/إيقاف القفل برمز.
 */
fun LazyListScope.LockScreenAccessRow(
    settings: AppSettings,
    onToggle: () -> Unit,
    lockState: MutableState<Boolean>,
) {
    item {
        RifqCard(containerColor = MaterialTheme.colorScheme.surfaceVariant) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1f gives this column all the width the switch leaves, so long text wraps
                // instead of pushing the switch out of the row.
                Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    Text(text = "قفل برمز", style = MaterialTheme.typography.titleMedium)
                    Text(
                        text = "يمنع فتح التطبيق دون رمز. لا يُحفظ الرمز نفسه بل تجزئة له.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                // The position comes only from settings.lockEnabled, so after switching on it
                // stays off until the settings passed in report true; remember keeps one handler
                // until onToggle changes.
                Switch(
                    checked = settings.lockEnabled,
                    onCheckedChange = remember(onToggle) {
                        { checked: Boolean ->
                            if (checked) lockState.value = true else onToggle()
                        }
                    },
                )
            }
        }
    }
}
