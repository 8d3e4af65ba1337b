/*
 * Builds the explore tab and the pieces it shares with other screens: the greeting, the streak
 * card, the stat tiles and the journal's summary rows. DashboardScreen lays out a fixed list of
 * rows. Each tool row is a settingsCard wired to one callback, and its subtitle or badge is
 * counted from the AppData lists. SummaryItemRenderer chooses a row by an integer kind, and
 * StatTiles is just kinds 3 and 4. HomeGreeting reads the wall clock and the dialect composition
 * local each time it composes.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Air
import androidx.compose.material.icons.rounded.AutoAwesome
import androidx.compose.material.icons.rounded.Chat
import androidx.compose.material.icons.rounded.Mic
import androidx.compose.material.icons.rounded.Mood
import androidx.compose.material.icons.rounded.Phone
import androidx.compose.material.icons.rounded.Psychology
import androidx.compose.material.icons.rounded.Schedule
import androidx.compose.material.icons.rounded.SelfImprovement
import androidx.compose.material.icons.rounded.TaskAlt
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.briviren.DialectPhrases
import app.briviren.WellnessMessages
import app.ui.components.RifqCard
import app.ui.components.headerWithDescription
import app.ui.components.titledRowWithAction
import app.ui.components.settingsCard
import app.ui.components.surfaceContainer
import net.draletec.rifq.data.AppData
import net.draletec.rifq.data.Dialect
import java.util.Calendar

/**
 * The explore tab: the streak card, the crisis and assistant rows, then one menu row per tool with
 * a count badge where the tool has stored records.
 */
@Composable
fun DashboardScreen(
    data: AppData,
    onCheckIn: () -> Unit,
    onBreathing: () -> Unit,
    onThoughtRecord: () -> Unit,
    onActivation: () -> Unit,
    onWorryTime: () -> Unit,
    onDhikr: () -> Unit,
    onCrisis: () -> Unit,
    onChat: () -> Unit,
    onGrounding: () -> Unit,
    onVoiceNotes: () -> Unit,
) {
    // A count of zero or less is left out, as the home body does with its streak item.
    val streak = data.streakDays()
    // The items carry no keys, so when the streak card is dropped every later row moves up one
    // position in the lazy list.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The tab's title row, over its first section.
        item { titledRowWithAction("أدوات رِفق", DialectPhrases.selectPhrase(WellnessMessages.chooseSuitableNow)) }
        item { headerWithDescription("أدوات تفاعلية", "تسجّل وتتابع تقدمك") }
        // data.streakDays() is read once above and reused here and in StreakCard, so both the
        // condition and the shown count use the same value.
        if (streak > 0) item { StreakCard(streak) }
        item { CrisisRow(onCrisis) }
        item {
            // settingsCard takes, in order, the icon, the title, the subtitle and the click
            // callback; these texts are picked for the current dialect by
            // DialectPhrases.selectPhrase.
            settingsCard(Icons.Rounded.Chat, DialectPhrases.selectPhrase(WellnessMessages.talkWithAssistant),
                DialectPhrases.selectPhrase(WellnessMessages.assistantListens), onChat)
        }
        item { headerWithDescription(DialectPhrases.selectPhrase(WellnessMessages.mayHelpNow)) }
        item {
            // The subtitle is counted from the stored moods, so four moods show "سُجّل 4 مرة";
            // with none it shows the not-yet-recorded line instead.
            settingsCard(Icons.Rounded.Mood, "مزاجك اليوم",
                if (data.moods.isEmpty()) "لم تسجل مزاجك بعد." else "سُجّل ${data.moods.size} مرة", onCheckIn)
        }
        item { settingsCard(Icons.Rounded.Air, "تهدئة القلق", "تنفّس ببطء لدقيقتين", onBreathing) }
        item { settingsCard(Icons.Rounded.SelfImprovement, "رجوع للحظة", "لحظة هلع أو تشتت", onGrounding) }
        item { settingsCard(Icons.Rounded.AutoAwesome, "ذكر ودعاء", "سند روحي موثّق", onDhikr) }
        // The badge is null for an empty list, so no count is shown; three records give "3".
        item {
            settingsCard(Icons.Rounded.Psychology, "وازن أفكارك", "سجل أفكار CBT بخمس خطوات", onThoughtRecord,
                badge = countBadge(data.thoughtRecords.size))
        }
        item { settingsCard(Icons.Rounded.TaskAlt, "خطوة صغيرة", "نشاط يعيد طاقتك", onActivation) }
        item { settingsCard(Icons.Rounded.Schedule, "وقت القلق", "أجّل القلق إلى موعده بدل مطاردته طوال اليوم", onWorryTime) }
        item {
            // The voice-notes badge uses the same countBadge rule as the thought records, so it
            // appears only once at least one note is saved.
            settingsCard(Icons.Rounded.Mic, "رسائل صوتية", DialectPhrases.selectPhrase(WellnessMessages.speakOrRecord),
                onVoiceNotes, badge = countBadge(data.voiceNotes.size))
        }
    }
}

/**
 * takeIf turns zero and negative counts into null, so a count below one never shows a badge.
 */
private fun countBadge(n: Int): String? = n.takeIf { it > 0 }?.toString()

