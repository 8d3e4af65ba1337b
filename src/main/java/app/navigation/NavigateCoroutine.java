package app.navigation;

import t4.z_2;

/**
 * Coroutine lambda that steps the navigator back once. All three kinds behave the same and differ
 * only in the kind they copy.
 */
public final class NavigateCoroutine
extends g6.j_2
implements n6.e_2 {
    public final z_2 navigator;
    public final int kind;

    public NavigateCoroutine(z_2 navigator, e6.c_2 continuation, int kind) {
        this.kind = kind;
        this.navigator = navigator;
        // Fields are set before the super call so that kind is available as soon as the object is
        // built.
        super(2, continuation);
    }

    @Override
    public final e6.c_2 create(Object value, e6.c_2 continuation) {
        switch (this.kind) {
            default: {
                return new NavigateCoroutine(this.navigator, continuation, 2);
            }
            case 0: {
                return new NavigateCoroutine(this.navigator, continuation, 0);
            }
            case 1: 
        }
        return new NavigateCoroutine(this.navigator, continuation, 1);
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        int kind = this.kind;
        x6.s_2 scope = (x6.s_2)scopeArg;
        e6.c_2 continuation = (e6.c_2)continuationArg;
        switch (kind) {
            default: {
                NavigateCoroutine coroutine = (NavigateCoroutine)this.create(scope, continuation);
                Object unit = a6.p_2.a;
                // Runs at once with unit as the resume value and never suspends; the unit result
                // is returned directly.
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                NavigateCoroutine coroutine = (NavigateCoroutine)this.create(scope, continuation);
                Object unit = a6.p_2.a;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 1: 
        }
        NavigateCoroutine coroutine = (NavigateCoroutine)this.create(scope, continuation);
        Object unit = a6.p_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        f6.a_2 suspended = f6.a_2.COROUTINE_SUSPENDED;
        Object unit = a6.p_2.a;
        z_2 navigator = this.navigator;
        switch (kind) {
            default: {
                // Rethrows if the resume value carries a failure, before the back step.
                v5.f_2.P(result);
                navigator.b();
                return unit;
            }
            case 2: {
                v5.f_2.P(result);
                navigator.b();
                return unit;
            }
            case 1: 
        }
        v5.f_2.P(result);
        navigator.b();
        return unit;
    }
}
