/*
 * Renders one of thirty fixed pieces of Compose content from a single `Function3` class:
 * `switchIndex`, fixed at construction, picks case 0 through 28, or the `else` body for any other
 * value. Every body follows the same path. It casts the three untyped arguments to a scope type, a
 * `Composer` and an `Int`, and passes two bits of that `Int` to `comp.N`. It then either emits
 * text, headers or containers through `y0.y4_2.b` and `app.ui.components`, or calls `comp.Q`. The
 * class holds no state apart from `switchIndex`, so one instance can be invoked repeatedly and
 * always takes the same branch.
 */
package app.screens2

import app.briviren.DialectPhrases
import app.briviren.WellnessMessages
import y0.c5_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer

// Composable content lambdas for cards, list items and text buttons; switchIndex selects the body.
class ChatLambdas (val switchIndex: Int) : Function3<Any?, Any?, Any?, Any> {
    /**
     * The result is always `Unit`, returned as `Any`. The casts make the caller's scope type a
     * precondition that differs per index: `b0.v_2` for 0, 9, 11, 12, 14 and 25; `b0.x0_2` for 4
     * through 7; and `LazyItemScope` for every other case, including `else`. A mismatched scope,
     * or a non-`Int` or null `changed`, throws at the cast before anything is emitted.
     */
    override operator fun invoke(scope:Any? , composer:Any? , changed:Any? ):Any {
        // Kotlin's `when` on an `Int` does not need to be exhaustive, so values such as 29, 100 or
        // -1 all reach the `else` body rather than failing.
        when (switchIndex) {
            0 -> {
                // The `receiver` value is never read again, so this line only enforces the scope
                // type. A `LazyItemScope` passed here would throw a `ClassCastException`.
                val receiver = scope as b0.v_2
                val comp = composer as Composer
                // `changed` must arrive as a boxed `Int`. Null or any other type throws here.
                val flags = changed as Int
                // The infix `and` binds tighter than `!=`, so this reads as `(flags and 0x11) !=
                // 0x10`, which is the same test the `else` branch spells out with parentheses.
                // Worked values: for flags 0x10, the masked value is 0x10, so the second argument
                // is false and the first is 0. For flags 0x11, the masked value is 0x11, so the
                // second argument is true and the first is 1. For flags 0, the second argument is
                // true and the first is 0.
                if (comp.N(flags and 1, flags and 0x11 != 0x10)) {
                    // The local is read through `comp.j` twice, once per text call, and both calls
                    // take a style from the same object, members `h` and `k`.
                    val typographyLocal = c5_2.a
                    y0.y4_2.b("ابدأ قبل أن تشعر بالاستعداد", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, (comp.j(typographyLocal) as y0.b5_2).h, comp, 6, 131070)
                    val bodyStyle = (comp.j(typographyLocal) as y0.b5_2).k
                    // Unlike the heading above, this body line passes `ColorScheme` member `s` in
                    // place of `0L`. The caption branches 8, 9, 21 and 24 repeat this pattern.
                    y0.y4_2.b("حين ينخفض المزاج، انتظار الحافز يطيل الانسحاب. النجاح هنا هو تنفيذ الخطوة، لا أن تصبح سعيدًا فورًا.", null, (comp.j(y0.g0_2.a) as ColorScheme).s, 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle, comp, 0, 131066)
                } else {
                    // When the `comp.N` test is false, nothing is emitted; the branch only calls
                    // `comp.Q`. Every case shares this `else` shape.
                    comp.Q()
                }
                // Each branch returns on its own, so no code after the `when` is ever reached.
                return Unit
            }
            1 -> {
                val receiver = scope as LazyItemScope
                val comp = composer as Composer
                val flags = changed as Int
                if (comp.N(flags and 1, flags and 0x11 != 0x10)) {
                    // `surfaceContent` is passed as the third argument and is not defined in this
                    // class. The colour comes from `ColorScheme` member `r`. Cases 15 and 26 use
                    // the same shape with other content and colours.
                    app.ui.components.surfaceContainer(null, (comp.j(y0.g0_2.a) as ColorScheme).r, surfaceContent, comp, 384, 1)
                } else {
                    comp.Q()
                }
                return Unit
            }
            2 -> {
                val receiver = scope as LazyItemScope
                val comp = composer as Composer
                val flags = changed as Int
                if (comp.N(flags and 1, flags and 0x11 != 0x10)) {
                    // Header with no description: the second argument is null and the trailing
                    // integers are 6 and 2. Cases 17, 18 and 28 pass a description string and use
                    // 54 and 0 instead, so keep those pairs in step when switching between the two
                    // forms.
                    app.ui.components.headerWithDescription("اقتراحات سريعة", null, comp, 6, 2)
                } else {
                    comp.Q()
                }
                return Unit
            }
            3 -> {
                val receiver = scope as LazyItemScope
                val comp = composer as Composer
                val flags = changed as Int
                if (comp.N(flags and 1, flags and 0x11 != 0x10)) {
                    // `captionText` takes a fixed string and no style or colour; only this case
                    // uses it.
                    app.ui.components.captionText("اختر اقتراحًا أو أضف خطوة تناسبك.", null, comp, 6)
                } else {
                    comp.Q()
                }
                return Unit
            }
            4 -> {
                val receiver = scope as b0.x0_2
                val comp = composer as Composer
                val flags = changed as Int
                if (comp.N(flags and 1, flags and 0x11 != 0x10)) {
                    // Cases 4 through 7 differ only in their label string. Each passes null for
                    // the style argument and a different trailing integer from the other text
                    // calls.
                    y0.y4_2.b("إضافة", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, comp, 6, 262142)
                } else {
                    comp.Q()
                }
                return Unit
            }
            5 -> {
                val receiver = scope as b0.x0_2
                val comp = composer as Composer
                val flags = changed as Int
                if (comp.N(flags and 1, flags and 0x11 != 0x10)) {
                    // Cases 5 and 7 emit the same label, so choosing either index produces
                    // identical output.
                    y0.y4_2.b("إلغاء", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, comp, 6, 262142)
                } else {
                    comp.Q()
                }
                return Unit
            }
            6 -> {
                val receiver = scope as b0.x0_2
                val comp = composer as Composer
                val flags = changed as Int
                if (comp.N(flags and 1, flags and 0x11 != 0x10)) {
                    y0.y4_2.b("حفظ", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, comp, 6, 262142)
                } else {
                    comp.Q()
                }
                return Unit
            }
            7 -> {
                val receiver = scope as b0.x0_2
                val comp = composer as Composer
                val flags = changed as Int
                if (comp.N(flags and 1, flags and 0x11 != 0x10)) {
                    y0.y4_2.b("إلغاء", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, comp, 6, 262142)
                } else {
                    comp.Q()
                }
                return Unit
            }
            8 -> {
                val receiver = scope as LazyItemScope
                val comp = composer as Composer
                val flags = changed as Int
                if (comp.N(flags and 1, flags and 0x11 != 0x10)) {
                    // The caption style is `b5_2` member `l`, paired with the `ColorScheme` member
                    // `s` colour.
                    val captionStyle = (comp.j(c5_2.a) as y0.b5_2).l
                    y0.y4_2.b("محتوى تثقيفي مساند، لا يقدّم تشخيصًا أو خطة علاج فردية.", null, (comp.j(y0.g0_2.a) as ColorScheme).s, 0L, 0L, null, 0L, 0, false, 0, 0, captionStyle, comp, 6, 131066)
                } else {
                    comp.Q()
                }
                return Unit
            }
            9 -> {
                val receiver = scope as b0.v_2
                val comp = composer as Composer
                val flags = changed as Int
                if (comp.N(flags and 1, flags and 0x11 != 0x10)) {
                    val captionStyle = (comp.j(c5_2.a) as y0.b5_2).l
                    y0.y4_2.b("اجعل التنفس مريحًا دون إجبار. إذا شعرت بدوار، ارجع لتنفسك الطبيعي فورًا.", null, (comp.j(y0.g0_2.a) as ColorScheme).s, 0L, 0L, null, 0L, 0, false, 0, 0, captionStyle, comp, 6, 131066)
                } else {
                    comp.Q()
                }
                return Unit
            }
            10 -> {
                val receiver = scope as LazyItemScope
                val comp = composer as Composer
                val flags = changed as Int
                if (comp.N(flags and 1, flags and 0x11 != 0x10)) {
                    // This is the only case that emits no text. It calls `progressIndicator` with
                    // 0 and the composer.
                    progressIndicator(0, comp)
                } else {
                    comp.Q()
                }
                return Unit
            }
            11 -> {
                val receiver = scope as b0.v_2
                val comp = composer as Composer
                val flags = changed as Int
                if (comp.N(flags and 1, flags and 0x11 != 0x10)) {
                    // `run` simply evaluates its block. `selectPhrase` receives `comp`, so it is
                    // called during composition, and its result becomes the text for this line.
                    y0.y4_2.b(run {
                        DialectPhrases.selectPhrase(WellnessMessages.aiAssistantInApp, comp)
                    }, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, (comp.j(c5_2.a) as y0.b5_2).i, comp, 0, 131070)
                    // The second phrase is resolved before the caption style is read, so the
                    // composer sees the `selectPhrase` call first. The colour here is
                    // `ColorScheme` member `i`, not `s` as in the other captions.
                    val secondLine = run {
                        DialectPhrases.selectPhrase(WellnessMessages.worksWithFixedPaths, comp)
                    }
                    val captionStyle = (comp.j(c5_2.a) as y0.b5_2).l
                    y0.y4_2.b(secondLine, null, (comp.j(y0.g0_2.a) as ColorScheme).i, 0L, 0L, null, 0L, 0, false, 0, 0, captionStyle, comp, 0, 131066)
                } else {
                    comp.Q()
                }
                return Unit
            }
            12 -> {
                val receiver = scope as b0.v_2
                val comp = composer as Composer
                val flags = changed as Int
                if (comp.N(flags and 1, flags and 0x11 != 0x10)) {
                    // Only the title goes through `DialectPhrases`; the body text in this case is
                    // a fixed literal.
                    val title = run {
                        DialectPhrases.selectPhrase(WellnessMessages.conversationStopsHere, comp)
                    }
                    val typographyLocal = c5_2.a
                    val headlineStyle = (comp.j(typographyLocal) as y0.b5_2).h
                    val colorsLocal = y0.g0_2.a
                    // Both lines in this case use `ColorScheme` member `z`, read from
                    // `colorsLocal` once per line.
                    y0.y4_2.b(title, null, (comp.j(colorsLocal) as ColorScheme).z, 0L, 0L, null, 0L, 0, false, 0, 0, headlineStyle, comp, 0, 131066)
                    val bodyStyle = (comp.j(typographyLocal) as y0.b5_2).k
                    // The body uses `\n\n` to split the message into three paragraphs within one
                    // text call.
                    y0.y4_2.b("أنا واقف هنا. الكلام ده تقيل، وإنت مهم.\n\nأنا مجرد أداة داخل تطبيق، ومش قادر أساعدك في اللحظة دي بالشكل اللي تستاهله. اللي تحتاجه دلوقتي إنسان حقيقي يسمعك.\n\nمن فضلك اتصل بخط الدعم، أو كلّم حد تثق فيه، ولا تفضل لوحدك.", null, (comp.j(colorsLocal) as ColorScheme).z, 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle, comp, 6, 131066)
                } else {
                    comp.Q()
                }
                return Unit
            }
            13 -> {
                val receiver = scope as LazyItemScope
                val comp = composer as Composer
                val flags = changed as Int
                if (comp.N(flags and 1, flags and 0x11 != 0x10)) {
                    // The same heading call shape as case 0's first line, style member `h` with
                    // `0L` colour, but inside a `LazyItemScope`.
                    y0.y4_2.b("ما المشاعر الأقرب إليك؟", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, (comp.j(c5_2.a) as y0.b5_2).h, comp, 6, 131070)
                } else {
                    comp.Q()
                }
                return Unit
            }
            14 -> {
                val receiver = scope as b0.v_2
                val comp = composer as Composer
                val flags = changed as Int
                if (comp.N(flags and 1, flags and 0x11 != 0x10)) {
                    val typographyLocal = c5_2.a
                    val headlineStyle = (comp.j(typographyLocal) as y0.b5_2).h
                    val colorsLocal = y0.g0_2.a
                    // Like case 12, both the heading and the body use colour `z`, but here both
                    // strings are fixed literals.
                    y0.y4_2.b("إذا كان الخطر قريبًا الآن", null, (comp.j(colorsLocal) as ColorScheme).z, 0L, 0L, null, 0L, 0, false, 0, 0, headlineStyle, comp, 6, 131066)
                    val bodyStyle = (comp.j(typographyLocal) as y0.b5_2).k
                    y0.y4_2.b("اتصل بالإسعاف أو توجّه إلى أقرب استقبال طوارئ، ولا تبقَ وحدك.", null, (comp.j(colorsLocal) as ColorScheme).z, 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle, comp, 6, 131066)
                } else {
                    comp.Q()
                }
                return Unit
            }
            15 -> {
                val receiver = scope as LazyItemScope
                val comp = composer as Composer
                val flags = changed as Int
                if (comp.N(flags and 1, flags and 0x11 != 0x10)) {
                    // `MoodChart` is passed as the content and is not defined in this class. The
                    // colour is `ColorScheme` member `y`.
                    app.ui.components.surfaceContainer(null, (comp.j(y0.g0_2.a) as ColorScheme).y, MoodChart, comp, 384, 1)
                } else {
                    comp.Q()
                }
                return Unit
            }
            16 -> {
                val receiver = scope as LazyItemScope
                val comp = composer as Composer
                val flags = changed as Int
                if (comp.N(flags and 1, flags and 0x11 != 0x10)) {
                    app.ui.components.headerWithDescription("رسالتك لنفسك", null, comp, 6, 2)
                } else {
                    comp.Q()
                }
                return Unit
            }
            17 -> {
                val receiver = scope as LazyItemScope
                val comp = composer as Composer
                val flags = changed as Int
                if (comp.N(flags and 1, flags and 0x11 != 0x10)) {
                    // Supplying the second string moves this call to the 54 and 0 integer pair, as
                    // in cases 18 and 28.
                    app.ui.components.headerWithDescription("خطوات فورية", "بينما تنتظر", comp, 54, 0)
                } else {
                    comp.Q()
                }
                return Unit
            }
            18 -> {
                val receiver = scope as LazyItemScope
                val comp = composer as Composer
                val flags = changed as Int
                if (comp.N(flags and 1, flags and 0x11 != 0x10)) {
                    app.ui.components.headerWithDescription("أشخاص تثق بهم", "من خطة سلامتك", comp, 54, 0)
                } else {
                    comp.Q()
                }
                return Unit
            }
            19 -> {
                val receiver = scope as LazyItemScope
                val comp = composer as Composer
                val flags = changed as Int
                if (comp.N(flags and 1, flags and 0x11 != 0x10)) {
                    app.ui.components.headerWithDescription("ما كتبتَ أنه يساعدك", null, comp, 6, 2)
                } else {
                    comp.Q()
                }
                return Unit
            }
            20 -> {
                val receiver = scope as LazyItemScope
                val comp = composer as Composer
                val flags = changed as Int
                if (comp.N(flags and 1, flags and 0x11 != 0x10)) {
                    app.ui.components.headerWithDescription("ما يستحق أن تبقى لأجله", null, comp, 6, 2)
                } else {
                    comp.Q()
                }
                return Unit
            }
            21 -> {
                val receiver = scope as LazyItemScope
                val comp = composer as Composer
                val flags = changed as Int
                if (comp.N(flags and 1, flags and 0x11 != 0x10)) {
                    val captionStyle = (comp.j(c5_2.a) as y0.b5_2).l
                    // This caption pairs style `l` with colour `s`, the same as cases 8, 9 and 24.
                    y0.y4_2.b("الأرقام قد تتغير. إذا لم يعمل رقم، جرّب الطوارئ المحلية في بلدك أو أقرب مستشفى.", null, (comp.j(y0.g0_2.a) as ColorScheme).s, 0L, 0L, null, 0L, 0, false, 0, 0, captionStyle, comp, 6, 131066)
                } else {
                    comp.Q()
                }
                return Unit
            }
            22 -> {
                val receiver = scope as LazyItemScope
                val comp = composer as Composer
                val flags = changed as Int
                if (comp.N(flags and 1, flags and 0x11 != 0x10)) {
                    // `subtitleText` takes only the text, the composer and 6, with no style or
                    // colour argument.
                    app.ui.components.subtitleText("الذكر سند وطمأنينة، وليس بديلًا عن العلاج النفسي أو الدواء. وإذا وجدت نفسك تكرر الذكر قهرًا حتى تشعر أنه «صحيح» أو تعيده مرارًا خوفًا من الخطأ، فهذا قد يكون جزءًا من الوساوس لا من العبادة، ويستحق مناقشته مع متخصص.", comp, 6)
                } else {
                    comp.Q()
                }
                return Unit
            }
            23 -> {
                val receiver = scope as LazyItemScope
                val comp = composer as Composer
                val flags = changed as Int
                if (comp.N(flags and 1, flags and 0x11 != 0x10)) {
                    app.ui.components.headerWithDescription("اختر ما يناسب حالك الآن", null, comp, 6, 2)
                } else {
                    comp.Q()
                }
                return Unit
            }
            24 -> {
                val receiver = scope as LazyItemScope
                val comp = composer as Composer
                val flags = changed as Int
                if (comp.N(flags and 1, flags and 0x11 != 0x10)) {
                    val captionStyle = (comp.j(c5_2.a) as y0.b5_2).l
                    y0.y4_2.b("التخريج مذكور مع كل نص. تُراجَع النصوص والتخريج مراجعة شرعية قبل الإصدار العام.", null, (comp.j(y0.g0_2.a) as ColorScheme).s, 0L, 0L, null, 0L, 0, false, 0, 0, captionStyle, comp, 6, 131066)
                } else {
                    comp.Q()
                }
                return Unit
            }
            25 -> {
                val receiver = scope as b0.v_2
                val comp = composer as Composer
                val flags = changed as Int
                if (comp.N(flags and 1, flags and 0x11 != 0x10)) {
                    val typographyLocal = c5_2.a
                    // The heading uses style member `i`. The caption below uses colour `i`, the
                    // same pair as case 11, but here both strings are fixed.
                    y0.y4_2.b("العدد ليس شرطًا", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, (comp.j(typographyLocal) as y0.b5_2).i, comp, 6, 131070)
                    val captionStyle = (comp.j(typographyLocal) as y0.b5_2).l
                    // The trailing integers here are 0 and 131066, not the 6 used with the other
                    // fixed captions, matching case 11's second line.
                    y0.y4_2.b("العدّاد للتنظيم لا للإلزام، ويصفّر تلقائيًا كل يوم. إن وجدت نفسك تعيد الذكر خوفًا من الخطأ أو حتى تشعر أنه «صحيح»، فهذه علامة وسواس تستحق المناقشة مع متخصص.", null, (comp.j(y0.g0_2.a) as ColorScheme).i, 0L, 0L, null, 0L, 0, false, 0, 0, captionStyle, comp, 0, 131066)
                } else {
                    comp.Q()
                }
                return Unit
            }
            26 -> {
                val receiver = scope as LazyItemScope
                val comp = composer as Composer
                val flags = changed as Int
                if (comp.N(flags and 1, flags and 0x11 != 0x10)) {
                    // `panelContent` is the content and `ColorScheme` member `h` is the colour,
                    // with the same 384 and 1 integers as cases 1 and 15.
                    app.ui.components.surfaceContainer(null, (comp.j(y0.g0_2.a) as ColorScheme).h, panelContent, comp, 384, 1)
                } else {
                    comp.Q()
                }
                return Unit
            }
            27 -> {
                val receiver = scope as LazyItemScope
                val comp = composer as Composer
                val flags = changed as Int
                if (comp.N(flags and 1, flags and 0x11 != 0x10)) {
                    // The second argument is resolved through `DialectPhrases` during composition.
                    // The third argument is null and the trailing integers are 6 and 4.
                    app.ui.components.titledRowWithAction("أدوات رِفق", run {
                        DialectPhrases.selectPhrase(WellnessMessages.chooseSuitableNow, comp)
                    }, null, comp, 6, 4)
                } else {
                    comp.Q()
                }
                return Unit
            }
            28 -> {
                val receiver = scope as LazyItemScope
                val comp = composer as Composer
                val flags = changed as Int
                if (comp.N(flags and 1, flags and 0x11 != 0x10)) {
                    app.ui.components.headerWithDescription("المساعد", "حوار موجّه بلا إنترنت", comp, 54, 0)
                } else {
                    comp.Q()
                }
                return Unit
            }
            else -> {
                // The fallback still requires a `LazyItemScope`, so an out-of-range index invoked
                // with a `b0.v_2` or `b0.x0_2` scope throws.
                val receiver = scope as LazyItemScope
                val comp = composer as Composer
                val flags = changed as Int
                if (comp.N(flags and 1, (flags and 0x11) != 0x10)) {
                    // The header title comes from `DialectPhrases` while the description is a
                    // fixed literal. This is the only header call that passes 48.
                    app.ui.components.headerWithDescription(run {
                        DialectPhrases.selectPhrase(WellnessMessages.emergencyAmbulances, comp)
                    }, "للحظات الصعبة", comp, 48, 0)
                } else {
                    comp.Q()
                }
                return Unit
            }
        }
    }
}
