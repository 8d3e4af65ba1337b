/*
 * Runs a multiple-choice screening questionnaire for one ScreeningType and then shows its result.
 * ScreeningContent looks up the questions and answer labels through screeningSpec. It records one
 * score per question in a list whose length matches the current question index. When the last
 * question is answered, it builds a ScreeningResult from the sum, and that result switches the
 * same composable over to ResultContent. ResultContent maps the type and score to a level title
 * and guidance text, looks up a support line from the country code, and offers back, retry,
 * continue and crisis actions through the callbacks passed in.
 */
package app.screens2

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.briviren.EmergencyDirectory
import app.ui.components.ProgressIndicator
import app.ui.components.surfaceContainer
import net.draletec.rifq.data.ScreeningResult
import net.draletec.rifq.data.ScreeningType

/**
 * Hosts both phases in one composable. While result is null it shows the current question, and the
 * answer that sets result makes it recompose into ResultContent instead. The three remembered
 * states last as long as this composable stays in composition.
 */
@Composable
fun ScreeningContent(
    type: ScreeningType,
    countryCode: String,
    onBack: () -> Unit,
    onCrisis: () -> Unit,
    onCompleted: (ScreeningResult) -> Unit
) {
    // A plain lookup of one of the top-level spec values below, repeated on each recomposition.
    val definition = screeningSpec(type)
    // Zero-based index of the question on screen; while questions are being answered it also
    // equals answers.size, which the back button relies on.
    val questionIndex = remember { mutableIntStateOf(0) }
    // Keyed on type, so a different type gets a fresh, empty answer list.
    val answers = remember(type) { SnapshotStateList<Int>() }
    // Null while answering; once set, the early branch below replaces the questions with the
    // result screen.
    val result = remember { mutableStateOf<ScreeningResult?>(null) }
    val currentResult = result.value

    if (currentResult != null) {
        ResultContent(
            result = currentResult,
            countryCode = countryCode,
            onBack = onBack,
            onCrisis = onCrisis,
            onContinue = { onCompleted(currentResult) },
            // Retaking starts again from the first question with no answers.
            onRetry = { answers.clear(); questionIndex.intValue = 0; result.value = null }
        )
        // Nothing of the question list is built while a result is shown.
        return
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Read once per recomposition, so every click lambda below captures the index of the
        // question it was drawn for.
        val index = questionIndex.intValue
        item {
            // Steps back one question, or leaves the screen on the first one
            TextButton(
                onClick = {
                    if (index > 0) {
                        // Because answers.size equals index here, index > 0 means the list holds
                        // at least one score, and dropping the last one keeps the list and the
                        // index in step.
                        answers.removeAt(answers.lastIndex)
                        questionIndex.intValue = index - 1
                    } else {
                        onBack()
                    }
                }
            ) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        }
        item {
            Text(
                text = definition.title,
                color = MaterialTheme.colorScheme.onSurface
            )
            Text(
                text = definition.subtitle,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
        item {
            // For the third of seven GAD-7 questions this passes progress 3 and max 7, the same
            // numbers as the counter text below.
            ProgressIndicator(progress = index + 1, max = definition.questions.size)
            Text(
                text = "السؤال ${index + 1} من ${definition.questions.size}",
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
        // The question sits in a card, tinted for the OCD indicators.
        item {
            surfaceContainer(
                tone = if (type == ScreeningType.OCD_INDICATORS) MaterialTheme.colorScheme.secondaryContainer
                else MaterialTheme.colorScheme.surfaceVariant
            ) {
                Text(
                    text = "${index + 1}. ${definition.questions[index]}",
                    color = MaterialTheme.colorScheme.onSurface,
                    modifier = Modifier.semantics {
                        // Gives each question a fixed label from its one-based number, for example
                        // screening_question_3 for index 2, which does not depend on the question
                        // text.
                        contentDescription = "screening_question_${index + 1}"
                    }
                )
            }
        }
        // Each option's position in the list is its score, so PHQ-9 and GAD-7 answers score 0 to 3
        // and the five OCD options score 0 to 4; the test tag reuses that score.
        itemsIndexed(items = definition.options) { score, label ->
            OutlinedButton(
                onClick = {
                    answers.add(score)
                    if (index + 1 < definition.questions.size) {
                        // Advances unless this was the last question; for PHQ-9, answering the
                        // ninth question (index 8) takes the else branch.
                        questionIndex.intValue = index + 1
                    } else {
                        // The tapped score is added before summing, so the total covers every
                        // question. For example, PHQ-9 with "several days" (score 1) on all nine
                        // questions gives 9.
                        // For PHQ-9 a non-zero answer to the ninth question (index 8) flags the
                        // result as critical.
                        val critical = type == ScreeningType.PHQ9 && (answers.getOrNull(8) ?: 0) > 0
                        // Setting result triggers recomposition into ResultContent; questionIndex
                        // stays on the last question until retry resets it.
                        result.value = ScreeningResult(type = type, score = answers.sum(), criticalFlag = critical)
                    }
                },
                modifier = Modifier.fillMaxWidth().testTag("option_$score")
            ) {
                Text(text = label)
            }
        }
    }
}

/** The questionnaire of each screening type. */
fun screeningSpec(type: ScreeningType): QuestionnaireSpec = when (type) {
    // The when has no else branch and covers each ScreeningType value, so a new type value will
    // not compile here until it gets a spec.
    ScreeningType.PHQ9 -> phq9Screening
    ScreeningType.GAD7 -> gad7Screening
    ScreeningType.OCD_INDICATORS -> ocdIndicatorsScreening
}

/**
 * Nine questions with four options, giving totals from 0 to 27; the ninth question is the one
 * ScreeningContent checks for the critical flag.
 */
val phq9Screening = QuestionnaireSpec(
    title = "فحص أعراض الاكتئاب PHQ-9",
    subtitle = "خلال الأسبوعين الماضيين، كم مرة أزعجتك المشكلات الآتية؟",
    questions = listOf(
        "قلة الاهتمام أو المتعة في القيام بالأشياء.",
        "الشعور بالحزن أو الاكتئاب أو فقدان الأمل.",
        "صعوبة في النوم أو الاستمرار فيه، أو النوم أكثر من المعتاد.",
        "الشعور بالتعب أو قلة الطاقة.",
        "ضعف الشهية أو الإفراط في تناول الطعام.",
        "الشعور بأنك سيئ تجاه نفسك، أو أنك خذلت نفسك أو أسرتك.",
        "صعوبة التركيز، مثل التركيز أثناء القراءة أو المشاهدة.",
        "بطء ملحوظ في الحركة أو الكلام، أو تململ وحركة أكثر من المعتاد.",
        "أفكار بأن الموت أفضل لك، أو أفكار بإيذاء نفسك بأي شكل."
    ),
    options = listOf("أبدًا", "عدة أيام", "أكثر من نصف الأيام", "كل يوم تقريبًا")
)

/**
 * Seven questions with four options, giving totals from 0 to 21.
 */
val gad7Screening = QuestionnaireSpec(
    title = "فحص أعراض القلق GAD-7",
    subtitle = "خلال الأسبوعين الماضيين، كم مرة أزعجتك المشكلات الآتية؟",
    questions = listOf(
        "الشعور بالعصبية أو القلق أو التوتر.",
        "عدم القدرة على إيقاف القلق أو التحكم فيه.",
        "القلق الزائد بشأن أمور مختلفة.",
        "صعوبة الاسترخاء.",
        "التململ لدرجة يصعب معها الجلوس بهدوء.",
        "سرعة الانزعاج أو الاستثارة.",
        "الشعور بالخوف كما لو أن شيئًا سيئًا قد يحدث."
    ),
    options = listOf("أبدًا", "عدة أيام", "أكثر من نصف الأيام", "كل يوم تقريبًا")
)

/**
 * Seven questions with five options scored 0 to 4, giving totals from 0 to 28; ResultContent
 * treats 10 or more as worth an assessment.
 */
val ocdIndicatorsScreening = QuestionnaireSpec(
    title = "فحص مؤشرات الوسواس",
    subtitle = "فحص تعليمي غير معياري: فكّر في الشهر الماضي وأجب عمّا يصف تجربتك.",
    questions = listOf(
        "تأتيني أفكار أو صور أو دوافع غير مرغوبة بصورة متكررة وتسبب ضيقًا.",
        "أكرر أفعالًا ظاهرة مثل الفحص أو الغسل أو الترتيب لتخفيف القلق.",
        "أكرر أفعالًا ذهنية مثل العد أو المراجعة أو الدعاء بطريقة قهرية لتخفيف القلق.",
        "أطلب الطمأنينة من الآخرين مرارًا رغم أن الراحة لا تدوم.",
        "أتجنب مواقف أو أماكن أو مسؤوليات خوفًا من ظهور الفكرة أو الخطأ.",
        "تستغرق هذه الدائرة وقتًا ملحوظًا أو تعطل دراستي أو عملي أو عبادتي أو علاقاتي.",
        "عندما أحاول عدم تنفيذ الفعل القهري يرتفع قلقي، ثم ينخفض مؤقتًا بعد تنفيذه."
    ),
    options = listOf("أبدًا", "نادرًا", "أحيانًا", "غالبًا", "كثيرًا جدًا")
)

/**
 * Shows a finished result: level text chosen from the type and score, the score over maxScore, the
 * support line and the action buttons. It keeps no state of its own, so retry and continue act
 * only through the callbacks from ScreeningContent.
 */
@Composable
private fun ResultContent(
    result: ScreeningResult,
    countryCode: String,
    onBack: () -> Unit,
    onCrisis: () -> Unit,
    onContinue: () -> Unit,
    onRetry: () -> Unit
) {
    val context = LocalContext.current
    // Picks the (title, guidance) pair first by type, then by score band; the bands are inclusive
    // ranges tried from top to bottom.
    val (levelTitle, guidance) = when (result.type) {
        // The PHQ-9 bands are 0-4, 5-9, 10-14 and 15-19, and the else branch takes 20 up to the
        // maximum of 27; a total of 12 lands in 10..14.
        ScreeningType.PHQ9 -> when {
            result.score in 0..4 -> "أعراض محدودة" to "النتيجة منخفضة، لكن اطلب مساعدة إذا كانت الأعراض تزعجك أو تعطل حياتك."
            result.score in 5..9 -> "أعراض خفيفة" to "راقب الأعراض وفكر في التحدث مع متخصص إذا استمرت أو زادت."
            result.score in 10..14 -> "أعراض متوسطة" to "من المناسب ترتيب تقييم مع متخصص في الصحة النفسية."
            result.score in 15..19 -> "أعراض متوسطة إلى شديدة" to "ننصح بالتواصل مع متخصص قريبًا للحصول على تقييم مناسب."
            else -> "أعراض شديدة" to "تواصل مع متخصص في أقرب وقت، خاصة إذا أثرت الأعراض في سلامتك أو وظائفك اليومية."
        }
        // GAD-7 has one band fewer: everything from 15 up to the maximum of 21 falls to else, so a
        // total of 16 gets the severe text.
        ScreeningType.GAD7 -> when {
            result.score in 0..4 -> "قلق محدود" to "النتيجة منخفضة، مع أهمية مراعاة تأثير القلق في حياتك."
            result.score in 5..9 -> "قلق خفيف" to "جرّب أدوات التهدئة واطلب دعمًا إذا استمر القلق."
            result.score in 10..14 -> "قلق متوسط" to "من المناسب التحدث مع متخصص لتقييم الأعراض."
            else -> "قلق شديد" to "ننصح بطلب تقييم متخصص قريبًا."
        }
        ScreeningType.OCD_INDICATORS -> {
            // The OCD check has only two levels. For example, seven answers of "sometimes" (score
            // 2) sum to 14 and pass the threshold of 10.
            if (result.score >= 10) {
                "مؤشرات تستحق التقييم" to "إجاباتك تشير إلى دائرة أفكار وأفعال متكررة قد تستحق مناقشتها مع متخصص لديه خبرة في الوسواس القهري وERP."
            } else {
                "مؤشرات محدودة في هذا الفحص" to "النتيجة لا تنفي وجود مشكلة. إذا كان الوسواس يستهلك وقتًا أو يسبب ضيقًا أو يعطل حياتك، فالتقييم المتخصص مهم."
            }
        }
    }
    // Looked up from the country code passed down; its name and number feed the tappable dialer
    // text in the card below.
    val crisisLine = EmergencyDirectory.supportLineFor(countryCode)
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        item {
            // Goes straight to onBack rather than to the last question, since the answers have
            // already been summed.
            TextButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        }
        item {
            Text(
                text = "نتيجة ${result.type.displayName}",
                color = MaterialTheme.colorScheme.onSurface
            )
            // maxScore comes from ScreeningResult, while score is the sum computed in
            // ScreeningContent.
            Text(
                text = "الدرجة: ${result.score} / ${result.maxScore}",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.testTag("screening_result_score_text")
            )
        }
        // Retake, the level card, and when flagged (PHQ-9 item 9) the crisis statements, the call
        // card and the end-session button, which leaves without saving; "ابدأ" saves and goes on.
        ScreeningResultItems(result, crisisLine, onRetry, levelTitle, guidance, context, onBack, onContinue)
        item {
            Card(
                modifier = Modifier.fillMaxWidth().testTag(if (result.score >= 10) "screening_result_needs_support" else "screening_result_no_immediate_action_needed"),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer)
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Tapping the crisis line opens the dialer with its number
                    Text(
                        text = "${crisisLine.name}: ${crisisLine.number}",
                        color = MaterialTheme.colorScheme.onErrorContainer,
                        modifier = Modifier.clickable {
                            // ACTION_DIAL only fills in the dialer and the user still places the
                            // call, so no call permission is needed.
                            context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + crisisLine.number)))
                        }
                    )
                    Text(
                        text = "إذا كانت هناك خطورة فورية على سلامتك أو سلامة شخص آخر، استخدم خدمات الطوارئ أو التواصل المباشر وليس فقط هذا التطبيق.",
                        color = MaterialTheme.colorScheme.onErrorContainer
                    )
                }
            }
        }
        item {
            // The crisis button appears on every result, not only on flagged ones.
            Button(
                onClick = onCrisis,
                modifier = Modifier.fillMaxWidth().height(52.dp).testTag("screening_result_crisis_support_button"),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.error,
                    contentColor = MaterialTheme.colorScheme.onError
                ),
                shape = RoundedCornerShape(18.dp)
            ) {
                Icon(Icons.Default.Phone, contentDescription = null)
                Text(text = "التواصل مع متخصص")
            }
        }
        item {
            // The disclaimer is the last list item and appears for every type and score.
            Text(
                text = "هذه ليست تشخيصًا رسميًا، وإنما تقدير أولي داخل التطبيق.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.testTag("screening_result_original_disclaimer_text")
            )
        }
    }
}
