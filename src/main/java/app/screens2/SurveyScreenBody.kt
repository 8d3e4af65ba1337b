/*
 * Fills the survey screen's lazy list in a fixed order: top item, emergency section, optional
 * pending count, reasons, app data, intro, optional contact groups, support header, a form built
 * from six callbacks, and a closing section. Each stored callback is handed to an item wrapper and
 * is not called here.
 */
package app.screens2

import androidx.compose.foundation.lazy.LazyListScope
import net.draletec.rifq.data.AppData

class SurveyScreenBody(
    @JvmField val pendingCount: Int,
    @JvmField val primaryCount: Int,
    @JvmField val secondaryCount: Int,
    @JvmField val emergencySection: () -> Unit,
    @JvmField val reasonsSection: () -> Unit,
    @JvmField val appData: AppData,
    @JvmField val introAfterEmergency: () -> Unit,
    @JvmField val questionsTail: () -> Unit,
    @JvmField val primaryContactSection: () -> Unit,
    @JvmField val secondaryContactSection: () -> Unit,
    @JvmField val bundleEmptyState: () -> Unit,
    @JvmField val bundleFooterSection: () -> Unit,
    @JvmField val bundleShareSection: () -> Unit,
    @JvmField val closingSection: () -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.item(content = ScreenItems.surveyTopItem)
        scope.item(content = j1.e_2(1902522549, CallbackItem(emergencySection, 22), true))
        // A count of zero or less adds nothing, so no empty counter row appears.
        if (pendingCount > 0) {
            scope.item(content = j1.e_2(-649261607, CountItem(pendingCount, 0), true))
        }
        scope.item(content = j1.e_2(1344538486, CallbackItem(reasonsSection, 18), true))
        scope.item(content = j1.e_2(786554423, AppDataItem(appData, 0), true))
        scope.item(content = j1.e_2(228570360, CallbackItem(introAfterEmergency, 19), true))
        // The contacts header is added only when at least one group has entries; for example,
        // primaryCount 0 and secondaryCount 3 give the header and only the second group.
        if (primaryCount > 0 || secondaryCount > 0) {
            scope.item(content = ScreenItems.contactsHeaderItem)
            if (primaryCount > 0) {
                scope.item(content = j1.e_2(-1229988693, ContactGroupItem(primaryCount, appData, questionsTail, 0), true))
            }
            if (secondaryCount > 0) {
                // The second group is built with primaryContactSection and index 1, while the
                // first group uses questionsTail and index 0.
                scope.item(content = j1.e_2(-967539230, ContactGroupItem(secondaryCount, appData, primaryContactSection, 1), true))
            }
        }
        scope.item(content = ScreenItems.supportHeaderItem)
        scope.item(
            content = j1.e_2(
                -887397766,
                FormItem(
                    emergencySection,
                    secondaryContactSection,
                    questionsTail,
                    bundleEmptyState,
                    bundleFooterSection,
                    bundleShareSection,
                    1,
                ),
                true,
            ),
        )
        scope.item(content = j1.e_2(-1445381829, CallbackItem(closingSection, 20), true))
    }
}
