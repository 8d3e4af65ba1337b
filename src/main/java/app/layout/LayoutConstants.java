/*
 * Starting values for MeasuredBox: a zero packed size and the constraints that b_2.b(0, 0, 15)
 * yields.
 */
package app.layout;

import j3.b_2;

public abstract class LayoutConstants {
    public static final int ZERO = 0;
    public static final long DEFAULT_CONSTRAINTS = b_2.b(0, 0, 15);
}
