package app.screens2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.briviren.CountryLines
import app.briviren.CrisisLine
import app.briviren.DialectPhrases
import app.briviren.WellnessMessages
import app.briviren.EmergencyDirectory.groundingSteps
import app.ui.components.RifqCard
import app.ui.components.captionText
import app.ui.components.ctaButton
import app.ui.components.filledActionButton
import app.ui.components.headerWithDescription
import app.ui.components.surfaceContainer
import app.ui.components.titledRowWithAction
import net.draletec.rifq.data.SafetyPlan

/**
 * Builds the crisis screen as lazy list items, in a fixed order: emergency numbers first, then
 * the message, self-help tools, other numbers, and only the non-empty plan sections.
 */
fun LazyListScope.CrisisContent(
     countryLines: CountryLines,
     hasSelfMessage: Boolean,
     plan: SafetyPlan,
     onBack: () -> Unit,
     ctx: Context,
     onVoiceNotes: () -> Unit,
     onBreathing: () -> Unit,
     onOpenSafetyPlan: () -> Unit,
) {
    // Each item call adds one list entry, and the order of the calls here is the order on screen.
    item { CrisisTitleRow(onBack = onBack) }
    // This item also carries the header over the emergency lines, so that header sits directly
    // above them.
    item { DangerCard() }
    // Emergency lines go before the message block; the non-emergency lines from the same list are
    // shown later, so each line appears exactly once.
    countryLines.lines.filter { it.isEmergency }.forEach {
            // Emergency lines are always highlighted, whatever hasSelfMessage is.
            line -> item { LineCard(line, ctx, true) }
    }
    if (hasSelfMessage) {
        item {
            SelfMessageHeader()
        }
        item {
            SelfMessageCard(onVoiceNotes)
        }
    }

    item {
        ImmediateStepsHeader()
    }
    // One entry per grounding step, for indices 0 until size. With no steps, the header above
    // still shows on its own.
    items(groundingSteps.size) { i ->
        ImmediateStep(groundingSteps[i])
    }

    item {
        BreathingButton(onBreathing)
    }

    item {
        // This header is added even when the country has no non-emergency lines, so it can stand
        // over nothing.
        SupportLinesHeader(countryLines)
    }
    countryLines.lines.filter { x -> !x.isEmergency }.forEach { line ->
        // A person who keeps a message for hard times sees every line highlighted.
        item { LineCard(line, ctx, hasSelfMessage) }
    }

    // Empty sections get no header either, so no title stands over nothing.
    if (plan.trustedContacts.isNotEmpty()) {
        item { TrustedHeader() }
        // The entry count comes from trustedContacts.size, so every index handed to
        // ListItemContent falls inside that list.
        items(plan.trustedContacts.size, itemContent = ListItemContent(1, plan.trustedContacts, ctx))
    }

    if (plan.copingStrategies.isNotEmpty()) {
        item { CopingHeader() }
        items(plan.copingStrategies.size) { i -> StrategyRow(plan.copingStrategies[i]) }
    }

    if (plan.reasonsToLive.isNotEmpty()) {
        item { ReasonsHeader() }
        // Reasons reuse StrategyRow, so they render like coping strategies.
        items(plan.reasonsToLive.size) { i -> StrategyRow(plan.reasonsToLive[i]) }
    }

    // The plan button is always added, even when every plan section above was skipped.
    item {
        OpenPlanButton(plan = plan, onOpenSafetyPlan = onOpenSafetyPlan)
    }

    item {
        NumbersNote()
    }
}

// The rows of the crisis screen.

/** The screen's title row; its action goes back. */
@Composable
private fun CrisisTitleRow(onBack: () -> Unit) {
    titledRowWithAction(DialectPhrases.selectPhrase(WellnessMessages.needHelpNow),
        DialectPhrases.selectPhrase(WellnessMessages.notAloneMomentPasses), onBack)
}

