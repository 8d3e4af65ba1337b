package app.screens2;

import java.util.ArrayList;

import app.ui.components.UiComponentsKt;
import net.draletec.rifq.data.ActivityTask;

/**
 * Renders one activity-task row with a click handler and shared state, using field h of the colour
 * scheme as its background.
 */
public final class ActivityTaskItem implements kotlin.jvm.functions.Function4 {
    public final ArrayList tasks;
    public final n6.c_2 onTaskClick;
    public final b1.g1_2 state;

    public ActivityTaskItem(ArrayList arrayList, n6.c_2 onTaskClick, b1.g1_2 mutableState) {
        this.tasks = arrayList;
        this.onTaskClick = onTaskClick;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        d0.c_2 items = (d0.c_2) scopeArg;
        int index = ((Number) indexArg).intValue();
        b1.t_2 composer = (b1.t_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The same skip logic as the other list rows: 4 or 2 for the items scope, 32 or 16 for the
        // index, and 146 means nothing changed.
        if ((changed & 6) == 0) {
            changed |= composer.f(items) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            changed |= composer.d(index) ? 32 : 16;
        }
        if (composer.N(changed & 1, (changed & 147) != 146)) {
            ActivityTask task = (ActivityTask) this.tasks.get(index);
            composer.V(570910268);
            // The mask of 1 defaults only the first parameter, so the colour given here is used.
            // Passing 384 marks the card lambda as stable.
            UiComponentsKt.surfaceContainer(null, ((y0.f0_2) composer.j(y0.g0_2.a)).h, j1.j_2.d(1702307894, new ActivityTaskCard(task, this.onTaskClick, this.state), composer), composer, 384, 1);
            composer.p(false);
        } else {
            composer.Q();
        }
        return a6.p_2.a;
    }
}
