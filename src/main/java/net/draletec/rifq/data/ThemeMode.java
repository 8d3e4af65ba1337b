/*
 * In AppThemeKt.ThemeContent, LIGHT and DARK fix the scheme variant, while SYSTEM follows the
 * device's night-mode bits.
 */
package net.draletec.rifq.data;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum ThemeMode {
    SYSTEM,
    LIGHT,
    DARK;

    private static final EnumEntries<ThemeMode> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ThemeMode> getEntries() {
        return $ENTRIES;
    }
}
