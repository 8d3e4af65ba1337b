package net.draletec.rifq.data;

import e2.c_2;

import app.enums.a_2;

/**
 * The two sides of a chat exchange.
 */
public enum ChatRole {
    USER,
    ASSISTANT;

    private static final a_2 $ENTRIES = c_2.v(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
