/*
 * Factory callback whose result type depends on kind: opening the page returns Unit, while
 * building a recorder returns the new VoiceRecorder.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.foundation.lazy.LazyItemScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.draletec.rifq.audio.VoiceRecorder;

/**
 * Zero-argument factory: kind 0 builds a VoiceRecorder, kind 1 opens a web page.
 */
public final class VoiceRecorderFactory
implements Function0<Object> {
    public final int kind;
    public final Context context;

    public VoiceRecorderFactory(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    /**
     * The scope argument is not kept; this overload always yields kind 1.
     */
    public VoiceRecorderFactory(LazyItemScope scope, Context context) {
        this.kind = 1;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Object unit = Unit.INSTANCE;
        switch (this.kind) {
            case 1: {
                Context context = this.context;
                try {
                    // Any Throwable from parsing or starting the activity, such as there being no
                    // app to handle the view intent, is swallowed and Unit is returned.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://project-home.example"));
                    context.startActivity(intent);
                    return unit;
                }
                catch (Throwable throwable) {
                    return unit;
                }
            }
            // Kind 0 and every value other than 1 fall through to build a recorder, so kind 2 does
            // too.
            case 0: 
        }
        return new VoiceRecorder(this.context);
    }
}
