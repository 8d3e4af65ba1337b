/*
 * Draws one row of a lazy list of activity tasks. The row index picks the task from tasks, and the
 * task is shown as an ActivityTaskCard inside a surfaceContainer that takes a value from the
 * ColorScheme. Every row gets the same onTaskClick callback and the same MutableState, so all
 * cards share that state.
 */
package app.screens2;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import java.util.ArrayList;

import app.ui.components.UiComponentsKt;
import net.draletec.rifq.data.ActivityTask;

public final class ActivityTaskItem implements Function4 {
    public final ArrayList tasks;
    public final Function1 onTaskClick;
    public final MutableState state;

    public ActivityTaskItem(ArrayList arrayList, Function1 onTaskClick, MutableState mutableState) {
        this.tasks = arrayList;
        this.onTaskClick = onTaskClick;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        LazyItemScope items = (LazyItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Bits 2 and 4 hold the scope and bits 16 and 32 hold the index, and each pair is computed
        // only when the caller left it clear. For example, changed 0 with both calls returning
        // false becomes 2 | 16 = 18.
        if ((changed & 6) == 0) {
            changed |= composer.f(items) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            changed |= composer.d(index) ? 32 : 16;
        }
        if (composer.N(changed & 1, (changed & 147) != 146)) {
            // The index must lie within tasks, or ArrayList.get throws IndexOutOfBoundsException
            // before composer.V runs.
            ActivityTask task = (ActivityTask) this.tasks.get(index);
            composer.V(570910268);
            UiComponentsKt.surfaceContainer(null, ((ColorScheme) composer.j(y0.g0_2.a)).h, j1.j_2.d(1702307894, new ActivityTaskCard(task, this.onTaskClick, this.state), composer), composer, 384, 1);
            composer.p(false);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }
}
