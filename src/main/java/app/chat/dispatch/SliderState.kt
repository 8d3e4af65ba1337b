/*
 * Holds the scroll position of a field whose content can be longer than its container and moves
 * that position so the cursor stays visible. update sets maximum to content size minus container
 * size. It scrolls by the smallest step that reveals the cursor, but only when the cursor's left
 * or top edge has moved. It then clamps the offset into [0, maximum] and records the container
 * size. Saver pairs a save function and a restore function for this state.
 */
package app.chat.dispatch

import geometry.Bounds
import layout.IndexedFunction
import layout.TaggedLambda
import layout.WrappingLambda
import runtime.FloatCell
import runtime.IntCell
import runtime.SharedMarker
import runtime.StateCell
import saveable.StateSaver
import scroll.ScrollAxis
import text.TextRanges

class SliderState(orientation: ScrollAxis, initialOffset: Float) {
    @JvmField
    val offset = FloatCell(initialOffset)

    @JvmField
    val maximum = FloatCell(0.0f)

    @JvmField
    val viewportSize = IntCell(0)

    @JvmField
    var previousCursorRect: Bounds = Bounds.Zero

    @JvmField
    var previousSelection: Long = TextRanges.zero

    @JvmField
    val orientationState = StateCell(orientation, SharedMarker.defaultPolicy)

    /**
     * contentSize must be at least containerSize, because a negative difference makes coerceIn
     * throw. Example, horizontal: container 100, content 300, offset 50, cursor from 170 to 180.
     * visibleEnd is 150, so delta is 30 and the offset becomes 80, inside [0, 200].
     */
    fun update(orientation: ScrollAxis, cursorRect: Bounds, containerSize: Int, contentSize: Int) {
        val difference = (contentSize - containerSize).toFloat()
        maximum.set(difference)
        var cursorStart = cursorRect.left
        val cursorTop = cursorRect.top
        val previous = previousCursorRect
        val previousLeft = previous.left
        val offsetState = offset
        if (cursorStart != previousLeft || cursorTop != previous.top) {
            val vertical = orientation == ScrollAxis.Vertical
            if (vertical) {
                cursorStart = cursorTop
            }
            val cursorEnd = if (vertical) cursorRect.bottom else cursorRect.right
            val currentOffset = offsetState.get()
            val containerSizeF = containerSize.toFloat()
            val visibleEnd = currentOffset + containerSizeF
            // Scroll just far enough to bring the cursor into view
            val delta = if (cursorEnd > visibleEnd ||
                cursorStart < currentOffset && cursorEnd - cursorStart > containerSizeF
            ) {
                cursorEnd - visibleEnd
            } else if (cursorStart < currentOffset && cursorEnd - cursorStart <= containerSizeF) {
                cursorStart - currentOffset
            } else {
                0.0f
            }
            offsetState.set(offsetState.get() + delta)
            // The rect is stored only after a move, so later calls with the same cursor position
            // skip the scroll step and only clamp.
            previousCursorRect = cursorRect
        }
        offsetState.set(offsetState.get().coerceIn(0.0f, difference))
        viewportSize.set(containerSize)
    }

    companion object {
        @JvmField
        val Saver: StateSaver

        init {
            val inner = TaggedLambda(9, 0.toByte())
            val restore = IndexedFunction(18)
            val save = WrappingLambda(10, inner)
            Saver = StateSaver(save, restore)
        }
    }
}
