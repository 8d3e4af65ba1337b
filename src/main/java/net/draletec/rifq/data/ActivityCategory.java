/*
 * Holds the six activity category labels as string constants plus a fixed list of them, reached
 * through the single INSTANCE because the constructor is private.
 */
package net.draletec.rifq.data;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class ActivityCategory {
    public static final ActivityCategory INSTANCE = new ActivityCategory();
    private static final List<String> all;
    public static final String CONNECTION = "\u062a\u0648\u0627\u0635\u0644";
    public static final String DUTY = "\u0648\u0627\u062c\u0628";
    public static final String CARE = "\u0631\u0639\u0627\u064a\u0629 \u0627\u0644\u0630\u0627\u062a";
    public static final String MEANING = "\u0645\u0639\u0646\u0649 \u0648\u0631\u0648\u062d";
    public static final String MOVEMENT = "\u062d\u0631\u0643\u0629";
    public static final String JOY = "\u0645\u062a\u0639\u0629";

    static {
        // Repeats the six constant values as literals in the order CARE, MOVEMENT, CONNECTION,
        // DUTY, MEANING, JOY, so changing a constant means changing its entry here too.
        all = CollectionsKt.listOf(new String[]{"\u0631\u0639\u0627\u064a\u0629 \u0627\u0644\u0630\u0627\u062a", "\u062d\u0631\u0643\u0629", "\u062a\u0648\u0627\u0635\u0644", "\u0648\u0627\u062c\u0628", "\u0645\u0639\u0646\u0649 \u0648\u0631\u0648\u062d", "\u0645\u062a\u0639\u0629"});
    }

    private ActivityCategory() {}

    public final List<String> getAll() {
        return ActivityCategory.all;
    }
}
