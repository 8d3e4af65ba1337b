/*
 * Two chat roles, USER and ASSISTANT, exposed through getEntries in declaration order.
 */
package net.draletec.rifq.data;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum ChatRole {
    USER,
    ASSISTANT;

    private static final EnumEntries<ChatRole> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ChatRole> getEntries() {
        return $ENTRIES;
    }
}
