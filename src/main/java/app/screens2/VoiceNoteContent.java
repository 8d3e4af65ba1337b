/*
 * Holds the arguments of one of two composable calls so they can be replayed later as a Function2
 * that takes a Composer. The chosen constructor fixes mode. The VoiceNote constructor sets 0 and
 * replays VoiceNoteComposables.showNoteOptions. The Modifier constructor sets 1 and replays
 * androidx.compose.material3.a_2.b. invoke casts the shared Object fields back to the types
 * stored, ignores its second argument and returns Unit.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import net.draletec.rifq.data.VoiceNote;

public final class VoiceNoteContent implements Function2 {
    public final int mode;
    /**
     * subject, onPlay, onEdit and onDelete are typed Object so that the same four fields can hold
     * either the note and its three callbacks or the modifier, colors, interaction source and
     * shape.
     */
    public final Object subject;
    public final boolean enabled;
    public final boolean selected;
    public final Object onPlay;
    public final Object onEdit;
    public final Object onDelete;
    /**
     * Holds the list position in mode 0 and the caller's changed flags in mode 1.
     */
    public final int index;

    public VoiceNoteContent(VoiceNote voiceNote, boolean enabled, int index, boolean selected, Function0 onPlay, Function0 onEdit, Function0 onDelete, int unused) {
        this.mode = 0;
        this.subject = voiceNote;
        this.enabled = enabled;
        this.index = index;
        this.selected = selected;
        this.onPlay = onPlay;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
    }

    // This constructor reuses the same fields for the modifier variant's arguments.
    public VoiceNoteContent(Modifier modifier, boolean enabled, boolean selected, y0.r4_2 colors, z.j_2 interactionSource, u1.i0_2 shape, int changed) {
        this.mode = 1;
        this.subject = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.onPlay = colors;
        this.onEdit = interactionSource;
        this.onDelete = shape;
        this.index = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {

        // mode is only ever 0 or 1, as set by the constructors, so exactly one case runs and its
        // casts match what was stored.
        switch (mode) {
            case 0:
                {
                    VoiceNote voiceNote = (VoiceNote) this.subject;
                    Function0 onPlay = (Function0) this.onPlay;
                    Function0 onEdit = (Function0) this.onEdit;
                    Function0 onDelete = (Function0) this.onDelete;
                    Composer composer = (Composer) p1;
                    // These flags are a constant: 2049 | 1024 is 3073, whatever the index or the
                    // caller's values.
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(2049 | 1024);
                    VoiceNoteComposables.showNoteOptions(voiceNote, this.enabled, this.index, this.selected, onPlay, onEdit, onDelete, composer, changedFlags);
                    break;
                }
            case 1:
                {
                    Modifier modifier = (Modifier) this.subject;
                    y0.r4_2 colors = (y0.r4_2) this.onPlay;
                    z.j_2 interactionSource = (z.j_2) this.onEdit;
                    u1.i0_2 shape = (u1.i0_2) this.onDelete;
                    Composer composer = (Composer) p1;
                    // The stored changed value has its low bit set before conversion: 6 becomes 7,
                    // and 7 stays 7.
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                    androidx.compose.material3.a_2.b(modifier, this.enabled, this.selected, colors, interactionSource, shape, composer, changedFlags);
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
