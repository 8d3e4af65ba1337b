/*
 * Turns one AppData snapshot into one of ten composable summary blocks, chosen by caseIndex, each
 * time invoke is called with a receiver scope, a Composer and a changed-flags Int. Cases 0, 1, 2
 * and 5 emit a header whose description is built from one list size. Cases 3 and 4 open a layout
 * node and fill it with a row of stat tiles. Case 6 computes exposure figures and hands them to an
 * ExposureSummary inside a surface container. Case 9 and the default construct another
 * SummaryItemRenderer with index 8 or 7 and pass it to a surface container as its content, so
 * cases 7 and 8 run as that inner content. Nothing is stored between calls beyond appData and
 * caseIndex, which are both fixed at construction.
 */
package app.screens2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import app.runtime.lambda.ComposableLambdaFactory
import app.soldalia.ui.ButtonScope
import app.soldalia.ui.ColumnArrangement
import app.soldalia.ui.RowMeasurePolicies
import app.theme.AppLocals
import app.theme.CardText
import app.theme.RifqColorsLocal
import app.ui.components.UiComponentsKt as UiComponents
import app.ui.core.ModifierHelper
import app.ui.outline.ComposeOutlines
import app.ui.support.ComposeNodeUpdater
import net.draletec.rifq.data.AppData

