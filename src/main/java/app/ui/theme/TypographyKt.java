/*
 * Builds the app's text styles from one font group and a single size factor. At class load,
 * fontFamilies combines eight fonts, made by p6.a_2.c from t_2.i through t_2.p, into one m_2.
 * createTypeScale fills a b5_2 with thirteen positional styles, each from scaledStyle with its own
 * t_2 value, base size and line height. AppThemeKt.ThemeContent calls it with the FontScale
 * factor.
 */
package app.ui.theme;

import b3.m_2;
import b3.t_2;
import b3.y_2;

import b6.l_2;

import i3.f_2;
import i3.i_2;

import x2.m0_2;

import y0.b5_2;

// typography whose sizes follow the chosen font scale
public abstract class TypographyKt {
    public static final m_2 fontFamilies;

    static {
        y_2[] fonts = new y_2[]{p6.a_2.c(t_2.i), p6.a_2.c(t_2.j), p6.a_2.c(t_2.k), p6.a_2.c(t_2.l), p6.a_2.c(t_2.m), p6.a_2.c(t_2.n), p6.a_2.c(t_2.o), p6.a_2.c(t_2.p)};
        fontFamilies = new m_2(l_2.W(fonts));
        TypographyKt.createTypeScale(1.0f);
    }

    public static final b5_2 createTypeScale(float factor) {
        return new b5_2(TypographyKt.scaledStyle(factor, t_2.o, 36, 46), TypographyKt.scaledStyle(factor, t_2.n, 30, 40), TypographyKt.scaledStyle(factor, t_2.n, 25, 34), TypographyKt.scaledStyle(factor, t_2.n, 22, 31), TypographyKt.scaledStyle(factor, t_2.n, 21, 30), TypographyKt.scaledStyle(factor, t_2.m, 18, 27), TypographyKt.scaledStyle(factor, t_2.m, 16, 25), TypographyKt.scaledStyle(factor, t_2.k, 18, 30), TypographyKt.scaledStyle(factor, t_2.k, 16, 27), TypographyKt.scaledStyle(factor, t_2.k, 14, 23), TypographyKt.scaledStyle(factor, t_2.n, 15, 23), TypographyKt.scaledStyle(factor, t_2.m, 13, 20), TypographyKt.scaledStyle(factor, t_2.l, 12, 18), 3);
    }

    public static final m0_2 scaledStyle(float factor, t_2 weight, int sizeSp, int lineHeightSp) {
        // Size and line height get the same factor, which keeps their ratio; with LARGER (1.3),
        // the 36 and 46 pair becomes 46.8 and 59.8 before p6.a_2.F and e2.c_2.H.
        long fontSize = e2.c_2.H(p6.a_2.F(sizeSp * factor));
        long lineHeight = e2.c_2.H(p6.a_2.F(lineHeightSp * factor));
        i_2 lineHeightStyle = new i_2(0, f_2.b);
        return new m0_2(0L, fontSize, weight, TypographyKt.fontFamilies, 0L, 0, lineHeight, lineHeightStyle, 15597529);
    }
}
