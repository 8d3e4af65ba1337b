package app.screens2

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import app.briviren.CountryLines
import app.briviren.selfHelpTools
import net.draletec.rifq.data.SafetyPlan

/**
 * Builds the safety plan as lazy list items, in a fixed order: emergency numbers first, then
 * exposure, self-help tools, other numbers, and only the non-empty plan sections.
 */
fun LazyListScope.SafetyPlanContent2(
     countryLines: CountryLines,
     hasExposure: Boolean,
     plan: SafetyPlan,
     onEditPlan: () -> Unit,
     ctx: Context,
     onAddExposure: () -> Unit,
     onEditCoping: () -> Unit,
     onEditContacts: () -> Unit,
) {
    item { SectionTitle(onEditPlan = onEditPlan) }
    item { ExposureCardHeader() }
    // Emergency lines go before the exposure block; the non-emergency lines from the same list are
    // shown later, so each line appears exactly once.
    countryLines.lines.filter { it.emergency }.forEach {
            line -> item { CrisisNumbers(line, ctx, true) }
    }
    if (hasExposure) {
        item {
            ExposureButton()
        }
        item {
            ExposureCardHeader2(onAddExposure)
        }
    }

    item {
        ToolsMenu()
    }
    items(selfHelpTools.size) { i ->
        ToolRow(selfHelpTools[i])
    }

    item {
        EditCopingButton(onEditCoping)
    }

    item {
        ClickableText(countryLines)
    }
    countryLines.lines.filter { x -> !x.emergency }.forEach { line ->
        item { CrisisNumbers(line, ctx, false) }
    }

    // Empty sections get no header either, so no title stands over nothing.
    if (plan.trustedContacts.isNotEmpty()) {
        item { TrustedHeader() }
        items(plan.trustedContacts.size) { i -> ContactRow(plan.trustedContacts[i], ctx) }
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

    item {
        PlanFooter(plan = plan, onEditContacts = onEditContacts)
    }

    item {
        FooterButtons()
    }
}