// Renders one of the overview summary items; caseIndex selects which one.
class SummaryItemRenderer(@JvmField val appData: AppData, @JvmField val caseIndex: Int) :
    Function3<Any?, Any?, Any?, Any?> {
    /**
     * Dispatches on caseIndex. Cases 0–6 and 9 and the default render list items from an
     * LazyItemScope, and 7 and 8 render card bodies from a ColumnScope. p2 is always the Composer and
     * p3 the changed-flags Int.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Every branch casts its arguments before using them, so a receiver of the wrong scope
        // type or a p3 that is not an Int throws ClassCastException. A caseIndex outside 0 to 9,
        // such as 10 or -1, falls through to the else branch.
        when (caseIndex) {
            0 -> {
                val item = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int

                // The second argument is true unless the bits under 0x11 are exactly 16. For
                // changed = 16 it is false and the Composer may skip; for 0 or 17 it is true. When
                // the body does not run, skipToGroupEnd keeps what this group emitted on the
                // previous pass.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The description is rebuilt from the current size of moods on every
                    // execution, so an empty list shows a count of 0.
                    val moodsCount = appData.moods.size
                    val description = "سُجّل $moodsCount مرة"
                    UiComponents.headerWithDescription("مزاجك اليوم", description, composer, 6, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val item = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int

                // This uses the same skip test as case 0, but the count comes from thoughtRecords.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val recordsCount = appData.thoughtRecords.size
                    val description = "$recordsCount سجل"
                    UiComponents.headerWithDescription("آخر سجلات الأفكار", description, composer, 6, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                val item = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int

                // This uses the same skip test, and the count comes from ocdCycles, which case 4
                // also reads for its tile.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val cyclesCount = appData.ocdCycles.size
                    val description = "$cyclesCount سجل"
                    UiComponents.headerWithDescription("متابعة دائرة الوسواس", description, composer, 6, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                val item = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int

                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Emits the layout node with its measure policy, locals and modifier.
                    val rowMeasurePolicy =
                        RowMeasurePolicies.measurePolicy(ColumnArrangement.spacedBy(8), Alignment.Start, composer, 6)
                    // The compound key hash is read before the node is started. It is written to
                    // the node only when inserting or when it differs from the remembered value,
                    // so an unchanged key causes no write on recomposition.
                    val compositeKeyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val modifier = Modifier
                    val layoutModifier = ModifierHelper.materialize(composer, modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // startReusableNode must come before createNode or useNode, and the
                    // composer.end(true) after the last tile closes this node. Removing either
                    // call leaves the group structure unbalanced.
                    composer.startReusableNode()
                    // A new node is built from ComposeUiNode.Constructor only on first insertion.
                    // On later passes the existing node is reused, and only its measure policy,
                    // locals, key hash and modifier are passed again.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeNodeUpdater.set(composer, rowMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                    ComposeNodeUpdater.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        ComposeOutlines.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    ComposeNodeUpdater.set(composer, layoutModifier, ComposeUiNode.SetModifier)

                    // Three tiles show plain list sizes, while the fourth counts only activities
                    // with isDone set. For example, 5 activities of which 2 are done show 2.
                    val moodsValue = appData.moods.size.toString()
                    val context = ButtonScope.INSTANCE
                    val label = "مزاج"
                    // The weight is applied to the bare Modifier, not to layoutModifier,
                    // which already belongs to the parent node.
                    ChatStrings.statTile(moodsValue, label, ButtonScope.weight(context, modifier, 1.0f), composer, 48)

                    // Every tile gets the same weight of 1.0f applied to the bare Modifier, so
                    // none is favoured over another.
                    val recordsValue = appData.thoughtRecords.size.toString()
                    val recordsLabel = "فكرة"
                    ChatStrings.statTile(recordsValue, recordsLabel, ButtonScope.weight(context, modifier, 1.0f), composer, 48)

                    val exposuresValue = appData.exposureSessions.size.toString()
                    val exposuresLabel = "تعرض"
                    ChatStrings.statTile(exposuresValue, exposuresLabel, ButtonScope.weight(context, modifier, 1.0f), composer, 48)

                    val doneCount = appData.activities.count { it.isDone }
                    val doneValue = doneCount.toString()
                    val doneLabel = "خطوة"
                    ChatStrings.statTile(doneValue, doneLabel, ButtonScope.weight(context, modifier, 1.0f), composer, 48)
                    // This closes the node opened by startReusableNode, after all four tiles have
                    // been emitted inside it.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                val item = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int

                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // This builds the same node as case 3 with spacing 8, but it holds three tiles
                    // instead of four.
                    val rowMeasurePolicy =
                        RowMeasurePolicies.measurePolicy(ColumnArrangement.spacedBy(8), Alignment.Start, composer, 6)
                    val compositeKeyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val modifier = Modifier
                    val layoutModifier = ModifierHelper.materialize(composer, modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeNodeUpdater.set(composer, rowMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                    ComposeNodeUpdater.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        ComposeOutlines.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    ComposeNodeUpdater.set(composer, layoutModifier, ComposeUiNode.SetModifier)

                    // The screening and cycle tiles are list sizes, so each shows 0 for an empty
                    // list.
                    val screeningsValue = appData.screenings.size.toString()
                    val context = ButtonScope.INSTANCE
                    val screeningsLabel = "فحص"
                    ChatStrings.statTile(screeningsValue, screeningsLabel, ButtonScope.weight(context, modifier, 1.0f), composer, 48)

                    val cyclesValue = appData.ocdCycles.size.toString()
                    val cyclesLabel = "دائرة وسواس"
                    ChatStrings.statTile(cyclesValue, cyclesLabel, ButtonScope.weight(context, modifier, 1.0f), composer, 48)

                    // streakDays() is called on each execution rather than stored, so the tile
                    // shows whatever it returns when this group runs.
                    val streakValue = appData.streakDays().toString()
                    val streakLabel = "يوم متتالٍ"
                    ChatStrings.statTile(streakValue, streakLabel, ButtonScope.weight(context, modifier, 1.0f), composer, 48)
                    // This closes the node opened above, after the third tile.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            5 -> {
                val item = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int

                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // This uses the same skip test, and the count comes from exposureSessions,
                    // which cases 3 and 6 also read.
                    val sessionsCount = appData.exposureSessions.size
                    val description = "$sessionsCount جلسة"
                    UiComponents.headerWithDescription("تقدّم التعرض", description, composer, 6, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            6 -> {
                val item = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int

                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // ritualResisted counts the sessions that have the flag set. Each drop is
                    // sudsPeak minus sudsEnd: peaks 8 and 6 with ends 3 and 4 give drops 5 and 2.
                    val ritualResisted = appData.exposureSessions.count { it.ritualResisted }
                    val sudsDrops = appData.exposureSessions.map { it.sudsPeak - it.sudsEnd }
                    // The average of drops 5 and 2 is 3.5. With no sessions the list is empty and
                    // average() returns NaN, which is passed on to ExposureSummary as is.
                    val averageDrop = sudsDrops.average()

                    // The container colour is read from RifqColorsLocal.LocalColors at this point.
                    // The computed count and average reach the remembered lambda only as
                    // constructor values of ExposureSummary.
                    UiComponents.surfaceContainer(
                        null,
                        (composer.consume(RifqColorsLocal.LocalColors) as ColorScheme).surfaceVariant,
                        ComposableLambdaFactory.rememberLambda(
                            197614707,
                            ExposureSummary(ritualResisted, appData, averageDrop),
                            composer,
                        ),
                        composer,
                        384,
                        1,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            7 -> {
                // Unlike the list cases, p1 must be a ColumnScope here, so this case works only as
                // content that is invoked with such a scope.
                val item = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int

                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The four texts are emitted top to bottom: a heading in titleMedium with
                    // colour left as 0L, then three lines in the onSurfaceVariant colour using
                    // bodyMedium, bodySmall and bodySmall.
                    val typographyLocal = AppLocals.LocalTypography

                    val introText = "تخزين محلي مشفّر"
                    CardText.text(
                        introText, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                        (composer.consume(typographyLocal) as Typography).titleMedium,
                        composer, 6, 131070,
                    )

                    val introCleanStyle = (composer.consume(typographyLocal) as Typography).bodyMedium
                    val colorsLocal = RifqColorsLocal.LocalColors
                    val introCleanText =
                        "لا يحتاج رِفق إلى حساب، ولا يملك إذن الإنترنت أصلًا، ولا يرفع سجلاتك إلى أي خادم."
                    CardText.text(
                        introCleanText, null, (composer.consume(colorsLocal) as ColorScheme).onSurfaceVariant,
                        0L, 0L, null, 0L, 0, false, 0, 0, introCleanStyle, composer, 6, 131066,
                    )

                    // totalEntries is interpolated as is, with no rounding or cap, so an empty
                    // store reads 0.
                    val deviceEntriesStatus =
                        "${appData.totalEntries} سجل محفوظ على هذا الجهاز"
                    val deviceEntriesStyle = (composer.consume(typographyLocal) as Typography).bodySmall
                    CardText.text(
                        deviceEntriesStatus, null, (composer.consume(colorsLocal) as ColorScheme).onSurfaceVariant,
                        0L, 0L, null, 0L, 0, false, 0, 0, deviceEntriesStyle, composer, 0, 131066,
                    )

                    // Typography is consumed again for each text rather than cached, so every
                    // CardText call gets the style current at that point in the composition.
                    val backupStyle = (composer.consume(typographyLocal) as Typography).bodySmall
                    val backupText =
                        "النسخة الاحتياطية تحمل بياناتك النصية فقط. التسجيلات الصوتية تبقى على هذا الجهاز حتى لا يصير ملف النسخة ضخمًا وخطر التسريب أكبر."
                    CardText.text(
                        backupText, null, (composer.consume(colorsLocal) as ColorScheme).onSurfaceVariant,
                        0L, 0L, null, 0L, 0, false, 0, 0, backupStyle, composer, 0, 131066,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            8 -> {
                val item = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int

                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val typographyLocal = AppLocals.LocalTypography

                    // This heading uses titleSmall, one step smaller than the titleMedium heading
                    // in case 7.
                    val introText = "تخزين مشفّر منفصل"
                    CardText.text(
                        introText, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                        (composer.consume(typographyLocal) as Typography).titleSmall,
                        composer, 6, 131070,
                    )

                    val introCleanStyle = (composer.consume(typographyLocal) as Typography).bodySmall
                    val introCleanText =
                        "كل تسجيل ملف مشفّر مستقل بمفتاح داخل الجهاز. التشغيل من الذاكرة بدون كتابة نسخة واضحة على القرص."
                    CardText.text(
                        introCleanText, null,
                        (composer.consume(RifqColorsLocal.LocalColors) as ColorScheme).onSurfaceVariant,
                        0L, 0L, null, 0L, 0, false, 0, 0, introCleanStyle, composer, 0, 131066,
                    )

                    // noteCount and the byte total both come from voiceNotes, so they always
                    // describe the same list.
                    val noteCount = appData.voiceNotes.size
                    // fold sums sizeBytes into a Long starting at 0L, so an empty list gives 0
                    // bytes.
                    val sizeBytes = appData.voiceNotes.fold(0L) { acc, note -> acc + note.sizeBytes }
                    // Below 1048576 bytes the size is shown in kilobytes with no decimals, and
                    // above that in megabytes with one decimal. For example, 1536 bytes is 1.5 and
                    // prints 2, and 3145728 bytes prints 3.0. A zero or negative sum prints 0 with
                    // no unit.
                    val sizeText = "$noteCount رسالة · " + when {
                        sizeBytes <= 0L -> "0"
                        // String.format uses the default locale, so the digits and decimal
                        // separator follow the device settings.
                        sizeBytes < 1048576L -> String.format("%.0f كيلوبايت", sizeBytes / 1024.0)
                        else -> String.format("%.1f ميجابايت", sizeBytes / 1048576.0)
                    }
                    // The count line uses labelMedium and the primary colour, which sets it apart
                    // from the onSurfaceVariant body text above it.
                    val sizeStyle = (composer.consume(AppLocals.LocalTypography) as Typography).labelMedium
                    CardText.text(
                        sizeText, null, (composer.consume(RifqColorsLocal.LocalColors) as ColorScheme).primary,
                        0L, 0L, null, 0L, 0, false, 0, 0, sizeStyle, composer, 0, 131066,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            9 -> {
                val item = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int

                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // This passes a new SummaryItemRenderer with caseIndex 8 as container content,
                    // sharing this appData, so the card body comes from case 8 when the container
                    // invokes it.
                    UiComponents.surfaceContainer(
                        null,
                        (composer.consume(RifqColorsLocal.LocalColors) as ColorScheme).surfaceVariant,
                        ComposableLambdaFactory.rememberLambda(-1044528196, SummaryItemRenderer(appData, 8), composer),
                        composer,
                        384,
                        1,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val item = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int

                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Any caseIndex not matched above lands here. It wraps a renderer with
                    // caseIndex 7 in the same surfaceVariant container used by cases 6 and 9.
                    UiComponents.surfaceContainer(
                        null,
                        (composer.consume(RifqColorsLocal.LocalColors) as ColorScheme).surfaceVariant,
                        ComposableLambdaFactory.rememberLambda(218440959, SummaryItemRenderer(appData, 7), composer),
                        composer,
                        384,
                        1,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
