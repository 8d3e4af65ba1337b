@file:JvmName("WorryScreens")

package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.briviren.DialectPhrases
import app.briviren.Phrase
import app.briviren.WellnessMessages
import app.ui.components.RifqCard
import app.ui.components.filledActionButton
import app.ui.components.textActionButton
import net.draletec.rifq.data.Dialect

/** Shown while the stored data is read at start. */
@Composable
fun LoadingContent() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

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
                        textActionButton(option.displayName, { onDialect(option) }, dialect == option, Modifier.weight(1f))
                    }
                }
            }
        }
        item { filledActionButton(DialectPhrases.selectPhrase(accept), onAccept, Modifier.fillMaxWidth()) }
    }
}
