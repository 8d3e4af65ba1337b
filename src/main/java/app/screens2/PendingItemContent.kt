/*
 * Draws a summary card for the first unfinished entry in AppData as a three-argument function
 * object, with the composer and change flags in its second and third arguments. The header puts
 * stepNumber in front of fixed text. The body is the first activity whose isDone is false, or, for
 * other variants, the first worry whose isProcessed is false.
 */
package app.screens2

import androidx.compose.runtime.Composer
import net.draletec.rifq.data.AppData

/**
 * Summary card for the first open item: [variant] 0 shows the first activity not yet done,
 * any other value the first worry not yet processed.
 */
class PendingItemContent(
    @JvmField val stepNumber: Int,
    @JvmField val appData: AppData,
    @JvmField val onClick: () -> Unit,
    @JvmField val variant: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = p3 as Int
        when (variant) {
            0 -> {
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    // When every activity is done or the list is empty, orEmpty gives an empty
                    // body while the header still shows stepNumber, for example "3 خطوة صغيرة".
                    SummaryCards.SummaryCard(
                        "${stepNumber} خطوة صغيرة",
                        appData.activities.firstOrNull { !it.isDone }?.title.orEmpty(),
                        onClick,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    SummaryCards.SummaryCard(
                        "${stepNumber} بند في وقت القلق",
                        appData.worries.firstOrNull { !it.isProcessed }?.worry.orEmpty(),
                        onClick,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
