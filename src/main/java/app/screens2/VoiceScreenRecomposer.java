package app.screens2;

import java.util.List;

import net.draletec.rifq.data.VoiceStore;

/**
 * Re-invokes VoiceNotesScreen with the same ten captured arguments, so each recomposition sees
 * what the first call received.
 */
public final class VoiceScreenRecomposer implements n6.e_2 {
    public final List items;
    public final String title;
    public final n6.a_2 onRecordClick;
    public final n6.c_2 onSelectItem;
    public final n6.c_2 onRemoveItem;
    public final n6.e_2 onPlayback;
    public final n6.e_2 onStopPlayback;
    public final n6.a_2 onCancel;
    public final VoiceStore voiceStore;
    public final int flags;

    public VoiceScreenRecomposer(List items, String title, n6.a_2 onRecordClick, n6.c_2 onSelectItem, n6.c_2 onRemoveItem, n6.e_2 onPlayback, n6.e_2 onStopPlayback, n6.a_2 onCancel, VoiceStore voiceStore, int flags) {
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
        VoiceNoteComposables.VoiceNotesScreen(this.items, this.title, this.onRecordClick, this.onSelectItem, this.onRemoveItem, this.onPlayback, this.onStopPlayback, this.onCancel, this.voiceStore, ((b1.t_2) p1), b1.b_2.x(this.flags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
