package net.draletec.rifq.data;

import e2.c_2;

import app.enums.a_2;

/**
 * The color families. Each resolves to a light or dark scheme in AppThemeKt.
 */
public enum ThemePalette {
    CALM("\u0647\u0627\u062f\u0626"),
    SUNRISE("\u0634\u0631\u0648\u0642");

    private final String displayName;
    private static final a_2 $ENTRIES = c_2.v(values());

    ThemePalette(String displayName) {
        this.displayName = displayName;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getDisplayName() {
        return this.displayName;
    }
}
