/*
 * Holds the start-up screens and the worry-time tool. LoadingContent is a centred spinner.
 * AgeAndTermsContent shows fixed notices and a dialect picker, and reports the pick and the
 * acceptance through callbacks. WorriesScreen splits the worries it receives into pending and
 * processed by processedAt and lets the user add worries and choose an appointment length. While
 * an appointment runs, it counts the seconds down and lets each pending worry be sorted in
 * WorryProcessDialog, whose answer leaves through onProcess. No worry is changed in place; every
 * change goes out through a callback.
 */
@file:JvmName("WorryScreens")

package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.briviren.DialectPhrases
import app.briviren.Phrase
import app.briviren.WellnessMessages
import app.ui.components.RifqCard
import app.ui.components.captionText
import app.ui.components.ctaButton
import app.ui.components.filledActionButton
import app.ui.components.subtitleText
import app.ui.components.surfaceContainer
import app.ui.components.textActionButton
import app.ui.components.textInputField
import app.ui.theme.accentColor
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.delay
import net.draletec.rifq.data.Dialect
import net.draletec.rifq.data.WorryEntry

/** Shown while the stored data is read at start. */
@Composable
fun LoadingContent() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/**
 * Each Phrase holds two wordings of the same text, and DialectPhrases.selectPhrase turns one into
 * the string that is shown.
 */
private val welcome = Phrase("أهلًا بك في رِفق", "أهلًا بيك في رِفق")
private val ageNotice = Phrase(
    "رِفق أداة للمساعدة الذاتية لمن بلغوا 18 سنة فأكثر، وليس بديلًا عن الطبيب أو المعالج النفسي.",
    "رِفق أداة تساعدك بنفسك، لسن 18 سنة وأكبر، ومش بديل عن الدكتور أو المعالج النفسي.",
)
private val privacyNotice = Phrase(
    "بياناتك محفوظة على جهازك مشفّرة، ولا يحتاج التطبيق إلى الإنترنت.",
    "بياناتك متخزنة على موبايلك ومتشفّرة، والتطبيق مش محتاج إنترنت.",
)
private val crisisNotice = Phrase(
    "إن كنت في خطر الآن، فاتصل بخط الطوارئ في بلدك.",
    "لو إنت في خطر دلوقتي، كلّم خط الطوارئ في بلدك.",
)
private val accept = Phrase("عمري 18 سنة أو أكثر وأوافق", "عندي 18 سنة أو أكتر وموافق")

/** First run: the age and terms notice with the choice of dialect; accepting opens the app. */
@Composable
fun AgeAndTermsContent(dialect: Dialect, onDialect: (Dialect) -> Unit, onAccept: () -> Unit) {
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        item { Text(DialectPhrases.selectPhrase(welcome), style = MaterialTheme.typography.headlineSmall) }
        item {
            RifqCard {
                Text(DialectPhrases.selectPhrase(ageNotice), style = MaterialTheme.typography.bodyLarge)
                Text(DialectPhrases.selectPhrase(privacyNotice), style = MaterialTheme.typography.bodyMedium)
                Text(DialectPhrases.selectPhrase(crisisNotice), style = MaterialTheme.typography.bodyMedium)
            }
        }
        item {
            RifqCard {
                Text(DialectPhrases.selectPhrase(WellnessMessages.whichLanguage), style = MaterialTheme.typography.titleMedium)
                Text(
                    DialectPhrases.selectPhrase(WellnessMessages.changeInSettings),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
                // One equal-width button per dialect, in declaration order.
                Row(Modifier.fillMaxWidth().padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    for (option in Dialect.entries) {
                        // The current dialect's button is filled through isActive. A tap only
                        // reports the option, and the highlight moves once the caller passes the
                        // new dialect back in.
                        textActionButton(option.displayName, { onDialect(option) }, dialect == option, Modifier.weight(1f))
                    }
                }
            }
        }
        // Accepting is possible at once; it does not wait for a dialect tap, because a dialect is
        // always passed in.
        item { filledActionButton(DialectPhrases.selectPhrase(accept), onAccept, Modifier.fillMaxWidth()) }
    }
}

