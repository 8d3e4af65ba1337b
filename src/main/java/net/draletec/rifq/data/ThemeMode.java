package net.draletec.rifq.data;

import e2.c_2;

import app.enums.a_2;

/**
 * SYSTEM defers to the device's night-mode setting.
 */
public enum ThemeMode {
    SYSTEM,
    LIGHT,
    DARK;

    private static final a_2 $ENTRIES = c_2.v(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
