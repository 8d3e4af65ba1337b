/*
 * Captures every argument of VoiceNoteComposables.VoiceNotesScreen so the screen can be drawn
 * again later through a Function2 that receives a Composer. The first argument to invoke must be a
 * Composer, or the cast fails with ClassCastException. The second argument is ignored, and all
 * other inputs come from the fields fixed at construction.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import net.draletec.rifq.data.VoiceStore;

public final class VoiceScreenRecomposer implements Function2 {
    public final List items;
    public final String title;
    public final Function0 onRecordClick;
    public final Function1 onSelectItem;
    public final Function1 onRemoveItem;
    public final Function2 onPlayback;
    public final Function2 onStopPlayback;
    public final Function0 onCancel;
    public final VoiceStore voiceStore;
    /**
     * Changed flags from the original call. invoke sets their low bit before passing them through
     * updateChangedFlags, so 0 becomes 1 and 4 becomes 5.
     */
    public final int flags;

    public VoiceScreenRecomposer(List items, String title, Function0 onRecordClick, Function1 onSelectItem, Function1 onRemoveItem, Function2 onPlayback, Function2 onStopPlayback, Function0 onCancel, VoiceStore voiceStore, int flags) {
        this.items = items;
        this.title = title;
        this.onRecordClick = onRecordClick;
        this.onSelectItem = onSelectItem;
        this.onRemoveItem = onRemoveItem;
        this.onPlayback = onPlayback;
        this.onStopPlayback = onStopPlayback;
        this.onCancel = onCancel;
        this.voiceStore = voiceStore;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Runs the voice notes screen again with the captured arguments.
        VoiceNoteComposables.VoiceNotesScreen(this.items, this.title, this.onRecordClick, this.onSelectItem, this.onRemoveItem, this.onPlayback, this.onStopPlayback, this.onCancel, this.voiceStore, ((Composer) p1), RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