/**
 * Worry time: worries are jotted down through the day and wait for a short appointment of
 * [durationMinutes] (from the settings, or picked here); in the appointment each one is sorted:
 * can a practical step be taken now, and which.
 */
@Composable
fun WorriesScreen(
    worries: List<WorryEntry>,
    durationMinutes: Int,
    onBack: () -> Unit,
    onAdd: (String) -> Unit,
    onProcess: (String, Boolean, String) -> Unit,
    onDelete: (String) -> Unit,
) {
    // A worry is pending until it has a processedAt time. Both lists are rebuilt from worries on
    // every recomposition.
    val pending = worries.filter { it.processedAt == null }
    val processed = worries.filter { it.processedAt != null }
    val text = remember { mutableStateOf("") }
    // Keyed on durationMinutes, so a new setting resets the picked length to it; otherwise the
    // user's pick survives recompositions.
    val minutes = remember(durationMinutes) { mutableIntStateOf(durationMinutes) }
    // The seconds left of the running appointment; null outside it.
    var appointment by remember { mutableStateOf<Int?>(null) }
    // The seconds left on the clock. They are filled by the start button before appointment is
    // set.
    val secondsLeft = remember { mutableIntStateOf(0) }
    val selected = remember { mutableStateOf<WorryEntry?>(null) }
    // Restarts whenever appointment changes. While an appointment is open it ticks once a second
    // and stops at 0, so a 15-minute appointment counts 900 down to 0 and then rests there.
    // Setting appointment back to null cancels the loop.
    LaunchedEffect(appointment) {
        while (appointment != null && secondsLeft.intValue > 0) {
            delay(1000)
            secondsLeft.intValue -= 1
        }
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Outside an appointment the screen shows the explanation, quick entry, pending list and
        // start controls. Inside one it shows only the clock and the pending worries to sort.
        if (appointment == null) {
            item { ReminderActionsLambda(onBack, 8) }
            item {
                surfaceContainer(tone = MaterialTheme.colorScheme.surfaceVariant) {
                    Text("كيف تعمل الأداة؟", style = MaterialTheme.typography.titleSmall)
                    Text(
                        "خارج الموعد: إذا ظهر قلق، دوّن عنوانه بكلمات قليلة وقل لنفسك «سأعود إليه في موعده»، ثم ارجع لما كنت تفعله.\n" +
                            "داخل الموعد: افتح القائمة وافرز كل قلق: هل يمكن اتخاذ خطوة عملية بشأنه الآن أم لا؟",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
            item { textInputField("دوّن قلقًا بسرعة", text.value, { text.value = it }, maxLines = 2, maxLength = 300, placeholder = "بكلمات قليلة، بلا تحليل.") }
            // A blank worry is not added.
            item {
                // The text is trimmed before onAdd and the field is then cleared. The enabled flag
                // keeps the button off while the text is blank.
                filledActionButton("أضف إلى القائمة", { onAdd(text.value.trim()); text.value = "" }, Modifier.fillMaxWidth(), text.value.isNotBlank())
            }
            item { SummaryBlock(5, pending) }
            if (pending.isEmpty()) {
                item { captionText("القائمة فارغة. هذا جيد.") }
            }
            items(pending, key = { it.id }) { entry ->
                RifqCard(containerColor = MaterialTheme.colorScheme.secondaryContainer) {
                    Text(entry.worry, style = MaterialTheme.typography.bodyLarge)
                    // The creation time is shown in the device locale's short date and time style.
                    captionText(DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(Date(entry.createdAt)))
                    TextButton({ onDelete(entry.id) }) { Text("حذف") }
                }
            }
            // The appointment's length: the choices beside the one from the settings.
            item {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The setting's own length is merged in, duplicates are dropped and the list
                    // is sorted. A setting of 15 gives 10, 15, 20; 25 gives 10, 15, 20, 25; and 5
                    // gives 5, 10, 15, 20.
                    for (option in (listOf(10, 15, 20) + durationMinutes).distinct().sorted()) {
                        textActionButton("$option", { minutes.intValue = option }, minutes.intValue == option, Modifier.weight(1f))
                    }
                }
            }
            item {
                ctaButton("ابدأ موعد القلق · ${minutes.intValue} دقيقة", {
                    // The order matters here. secondsLeft is filled first, then appointment
                    // changes and restarts the countdown effect with a positive count. For
                    // example, 20 minutes gives 1200 seconds.
                    secondsLeft.intValue = minutes.intValue * 60
                    appointment = minutes.intValue
                }, Modifier.fillMaxWidth())
            }
            item { subtitleText("لا تستخدم وقت القلق لتحليل أفكار الوسواس أو البحث عن طمأنة. عند الاشتباه بالوسواس، اتبع خطة يضعها متخصص.") }
        } else {
            // The action given in place of onBack clears appointment, so going back from here ends
            // the appointment instead of leaving the screen.
            item { ReminderActionsLambda({ appointment = null }, 9) }
            // The clock of the appointment; its card changes colour once the time is up.
            item { ScreeningItems(secondsLeft, 11) }
            if (pending.isEmpty()) {
                item { captionText("لا توجد بنود مؤجّلة. يمكنك إنهاء الموعد مبكرًا.") }
            }
            // Sorting opens the dialog by storing this entry in selected.
            items(pending, key = { it.id }) { entry ->
                surfaceContainer {
                    Text(entry.worry, style = MaterialTheme.typography.bodyLarge)
                    filledActionButton("افرز هذا البند", { selected.value = entry })
                }
            }
        }
        // Processed worries are listed in both modes, below whichever section is shown.
        item { SummaryBlock(6, processed) }
        items(processed, key = { it.id }) { entry ->
            surfaceContainer {
                Text(entry.worry, style = MaterialTheme.typography.titleSmall)
                // Only a worry marked controllable shows the step status in the accent.
                Text(
                    if (entry.controllable == true) "يمكن اتخاذ خطوة" else "خارج سيطرتي الآن",
                    color = if (entry.controllable == true) accentColor() else MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
                // The step line appears only when a non-blank step was saved.
                if (entry.nextStep.isNotBlank()) {
                    Text("الخطوة: " + entry.nextStep, style = MaterialTheme.typography.bodyMedium)
                }
                TextButton({ onDelete(entry.id) }) { Text("حذف") }
            }
        }
    }
    // The dialog sits outside the list and shows while selected holds an entry. Pressing "later"
    // only clears selected, so the worry stays pending. Pressing "done" sends the id and answer to
    // onProcess and then clears selected.
    selected.value?.let { entry -> WorryProcessDialog(entry, { selected.value = null }) { controllable, step -> onProcess(entry.id, controllable, step); selected.value = null } }
}

/** Sorting one worry: can a practical step be taken now, and if so which small one. */
@Composable
private fun WorryProcessDialog(entry: WorryEntry, onDismiss: () -> Unit, onConfirm: (Boolean, String) -> Unit) {
    // The answers are remembered inside the dialog, so they start empty each time it enters
    // composition. canAct stays null until yes or no is tapped.
    val canAct = remember { mutableStateOf<Boolean?>(null) }
    val nextStep = remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        // Confirming waits for a yes or a no.
        confirmButton = { TextButton({ onConfirm(canAct.value == true, nextStep.value) }, enabled = canAct.value != null) { Text("تم") } },
        dismissButton = { TextButton(onDismiss) { Text("لاحقًا") } },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                Text(entry.worry, style = MaterialTheme.typography.titleSmall)
                Text("هل يمكنك اتخاذ خطوة عملية بشأنه الآن؟", style = MaterialTheme.typography.titleSmall)
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The chosen answer is both filled and prefixed with a check mark.
                    textActionButton(if (canAct.value == true) "✓ نعم" else "نعم", { canAct.value = true }, canAct.value == true, Modifier.weight(1f))
                    textActionButton(if (canAct.value == false) "✓ لا" else "لا", { canAct.value = false }, canAct.value == false, Modifier.weight(1f))
                }
                // The field for a step appears only after yes.
                if (canAct.value == true) {
                    textInputField("خطوة واحدة صغيرة", nextStep.value, { nextStep.value = it }, maxLines = 2, maxLength = 300)
                }
                if (canAct.value == false) {
                    Text(
                        "لا يوجد ما تفعله الآن. التدريب هنا هو ترك مساحة لعدم اليقين بدل محاولة حسم ما لا يُحسم.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
        },
    )
}
