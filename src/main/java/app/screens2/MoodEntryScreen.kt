/*
 * Collects one mood check-in and hands it to the caller through onSave. All input state is
 * remembered at the top of EmotionFirstScreen and shared with the list items: emotion chips, an
 * intensity slider, the emoji row, sleep and energy controls from SessionContent, and a free-text
 * note. Nothing leaves the screen until the button builds a data-layer MoodEntry. Closing through
 * onBack sends nothing.
 */
package app.screens2

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * Each word becomes one chip, and the word itself is the value kept in the saved emotions list.
 */
val emotionWords = listOf(
    "قلق", "حزن", "إرهاق", "غضب", "وحدة",
    "امتنان", "طمأنينة", "إحباط", "خوف", "أمل"
)
/**
 * The stored mood is the index into this list plus one (1..5), so reordering or resizing it
 * shifts the meaning of saved moods.
 */
val emojis = listOf("😣", "😕", "😐", "🙂", "😊")

/**
 * A screen-level record with float intensity and energy. Because it shares its simple name with
 * the data-layer type, that type is written fully qualified below.
 */
data class MoodEntry(
    val mood: Int,
    val emotions: List<String>,
    val intensity: Float,
    val energy: Float,
    val note: String
)

/**
 * Needed because the Float states are cast to MutableState<Any> before being passed to
 * SessionContent.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun EmotionFirstScreen(onBack: () -> Unit, onSave: (net.draletec.rifq.data.MoodEntry) -> Unit) {
    // Index 3 preselects the fourth emoji, so a save without touching the row records mood 4.
    var selectedEmoji by remember { mutableIntStateOf(3) }
    var note by remember { mutableStateOf("") }
    // Starts at 7, inside the slider's 1..10 range.
    var intensity by remember { mutableStateOf(7f) }
    // Energy 1 to 5 and hours of sleep, 0 to 12 in half hours, both set by SessionContent kind 0.
    val energyState = remember { mutableStateOf(3f) }
    // Read through the delegate, so the save click sees the latest value SessionContent wrote into
    // energyState.
    val energy by energyState
    val sleepState = remember { mutableStateOf(7f) }
    val sleep by sleepState
    // A snapshot list, so adding or removing a word recomposes the chips' selected flags.
    val selectedEmotions = remember { mutableStateListOf<String>() }

    // State lives above the lazy items, so an item scrolled off and disposed keeps its values when
    // it returns.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        item {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack) { Icon(Icons.Filled.Close, contentDescription = "اغلاق", tint = MaterialTheme.colorScheme.onSurfaceVariant) }
                Text("اختر شعورك", style = MaterialTheme.typography.titleLarge)
            }
        }
        item {
            Text("ما المشاعر الأقرب إليك؟", style = MaterialTheme.typography.titleMedium)
            Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // A tap adds a word only when absent and removes it otherwise, so the list never
                // holds duplicates and keeps the order of selection.
                emotionWords.forEach { w ->
                    FilterChip(
                        selected = w in selectedEmotions,
                        onClick = { if (w in selectedEmotions) selectedEmotions.remove(w) else selectedEmotions.add(w) },
                        label = { Text(w) }
                    )
                }
            }
        }
        item {
            Text("مستوى المشاعر (1-10)", style = MaterialTheme.typography.bodyLarge)
            // No steps are set, so the value is continuous, for example 6.37.
            Slider(value = intensity, onValueChange = { intensity = it }, valueRange = 1f..10f)
        }
        item {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                // A single index holds the choice, so selecting one emoji clears the previous one.
                emojis.forEachIndexed { i, emojiChar ->
                    FilterChip(selected = selectedEmoji == i, onClick = { selectedEmoji = i }, label = { Text(emojiChar) })
                }
            }
        }
        // The same state objects are passed to SessionContent, and its returned content is invoked
        // with this item's scope. Its writes therefore update sleep and energy here.
        item { SessionContent(sleepState as MutableState<Any>, energyState as MutableState<Any>, 0)(this) }
        item {
            Text("هل تريد كتابة شيء؟ (اختياري)", style = MaterialTheme.typography.bodyLarge)
            OutlinedTextField(
                value = note,
                onValueChange = { note = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text("اكتب هنا...") },
                singleLine = false,
                maxLines = 5
            )
        }
        // زرار الحفظ
        item {
            // energy is rounded with roundToInt, so 3.6 becomes 4 and a tie like 2.5 becomes 3.
            // sleep is passed unrounded, so 7.5 stays 7.5. toList copies the emotions, so later
            // chip taps don't change a saved entry.
            Button(
                // The stored entry keeps the mood as 1..5, so the emoji index is shifted by one.
                onClick = { onSave(net.draletec.rifq.data.MoodEntry(mood = selectedEmoji + 1, emotions = selectedEmotions.toList(), note = note, sleepHours = sleep.toDouble(), energy = energy.roundToInt())) },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text("تسجيل الشعور")
            }
        }
    }
}
