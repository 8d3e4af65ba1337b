package net.draletec.rifq.data;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * A fixed list of the cognitive distortion labels. getAll returns the list built once in the
 * static block, and every call returns the same instance.
 */
public final class CognitiveDistortions {
    public static final CognitiveDistortions INSTANCE = new CognitiveDistortions();
    private static final List<String> all;

    static {
        // Ten entries, kept in display order. Each label is stored as a single literal, so editing
        // it changes the text shown to users.
        String[] stringArray = new String[]{"\u0627\u0644\u062a\u0641\u0643\u064a\u0631 \u0627\u0644\u062b\u0646\u0627\u0626\u064a: \u0643\u0644 \u0634\u064a\u0621 \u0623\u0648 \u0644\u0627 \u0634\u064a\u0621", "\u0627\u0644\u062a\u0639\u0645\u064a\u0645 \u0627\u0644\u0645\u0641\u0631\u0637 \u0645\u0646 \u062d\u0627\u062f\u062b\u0629 \u0648\u0627\u062d\u062f\u0629", "\u0642\u0631\u0627\u0621\u0629 \u0623\u0641\u0643\u0627\u0631 \u0627\u0644\u0622\u062e\u0631\u064a\u0646", "\u0627\u0644\u062a\u0646\u0628\u0624 \u0628\u0627\u0644\u0643\u0627\u0631\u062b\u0629", "\u0627\u0644\u062a\u0647\u0648\u064a\u0644 \u0648\u0627\u0644\u062a\u0635\u063a\u064a\u0631", "\u0627\u0644\u0627\u0633\u062a\u062f\u0644\u0627\u0644 \u0627\u0644\u0639\u0627\u0637\u0641\u064a: \u0623\u0634\u0639\u0631 \u0625\u0630\u0646 \u0647\u0648 \u0635\u062d\u064a\u062d", "\u0627\u0644\u0639\u0628\u0627\u0631\u0627\u062a \u0627\u0644\u0622\u0645\u0631\u0629: \u064a\u062c\u0628 \u0648\u0644\u0627\u0632\u0645", "\u0627\u0644\u0648\u0635\u0645 \u0648\u0625\u0637\u0644\u0627\u0642 \u0627\u0644\u0623\u062d\u0643\u0627\u0645 \u0639\u0644\u0649 \u0627\u0644\u0630\u0627\u062a", "\u062a\u0635\u0641\u064a\u0629 \u0627\u0644\u0633\u0644\u0628\u064a \u0648\u062a\u062c\u0627\u0647\u0644 \u0627\u0644\u0625\u064a\u062c\u0627\u0628\u064a", "\u0644\u0648\u0645 \u0627\u0644\u0630\u0627\u062a \u0639\u0644\u0649 \u0645\u0627 \u0644\u0627 \u062a\u0645\u0644\u0643\u0647"};
        all = CollectionsKt.listOf(stringArray);
    }

    private CognitiveDistortions() {}

    public final List<String> getAll() {
        return CognitiveDistortions.all;
    }
}
