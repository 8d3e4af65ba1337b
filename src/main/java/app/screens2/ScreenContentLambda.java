package app.screens2;

import java.util.List;

/**
 * Adapts ExposureScreen to a two-argument composable lambda. The int passed to the constructor is
 * not kept.
 */
public final class ScreenContentLambda implements n6.e_2 {
    public final n6.c_2 onAddStep;
    public final n6.c_2 onDeleteStep;
    public final List steps;
    public final List sessions;
    public final n6.c_2 onStartSession;
    public final n6.a_2 onBack;

    public ScreenContentLambda(List steps, List sessions, n6.a_2 onBack, n6.c_2 onAddStep, n6.c_2 onDeleteStep, n6.c_2 onStartSession, int changed) {
        this.steps = steps;
        this.sessions = sessions;
        this.onBack = onBack;
        this.onAddStep = onAddStep;
        this.onDeleteStep = onDeleteStep;
        this.onStartSession = onStartSession;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        b1.t_2 composer = (b1.t_2) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming flags are ignored, and fresh flags are derived from 1, which forces
        // recomposition of the child call.
        int updateChangedFlags = b1.b_2.x(1);
        ComposeScreensKt.ExposureScreen(this.steps, this.sessions, this.onBack, this.onAddStep, this.onDeleteStep, this.onStartSession, composer, updateChangedFlags);
        return a6.p_2.a;
    }
}
