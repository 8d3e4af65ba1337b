/*
 * Redraws ComposeScreensKt.MoodChart with a captured entry list and the start and end values,
 * passing flags taken from b1.b_2.x(1).
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class RangeContentLambda implements Function2 {
    public final List entries;
    public final long start;
    public final long end;

    /**
     * The changed argument is not stored, and invoke only unboxes its own changed argument, so the
     * flags passed on always come from the constant 1.
     */
    public RangeContentLambda(List entries, long start, long end, int changed) {
        this.entries = entries;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updateChangedFlags = b1.b_2.x(1);
        ComposeScreensKt.MoodChart(this.entries, this.start, this.end, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
