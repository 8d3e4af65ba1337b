/*
 * Converts font sizes between sp and dp through two index-paired arrays, handing the same helper
 * the arrays in swapped order for each direction; equality, hashing and text form go by array
 * contents, not identity.
 */
package androidx.compose.ui.unit.fontscaling

/**
 * Converts between sp and dp by interpolating over two paired lookup tables.
 */
class FontScaleConverterTable(
    val fromSpValues: FloatArray,
    val toDpValues: FloatArray
) : FontScaleConverter {

    init {
        // Index i of one array pairs with index i of the other, so unequal or empty arrays make
        // construction throw IllegalArgumentException.
        require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }

    override fun convertSpToDp(sp: Float): Float = lookupAndInterpolate(sp, fromSpValues, toDpValues)

    override fun convertDpToSp(dp: Float): Float = lookupAndInterpolate(dp, toDpValues, fromSpValues)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is FontScaleConverterTable) return false
        return fromSpValues.contentEquals(other.fromSpValues) && toDpValues.contentEquals(other.toDpValues)
    }

    override fun hashCode(): Int = 31 * fromSpValues.contentHashCode() + toDpValues.contentHashCode()

    override fun toString(): String = "FontScaleConverter{" +
            "fromSpValues=${fromSpValues.contentToString()}, " +
            "toDpValues=${toDpValues.contentToString()}}"
}
