/*
 * Layout modifier node that measures by passing the scope, the measurable and the constraints,
 * wrapped in a new a_2, to its stored measureBlock, then casting the result to o0_2.
 */
package app.layout;

import j3.a_2;

import m2.w_2;

import n1.o_2;

public final class MeasureBlockModifier extends o_2 implements w_2 {
    public n6.f_2 measureBlock;

    @Override
    public final o0_2 e(p0_2 scope, m0_2 measurable, long constraints) {
        return (o0_2)this.measureBlock.a(scope, measurable, new a_2(constraints));
    }

    @Override
    public final String toString() {
        return "LayoutModifierImpl(measureBlock=" + this.measureBlock + ')';
    }
}
