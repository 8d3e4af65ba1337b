package n6;

import a6.c_2;

// function type taking four arguments
public interface g_2 extends c_2 {
    /**
     * Invoked with four arguments; the result is returned untyped as Object.
     */
    Object d(Object p1, Object p2, Object p3, Object p4);
}
