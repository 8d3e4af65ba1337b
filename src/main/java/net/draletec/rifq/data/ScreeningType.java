/*
 * Three screening choices, each holding only a fixed display name. The first two names end in the
 * literal tags PHQ-9 and GAD-7, and getEntries lists the choices in declaration order.
 */
package net.draletec.rifq.data;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum ScreeningType {
    PHQ9("\u0641\u062d\u0635 \u0623\u0639\u0631\u0627\u0636 \u0627\u0644\u0627\u0643\u062a\u0626\u0627\u0628 PHQ-9"),
    GAD7("\u0641\u062d\u0635 \u0623\u0639\u0631\u0627\u0636 \u0627\u0644\u0642\u0644\u0642 GAD-7"),
    OCD_INDICATORS("\u0641\u062d\u0635 \u0645\u0624\u0634\u0631\u0627\u062a \u0627\u0644\u0648\u0633\u0648\u0627\u0633");

    private final String displayName;
    private static final EnumEntries<ScreeningType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    ScreeningType(String displayName) {
        this.displayName = displayName;
    }

    public static EnumEntries<ScreeningType> getEntries() {
        return $ENTRIES;
    }

    public final String getDisplayName() {
        return this.displayName;
    }
}
