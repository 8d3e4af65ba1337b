/*
 * Pads measured content by insets held in a state holder. c reads a value from the scope and
 * stores values built from it and provider in both state holders. e then measures the child with
 * smaller constraints and reports a size grown back by the padding. Equality and hashing depend on
 * provider alone.
 */
package app.soldalia.ui

import app.soldalia.ui.c1_2
import app.soldalia.ui.d_2
import app.soldalia.ui.f0_2
import app.soldalia.ui.z0_2
import app.soldalia.ui.z_2
import app.actions.p1_2
import b6.v_2
import j3.b_2
import app.layout.m0_2
import app.layout.o0_2
import app.layout.p0_2
import app.layout.y_2
import l2.c_2
import l2.f_2
import n1.n_2

/**
 * Layout modifier that pads its content by the values held in [providerState].
 */
class PaddingModifier(
    val provider: c1_2,
) : y_2, c_2, n_2 {

    // Initialized from the constructor so that [e] has a value before [c] is called the first time.
    val providerState: p1_2<c1_2> = b1.b_2.r(provider)
    val secondaryState: p1_2<c1_2> = b1.b_2.r(provider)

    override fun c(scope: f_2) {
        val sub = scope.b(d_2.c) as c1_2
        providerState.value = z_2(provider, sub)
        secondaryState.value = z0_2(sub, provider)
    }

    override fun e(measure: p0_2, measurable: m0_2, constraints: Long): o0_2 {
        val pv = providerState

        // Start and end are resolved with the layout direction, while top and bottom are not.
        val start = pv.value.b(measure, measure.layoutDirection)
        val top = pv.value.c(measure)
        val end = pv.value.d(measure, measure.layoutDirection)
        val bottom = pv.value.a(measure)
        val horizontalPadding = start + end
        val verticalPadding = top + bottom

        // Negated padding totals are passed so the child's constraints shrink by the padding on
        // each axis.
        val placeable = measurable.e(
            b_2.i(-horizontalPadding, -verticalPadding, constraints),
        )

        // The child's measured width and height each get their padding added back against the
        // original constraints, and start and top are passed to place the child.
        return measure.G(
            b_2.g(placeable.e + horizontalPadding, constraints),
            b_2.f(placeable.f + verticalPadding, constraints),
            v_2.e,
            f0_2(placeable, start, top, 0),
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaddingModifier) return false
        // Only provider is compared, matching hashCode, so the values in the state holders do not
        // change whether two instances are equal.
        return other.provider == provider
    }

    override fun hashCode(): Int = provider.hashCode()
}
