/*
 * Switches text between fill and stroke drawing, copying a stroke style's width, miter, join and
 * cap onto the paint whenever the text is drawn.
 */
package app.ui.span

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

/**
 * A custom span that allows overriding the [Paint.Style] and other drawing properties
 * when the text is rendered.
 */
class PaintStyleSpan(private val style: PaintStyle) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(paint: TextPaint?) {
        paint?.let {
            when (val s = style) {
                is FillStyle -> {
                    // Only the style changes here; stroke settings already on the paint stay as
                    // they were.
                    it.style = Paint.Style.FILL
                }

                is StrokeStyle -> {
                    it.style = Paint.Style.STROKE
                    it.strokeWidth = s.width
                    it.strokeMiter = s.miter
                    // join holds a Paint.Join ordinal, and any value outside those ordinals falls
                    // back to MITER.
                    it.strokeJoin = when (s.join) {
                        Paint.Join.BEVEL.ordinal -> Paint.Join.BEVEL
                        Paint.Join.ROUND.ordinal -> Paint.Join.ROUND
                        Paint.Join.MITER.ordinal -> Paint.Join.MITER
                        else -> Paint.Join.MITER
                    }

                    // Cap uses the same ordinal mapping, with BUTT as the fallback.
                    it.strokeCap = when (s.cap) {
                        Paint.Cap.BUTT.ordinal -> Paint.Cap.BUTT
                        Paint.Cap.ROUND.ordinal -> Paint.Cap.ROUND
                        Paint.Cap.SQUARE.ordinal -> Paint.Cap.SQUARE
                        else -> Paint.Cap.BUTT
                    }

                    // Clears any path effect left on the paint, so the stroke draws solid.
                    it.pathEffect = null
                }
            }
        }
    }
}
