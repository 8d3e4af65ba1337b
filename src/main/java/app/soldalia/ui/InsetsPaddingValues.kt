/*
 * Adapts a WindowInsets value to PaddingValues. Each side asks the insets for its size at the held
 * density and converts it with density.toDp; left and right also pass the layout direction. equals
 * and hashCode both use exactly the insets and density fields.
 */
package app.soldalia.ui

import measure.MeasureDensity
import unit.Density
import unit.LayoutDirection

class InsetsPaddingValues(
    val insets: WindowInsets,
    density: MeasureDensity,
) : PaddingValues {

    /**
     * Stored as a property so that equals, hashCode and toString can read it, which the
     * constructor parameter alone would not allow.
     */
    val density: Density = density

    override fun calculateTopPadding(): Float =
        density.toDp(insets.getTop(density))

    override fun calculateLeftPadding(layoutDirection: LayoutDirection): Float =
        density.toDp(insets.getLeft(density, layoutDirection))

    override fun calculateBottomPadding(): Float =
        density.toDp(insets.getBottom(density))

    override fun calculateRightPadding(layoutDirection: LayoutDirection): Float =
        density.toDp(insets.getRight(density, layoutDirection))

    override fun equals(other: Any?): Boolean =
        this === other ||
            other is InsetsPaddingValues &&
            insets == other.insets &&
            density == other.density

    /**
     * Starts from the insets hash, multiplies it by 31 and adds the density hash, so any two
     * instances that equals accepts get the same value.
     */
    override fun hashCode(): Int =
        insets.hashCode() * 31 + density.hashCode()

    override fun toString(): String =
        "InsetsPaddingValues(insets=$insets, density=$density)"
}
