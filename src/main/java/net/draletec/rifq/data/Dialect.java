/*
 * Two dialect choices, each carrying a display name and a longer description as fixed strings;
 * getEntries lists them in declaration order, FUSHA then MASRI.
 */
package net.draletec.rifq.data;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum Dialect {
    FUSHA("\u0641\u0635\u062d\u0649", "\u0639\u0631\u0628\u064a\u0629 \u0641\u0635\u062d\u0649 \u0645\u0628\u0633\u0651\u0637\u0629\u060c \u0645\u0641\u0647\u0648\u0645\u0629 \u0641\u064a \u0643\u0644 \u0627\u0644\u0628\u0644\u0627\u062f \u0627\u0644\u0639\u0631\u0628\u064a\u0629"),
    MASRI("\u0645\u0635\u0631\u064a", "\u0644\u0647\u062c\u0629 \u0645\u0635\u0631\u064a\u0629 \u062f\u0627\u0631\u062c\u0629\u060c \u0623\u0642\u0631\u0628 \u0644\u0644\u0643\u0644\u0627\u0645 \u0627\u0644\u064a\u0648\u0645\u064a");

    private final String description;
    private final String displayName;
    private static final EnumEntries<Dialect> $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * The display name comes first and the description second, the reverse of the field order
     * above, so new constants must list the short name first.
     */
    Dialect(String displayName, String description) {
        this.displayName = displayName;
        this.description = description;
    }

    public static EnumEntries<Dialect> getEntries() {
        return $ENTRIES;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getDisplayName() {
        return this.displayName;
    }
}
