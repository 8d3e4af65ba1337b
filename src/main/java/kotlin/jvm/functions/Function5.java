package kotlin.jvm.functions;

import kotlin.Function;

// function type taking five arguments
public interface Function5 extends Function {
    /**
     * Invoked with five arguments; the result is returned untyped as Object.
     */
    Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5);
}
