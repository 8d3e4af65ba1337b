/*
 * Row renderer shared by many lazy lists, switched on kind. Kinds 0 to 12 treat data as a List:
 * they pick the element at the row index, cast it to that kind's type, and draw it either directly
 * with a ComposeScreensKt composable or as a card inside UiComponentsKt.surfaceContainer. Any
 * other kind treats data as a Function3 and calls it with the item scope. Each branch first folds
 * the scope and index into the changed flags, then follows composer.N's result to either draw the
 * row or call composer.Q.
 */
package app.screens2;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import java.util.List;

import app.soldalia.ui.RifqCardLambda;
import app.briviren.ArticleSection;
import app.ui.components.UiComponentsKt;
import net.draletec.rifq.data.ActivityTask;
import net.draletec.rifq.data.ChatMessage;
import net.draletec.rifq.data.ExposureSession;
import net.draletec.rifq.data.MoodEntry;
import net.draletec.rifq.data.OcdCycleEntry;
import net.draletec.rifq.data.ScreeningResult;
import net.draletec.rifq.data.ThoughtRecord;
import net.draletec.rifq.data.WorryEntry;
import androidx.compose.foundation.lazy.LazyItemScope;

/**
 * One class serves every row type, so kind and data must match. A List whose elements are not the
 * type cast for that kind fails with ClassCastException only when a row is drawn.
 */
public final class ListItemRenderer implements Function4 {
    /**
     * Kind mapping: 0 ActivityTask, 1 ArticleSection, 2 ChatMessage, 3, 4, 5 and 7 String, 6
     * ExposureSession, 8 OcdCycleEntry, 9 MoodEntry, 10 ThoughtRecord, 11 ScreeningResult, 12
     * WorryEntry. Values outside 0..12 select the Function3 branch.
     */
    public final int kind;
    /**
     * Typed as Object because its type depends on kind: a List for kinds 0 to 12, a Function3
     * otherwise.
     */
    public final Object data;

    public ListItemRenderer(int i, Object obj) {
        this.kind = i;
        this.data = obj;
    }

