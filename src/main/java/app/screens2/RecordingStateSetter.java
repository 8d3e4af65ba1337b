package app.screens2;

public final class RecordingStateSetter implements n6.a_2 {
    public final int mode;
    public final b1.g1_2 recordingState;
    public final b1.g1_2 finishedState;

    public RecordingStateSetter(b1.g1_2 recordingState, b1.g1_2 finishedState, int mode) {
        this.mode = mode;
        this.recordingState = recordingState;
        this.finishedState = finishedState;
    }

    @Override
    public final Object invoke() {
        // Mode 0 and every other mode write the two states in opposite roles, so each state gets a
        // phase in one branch and a boolean in the other.
        switch (mode) {
            case 0:
                this.recordingState.setValue(RecordingPhase.DURING);
                this.finishedState.setValue(true);
                return a6.p_2.a;
            default:
                this.recordingState.setValue(false);
                this.finishedState.setValue(RecordingPhase.AFTER);
                return a6.p_2.a;
        }
    }
}
