/*
 * Coroutine body that pops the navigator's back stack once for every kind; kind only selects which
 * copy create builds. invoke makes a fresh instance through create and runs invokeSuspend on it at
 * once with Unit. invokeSuspend never returns the suspended marker, so the whole call finishes
 * synchronously and returns Unit.
 */
package app.navigation;

import androidx.navigation.NavHostController;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NavigateCoroutine
extends SuspendLambda
implements Function2<Object, Object, Object> {
    /**
     * Controller whose back stack is popped; it is shared with every copy that create makes.
     */
    public final NavHostController navigator;
    public final int kind;

    public NavigateCoroutine(NavHostController navigator, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Kinds 0 and 1 copy themselves and any other value maps to 2; for example, kind 5 yields
        // a kind 2 copy.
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
        CoroutineScope scope = (CoroutineScope)scopeArg;
        Continuation<Object> continuation = (Continuation<Object>)continuationArg;
        switch (kind) {
            default: {
                // Each call gets its own instance bound to the given continuation, rather than
                // running on this one.
                NavigateCoroutine coroutine = (NavigateCoroutine)this.create(scope, continuation);
                Object unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                NavigateCoroutine coroutine = (NavigateCoroutine)this.create(scope, continuation);
                Object unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 1: 
        }
        NavigateCoroutine coroutine = (NavigateCoroutine)this.create(scope, continuation);
        Object unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object unit = Unit.INSTANCE;
        NavHostController navigator = this.navigator;
        switch (kind) {
            default: {
                // Rethrows if the incoming result is a failure, before touching the navigator; the
                // boolean that popBackStack returns is discarded.
                ResultKt.throwOnFailure(result);
                navigator.popBackStack();
                return unit;
            }
            case 2: {
                ResultKt.throwOnFailure(result);
                navigator.popBackStack();
                return unit;
            }
            case 1: 
        }
        ResultKt.throwOnFailure(result);
        navigator.popBackStack();
        return unit;
    }
}
