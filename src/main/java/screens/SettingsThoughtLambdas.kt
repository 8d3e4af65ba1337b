/*
 * Runs one of thirty composable bodies, picked by the index given at construction, behind the
 * single f_2 method a. Indices 0 through 28 each have their own branch, and every other value
 * falls to the last branch. Each branch casts p2 to Composer and p3 to Int, then passes two values
 * derived from that Int to composer.N. If N returns true, the branch emits its content; if not, it
 * calls composer.Q instead. The content is Arabic label and heading text passed to y4_2.b, section
 * headers passed to headerWithDescription, surfaceContainer cards wrapping ScreenCardContents
 * fields, and a closing caption, with styles and colors read through composer.j lookups.
 */
package screens

import a6.p_2
import androidx.compose.runtime.Composer
import app.ui.components.captionText
import app.ui.components.headerWithDescription
import app.ui.components.surfaceContainer
import app.ui.functional.f_2
import y0.b5_2
import y0.c5_2
import androidx.compose.material3.ColorScheme
import y0.g0_2
import y0.y4_2

// Composable lambda bodies for the settings and thought-record screens, selected by index.
class SettingsThoughtLambdas(@JvmField val index: Int) : f_2 {
  /**
   * The index fixed at construction picks the body, so one class serves many call sites. p1 is
   * never read. p2 must be a Composer and p3 an Int, or the casts throw ClassCastException. Every
   * branch returns p_2.a.
   */
  override fun a(p1: Any?, p2: Any?, p3: Any?): Any? = when(index) { 
      // Indices 0, 1, 2, 15 and 16 each pass one short label to y4_2.b, with null in the style
      // slot and 0x3fffe as the last argument. Branches 1, 2 and 16 carry identical text, so
      // changing that label means editing all three.
      0 -> {
          val composer = p2 as Composer
          val changed = p3 as Int
          // The first argument is bit 0 of changed. The second is false only when bit 4 is set and
          // bit 0 is clear. For example, changed = 16 gives 16 and 0x11 = 16, so it is false.
          // changed = 17 gives 17, so it is true. changed = 0 gives 0, which is not 16, so it is
          // also true.
          if (composer.N(changed and 1, changed and 0x11 != 16)) {
              y4_2.b("حفظ", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0x3fffe)
          } else {
              // This runs only when N returns false. The branch then emits none of its content but
              // still falls through to return the same value.
              composer.Q()
          } 
          p_2.a
      }
      1 -> {
          val composer = p2 as Composer
          val changed = p3 as Int
          if (composer.N(changed and 1, changed and 0x11 != 16)) {
              y4_2.b("إلغاء", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0x3fffe)
          } else {
              composer.Q()
          } 
          p_2.a
      }
      2 -> {
          val composer = p2 as Composer
          val changed = p3 as Int
          if (composer.N(changed and 1, changed and 0x11 != 16)) {
              y4_2.b("إلغاء", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0x3fffe)
          } else {
              composer.Q()
          } 
          p_2.a
      }
      // Indices 3 and 5 through 12 differ only in their header text. Each one passes null, 6 and 2
      // after the text to headerWithDescription.
      3 -> {
          val composer = p2 as Composer
          val changed = p3 as Int
          if (composer.N(changed and 1, changed and 0x11 != 16)) {
              headerWithDescription("التذكيرات", null, composer, 6, 2)
          } else {
              composer.Q()
          } 
          p_2.a
      }
      4 -> {
          val composer = p2 as Composer
          val changed = p3 as Int
          if (composer.N(changed and 1, changed and 0x11 != 16)) {
              // Field l is taken from the b5_2 that composer.j returns for c5_2.a. The color slot
              // in the next call is filled from field s of the ColorScheme returned for g0_2.a.
              val style = (composer.j(c5_2.a) as b5_2).l
              // When a color fills the third slot, the last argument is 0x1fffa rather than
              // 0x1fffe, a difference of 4. A null style slot instead goes with 0x3fffe. Every
              // y4_2.b call in this method keeps this pairing, so adding or dropping a color or
              // style argument means updating that number alongside it.
              y4_2.b("الإشعارات محايدة ولا تذكر أي محتوى شخصي أو تشخيصي، ولا يخرج منها شيء إلى الإنترنت.", null, (composer.j(g0_2.a) as ColorScheme).s, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 6, 0x1fffa)
          } else {
              composer.Q()
          } 
          p_2.a
      }
      5 -> {
          val composer = p2 as Composer
          val changed = p3 as Int
          if (composer.N(changed and 1, changed and 0x11 != 16)) {
              headerWithDescription("لغة المحتوى", null, composer, 6, 2)
          } else {
              composer.Q()
          } 
          p_2.a
      }
      6 -> {
          val composer = p2 as Composer
          val changed = p3 as Int
          if (composer.N(changed and 1, changed and 0x11 != 16)) {
              headerWithDescription("الخصوصية والنسخ الاحتياطي", null, composer, 6, 2)
          } else {
              composer.Q()
          } 
          p_2.a
      }
      7 -> {
          val composer = p2 as Composer
          val changed = p3 as Int
          if (composer.N(changed and 1, changed and 0x11 != 16)) {
              headerWithDescription("المظهر", null, composer, 6, 2)
          } else {
              composer.Q()
          } 
          p_2.a
      }
      8 -> {
          val composer = p2 as Composer
          val changed = p3 as Int
          if (composer.N(changed and 1, changed and 0x11 != 16)) {
              headerWithDescription("الصوت والاهتزاز", null, composer, 6, 2)
          } else {
              composer.Q()
          } 
          p_2.a
      }
      9 -> {
          val composer = p2 as Composer
          val changed = p3 as Int
          if (composer.N(changed and 1, changed and 0x11 != 16)) {
              headerWithDescription("المساعد الحواري", null, composer, 6, 2)
          } else {
              composer.Q()
          } 
          p_2.a
      }
      10 -> {
          val composer = p2 as Composer
          val changed = p3 as Int
          if (composer.N(changed and 1, changed and 0x11 != 16)) {
              headerWithDescription("أرقام الدعم", null, composer, 6, 2)
          } else {
              composer.Q()
          } 
          p_2.a
      }
      11 -> {
          val composer = p2 as Composer
          val changed = p3 as Int
          if (composer.N(changed and 1, changed and 0x11 != 16)) {
              headerWithDescription("الرسائل الصوتية", null, composer, 6, 2)
          } else {
              composer.Q()
          } 
          p_2.a
      }
      12 -> {
          val composer = p2 as Composer
          val changed = p3 as Int
          if (composer.N(changed and 1, changed and 0x11 != 16)) {
              headerWithDescription("عن رِفق", null, composer, 6, 2)
          } else {
              composer.Q()
          } 
          p_2.a
      }
      13 -> {
          val composer = p2 as Composer
          val changed = p3 as Int
          if (composer.N(changed and 1, changed and 0x11 != 16)) {
              // This branch emits three lines in a fixed order. The first uses b5_2 style f with
              // no color, the second uses style k with no color, and the third uses style l with
              // ColorScheme color s.
              y4_2.b("رِفق", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, (composer.j(c5_2.a) as b5_2).f, composer, 6, 0x1fffe)
              y4_2.b("تطبيق مجاني وخيري للدعم النفسي في إطار إسلامي.", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, (composer.j(c5_2.a) as b5_2).k, composer, 6, 0x1fffe)
              val style = (composer.j(c5_2.a) as b5_2).l
              y4_2.b("الإصدار 0.5.0", null, (composer.j(g0_2.a) as ColorScheme).s, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 6, 0x1fffa)
          } else {
              composer.Q()
          } 
          p_2.a
      }
      14 -> {
          val composer = p2 as Composer
          val changed = p3 as Int
          if (composer.N(changed and 1, changed and 0x11 != 16)) {
              // Index 14 is the only card that passes 0L as the color and 3 as the last argument.
              // The cards at 18, 20, 23, 25, 27 and 28 pass a ColorScheme color and 1. Every card
              // passes 384.
              surfaceContainer(null, 0L, ScreenCardContents.aboutCardContent, composer, 384, 3)
          } else {
              composer.Q()
          } 
          p_2.a
      }
      15 -> {
          val composer = p2 as Composer
          val changed = p3 as Int
          if (composer.N(changed and 1, changed and 0x11 != 16)) {
              y4_2.b("حذف نهائي", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0x3fffe)
          } else {
              composer.Q()
          } 
          p_2.a
      }
      16 -> {
          val composer = p2 as Composer
          val changed = p3 as Int
          if (composer.N(changed and 1, changed and 0x11 != 16)) {
              y4_2.b("إلغاء", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0x3fffe)
          } else {
              composer.Q()
          } 
          p_2.a
      }
      17 -> {
          val composer = p2 as Composer
          val changed = p3 as Int
          if (composer.N(changed and 1, changed and 0x11 != 16)) {
              // Branches 17, 19, 22, 24 and 26 share one shape: a heading with b5_2 style h and no
              // color, then a body line with style k. Bodies in 22 and 26 take ColorScheme field i
              // as their color, while the others take field s.
              y4_2.b("الهدف ليس التفكير الإيجابي", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, (composer.j(c5_2.a) as b5_2).h, composer, 6, 0x1fffe)
              val style = (composer.j(c5_2.a) as b5_2).k
              y4_2.b("بل جملة أصدق وأرحم تراعي الصورة كاملة. تفحص الفكرة مرة واحدة ثم تعود إلى يومك.", null, (composer.j(g0_2.a) as ColorScheme).s, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 6, 0x1fffa)
          } else {
              composer.Q()
          } 
          p_2.a
      }
      18 -> {
          val composer = p2 as Composer
          val changed = p3 as Int
          if (composer.N(changed and 1, changed and 0x11 != 16)) {
              // Cards 18, 20, 25 and 28 fill the color slot from ColorScheme field r, each
              // wrapping a different ScreenCardContents field.
              surfaceContainer(null, (composer.j(g0_2.a) as ColorScheme).r, ScreenCardContents.introCardContent, composer, 384, 1)
          } else {
              composer.Q()
          } 
          p_2.a
      }
      19 -> {
          val composer = p2 as Composer
          val changed = p3 as Int
          if (composer.N(changed and 1, changed and 0x11 != 16)) {
              // The heading text starts with an Arabic-Indic numeral. Branches 19, 22, 24 and 26
              // carry numbered steps in the same way, each followed by a card branch at the next
              // index.
              y4_2.b("٢. لاحظ الفكرة والشعور", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, (composer.j(c5_2.a) as b5_2).h, composer, 6, 0x1fffe)
              val style = (composer.j(c5_2.a) as b5_2).k
              y4_2.b("ما الجملة السريعة التي مرّت بذهنك؟ وما الشعور الذي تبعها وما شدّته؟", null, (composer.j(g0_2.a) as ColorScheme).s, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 6, 0x1fffa)
          } else {
              composer.Q()
          } 
          p_2.a
      }
      20 -> {
          val composer = p2 as Composer
          val changed = p3 as Int
          if (composer.N(changed and 1, changed and 0x11 != 16)) {
              surfaceContainer(null, (composer.j(g0_2.a) as ColorScheme).r, ScreenCardContents.noticeCardContent, composer, 384, 1)
          } else {
              composer.Q()
          } 
          p_2.a
      }
      21 -> {
          val composer = p2 as Composer
          val changed = p3 as Int
          if (composer.N(changed and 1, changed and 0x11 != 16)) {
              // Index 21 emits a single line with b5_2 style i and no color, so it uses 0x1fffe
              // rather than the color form.
              y4_2.b("ما الشعور الأقرب؟", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, (composer.j(c5_2.a) as b5_2).i, composer, 6, 0x1fffe)
          } else {
              composer.Q()
          } 
          p_2.a
      }
      22 -> {
          val composer = p2 as Composer
          val changed = p3 as Int
          if (composer.N(changed and 1, changed and 0x11 != 16)) {
              y4_2.b("٣. هل يوجد فخ تفكير؟", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, (composer.j(c5_2.a) as b5_2).h, composer, 6, 0x1fffe)
              val style = (composer.j(c5_2.a) as b5_2).k
              y4_2.b("اختياري. تسمية النمط تساعد على أخذ مسافة من الفكرة، وليست تهمة لك.", null, (composer.j(g0_2.a) as ColorScheme).i, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 6, 0x1fffa)
          } else {
              composer.Q()
          } 
          p_2.a
      }
      23 -> {
          val composer = p2 as Composer
          val changed = p3 as Int
          if (composer.N(changed and 1, changed and 0x11 != 16)) {
              // Cards 23 and 27 take ColorScheme field h. They are the two cards that follow the
              // body lines colored with field i in branches 22 and 26.
              surfaceContainer(null, (composer.j(g0_2.a) as ColorScheme).h, ScreenCardContents.distortionCardContent, composer, 384, 1)
          } else {
              composer.Q()
          } 
          p_2.a
      }
      24 -> {
          val composer = p2 as Composer
          val changed = p3 as Int
          if (composer.N(changed and 1, changed and 0x11 != 16)) {
              y4_2.b("٤. افحص الدليل", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, (composer.j(c5_2.a) as b5_2).h, composer, 6, 0x1fffe)
              val style = (composer.j(c5_2.a) as b5_2).k
              y4_2.b("حقائق يمكن لشخص آخر أن يراها، لا مشاعر ولا تفسيرات.", null, (composer.j(g0_2.a) as ColorScheme).s, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 6, 0x1fffa)
          } else {
              composer.Q()
          } 
          p_2.a
      }
      25 -> {
          val composer = p2 as Composer
          val changed = p3 as Int
          if (composer.N(changed and 1, changed and 0x11 != 16)) {
              surfaceContainer(null, (composer.j(g0_2.a) as ColorScheme).r, ScreenCardContents.evidenceCardContent, composer, 384, 1)
          } else {
              composer.Q()
          } 
          p_2.a
      }
      26 -> {
          val composer = p2 as Composer
          val changed = p3 as Int
          if (composer.N(changed and 1, changed and 0x11 != 16)) {
              y4_2.b("٥. اكتب بديلًا متوازنًا", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, (composer.j(c5_2.a) as b5_2).h, composer, 6, 0x1fffe)
              val style = (composer.j(c5_2.a) as b5_2).k
              y4_2.b("جملة تراعي الدليلين معًا. ليست تطمينًا زائفًا ولا قسوة على نفسك.", null, (composer.j(g0_2.a) as ColorScheme).i, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 6, 0x1fffa)
          } else {
              composer.Q()
          } 
          p_2.a
      }
      27 -> {
          val composer = p2 as Composer
          val changed = p3 as Int
          if (composer.N(changed and 1, changed and 0x11 != 16)) {
              surfaceContainer(null, (composer.j(g0_2.a) as ColorScheme).h, ScreenCardContents.alternativeCardContent, composer, 384, 1)
          } else {
              composer.Q()
          } 
          p_2.a
      }
      28 -> {
          val composer = p2 as Composer
          val changed = p3 as Int
          if (composer.N(changed and 1, changed and 0x11 != 16)) {
              surfaceContainer(null, (composer.j(g0_2.a) as ColorScheme).r, ScreenCardContents.firstStepCardContent, composer, 384, 1)
          } else {
              composer.Q()
          } 
          p_2.a
      }
      else -> {
          // Any index outside 0 through 28, negative values included, reaches this branch. An
          // unexpected index therefore shows this caption rather than throwing.
          val composer = p2 as Composer
          val changed = p3 as Int
          if (composer.N(changed and 1, changed and 0x11 != 16)) {
              // captionText receives only the text, null, the composer and 6, with no style or
              // color read from composer.j.
              captionText("عندما تسجل فكرة ستظهر هنا مع مقدار التغيّر في شدة الشعور.", null, composer, 6)
          } else {
              composer.Q()
          } 
          p_2.a
      }
  }
}
