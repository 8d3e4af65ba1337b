package app.screens2;

/**
 * Both kinds do the same thing: they clear the held state to null, for example to close a dialog
 * or drop a selection.
 */
public final class ResetStateAction implements n6.a_2 {
    public final int kind;
    public final b1.g1_2 state;

    public ResetStateAction(b1.g1_2 mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(null);
                return a6.p_2.a;
            default:
                this.state.setValue(null);
                return a6.p_2.a;
        }
    }
}
