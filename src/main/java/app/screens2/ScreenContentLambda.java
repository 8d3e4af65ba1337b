/*
 * Re-runs ComposeScreensKt.ExposureScreen with the captured step list, session list and four
 * callbacks, passing flags from RecomposeScopeImplKt.updateChangedFlags(1).
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final Function1 onAddStep;
    public final Function1 onDeleteStep;
    public final List steps;
    public final List sessions;
    public final Function1 onStartSession;
    public final Function0 onBack;

    /**
     * Arguments reach ExposureScreen in constructor order (steps, sessions, onBack, onAddStep,
     * onDeleteStep, onStartSession), which differs from the field order. The trailing changed int
     * is not kept.
     */
    public ScreenContentLambda(List steps, List sessions, Function0 onBack, Function1 onAddStep, Function1 onDeleteStep, Function1 onStartSession, int changed) {
        this.steps = steps;
        this.sessions = sessions;
        this.onBack = onBack;
        this.onAddStep = onAddStep;
        this.onDeleteStep = onDeleteStep;
        this.onStartSession = onStartSession;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // changedArg is never read, so every call passes flags built from the constant 1, whatever
        // the caller supplies.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ComposeScreensKt.ExposureScreen(this.steps, this.sessions, this.onBack, this.onAddStep, this.onDeleteStep, this.onStartSession, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
