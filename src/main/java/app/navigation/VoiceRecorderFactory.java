package app.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import net.draletec.rifq.audio.VoiceRecorder;

/**
 * Zero-argument factory: kind 0 builds a VoiceRecorder, kind 1 opens a web page, and any other
 * kind delegates to a.a_2.n.
 */
public final class VoiceRecorderFactory
implements n6.a_2 {
    public final int kind;
    public final Context context;

    public VoiceRecorderFactory(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    /**
     * Scope argument is ignored; this constructor always selects the web page branch.
     */
    public VoiceRecorderFactory(d0.c_2 scope, Context context) {
        this.kind = 1;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Object unit = a6.p_2.a;
        switch (this.kind) {
            default: {
                return a.a_2.n(this.context);
            }
            case 1: {
                Context context = this.context;
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://project-home.example"));
                    context.startActivity(intent);
                    return unit;
                }
                catch (Throwable throwable) {
                    v5.f_2.o(throwable);
                    return unit;
                }
            }
            case 0: 
        }
        return new VoiceRecorder(this.context);
    }
}
