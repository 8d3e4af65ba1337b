package n6;

import a6.c_2;

// function type taking five arguments
public interface h_2 extends c_2 {
    /**
     * Invoked with five arguments; the result is returned untyped as Object.
     */
    Object b(Object p1, Object p2, Object p3, Object p4, Object p5);
}
