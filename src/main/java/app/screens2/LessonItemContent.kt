/*
 * Renders one of thirty fixed pieces of a Compose screen when the object is called as a
 * three-argument function, chosen by the index given at construction. Each call casts its second
 * and third arguments to a Composer and an Int and checks them through composer.N. It then either
 * emits that index's content or calls composer.Q. Most pieces hand fixed or fetched texts, plus
 * the stored navigation callback, to shared row, card and button helpers, and branches 19 and 21
 * build layout nodes directly on the composer. Branches 6 and 22 create new instances for indexes
 * 4 and 21 and wrap them with j1.j_2.d, so those pieces can appear nested inside others.
 */
package app.screens2

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import app.ui.components.ctaButton
import app.ui.components.filledActionButton
import app.ui.components.settingsCard
import app.ui.components.surfaceContainer
import app.ui.components.titledRowWithAction
import app.briviren.WellnessMessages
import app.briviren.DialectPhrases.selectPhrase
import app.ui.theme.Colors
import androidx.compose.material3.ColorScheme

/**
 * Each instance fixes one index and takes the same branch on every call, so a different piece
 * needs a different instance rather than a different argument.
 */
class LessonItemContent(
    private val navigation: () -> Unit,
    private val index: Int,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * p1 is never read. p2 must be a Composer and p3 must be an Int, or the cast throws
     * ClassCastException. Every branch assigns result, so this always returns Unit and never null.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        var result: Any? = null
        val unit = Unit
        // Read on every call, though only branches 18 to 21 use it. Those branches use it as the
        // base that c_2.b, b_2.g or b_2.j extend.
        val modifier = n1.m_2.a
        // Branches 14 and 17 both read this value, so changing it changes both of their
        // subtitles.
        val returnToMoment = WellnessMessages.returnToMoment
        // Each case is a distinct constant, so reordering the cases would not change which content
        // an index gets. Only the index-to-content mapping matters.
        when (index) {
            0 -> {
                // Every branch does these two casts before the gate, so a wrong argument type
                // fails here even when the gate would have led to composer.Q.
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                // All branches share this gate. 17 is 16 plus 1. With changedFlags 16, the low bit is 0
                // and the second argument is false. With 17 or 0, the second argument is true, and
                // with 17 the low bit is also 1.
                result = if (composer.N(changedFlags and 1, (changedFlags and 17) != 16)) {
                    // Title and subtitle are fixed literals here, while branches 5, 10, 11, 14 and
                    // 17 fetch some or all of their texts through selectPhrase.
                    titledRowWithAction("خطوة صغيرة", "التنشيط السلوكي", navigation, composer, 54, 0)
                    unit
                } else {
                    // When composer.N returns false, nothing from the branch body is emitted and
                    // composer.Q is called instead. Every branch pairs its body with this same
                    // else path.
                    composer.Q()
                    unit
                }
            }
            1 -> {
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                result = if (composer.N(changedFlags and 1, (changedFlags and 17) != 16)) {
                    // All content for index 1 comes from ChatSection, which receives the callback
                    // and the composer directly.
                    ChatSection(navigation, composer, 0)
                    unit
                } else {
                    composer.Q()
                    unit
                }
            }
            2 -> {
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                result = if (composer.N(changedFlags and 1, (changedFlags and 17) != 16)) {
                    titledRowWithAction("لحظة مع نفسك", "لا توجد إجابة صحيحة أو خاطئة", navigation, composer, 54, 0)
                    unit
                } else {
                    composer.Q()
                    unit
                }
            }
            3 -> {
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                result = if (composer.N(changedFlags and 1, (changedFlags and 17) != 16)) {
                    // The label is written as escape sequences rather than literal letters. The
                    // null third argument and the flags 6 and 4 match the ctaButton calls in
                    // branch 16 and the else branch.
                    ctaButton("\u062a\u0645\u0631\u064a\u0646 \u062a\u0646\u0641\u0633 \u0645\u0648\u062c\u064e\u0651\u0647", navigation, null, composer, 6, 4)
                    unit
                } else {
                    composer.Q()
                    unit
                }
            }
            4 -> {
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                result = if (composer.N(changedFlags and 1, (changedFlags and 17) != 16)) {
                    // Both texts come from WellnessMessages through selectPhrase with this
                    // composer, instead of being fixed literals.
                    val titleText = selectPhrase(WellnessMessages.voiceMessageRecorded, composer)
                    val typography = y0.c5_2.a
                    // The title style is the i member of what composer.j returns for typography.
                    // The cast throws if that value is not a y0.b5_2.
                    y0.y4_2.b(titleText, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, (composer.j(typography) as y0.b5_2).i, composer, 0, 131070)
                    val subtitleText = selectPhrase(WellnessMessages.listenToVoice, composer)
                    val subtitleStyle = (composer.j(typography) as y0.b5_2).l
                    // Only the subtitle gets an explicit value in the third position, taken from
                    // ColorScheme.s, where the title call passes 0L. Its style is the l member of
                    // the same typography value.
                    y0.y4_2.b(subtitleText, null, (composer.j(y0.g0_2.a) as ColorScheme).s, 0L, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 0, 131066)
                    // filledActionButton takes its flags and the composer before the label. Branch
                    // 15 uses the same argument layout with a different label.
                    filledActionButton(6, 12, composer, "اسمع رسالتك", null, navigation, false)
                    unit
                } else {
                    composer.Q()
                    unit
                }
            }
            5 -> {
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                result = if (composer.N(changedFlags and 1, (changedFlags and 17) != 16)) {
                    val text1 = selectPhrase(WellnessMessages.needHelpNow, composer)
                    val text2 = selectPhrase(WellnessMessages.notAloneMomentPasses, composer)
                    // Both strings are fetched at composition time and passed with first flag 0,
                    // where the rows with literal texts pass 54.
                    titledRowWithAction(text1, text2, navigation, composer, 0, 0)
                    unit
                } else {
                    composer.Q()
                    unit
                }
            }
            6 -> {
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                result = if (composer.N(changedFlags and 1, (changedFlags and 17) != 16)) {
                    val surfaceColor = (composer.j(y0.g0_2.a) as ColorScheme).r
                    // Nests index 4 inside surfaceContainer. A new LessonItemContent for index 4
                    // is wrapped by j1.j_2.d under a fixed key, so branch 4's texts and button sit
                    // on the ColorScheme.r value read just above.
                    surfaceContainer(null, surfaceColor, j1.j_2.d(-407156262, LessonItemContent(navigation, 4), composer), composer, 384, 1)
                    unit
                } else {
                    composer.Q()
                    unit
                }
            }
            7 -> {
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                result = if (composer.N(changedFlags and 1, (changedFlags and 17) != 16)) {
                    // Same helper and flag 54 as branches 0, 2, 13, 23, 27 and 28, with different
                    // literal texts.
                    titledRowWithAction("سكينة", "أذكار وأدعية للسند", navigation, composer, 54, 0)
                    unit
                } else {
                    composer.Q()
                    unit
                }
            }
            8 -> {
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                result = if (composer.N(changedFlags and 1, (changedFlags and 17) != 16)) {
                    // Every settingsCard call passes the icon first, then title, subtitle, the
                    // callback, two nulls and the composer. The icon here comes from w0.e_2.f() on
                    // each composition.
                    settingsCard(w0.e_2.f(), "مسار فهم الوسواس", "المحتوى، دائرة الوسواس، الفحص والمتابعة", navigation, null, null, composer, 432, 48)
                    unit
                } else {
                    composer.Q()
                    unit
                }
            }
            9 -> {
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                result = if (composer.N(changedFlags and 1, (changedFlags and 17) != 16)) {
                    // Same call shape as branch 8. Only the icon source and texts differ, and both
                    // texts are literals, so the first flag stays 432.
                    settingsCard(w0.c_2.c(), "أذكار وأدعية بعدّاد", "مصنّفة حسب الحال، مع تخريج ودون إلزام بعدد", navigation, null, null, composer, 432, 48)
                    unit
                } else {
                    composer.Q()
                    unit
                }
            }
            10 -> {
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                result = if (composer.N(changedFlags and 1, (changedFlags and 17) != 16)) {
                    val transform = selectPhrase(WellnessMessages.talkWithAssistant, composer)
                    val subtitle = selectPhrase(WellnessMessages.listensUnderstands, composer)
                    // transform holds the card's title despite its name. Because both texts are
                    // fetched, the first flag is 0, where cards with two literal texts pass 432.
                    settingsCard(w0.e_2.e(), transform, subtitle, navigation, null, null, composer, 0, 48)
                    unit
                } else {
                    composer.Q()
                    unit
                }
            }
            11 -> {
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                result = if (composer.N(changedFlags and 1, (changedFlags and 17) != 16)) {
                    val message = selectPhrase(WellnessMessages.panicEpisodes, composer)
                    // The title is a literal and only the subtitle is fetched, and the first flag
                    // here is 48. Branch 17 shows the same literal title as a row instead of a
                    // card.
                    settingsCard(w0.c_2.d(), "الرجوع للحظة ٥-٤-٣-٢-١", message, navigation, null, null, composer, 48, 48)
                    unit
                } else {
                    composer.Q()
                    unit
                }
            }
            12 -> {
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                result = if (composer.N(changedFlags and 1, (changedFlags and 17) != 16)) {
                    // Two literal texts, so the flags match branches 8, 9, 24, 25 and 26: 432 and
                    // 48.
                    settingsCard(w0.a_2.g(), "تنفّس بهدوء", "تمرين منظم لمدة دقيقة أو دقيقتين", navigation, null, null, composer, 432, 48)
                    unit
                } else {
                    composer.Q()
                    unit
                }
            }
            13 -> {
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                result = if (composer.N(changedFlags and 1, (changedFlags and 17) != 16)) {
                    // Literal row like branch 0; only the texts differ.
                    titledRowWithAction("سلّم التعرض", "تدرّج من الأسهل إلى الأصعب", navigation, composer, 54, 0)
                    unit
                } else {
                    composer.Q()
                    unit
                }
            }
            14 -> {
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                result = if (composer.N(changedFlags and 1, (changedFlags and 17) != 16)) {
                    // Uses returnToMoment, read once before the when, rather than reading
                    // WellnessMessages again. The first flag is 6, not the 54 used by rows with
                    // two literal texts.
                    val text = selectPhrase(returnToMoment, composer)
                    titledRowWithAction("انتهى التمرين", text, navigation, composer, 6, 0)
                    unit
                } else {
                    composer.Q()
                    unit
                }
            }
            15 -> {
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                result = if (composer.N(changedFlags and 1, (changedFlags and 17) != 16)) {
                    // Same argument layout as branch 4's button; only the label differs.
                    filledActionButton(6, 12, composer, "تمرين تنفس كمان", null, navigation, false)
                    unit
                } else {
                    composer.Q()
                    unit
                }
            }
            16 -> {
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                result = if (composer.N(changedFlags and 1, (changedFlags and 17) != 16)) {
                    // Same ctaButton call shape as branch 3 and the else branch, with a literal
                    // label.
                    ctaButton("رجوع", navigation, null, composer, 6, 4)
                    unit
                } else {
                    composer.Q()
                    unit
                }
            }
            17 -> {
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                result = if (composer.N(changedFlags and 1, (changedFlags and 17) != 16)) {
                    val subtitle = selectPhrase(returnToMoment, composer)
                    // Same title as branch 11's card, shown through titledRowWithAction with flag
                    // 6 like branch 14, and the same fetched subtitle as branch 14.
                    titledRowWithAction("الرجوع للحظة ٥-٤-٣-٢-١", subtitle, navigation, composer, 6, 0)
                    unit
                } else {
                    composer.Q()
                    unit
                }
            }
            18 -> {
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                result = if (composer.N(changedFlags and 1, (changedFlags and 17) != 16)) {
                    // The base modifier is extended by c_2.b with 1.0f, the same call branches 19
                    // and 20 use for their outer modifier.
                    val fullWidth = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
                    val shape = h0.e_2.a(22)
                    val colorScheme = y0.g0_2.a
                    val cardColors = y0.j_2.k((composer.j(colorScheme) as ColorScheme).r, composer, 0)
                    val border = n5.s_2.a(1, (composer.j(colorScheme) as ColorScheme).A)
                    val content = fullWidthCardContent
                    // The card gets navigation first, then the modifier, a shape of size 22,
                    // colors from ColorScheme.r and a border of 1 with ColorScheme.A. Its inner
                    // content is the fullWidthCardContent value, not another LessonItemContent.
                    y0.j_2.d(navigation, fullWidth, false, shape, cardColors, null, border, content, composer, 100663344, 164)
                    unit
                } else {
                    composer.Q()
                    unit
                }
            }
            19 -> {
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                result = if (composer.N(changedFlags and 1, (changedFlags and 17) != 16)) {
                    val fullWidth = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
                    // rowPolicy is built from b0.j_2.g(6) and n1.c_2.n, and is later handed to the
                    // node together with m2.h_2.e.
                    val rowPolicy = b0.u0.a(b0.j_2.g(6), n1.c_2.n, composer, 6)
                    // Emits the row layout node by hand, then one weighted card per option
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val rowModifier = n1.a_2.c(composer, fullWidth)
                    val nodeFactory = m2.h_2.b
                    composer.Y()
                    // composer.k receives nodeFactory only when composer.S is true. Otherwise
                    // composer.i0 is called and the factory is not used.
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    // rowPolicy, localMap and rowModifier are each passed with a different m2.h_2
                    // member. Branch 21 repeats this same sequence for its column.
                    b1.b_2.v(composer, rowPolicy, m2.h_2.e)
                    b1.b_2.v(composer, localMap, m2.h_2.d)
                    val setKeyHash = m2.h_2.f
                    // keyHash is forwarded when composer.S is true or when composer.K() differs
                    // from it. A pass with S false and an unchanged hash skips the call.
                    if (composer.S || composer.K() != keyHash) {
                        a2.i0_2.v(keyHash, composer, keyHash, setKeyHash)
                    }
                    b1.b_2.v(composer, rowModifier, m2.h_2.c)
                    composer.V(672424734)
                    // Cards follow the order of quickOptions, one per pair, with first as the
                    // label and second as the detail. An empty collection still emits the row,
                    // with no cards in it.
                    for (option in quickOptions) {
                        val label = option.first
                        val detail = option.second
                        if (!(1.0f > 0.0)) {
                            c0.a_2.a("invalid weight; must be greater than zero")
                        }
                        // Each card gets the same weight of 1.0 with fill set, so the cards share
                        // the row's weighted space evenly. With three options, each gets a third
                        // of it.
                        val element = LayoutWeightElement(1.0f, true)
                        val shape = h0.e_2.a(17)
                        val colorScheme = y0.g0_2.a
                        val cardColors = y0.j_2.k((composer.j(colorScheme) as ColorScheme).p, composer, 0)
                        val border = n5.s_2.a(1, (composer.j(colorScheme) as ColorScheme).A)
                        // Each option gets a fresh OptionCardContent wrapped by j1.j_2.d under one
                        // fixed key. The card uses ColorScheme.p with a border of 1 with
                        // ColorScheme.A and a shape of size 17.
                        val content = j1.j_2.d(1619969568, OptionCardContent(label, 0, detail), composer)
                        y0.j_2.d(navigation, element, false, shape, cardColors, null, border, content, composer, 100663296, 164)
                    }
                    // The loop sits between composer.V(672424734) and composer.p(false), and
                    // composer.p(true) follows after that. Branch 21 has no V call and ends with
                    // only composer.p(true).
                    composer.p(false)
                    composer.p(true)
                    unit
                } else {
                    composer.Q()
                    unit
                }
            }
            20 -> {
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                result = if (composer.N(changedFlags and 1, (changedFlags and 17) != 16)) {
                    val fullWidth = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
                    val shape = h0.e_2.a(20)
                    val cardColors = y0.j_2.k((composer.j(y0.g0_2.a) as ColorScheme).y, composer, 0)
                    val content = accentCardContent
                    // Unlike branch 18, no border is passed, the shape size is 20, colors come
                    // from ColorScheme.y and the last flag is 228 instead of 164.
                    y0.j_2.d(navigation, fullWidth, false, shape, cardColors, null, null, content, composer, 100663344, 228)
                    unit
                } else {
                    composer.Q()
                    unit
                }
            }
            21 -> {
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                result = if (composer.N(changedFlags and 1, (changedFlags and 17) != 16)) {
                    // Padding of 20 is applied to the shared modifier before the column node is
                    // started.
                    val padded = androidx.compose.foundation.layout.b_2.g(modifier, 20)
                    val columnPolicy = b0.s_2.a(b0.j_2.c, n1.c_2.p, composer, 0)
                    // Emits the column layout node by hand
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val columnModifier = n1.a_2.c(composer, padded)
                    val nodeFactory = m2.h_2.b
                    composer.Y()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    b1.b_2.v(composer, columnPolicy, m2.h_2.e)
                    b1.b_2.v(composer, localMap, m2.h_2.d)
                    val setKeyHash = m2.h_2.f
                    if (composer.S || composer.K() != keyHash) {
                        a2.i0_2.v(keyHash, composer, keyHash, setKeyHash)
                    }
                    b1.b_2.v(composer, columnModifier, m2.h_2.c)
                    val typography = y0.c5_2.a
                    val headlineStyle = (composer.j(typography) as y0.b5_2).n
                    val baseTextColor = u1.r_2.c
                    // The headline and the message pass baseTextColor through u1.r_2.b with 0.82f
                    // and 0.92f, while the middle line uses baseTextColor unchanged. The three
                    // lines appear in this order inside the column.
                    y0.y4_2.b("لحظة رِفق مع نفسك", null, u1.r_2.b(0.82f, baseTextColor), 0L, 0L, null, 0L, 0, false, 0, 0, headlineStyle, composer, 390, 131066)
                    y0.y4_2.b(selectPhrase(WellnessMessages.supportMomentTitle, composer), null, baseTextColor, 0L, 0L, null, 0L, 0, false, 0, 0, (composer.j(typography) as y0.b5_2).f, composer, 384, 131066)
                    val message = selectPhrase(WellnessMessages.supportMomentMessage, composer)
                    val messageStyle = (composer.j(typography) as y0.b5_2).k
                    y0.y4_2.b(message, null, u1.r_2.b(0.92f, baseTextColor), 0L, 0L, null, 0L, 0, false, 0, 0, messageStyle, composer, 384, 131066)
                    // The button's modifier extends the shared modifier with 12 and 13, and its
                    // colors pair baseTextColor with ColorScheme.a.
                    val buttonModifier = androidx.compose.foundation.layout.b_2.j(modifier, 0.0f, 12, 0.0f, 13)
                    val buttonPadding = y0.l_2.a
                    val buttonColors = y0.l_2.a(baseTextColor, (composer.j(y0.g0_2.a) as ColorScheme).a, composer)
                    val buttonShape = h0.e_2.a(14)
                    val content = primaryButtonContent
                    // primaryButtonContent supplies the button's inner content, and navigation is
                    // the first argument as in the card calls.
                    y0.j_2.b(navigation, buttonModifier, false, buttonShape, buttonColors, null, null, null, content, composer, 805306416, 484)
                    // The column branch ends with a single composer.p(true) after the button. No
                    // composer.V call is made here, unlike branch 19.
                    composer.p(true)
                    unit
                } else {
                    composer.Q()
                    unit
                }
            }
            22 -> {
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                result = if (composer.N(changedFlags and 1, (changedFlags and 17) != 16)) {
                    val shape = h0.e_2.a(28)
                    val backgroundColor = (composer.j(y0.g0_2.a) as ColorScheme).n
                    // Picks the card color by how light the background is
                    val luminance = u1.r_2.h(backgroundColor) * 0.299f + u1.r_2.g(backgroundColor) * 0.587f + u1.r_2.e(backgroundColor) * 0.114f
                    // The three weights add up to 1.0, so when the three values read from
                    // backgroundColor each lie between 0 and 1, the luminance does too. With all
                    // three at 0.5 the sum is 0.5, the strict test fails and
                    // lightBackgroundCardColor is picked. With all three at 0.2 the sum is 0.2 and
                    // darkBackgroundCardColor is used.
                    val cardColor = if (luminance < 0.5f) {
                        Colors.darkBackgroundCardColor
                    } else {
                        Colors.lightBackgroundCardColor
                    }
                    // The card's content is index 21 nested through j1.j_2.d, so branch 21's
                    // column text and button appear on the card color picked above, with a shape
                    // of size 28.
                    y0.j_2.c(
                        null,
                        shape,
                        y0.j_2.k(cardColor, composer, 0),
                        null,
                        null,
                        j1.j_2.d(-1289947481, LessonItemContent(navigation, 21), composer),
                        composer,
                        196608,
                        25
                    )
                    unit
                } else {
                    composer.Q()
                    unit
                }
            }
            23 -> {
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                result = if (composer.N(changedFlags and 1, (changedFlags and 17) != 16)) {
                    // Literal row with flag 54, like branch 0.
                    titledRowWithAction("فهم الوسواس القهري", "معرفة، فحص، وأدوات مساندة", navigation, composer, 54, 0)
                    unit
                } else {
                    composer.Q()
                    unit
                }
            }
            24 -> {
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                result = if (composer.N(changedFlags and 1, (changedFlags and 17) != 16)) {
                    // Literal card with flags 432 and 48. Its icon comes from w0.b_2.b() on each
                    // composition.
                    settingsCard(w0.b_2.b(), "فحص مؤشرات الوسواس", "فحص توعوي غير تشخيصي يساعدك على ترتيب الخطوة التالية", navigation, null, null, composer, 432, 48)
                    unit
                } else {
                    composer.Q()
                    unit
                }
            }
            25 -> {
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                result = if (composer.N(changedFlags and 1, (changedFlags and 17) != 16)) {
                    // Builds the icon once and caches it
                    var cachedIcon = w0.d_2.a
                    // Only a null in w0.d_2.a triggers the build. Once a build stores its result
                    // there, later passes go straight to settingsCard with the stored icon.
                    if (cachedIcon == null) {
                        val iconBuilder = a2.f_2("Rounded.Cached", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = a2.l0_2.a
                        val blackFill = u1.k0_2(u1.r_2.b)
                        val pathBuilder = a2.i_2(0)
                        // The path is a fixed series of calls on pathBuilder. Because the result
                        // is cached, an edit to these numbers is seen only when w0.d_2.a is still
                        // null at the time this runs.
                        pathBuilder.v(18.65f, 8.35f)
                        pathBuilder.u(-2.79f, 2.79f)
                        pathBuilder.m(-0.32f, 0.32f, -0.1f, 0.86f, 0.35f, 0.86f)
                        pathBuilder.r(18.0f)
                        pathBuilder.m(0.0f, 3.31f, -2.69f, 6.0f, -6.0f, 6.0f)
                        pathBuilder.m(-0.79f, 0.0f, -1.56f, -0.15f, -2.25f, -0.44f)
                        pathBuilder.m(-0.36f, -0.15f, -0.77f, -0.04f, -1.04f, 0.23f)
                        pathBuilder.m(-0.51f, 0.51f, -0.33f, 1.37f, 0.34f, 1.64f)
                        pathBuilder.m(0.91f, 0.37f, 1.91f, 0.57f, 2.95f, 0.57f)
                        pathBuilder.m(4.42f, 0.0f, 8.0f, -3.58f, 8.0f, -8.0f)
                        pathBuilder.s(1.79f)
                        pathBuilder.m(0.45f, 0.0f, 0.67f, -0.54f, 0.35f, -0.85f)
                        pathBuilder.u(-2.79f, -2.79f)
                        pathBuilder.m(-0.19f, -0.2f, -0.51f, -0.2f, -0.7f, -0.01f)
                        pathBuilder.h()
                        pathBuilder.v(6.0f, 12.0f)
                        pathBuilder.m(0.0f, -3.31f, 2.69f, -6.0f, 6.0f, -6.0f)
                        pathBuilder.m(0.79f, 0.0f, 1.56f, 0.15f, 2.25f, 0.44f)
                        pathBuilder.m(0.36f, 0.15f, 0.77f, 0.04f, 1.04f, -0.23f)
                        pathBuilder.m(0.51f, -0.51f, 0.33f, -1.37f, -0.34f, -1.64f)
                        pathBuilder.l(14.04f, 4.2f, 13.04f, 4.0f, 12.0f, 4.0f)
                        pathBuilder.m(-4.42f, 0.0f, -8.0f, 3.58f, -8.0f, 8.0f)
                        pathBuilder.r(2.21f)
                        pathBuilder.m(-0.45f, 0.0f, -0.67f, 0.54f, -0.35f, 0.85f)
                        pathBuilder.u(2.79f, 2.79f)
                        pathBuilder.m(0.2f, 0.2f, 0.51f, 0.2f, 0.71f, 0.0f)
                        pathBuilder.u(2.79f, -2.79f)
                        pathBuilder.m(0.31f, -0.31f, 0.09f, -0.85f, -0.36f, -0.85f)
                        pathBuilder.r(6.0f)
                        pathBuilder.h()
                        a2.f_2.a(iconBuilder, pathBuilder.f as ArrayList<*>, blackFill)
                        cachedIcon = iconBuilder.b()
                        // w0.d_2.a lives outside this class, so the stored icon is reused by every
                        // instance and call that reaches this branch while the field holds it.
                        w0.d_2.a = cachedIcon
                    }
                    // Other settingsCard branches call a w0 function for their icon each time,
                    // while this one passes the cached value.
                    settingsCard(cachedIcon, "سجّل دائرة الوسواس", "المحفز ← الفكرة ← القلق ← الفعل القهري ← الراحة المؤقتة", navigation, null, null, composer, 432, 48)
                    unit
                } else {
                    composer.Q()
                    unit
                }
            }
            26 -> {
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                result = if (composer.N(changedFlags and 1, (changedFlags and 17) != 16)) {
                    // Literal card with flags 432 and 48. The icon is read from w0.d_2.d() rather
                    // than from the field cached in branch 25.
                    settingsCard(w0.d_2.d(), "سلّم التعرض ERP", "دفتر متابعة لجلسات التعرض ومنع الاستجابة مع متخصصك", navigation, null, null, composer, 432, 48)
                    unit
                } else {
                    composer.Q()
                    unit
                }
            }
            27 -> {
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                result = if (composer.N(changedFlags and 1, (changedFlags and 17) != 16)) {
                    // Literal row with flag 54, like branch 0.
                    titledRowWithAction("سجل دائرة الوسواس", "لاحظ النمط دون محاكمة نفسك", navigation, composer, 54, 0)
                    unit
                } else {
                    composer.Q()
                    unit
                }
            }
            28 -> {
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                result = if (composer.N(changedFlags and 1, (changedFlags and 17) != 16)) {
                    // The subtitle is written as escape sequences, like the label in branch 3.
                    titledRowWithAction("نتيجة الفحص", "\u0645\u0624\u0634\u0631 \u0645\u0628\u062f\u0626\u064a \u0648\u0644\u064a\u0633 \u062a\u0634\u062e\u064a\u0635\u064b\u0627", navigation, composer, 54, 0)
                    unit
                } else {
                    composer.Q()
                    unit
                }
            }
            else -> {
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                result = if (composer.N(changedFlags and 1, (changedFlags and 17) != 16)) {
                    // Any index outside 0 to 28 lands here, so an unexpected index shows this
                    // button instead of failing.
                    ctaButton("افتح صفحة المساعدة العاجلة", navigation, null, composer, 6, 4)
                    unit
                } else {
                    composer.Q()
                    unit
                }
            }
        }
        return result
    }
}
