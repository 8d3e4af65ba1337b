/*
 * Contract for measuring one measurable under packed constraints, returning an o0_2.
 */
package app.layout;

import n1.n_2;

public interface MeasureModifier extends n_2 {
    public o0_2 measure(p0_2 scope, m0_2 measurable, long constraints);
}