    // Each branch renders one list row; the change flags let the composer skip rows whose inputs are unchanged.
    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        Object result;
        // kind and data are copied to locals once. data is cast inside each branch, so only the
        // branch taken checks its type.
        int i = this.kind;
        Object data = this.data;
        switch (i) {
            case 0: {
                LazyItemScope items = (LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // (changed & 6) == 0 means the caller set neither scope bit, so one is computed: 4
                // when composer.f(items) returns true, 2 otherwise. For changed 0 and a false
                // result, changed becomes 2.
                if ((changed & 6) == 0) {
                    changed |= composer.f(items) ? 4 : 2;
                }
                // The index uses bits 16 and 32 the same way. Continuing the example, a false
                // composer.d(index) turns 2 into 18.
                if ((changed & 48) == 0) {
                    changed |= composer.d(index) ? 32 : 16;
                }
                // 147 masks bits 1, 2, 16 and 128, so the second argument is false only when bits
                // 2, 16 and 128 are set and bit 1 is clear. Changed 146 gives false, while changed
                // 18 gives 18 & 147 = 18, which is true. Bit 1 alone is the first argument.
                if (composer.N(changed & 1, (changed & 147) != 146)) {
                    // The row index must lie within the list. A get past its end throws before
                    // composer.V, so nothing between V and p(false) has started.
                    ActivityTask activityTask = (ActivityTask) ((List) data).get(index);
                    // Each branch passes its own constant to composer.V and ends with
                    // composer.p(false); keep that pairing when editing a branch.
                    composer.V(1673386651);
                    // In every branch shown, passing 0L as the second argument goes with 3 as the
                    // last argument, while reading a value from the ColorScheme goes with 1.
                    UiComponentsKt.surfaceContainer(null, 0L, j1.j_2.d(1181285758, new RifqCardLambda(3, activityTask), composer), composer, 384, 3);
                    composer.p(false);
                } else {
                    composer.Q();
                }
                result = kotlin.Unit.INSTANCE;
                break;
            }
            case 1: {
                LazyItemScope items = (LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 6) == 0) {
                    changed |= composer.f(items) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= composer.d(index) ? 32 : 16;
                }
                if (composer.N(changed & 1, (changed & 147) != 146)) {
                    ArticleSection articleSection = (ArticleSection) ((List) data).get(index);
                    composer.V(-1571948930);
                    // Article sections take the ColorScheme value read through composer.j, paired
                    // with 1 as the last argument.
                    UiComponentsKt.surfaceContainer(null, ((ColorScheme) composer.j(y0.g0_2.a)).r, j1.j_2.d(332535061, new RifqCardLambda(4, articleSection), composer), composer, 384, 1);
                    composer.p(false);
                } else {
                    composer.Q();
                }
                result = kotlin.Unit.INSTANCE;
                break;
            }
            case 2: {
                LazyItemScope items = (LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 6) == 0) {
                    changed |= composer.f(items) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= composer.d(index) ? 32 : 16;
                }
                if (composer.N(changed & 1, (changed & 147) != 146)) {
                    ChatMessage chatMessage = (ChatMessage) ((List) data).get(index);
                    composer.V(427716322);
                    // Chat messages skip the surfaceContainer: ChatBubble receives the message,
                    // the composer and 0 as flags.
                    ComposeScreensKt.ChatBubble(chatMessage, composer, 0);
                    composer.p(false);
                } else {
                    composer.Q();
                }
                result = kotlin.Unit.INSTANCE;
                break;
            }
            case 3: {
                LazyItemScope items = (LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 6) == 0) {
                    changed |= composer.f(items) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= composer.d(index) ? 32 : 16;
                }
                if (composer.N(changed & 1, (changed & 147) != 146)) {
                    String str = (String) ((List) data).get(index);
                    composer.V(1538893216);
                    // Kinds 3, 4, 5 and 7 all show plain strings. They differ only in the
                    // TextLabel variant (0, 1, 2, 3) and in whether the container takes a
                    // ColorScheme value (kinds 3 and 4) or 0L (kinds 5 and 7).
                    UiComponentsKt.surfaceContainer(null, ((ColorScheme) composer.j(y0.g0_2.a)).r, j1.j_2.d(-1082980868, new TextLabel(str, 0), composer), composer, 384, 1);
                    composer.p(false);
                } else {
                    composer.Q();
                }
                result = kotlin.Unit.INSTANCE;
                break;
            }
            case 4: {
                LazyItemScope items = (LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 6) == 0) {
                    changed |= composer.f(items) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= composer.d(index) ? 32 : 16;
                }
                if (composer.N(changed & 1, (changed & 147) != 146)) {
                    String str = (String) ((List) data).get(index);
                    composer.V(-501783966);
                    UiComponentsKt.surfaceContainer(null, ((ColorScheme) composer.j(y0.g0_2.a)).r, j1.j_2.d(202081661, new TextLabel(str, 1), composer), composer, 384, 1);
                    composer.p(false);
                } else {
                    composer.Q();
                }
                result = kotlin.Unit.INSTANCE;
                break;
            }
            case 5: {
                LazyItemScope items = (LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 6) == 0) {
                    changed |= composer.f(items) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= composer.d(index) ? 32 : 16;
                }
                if (composer.N(changed & 1, (changed & 147) != 146)) {
                    String str = (String) ((List) data).get(index);
                    composer.V(545326281);
                    UiComponentsKt.surfaceContainer(null, 0L, j1.j_2.d(851752105, new TextLabel(str, 2), composer), composer, 384, 3);
                    composer.p(false);
                } else {
                    composer.Q();
                }
                result = kotlin.Unit.INSTANCE;
                break;
            }
            case 6: {
                LazyItemScope items = (LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 6) == 0) {
                    changed |= composer.f(items) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= composer.d(index) ? 32 : 16;
                }
                if (composer.N(changed & 1, (changed & 147) != 146)) {
                    ExposureSession exposureSession = (ExposureSession) ((List) data).get(index);
                    composer.V(889195269);
                    // Exposure sessions, like chat messages in kind 2 and mood entries in kind 9,
                    // go straight to a ComposeScreensKt composable with flags 0.
                    ComposeScreensKt.ExposureSessionCard(exposureSession, composer, 0);
                    composer.p(false);
                } else {
                    composer.Q();
                }
                result = kotlin.Unit.INSTANCE;
                break;
            }
            case 7: {
                LazyItemScope items = (LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 6) == 0) {
                    changed |= composer.f(items) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= composer.d(index) ? 32 : 16;
                }
                if (composer.N(changed & 1, (changed & 147) != 146)) {
                    String str = (String) ((List) data).get(index);
                    composer.V(-1196844645);
                    UiComponentsKt.surfaceContainer(null, 0L, j1.j_2.d(-1787900943, new TextLabel(str, 3), composer), composer, 384, 3);
                    composer.p(false);
                } else {
                    composer.Q();
                }
                result = kotlin.Unit.INSTANCE;
                break;
            }
            case 8: {
                LazyItemScope items = (LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 6) == 0) {
                    changed |= composer.f(items) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= composer.d(index) ? 32 : 16;
                }
                if (composer.N(changed & 1, (changed & 147) != 146)) {
                    OcdCycleEntry ocdCycleEntry = (OcdCycleEntry) ((List) data).get(index);
                    composer.V(115452969);
                    // OcdCycleEntry rows use RifqCardLambda variant 6 in a container with a
                    // ColorScheme value. Across kinds 0, 1, 8, 10, 11 and 12 the variants are 3,
                    // 4, 6, 5, 7 and 8.
                    UiComponentsKt.surfaceContainer(null, ((ColorScheme) composer.j(y0.g0_2.a)).r, j1.j_2.d(911777707, new RifqCardLambda(6, ocdCycleEntry), composer), composer, 384, 1);
                    composer.p(false);
                } else {
                    composer.Q();
                }
                result = kotlin.Unit.INSTANCE;
                break;
            }
            case 9: {
                LazyItemScope items = (LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 6) == 0) {
                    changed |= composer.f(items) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= composer.d(index) ? 32 : 16;
                }
                if (composer.N(changed & 1, (changed & 147) != 146)) {
                    MoodEntry moodEntry = (MoodEntry) ((List) data).get(index);
                    composer.V(1938199445);
                    // MoodEntryItem gets the entry and flags 0, and no container or card lambda is
                    // built for this kind.
                    ComposeScreensKt.MoodEntryItem(moodEntry, composer, 0);
                    composer.p(false);
                } else {
                    composer.Q();
                }
                result = kotlin.Unit.INSTANCE;
                break;
            }
            case 10: {
                LazyItemScope items = (LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 6) == 0) {
                    changed |= composer.f(items) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= composer.d(index) ? 32 : 16;
                }
                if (composer.N(changed & 1, (changed & 147) != 146)) {
                    // Kinds 10, 11 and 12 share the 0L container form and differ only in element
                    // type, RifqCardLambda variant and keys.
                    ThoughtRecord thoughtRecord = (ThoughtRecord) ((List) data).get(index);
                    composer.V(-2081222750);
                    UiComponentsKt.surfaceContainer(null, 0L, j1.j_2.d(-636825576, new RifqCardLambda(5, thoughtRecord), composer), composer, 384, 3);
                    composer.p(false);
                } else {
                    composer.Q();
                }
                result = kotlin.Unit.INSTANCE;
                break;
            }
            case 11: {
                LazyItemScope items = (LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 6) == 0) {
                    changed |= composer.f(items) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= composer.d(index) ? 32 : 16;
                }
                if (composer.N(changed & 1, (changed & 147) != 146)) {
                    ScreeningResult screeningResult = (ScreeningResult) ((List) data).get(index);
                    composer.V(1649300875);
                    UiComponentsKt.surfaceContainer(null, 0L, j1.j_2.d(-1908174496, new RifqCardLambda(7, screeningResult), composer), composer, 384, 3);
                    composer.p(false);
                } else {
                    composer.Q();
                }
                result = kotlin.Unit.INSTANCE;
                break;
            }
            case 12: {
                LazyItemScope items = (LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 6) == 0) {
                    changed |= composer.f(items) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= composer.d(index) ? 32 : 16;
                }
                if (composer.N(changed & 1, (changed & 147) != 146)) {
                    // This is the last list kind. A kind 13 needs its own case, since otherwise it
                    // falls into the Function3 branch and data is cast to Function3.
                    WorryEntry worryEntry = (WorryEntry) ((List) data).get(index);
                    composer.V(-684060118);
                    UiComponentsKt.surfaceContainer(null, 0L, j1.j_2.d(-942849404, new RifqCardLambda(8, worryEntry), composer), composer, 384, 3);
                    composer.p(false);
                } else {
                    composer.Q();
                }
                result = kotlin.Unit.INSTANCE;
                break;
            }
            default: {
                // Fallback for every kind outside 0..12. The index is unboxed but not used, and
                // data must be a Function3 taking the item scope, the composer and an int.
                LazyItemScope items = (LazyItemScope) scopeArg;
                ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Only the scope bits are computed here; the index bits 16 and 32 are never set.
                if ((changed & 6) == 0) {
                    changed |= composer.f(items) ? 4 : 2;
                }
                // 131 masks bits 1, 2 and 128 only, so the index bits play no part. The second
                // argument is false just when bits 2 and 128 are set and bit 1 is clear, as with
                // changed 130. changed & 14 then forwards bits 2, 4 and 8 to the Function3.
                if (composer.N(changed & 1, (changed & 131) != 130)) {
                    ((Function3) data).a(items, composer, Integer.valueOf(changed & 14));
                } else {
                    composer.Q();
                }
                result = kotlin.Unit.INSTANCE;
                break;
            }
        }
        // Every branch sets result to Unit, so invoke returns Unit on each path that does not
        // throw.
        return result;
    }
}
