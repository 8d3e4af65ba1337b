/*
 * A no-argument callback that writes fixed values into two captured MutableState holders. The mode
 * given at construction chooses which pair of values is written.
 */
package app.screens2;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class RecordingStateSetter implements Function0 {
    public final int mode;
    public final MutableState recordingState;
    public final MutableState finishedState;

    public RecordingStateSetter(MutableState recordingState, MutableState finishedState, int mode) {
        this.mode = mode;
        this.recordingState = recordingState;
        this.finishedState = finishedState;
    }

    @Override
    public final Object invoke() {
        // Mode 0 writes a phase value into recordingState and a boolean into finishedState, and
        // the other mode does the reverse. Readers of these states therefore see either type,
        // depending on which mode ran last.
        switch (mode) {
            case 0:
                this.recordingState.setValue(RecordingPhase.DURING);
                this.finishedState.setValue(true);
                return kotlin.Unit.INSTANCE;
            default:
                this.recordingState.setValue(false);
                this.finishedState.setValue(RecordingPhase.AFTER);
                return kotlin.Unit.INSTANCE;
        }
    }
}
