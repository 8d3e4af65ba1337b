/*
 * Click action that stores its VoiceNote in a MutableState. All four branches of the kind switch
 * do the same, so kind never changes the result.
 */
package app.screens2;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import net.draletec.rifq.data.VoiceNote;

public final class VoiceNoteSelector implements Function0 {
    public final int kind;
    public final VoiceNote note;
    public final MutableState state;

    public VoiceNoteSelector(VoiceNote note, MutableState state, int i) {
        this.kind = i;
        this.note = note;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Invoking it again writes the same note again, and every reader of this shared state sees
        // the note after the call.
        switch (this.kind) {
            case 0:
                this.state.setValue(this.note);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.state.setValue(this.note);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.state.setValue(this.note);
                return kotlin.Unit.INSTANCE;
            default:
                this.state.setValue(this.note);
                return kotlin.Unit.INSTANCE;
        }
    }
}
