package kotlin.jvm.functions;

import kotlin.Function;

// function type taking four arguments
public interface Function4 extends Function {
    /**
     * Invoked with four arguments; the result is returned untyped as Object.
     */
    Object invoke(Object p1, Object p2, Object p3, Object p4);
}
