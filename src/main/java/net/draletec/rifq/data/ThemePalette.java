/*
 * Two palette choices with display names. AppThemeKt.ThemeContent maps CALM and SUNRISE each to a
 * light and a dark ColorScheme, and a constant added without a case there makes its switch throw
 * a6.d_2.
 */
package net.draletec.rifq.data;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum ThemePalette {
    CALM("\u0647\u0627\u062f\u0626"),
    SUNRISE("\u0634\u0631\u0648\u0642");

    private final String displayName;
    private static final EnumEntries<ThemePalette> $ENTRIES = EnumEntriesKt.enumEntries(values());

    ThemePalette(String displayName) {
        this.displayName = displayName;
    }

    public static EnumEntries<ThemePalette> getEntries() {
        return $ENTRIES;
    }

    public final String getDisplayName() {
        return this.displayName;
    }
}
