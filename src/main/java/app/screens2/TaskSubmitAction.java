package app.screens2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import net.draletec.rifq.data.ActivityTask;

/**
 * Builds an {@link ActivityTask} from the two captured strings and passes it to the callback.
 */
public final class TaskSubmitAction implements Function0 {
    public final Function1 onTaskReady;
    public final String taskName;
    public final String taskNote;

    public TaskSubmitAction(Function1 onTaskReady, String taskName, String taskNote) {
        this.onTaskReady = onTaskReady;
        this.taskName = taskName;
        this.taskNote = taskNote;
    }

    @Override
    public final Object invoke() {
        // Only the name and note come from this action; every other ActivityTask argument is a
        // fixed value, and 115 is passed through unchanged with them.
        onTaskReady.invoke(new ActivityTask(null, 0L, taskName, taskNote, null, null, null, 115, null));
        return kotlin.Unit.INSTANCE;
    }
}
