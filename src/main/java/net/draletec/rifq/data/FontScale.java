/*
 * Four font-size choices, each with a display name and a multiplier that ThemeContent passes to
 * TypographyKt.createTypeScale.
 */
package net.draletec.rifq.data;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum FontScale {
    /**
     * Factors are relative to NORMAL at 1.0: SMALL turns a 16sp base into 14.72, and LARGER turns
     * it into 20.8.
     */
    SMALL("\u0635\u063a\u064a\u0631", 0.92f),
    NORMAL("\u0639\u0627\u062f\u064a", 1.0f),
    LARGE("\u0643\u0628\u064a\u0631", 1.14f),
    LARGER("\u0623\u0643\u0628\u0631", 1.3f);

    private final String displayName;
    private final float factor;
    private static final EnumEntries<FontScale> $ENTRIES = EnumEntriesKt.enumEntries(values());

    FontScale(String displayName, float factor) {
        this.displayName = displayName;
        this.factor = factor;
    }

    public static EnumEntries<FontScale> getEntries() {
        return $ENTRIES;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final float getFactor() {
        return this.factor;
    }
}
