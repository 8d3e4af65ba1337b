package app.screens2;

import java.util.List;

/**
 * Adapts ExposureScreen to a two-argument composable lambda. The int passed to the constructor is
 * not kept.
 */
public final class ScreenContentLambda implements n6.e_2 {
    public final n6.c_2 onStart;
    public final n6.c_2 onSave;
    public final List sessions;
    public final List hierarchy;
    public final n6.c_2 onDelete;
    public final n6.a_2 onBack;

    public ScreenContentLambda(List list, List list2, n6.a_2 onBack, n6.c_2 onStart, n6.c_2 onSave, n6.c_2 onDelete, int i) {
        this.sessions = list;
        this.hierarchy = list2;
        this.onBack = onBack;
        this.onStart = onStart;
        this.onSave = onSave;
        this.onDelete = onDelete;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        b1.t_2 composer = (b1.t_2) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming flags are ignored, and fresh flags are derived from 1, which forces
        // recomposition of the child call.
        int updateChangedFlags = b1.b_2.x(1);
        ComposeScreensKt.ExposureScreen(this.sessions, this.hierarchy, this.onBack, this.onStart, this.onSave, this.onDelete, composer, updateChangedFlags);
        return a6.p_2.a;
    }
}
