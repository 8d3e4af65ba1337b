package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.filledActionButton
import app.ui.components.textActionButton
import net.draletec.rifq.data.VoiceCategory

// List item; kind selects which part of the session screen is drawn. Drawn as
// `item { SessionContent(a, b, kind)(this) }`: the Compose compiler leaves an override of a
// composable function type untransformed, so invoke is the class's own composable operator.
class SessionContent(val first: MutableState<Any>, val second: MutableState<Any>, val kind: Int) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The two states carry different types depending on kind. Kind 0 expects Float values
        // (sleep and energy), kinds 1 and 2 the phase and the running flag, and the last branch
        // expects first to hold a String. A mismatch throws ClassCastException.
        when (kind) {
            0 -> {
                val sleepValue = first.value as Float
                Text(
                    "النوم: " + String.format("%.1f", sleepValue) + " ساعات",
                    style = MaterialTheme.typography.titleSmall,
                )
                Slider(value = sleepValue, onValueChange = { evt: Float ->
                    first.value = evt
                }, valueRange = 0.0f..12.0f, steps = 23)
                val energyValue = second.value as Float
                Text(
                    "مستوى الطاقة: " + energyValue.toInt() + " من ٥",
                    style = MaterialTheme.typography.titleSmall,
                )
                Slider(value = energyValue, onValueChange = { evt: Float ->
                    second.value = evt
                }, valueRange = 1.0f..5.0f, steps = 3)
            }

            1 -> {
                val action = remember {
                    // The trailing 0 and 1 separate the start and finish actions, which otherwise
                    // get the same states.
                    SessionStartAction(first, second, 0)
                }
                filledActionButton("ابدأ الجلسة", action)
            }

            2 -> {
                val action = remember {
                    SessionStartAction(first, second, 1)
                }
                filledActionButton("أنهيت الجلسة", action)
            }

            else -> {
                Column(
                    verticalArrangement = Arrangement.spacedBy(6.0f.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    val items = VoiceCategory.all
                    // The categories are laid out two per row. With an odd count, the last row
                    // holds a single button.
                    val grouped = items.chunked(2).iterator()

                    while (grouped.hasNext()) {
                        val row = grouped.next()
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(6.0f.dp),
                            verticalAlignment = Alignment.Top,
                        ) {
                            val categories = row.iterator()

                            while (categories.hasNext()) {
                                val category = categories.next()
                                // The selection is matched by string equality against the current
                                // value in first.
                                val selected = (first.value as String) == category
                                // This is keyed on category, so each button keeps its own action
                                // while the list order stays the same.
                                val action = remember(category) {
                                    SelectCategoryAction(category, second, first)
                                }
                                textActionButton(
                                    category, action,
                                    selected, Modifier.weight(1.0f),
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