/** The crisis row in error colours. */
@Composable
private fun CrisisRow(onClick: () -> Unit) {
    // Passing onClick to Card makes the whole card one tap target, and the errorContainer colours
    // set it apart from the other rows.
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer),
    ) {
        Row(
            Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The phone icon has no content description, so screen readers skip it and read only
            // the two texts beside it.
            Icon(Icons.Rounded.Phone, contentDescription = null, tint = MaterialTheme.colorScheme.onErrorContainer)
            // weight(1f) gives the text column all the width the icon leaves, so long phrases wrap
            // instead of pushing the icon out.
            Column(Modifier.weight(1f)) {
                Text(DialectPhrases.selectPhrase(WellnessMessages.needHelpNow),
                    color = MaterialTheme.colorScheme.onErrorContainer, style = MaterialTheme.typography.titleSmall)
                Text("أرقام دعم فورية وخطة سلامتك",
                    color = MaterialTheme.colorScheme.onErrorContainer, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/** The streak card: a phrase, the days sentence, and the raw count beside them. */
@Composable
fun StreakCard(dayCount: Int) {
    RifqCard(containerColor = MaterialTheme.colorScheme.secondaryContainer) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(DialectPhrases.selectPhrase(WellnessMessages.continuousFollowUp), style = MaterialTheme.typography.titleSmall)
                // Exactly 1 takes the dialect's "good start" phrase; any other count fills the
                // template, so 5 gives "5 أيام متتالية…". A 0 passed from outside the tab would
                // also use the template.
                Text(
                    if (dayCount == 1) DialectPhrases.selectPhrase(WellnessMessages.recordedTodayGoodStart)
                    else "$dayCount أيام متتالية من الانتباه لنفسك.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // SpaceBetween keeps the big number at the far end of the row, beside the weighted
            // text column.
            Text("$dayCount", color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.headlineMedium)
        }
    }
}

/** Home's greeting by the hour of day and the dialect, then "how are you". */
@Composable
fun HomeGreeting() {
    // The hour comes from the device clock when the greeting composes. It is not observable state,
    // so crossing into a new hour does not redraw the greeting by itself.
    val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
    val dialect = DialectPhrases.LocalDialect.current
    // Hours 4–11 are morning, 12–16 daytime and 17–21 evening, and everything else is night. For
    // example, hour 3 or 22 gives the night wish. Only MASRI changes the daytime and night
    // wording.
    val greeting = when (hour) {
        in 4..11 -> "صباح الخير"
        in 12..16 -> if (dialect == Dialect.MASRI) "نهارك سعيد" else "طاب يومك"
        in 17..21 -> "مساء الخير"
        else -> if (dialect == Dialect.MASRI) "ليلة هادية" else "ليلة هادئة"
    }
    Column {
        Text(greeting, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.headlineSmall)
        Text(DialectPhrases.selectPhrase(WellnessMessages.greetingHowAreYou), style = MaterialTheme.typography.titleMedium)
    }
}

/** The totals as stat tiles (SummaryItemRenderer 3 and 4): two rows of counts from the stored data. */
@Composable
fun StatTiles(data: AppData) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SummaryItemRenderer(data, 3)
        SummaryItemRenderer(data, 4)
    }
}

/**
 * The journal's summary rows by kind: 1 and 2 the headers over the thought records and the OCD
 * cycles, 3 and 4 the rows of stat tiles, 5 the exposure header and 6 its summary card.
 */
@Composable
fun SummaryItemRenderer(data: AppData, kind: Int) {
    // Kinds 1 to 5 are matched exactly. Any other value, including 0 or 7, falls to the else
    // branch and draws the exposure summary card.
    when (kind) {
        1 -> headerWithDescription("آخر سجلات الأفكار", "${data.thoughtRecords.size} سجل")
        2 -> headerWithDescription("متابعة دائرة الوسواس", "${data.ocdCycles.size} سجل")
        3 -> Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            StatTile(data.moods.size, "مزاج", Modifier.weight(1f))
            StatTile(data.thoughtRecords.size, "فكرة", Modifier.weight(1f))
            StatTile(data.exposureSessions.size, "تعرض", Modifier.weight(1f))
            // Only the activities with isDone set are counted, while the other tiles count every
            // stored record.
            StatTile(data.activities.count { it.isDone }, "خطوة", Modifier.weight(1f))
        }
        4 -> Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            StatTile(data.screenings.size, "فحص", Modifier.weight(1f))
            StatTile(data.ocdCycles.size, "دائرة وسواس", Modifier.weight(1f))
            StatTile(data.streakDays(), "يوم متتالٍ", Modifier.weight(1f))
        }
        5 -> headerWithDescription("تقدّم التعرض", "${data.exposureSessions.size} جلسة")
        else -> surfaceContainer(tone = MaterialTheme.colorScheme.surfaceVariant) {
            // The average is taken over the drop from peak to end in each session: peaks 8 and 6
            // with ends 3 and 4 give drops 5 and 2, so the average is 3.5. With no sessions,
            // Kotlin's average() gives NaN.
            ExposureSummary(data.exposureSessions.count { it.ritualResisted }, data,
                data.exposureSessions.map { it.sudsPeak - it.sudsEnd }.average()).Content()
        }
    }
}

/**
 * Each tile gets weight(1f) from its row, so the four tiles of kind 3 share the width in quarters
 * and the three of kind 4 in thirds.
 */
@Composable
private fun StatTile(value: Int, label: String, modifier: Modifier) {
    RifqCard(modifier, MaterialTheme.colorScheme.surfaceVariant) {
        Text("$value", style = MaterialTheme.typography.titleLarge)
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelMedium)
    }
}
