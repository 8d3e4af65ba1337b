/*
 * Handles one press of a record button as a toggle driven by the recording state. While recording,
 * the press stops the recording and saves it through VoiceNoteComposables.stopAndSaveRecording.
 * Otherwise the press starts the recorder if the record-audio permission check returns 0, or asks
 * the launcher for that permission.
 */
package app.screens2;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.content.Context;

import net.draletec.rifq.audio.VoiceRecorder;
import net.draletec.rifq.data.VoiceStore;

public final class RecordButtonAction implements Function0 {
    public final MutableState recording;
    public final VoiceRecorder recorder;
    public final VoiceStore voiceStore;
    public final Function1 onRecorded;
    public final Context context;
    public final d.h_2 permissionLauncher;
    public final b1.l1_2 elapsed;
    public final b1.n1_2 elapsedTimer;
    public final MutableState permissionGranted;

    public RecordButtonAction(MutableState recording, VoiceRecorder recorder, VoiceStore voiceStore, Function1 onRecorded, Context context, d.h_2 permissionLauncher, b1.l1_2 elapsed, b1.n1_2 elapsedTimer, MutableState permissionGranted) {
        this.recording = recording;
        this.recorder = recorder;
        this.voiceStore = voiceStore;
        this.onRecorded = onRecorded;
        this.elapsedTimer = elapsedTimer;
        this.elapsed = elapsed;
        this.permissionGranted = permissionGranted;
        this.context = context;
        this.permissionLauncher = permissionLauncher;
    }

    @Override
    public final Object invoke() {
        if (((Boolean) this.recording.getValue()).booleanValue()) {
            VoiceNoteComposables.stopAndSaveRecording(this.recorder, this.voiceStore, this.onRecorded, this.recording, this.elapsedTimer, this.elapsed, this.permissionGranted);
        } else if (a.a_2.k(this.context, "android.permission.RECORD_AUDIO") == 0) {
            // If start returns false, recording stays false and elapsedTimer is not touched, so
            // the next press takes this same path again.
            if (this.recorder.start()) {
                this.recording.setValue(true);
                this.elapsedTimer.i(0L);
            }
        } else {
            // This branch only requests the permission, so this press does not start recording.
            this.permissionLauncher.launch("android.permission.RECORD_AUDIO");
        }
        return kotlin.Unit.INSTANCE;
    }
}
