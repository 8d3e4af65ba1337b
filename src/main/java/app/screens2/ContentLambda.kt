/*
 * Renders small pieces of fixed Arabic UI text through one Function3, and the caseId fixed at
 * construction picks the branch that runs on every invoke. Each branch casts the three untyped
 * arguments to a layout scope, a Compose Composer and an Int of change flags. It then asks the
 * composer whether the body must run. If so, it emits Material3 Text, one of the shared header,
 * subtitle, caption or row components, or a themed surface container around a CachedLambdas value;
 * if not, it skips to the group end. Theme values are read at the point of use by consuming
 * LocalTypography and LocalColorScheme from the composer, and every branch returns Unit.
 */
package app.screens2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import app.ui.components.captionText
import app.ui.components.headerWithDescription
import app.ui.components.subtitleText
import app.ui.components.surfaceContainer
import app.ui.components.titledRowWithAction

// Several composable content lambdas merged into one class; caseId picks which one runs.
class ContentLambda(@JvmField val caseId: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Arguments arrive as a scope, a Composer and a boxed Int flag word, in that order. Each
     * branch starts by casting all three, so a caller that passes the wrong scope type, a
     * non-Composer or a null or non-Int flag value fails on a cast before anything is emitted.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // caseId is read on every call, so one instance always renders the same branch. Values 0
        // to 28 have their own branch, and any other value, negative ones included, falls through
        // to else.
        when (caseId) {
            0 -> {
                // The cast ties this case to a column caller, so invoking it with a lazy item or
                // row scope throws here.
                val s = scope as ColumnScope
                val composer = composer as Composer
                // Only two pieces of the flag word are read below: bit 0 and the two bits masked
                // by 0x11.
                val changed = changed as Int
                // The boolean argument is true unless the 0x11 bits equal exactly 16. For changed
                // = 16 it is false, while 17 and 0 both give true. Every branch uses this same
                // test, so editing it in one case alone makes that case skip differently from all
                // the others.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val typographyKey = LocalTypography
                    // The title style is consumed inline as an argument, so it is read from the
                    // composer before the title Text is emitted.
                    Text("الفكرة ليست نيتك", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, (composer.consume(typographyKey) as Typography).titleMedium, composer, 6, 131070)
                    // This second typography read happens after the title is emitted, so the two
                    // reads reach the composer in title-then-body order.
                    val bodyStyle = (composer.consume(typographyKey) as Typography).bodyMedium
                    // This call passes an explicit onSurfaceVariant colour in the third slot and uses
                    // mask 131066 (0x1FFFA). That mask differs from 131070 only in bit 2 (value
                    // 4), so a colour change here must keep the mask in step.
                    Text("الأفكار الاقتحامية قد تكون مزعجة ومخالفة لقيم الإنسان، ووجودها لا يعني الرضا بها أو الرغبة في تنفيذها.", null, (composer.consume(LocalColorScheme) as ColorScheme).onSurfaceVariant, 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 6, 131066)
                } else {
                    // When the composer reports nothing to run, skipToGroupEnd moves past this
                    // group, and the text composed on an earlier pass stays as it was.
                    composer.skipToGroupEnd()
                }
                // Unit is the only result, so callers get nothing back to inspect.
                return Unit
            }

            1 -> {
                // The cast makes this a lazy list item case, and it throws for column or row
                // scopes.
                val sc = scope as LazyItemScope
                val composer = composer as Composer
                val changed = changed as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The container gets the theme's surfaceContainer colour and a prebuilt
                    // CachedLambdas value as its content. To change what appears inside, change
                    // that value, not this branch.
                    surfaceContainer(null, (composer.consume(LocalColorScheme) as ColorScheme).surfaceContainer, CachedLambdas.cachedLambda072, composer, 384, 1)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                val sc = scope as LazyItemScope
                val composer = composer as Composer
                val changed = changed as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Start-section header. The null second argument and the trailing 6 and 2
                    // match the other headerWithDescription branches (cases 3, 24 and else).
                    headerWithDescription("ابدأ من هنا", null, composer, 6, 2)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                val sc = scope as LazyItemScope
                val composer = composer as Composer
                val changed = changed as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Same call shape as case 2 with a different heading, so any change to
                    // headerWithDescription's parameters has to be repeated in each such branch.
                    headerWithDescription("موضوعات أساسية", null, composer, 6, 2)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                val sc = scope as LazyItemScope
                val composer = composer as Composer
                val changed = changed as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Nothing from the caller reaches this subtitle, so every run that is not
                    // skipped emits the same fixed text.
                    subtitleText("لن يطلب منك رِفق تنفيذ تعرض شديد بنفسك. تمارين ERP تحتاج تدرجًا وخطة مناسبة، ويُفضّل إجراؤها مع معالج لديه خبرة في الوسواس، خصوصًا لمن هم دون 18 سنة.", composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            5 -> {
                // Column-scoped case: invoking it with a lazy item or row scope fails this cast.
                val cs = scope as ColumnScope
                val composer = composer as Composer
                val changed = changed as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val typographyKey = LocalTypography
                    // The typography local is consumed again for each style instead of once. Every
                    // read goes through the composer, so their order follows the order of the
                    // Text calls.
                    Text("هذا السجل للملاحظة لا للتحليل المتكرر", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, (composer.consume(typographyKey) as Typography).bodySmall, composer, 6, 131070)
                    // The label style is read after the first line is emitted, which keeps the
                    // typography reads in the same order as the Text calls.
                    val labelStyle = (composer.consume(typographyKey) as Typography).labelMedium
                    // This line pairs labelMedium with onSurfaceVariant, while the line above
                    // passes no colour of its own. Changing the colour argument has to keep the
                    // 131066 mask that the colour-bearing calls use.
                    Text("اكتب مرة واحدة ثم انتقل إلى نشاطك، حتى لا يتحول التسجيل نفسه إلى فعل قهري.", null, (composer.consume(LocalColorScheme) as ColorScheme).onSurfaceVariant, 0L, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 6, 131066)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            6 -> {
                // Lazy item case, built the same way as case 1.
                val sc = scope as LazyItemScope
                val composer = composer as Composer
                val changed = changed as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Differs from case 1 only in using surfaceVariant instead of surfaceContainer
                    // and a different CachedLambdas value as content.
                    surfaceContainer(null, (composer.consume(LocalColorScheme) as ColorScheme).surfaceVariant, CachedLambdas.cachedLambda077, composer, 384, 1)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            7 -> {
                val cs = scope as ColumnScope
                val composer = composer as Composer
                val changed = changed as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val typographyKey = LocalTypography
                    // Heading of the notice block, in titleMedium like case 0. The bullets below
                    // follow it in call order.
                    Text("قبل أن تبدأ", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, (composer.consume(typographyKey) as Typography).titleMedium, composer, 6, 131070)
                    // These four bullets are separate Text calls in a fixed order, and each
                    // one reads bodyMedium on its own. Reordering them changes the on-screen order.
                    Text("• رِفق مخصص لمن عمره 16 سنة فأكثر.", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, (composer.consume(typographyKey) as Typography).bodyMedium, composer, 6, 131070)
                    Text("• الفحوصات مؤشرات مبدئية وليست تشخيصًا.", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, (composer.consume(typographyKey) as Typography).bodyMedium, composer, 6, 131070)
                    Text("• التطبيق لا يستبدل الطبيب أو المعالج ولا خدمات الطوارئ.", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, (composer.consume(typographyKey) as Typography).bodyMedium, composer, 6, 131070)
                    // This bullet only displays a statement about encrypted records; no storage or
                    // encryption happens in this branch.
                    Text("• سجلاتك تبقى على هاتفك في صورة مشفّرة.", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, (composer.consume(typographyKey) as Typography).bodyMedium, composer, 6, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            8 -> {
                val sc = scope as LazyItemScope
                val composer = composer as Composer
                val changed = changed as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Screening disclaimer, passed with the same flag 6 as cases 4, 9 and 25.
                    subtitleText("هذا الفحص من إعداد رِفق للتوعية فقط، وليس OCI-R أو مقياسًا تشخيصيًا معتمدًا.", composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            9 -> {
                val sc = scope as LazyItemScope
                val composer = composer as Composer
                val changed = changed as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Crisis message about death or self-harm. This branch only draws the text,
                    // and the choice of when to show it rests with whoever invokes caseId 9.
                    subtitleText("إجابتك تتضمن أفكارًا متعلقة بالموت أو إيذاء النفس. تواصل الآن مع شخص موثوق ومتخصص. إذا كان الخطر قريبًا، توجه إلى أقرب طوارئ أو اتصل بالطوارئ المحلية.", composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            10 -> {
                val cs = scope as ColumnScope
                val composer = composer as Composer
                val changed = changed as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val typographyKey = LocalTypography
                    // This heading uses titleSmall, where cases 0 and 7 use titleMedium.
                    Text("لماذا خطة مكتوبة؟", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, (composer.consume(typographyKey) as Typography).titleSmall, composer, 6, 131070)
                    val bodyStyle = (composer.consume(typographyKey) as Typography).bodyMedium
                    // The colour scheme local is stored once here so both of the following lines
                    // can consume it.
                    val colorsKey = LocalColorScheme
                    // Unlike the other Text calls here, this one passes 0 rather than 6 as the
                    // first flag argument. The colour key is read once into colorsKey and reused
                    // by the next call.
                    Text("وقت الضيق الشديد يضيق التفكير وتصعب الاستعادة. الخطة المكتوبة مسبقًا تجعل الخطوة التالية جاهزة بدل أن تبحث عنها في أصعب لحظة.", null, (composer.consume(colorsKey) as ColorScheme).onSurfaceVariant, 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 131066)
                    // Consumed after the first body line is emitted, so the typography reads
                    // follow the Text order.
                    val labelStyle = (composer.consume(typographyKey) as Typography).labelMedium
                    // The scheme is consumed again instead of reusing the earlier result, so each
                    // line reads whatever scheme is current at the moment of its own call.
                    Text("بياناتها محفوظة مشفّرة على جهازك فقط.", null, (composer.consume(colorsKey) as ColorScheme).onSurfaceVariant, 0L, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 6, 131066)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            11 -> {
                // Row-scoped case, for a label placed inside a row such as a button's content.
                val bs = scope as RowScope
                val composer = composer as Composer
                val changed = changed as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Delete label with a null style. Mask 262142 is 131070 plus 131072, one bit
                    // more than the styled calls use. If a style is added here, its mask should be
                    // taken from a styled call.
                    Text("حذف", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            12 -> {
                val bs = scope as RowScope
                val composer = composer as Composer
                val changed = changed as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Add label, same shape as case 11. No click handling happens in this branch,
                    // only the label.
                    Text("إضافة", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            13 -> {
                val bs = scope as RowScope
                val composer = composer as Composer
                val changed = changed as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Cancel label. Like cases 11 and 12 it passes null for the style argument.
                    Text("إلغاء", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            14 -> {
                val sc = scope as LazyItemScope
                val composer = composer as Composer
                val changed = changed as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Same container pattern as case 1, with surfaceContainer and yet another
                    // CachedLambdas value.
                    surfaceContainer(null, (composer.consume(LocalColorScheme) as ColorScheme).surfaceContainer, CachedLambdas.cachedLambda082, composer, 384, 1)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            15 -> {
                val sc = scope as LazyItemScope
                val composer = composer as Composer
                val changed = changed as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Label style is consumed before the colour scheme, the same read order as
                    // case 26.
                    val labelStyle = (composer.consume(LocalTypography) as Typography).labelMedium
                    // Prompt line above the contacts, in labelMedium with onSurfaceVariant and the
                    // colour mask 131066.
                    Text("من أستطيع الاتصال به وأنا في ضيق؟", null, (composer.consume(LocalColorScheme) as ColorScheme).onSurfaceVariant, 0L, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 6, 131066)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            16 -> {
                val sc = scope as LazyItemScope
                val composer = composer as Composer
                val changed = changed as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Caption for an entry with nothing added yet. Which condition shows it is
                    // decided by the caller choosing caseId 16.
                    captionText("لم تُضف بعد.", null, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            17 -> {
                val sc = scope as LazyItemScope
                val composer = composer as Composer
                val changed = changed as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Hint caption listing whom to add. It uses the same null and flag 6 as case
                    // 16.
                    captionText("طبيبك، معالجك، أو خط الدعم الذي تفضّله.", null, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            18 -> {
                val sc = scope as LazyItemScope
                val composer = composer as Composer
                val changed = changed as Int
                // Same skip test as every other branch, guarding the safety-plan notice.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Passes 0 as the flag argument to subtitleText, whereas the other
                    // subtitleText calls pass 6.
                    subtitleText("خطة السلامة أداة مساندة ولا تغني عن المتابعة مع متخصص. إذا كان الخطر قريبًا الآن، لا تكتفِ بالخطة واطلب مساعدة بشرية فورية.", composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            19 -> {
                val bs = scope as RowScope
                val composer = composer as Composer
                val changed = changed as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Identical to case 11. Because the two cases emit the same Text separately,
                    // editing one leaves the other unchanged.
                    Text("حذف", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            20 -> {
                val bs = scope as RowScope
                val composer = composer as Composer
                val changed = changed as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Call label for a row action. The call itself is not made here, only the
                    // label.
                    Text("اتصال", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            21 -> {
                val sc = scope as LazyItemScope
                val composer = composer as Composer
                val changed = changed as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Two string arguments go with flag 54 and mask 4, where the single-string
                    // headerWithDescription calls use 6 and 2. Case 28 uses the same pattern.
                    titledRowWithAction("الفحوصات", "مؤشرات أولية تساعدك في اختيار الخطوة المناسبة", null, composer, 54, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            22 -> {
                val cs = scope as ColumnScope
                val composer = composer as Composer
                val changed = changed as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val typographyKey = LocalTypography
                    // Heading in titleSmall, the same style as case 10's heading.
                    Text("افهم ما تمر به", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, (composer.consume(typographyKey) as Typography).titleSmall, composer, 6, 131070)
                    val bodyStyle = (composer.consume(typographyKey) as Typography).bodyMedium
                    // Disclaimer line in onSurfaceVariant with mask 131066, the same as the other
                    // coloured body lines.
                    Text("هذه الفحوصات لا تشخّص اضطرابًا ولا تستبدل التقييم المتخصص.", null, (composer.consume(LocalColorScheme) as ColorScheme).onSurfaceVariant, 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 6, 131066)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            23 -> {
                val sc = scope as LazyItemScope
                val composer = composer as Composer
                val changed = changed as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Container pattern of case 1, with content from cachedLambda095.
                    surfaceContainer(null, (composer.consume(LocalColorScheme) as ColorScheme).surfaceContainer, CachedLambdas.cachedLambda095, composer, 384, 1)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            24 -> {
                val sc = scope as LazyItemScope
                val composer = composer as Composer
                val changed = changed as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Header for the list of available checks, using the 6 and 2 pair shared by
                    // every headerWithDescription call.
                    headerWithDescription("الفحوصات المتاحة", null, composer, 6, 2)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            25 -> {
                val sc = scope as LazyItemScope
                val composer = composer as Composer
                val changed = changed as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Urgent-help subtitle, passed with flag 6 unlike case 18's 0.
                    subtitleText("إذا كنت في خطر الآن أو تفكر في إيذاء نفسك، لا تنتظر نتيجة أي فحص واطلب مساعدة بشرية فورية.", composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            26 -> {
                val cs = scope as ColumnScope
                val composer = composer as Composer
                val changed = changed as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // A single body line with no heading. Typography is read before the colour
                    // scheme.
                    val bodyStyle = (composer.consume(LocalTypography) as Typography).bodyMedium
                    // Text shown where saved check results would appear, in onSurfaceVariant.
                    Text("ستظهر نتائج الفحوصات التي تحفظها هنا.", null, (composer.consume(LocalColorScheme) as ColorScheme).onSurfaceVariant, 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 6, 131066)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            27 -> {
                val sc = scope as LazyItemScope
                val composer = composer as Composer
                val changed = changed as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Unlike the other surfaceContainer calls, this one passes 0L as the colour
                    // with last argument 3 instead of a theme colour with 1.
                    surfaceContainer(null, 0L, CachedLambdas.cachedLambda099, composer, 384, 3)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            28 -> {
                val sc = scope as LazyItemScope
                val composer = composer as Composer
                val changed = changed as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Same two-string call as case 21, so both rows share flags 54 and 4. A change
                    // to titledRowWithAction has to cover both.
                    titledRowWithAction("الإعدادات", "بياناتك تبقى على جهازك", null, composer, 54, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Reached for caseId 29 and every value outside 0 to 28, so an out-of-range id
                // renders this app-lock header instead of failing.
                val sc = scope as LazyItemScope
                val composer = composer as Composer
                val changed = changed as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Same 6 and 2 arguments as the other headerWithDescription branches.
                    headerWithDescription("قفل التطبيق", null, composer, 6, 2)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
