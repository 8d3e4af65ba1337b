/*
 * Click action for a crisis line entry. Kinds 0 and 1 hand the line's number to
 * ComposeScreensKt.openNumber, and any other kind opens the system dialer with a tel: URI built
 * from the number through v6.m_2.a0. The second constructor always sets kind 2, so it takes the
 * dialer path.
 */
package app.screens2;

import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.briviren.CrisisLine;
import androidx.compose.foundation.lazy.LazyItemScope;

public final class DialPhoneAction implements Function0 {
    public final int kind;
    public final Context context;
    public final CrisisLine crisisLine;

    public DialPhoneAction(CrisisLine crisisLine, Context context, int kind) {
        this.kind = kind;
        this.crisisLine = crisisLine;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Context context = this.context;
        CrisisLine crisis = this.crisisLine;
        switch (i) {
            case 0:
                ComposeScreensKt.openNumber(context, crisis.number);
                break;
            case 1:
                ComposeScreensKt.openNumber(context, crisis.number);
                break;
            default:
                try {
                    // Any Throwable from building the URI or starting the activity, such as no app
                    // handling ACTION_DIAL, goes to v5.f_2.o instead of propagating, and invoke
                    // still returns Unit.
                    context.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:".concat(v6.m_2.a0(crisis.number, " ", "")))));
                } catch (Throwable th) {
                    v5.f_2.o(th);
                }
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The item scope argument is not stored; only context and crisisLine are kept.
     */
    public DialPhoneAction(LazyItemScope itemScope, Context context, CrisisLine crisisLine) {
        this.kind = 2;
        this.context = context;
        this.crisisLine = crisisLine;
    }
}
