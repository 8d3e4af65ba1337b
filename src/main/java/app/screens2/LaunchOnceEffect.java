/*
 * Block run with a scope and a continuation that may show the biometric unlock prompt. invoke
 * builds a fresh copy through create with the same activity, context, flags and onDone, then runs
 * invokeSuspend on that copy. invokeSuspend calls UnlockScreens.showBiometricPrompt only when
 * enabled and flag are both true. No path here suspends, and each returns Unit.
 */
package app.screens2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public final class LaunchOnceEffect extends g6.j_2 implements Function2 {
    public final FragmentActivity activity;
    public final Context context;
    public final boolean enabled;
    public final boolean flag;
    public final Function0 onDone;

    public LaunchOnceEffect(boolean enabled, boolean flag, FragmentActivity activity, Context context, Function0 onDone, e6.c_2 continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.flag = flag;
        this.activity = activity;
        this.context = context;
        this.onDone = onDone;
    }

    @Override
    public final e6.c_2 create(Object value, e6.c_2 continuation) {
        // A new instance keeps the captured values while binding the given continuation; the value
        // argument is not used.
        return new LaunchOnceEffect(this.enabled, this.flag, this.activity, this.context, this.onDone, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        LaunchOnceEffect launchOnceEffect = (LaunchOnceEffect) create((x6.s_2) scope, (e6.c_2) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        launchOnceEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        f6.a_2 suspended = f6.a_2.COROUTINE_SUSPENDED;
        v5.f_2.P(result);
        // Both conditions are required, so enabled true with flag false, or the reverse, skips the
        // prompt and onDone is never handed on.
        if (this.enabled && this.flag) {
            UnlockScreens.showBiometricPrompt(this.activity, this.context, this.onDone);
        }
        return kotlin.Unit.INSTANCE;
    }
}