/** The danger card, then the header over the emergency lines. */
@Composable
private fun DangerCard() {
    // The 14dp gap separates the danger card from the emergency header below it.
    Column(verticalArrangement = Arrangement.spacedBy(14.dp)) {
        RifqCard(containerColor = MaterialTheme.colorScheme.errorContainer) {
            Text("إذا كان الخطر قريبًا الآن", color = MaterialTheme.colorScheme.onErrorContainer, style = MaterialTheme.typography.titleMedium)
            Text("اتصل بالإسعاف أو توجّه إلى أقرب استقبال طوارئ، ولا تبقَ وحدك.", color = MaterialTheme.colorScheme.onErrorContainer, style = MaterialTheme.typography.bodyMedium)
        }
        headerWithDescription(DialectPhrases.selectPhrase(WellnessMessages.emergencyAmbulances), "للحظات الصعبة")
    }
}

/** A crisis line's card, highlighted or not, whose button dials it. */
@Composable
private fun LazyItemScope.LineCard(line: CrisisLine, ctx: Context, highlighted: Boolean) {
    // A highlighted line is passed as 1 and a plain one as 0.
    SessionButtonItem(if (highlighted) 1 else 0, line, ctx)
}

/** The header over the message that the person recorded for hard times. */
@Composable
private fun SelfMessageHeader() {
    headerWithDescription("رسالتك لنفسك")
}

/** The card that offers the message for hard times; its button opens the voice notes. */
@Composable
private fun SelfMessageCard(onVoiceNotes: () -> Unit) {
    surfaceContainer(tone = MaterialTheme.colorScheme.secondaryContainer) {
        Text(DialectPhrases.selectPhrase(WellnessMessages.voiceMessageRecorded), style = MaterialTheme.typography.titleSmall)
        captionText(DialectPhrases.selectPhrase(WellnessMessages.listenToVoice))
        filledActionButton("اسمع رسالتك", onVoiceNotes)
    }
}

/** The header over the immediate steps. */
@Composable
private fun ImmediateStepsHeader() {
    headerWithDescription("خطوات فورية", "بينما تنتظر")
}

/** One immediate step. */
@Composable
private fun ImmediateStep(tool: String) {
    Text("• $tool", style = MaterialTheme.typography.bodyMedium)
}

/** The guided breathing button. */
@Composable
private fun BreathingButton(onBreathing: () -> Unit) {
    ctaButton("\u062a\u0645\u0631\u064a\u0646 \u062a\u0646\u0641\u0633 \u0645\u0648\u062c\u064e\u0651\u0647", onBreathing)
}

/** The header over the country's support lines. */
@Composable
private fun SupportLinesHeader(countryLines: CountryLines) {
    headerWithDescription("خطوط الدعم في " + countryLines.name)
}

@Composable
private fun TrustedHeader() {
    headerWithDescription("أشخاص تثق بهم", "من خطة سلامتك")
}

@Composable
private fun CopingHeader() {
    headerWithDescription("ما كتبتَ أنه يساعدك")
}

@Composable
private fun StrategyRow(text: String) {
    RifqCard { Text(text) }
}

@Composable
private fun ReasonsHeader() {
    headerWithDescription("ما يستحق أن تبقى لأجله")
}

/** An empty plan invites the person to create one; otherwise the whole plan opens. */
@Composable
private fun OpenPlanButton(plan: SafetyPlan, onOpenSafetyPlan: () -> Unit) {
    // Both labels call the same callback. Only the wording depends on whether the plan is empty.
    ctaButton(if (plan.isEmpty()) "أنشئ خطة سلامة" else "افتح خطة السلامة كاملة", onOpenSafetyPlan)
}

/** The closing note on the numbers. */
@Composable
private fun NumbersNote() {
    captionText("الأرقام قد تتغير. إذا لم يعمل رقم، جرّب الطوارئ المحلية في بلدك أو أقرب مستشفى.")
}
