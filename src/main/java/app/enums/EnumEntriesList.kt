/*
 * Exposes an enum's constants array as a read-only random-access list, using each constant's
 * ordinal for constant-time membership and index lookups instead of scanning.
 */
package app.enums

import java.io.Serializable
import java.util.RandomAccess

internal class EnumEntriesList<E : Enum<E>>(
    private val entries: Array<E>
) : AbstractList<E>(), EnumEntries<E>, RandomAccess, Serializable {
    override val size: Int get() = entries.size

    override fun get(index: Int): E {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    override fun contains(element: E): Boolean {
        val ordinal = element.ordinal
        // getOrNull yields null for an ordinal past the array end, so contains returns false
        // instead of throwing.
        return entries.getOrNull(ordinal) === element
    }

    override fun indexOf(element: E): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    override fun lastIndexOf(element: E): Int {
        return indexOf(element)
    }

}
