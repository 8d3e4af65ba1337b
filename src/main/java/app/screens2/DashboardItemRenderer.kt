/*
 * Draws one tools-screen menu row through UiComponentsKt.MenuItemRow, and the variant fixed at
 * construction selects the icon, title, subtitle and count badge. Invocation ignores its first
 * argument, casts the second to Composer and casts the third to the Int change flags. Every branch
 * makes the same composer.N check and calls composer.Q() instead of drawing when that check
 * returns false. Badges are read from AppData on each invocation and left null when the count is
 * zero, so an empty list shows no badge.
 */
package app.screens2

import androidx.compose.runtime.Composer
import app.briviren.DialectPhrases
import app.briviren.WellnessMessages
import app.ui.components.UiComponentsKt
import net.draletec.rifq.data.AppData

/** List item rows for the tools screen; [variant] picks which row is drawn. */
class ToolItemContent(
    @JvmField val onClick: () -> Unit,
    @JvmField val appData: AppData,
    @JvmField val variant: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * The argument order differs from the primary constructor, and this form always builds variant
     * 4, the chat-history deletion row.
     */
    constructor(appData: AppData, onClick: () -> Unit) : this(onClick, appData, 4)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = p3 as Int
        when (variant) {
            0 -> {
                // The second argument is false only when bit 4 is set and bit 0 is clear: changed
                // = 16 gives false, while 17 or 0 give true.
                if (composer.N(changed and 1, (changed and 17) != 16)) {
                    // takeIf turns a zero size into null, so 0 sessions shows no badge and 3
                    // sessions shows "3".
                    UiComponentsKt.MenuItemRow(
                        w0.d_2.d(), "سلّم التعرض ERP", "تتبّع جلسات التعرض ومنع الاستجابة مع متخصصك",
                        onClick, null, 
                        appData.exposureSessions.size.let { n -> n.takeIf { n > 0 }?.toString() }, 
                        composer, 432, 
                        16
                    )
                } else {
                    composer.Q()
                }
            }
            1 -> {
                if (composer.N(changed and 1, (changed and 17) != 16)) {
                    // The badge counts filled safety-plan sections out of a fixed 7: 4 shows
                    // "4/7", and 0 shows no badge.
                    UiComponentsKt.MenuItemRow(
                        w0.b_2.e(), "خطة السلامة", "اكتبها وأنت هادئ لتجدها جاهزة وقت الضيق",
                        onClick, null, 
                        appData.safetyPlan.filledSections.let { n -> n.takeIf { n > 0 }?.let { "$it/7" } }, 
                        composer, 432, 
                        16
                    )
                } else {
                    composer.Q()
                }
            }
            2 -> {
                if (composer.N(changed and 1, (changed and 17) != 16)) {
                    // DialectPhrases.selectPhrase picks the subtitle at composition time, and this
                    // row passes 48 where the fixed-text rows pass 432.
                    UiComponentsKt.MenuItemRow(
                        w0.d_2.b(), 
                        "رسائل صوتية", 
                        DialectPhrases.selectPhrase(WellnessMessages.speakOrRecord, composer), 
                        onClick, 
                        null, 
                        appData.voiceNotes.size.let { n -> n.takeIf { n > 0 }?.toString() }, 
                        composer, 
                        48, 
                        16
                    )
                } else {
                    composer.Q()
                }
            }
            3 -> {
                if (composer.N(changed and 1, (changed and 17) != 16)) {
                    UiComponentsKt.MenuItemRow(
                        w0.b_2.d(), 
                        "وازن أفكارك", 
                        "سجل أفكار CBT بخمس خطوات", 
                        onClick, 
                        null, 
                        appData.thoughtRecords.size.let { n -> n.takeIf { n > 0 }?.toString() }, 
                        composer, 
                        432, 
                        16
                    )
                } else {
                    composer.Q()
                }
            }
            4 -> {
                if (composer.N(changed and 1, (changed and 17) != 16)) {
                    // This row has no badge and puts the count into the subtitle instead, so 2
                    // sessions reads "2 جلسة محفوظة", and an empty list gets the no-saved-chats
                    // text.
                    UiComponentsKt.MenuItemRow(
                        w0.a_2.h(), 
                        "حذف سجل المحادثات", 
                        if (appData.chatSessions.isEmpty()) {
                            "لا توجد محادثات محفوظة"
                        } else {
                            "${appData.chatSessions.size} جلسة محفوظة"
                        }, 
                        onClick, 
                        null, 
                        null, 
                        composer, 
                        48, 
                        48
                    )
                } else {
                    composer.Q()
                }
            }
            else -> {
                // This branch catches every variant outside 0 to 4, negatives included, and draws
                // the voice-note management row with the same badge rule as variant 2.
                if (composer.N(changed and 1, (changed and 17) != 16)) {
                    UiComponentsKt.MenuItemRow(
                        w0.d_2.b(), 
                        "إدارة الرسائل الصوتية", 
                        "استمع أو احذف تسجيلاتك", 
                        onClick, 
                        null, 
                        appData.voiceNotes.size.let { n -> n.takeIf { n > 0 }?.toString() }, 
                        composer, 
                        432, 
                        16
                    )
                } else {
                    composer.Q()
                }
            }
        }
        return Unit
    }
}
