/*
 * Draws mood entries as a line chart on a Compose canvas. The drawer is itself the draw callback:
 * each call measures the current canvas size, draws five grid lines, maps every entry to a point,
 * joins the points with a path and puts a dot on each one.
 */
package app.screens2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import net.draletec.rifq.data.MoodEntry

class MoodChartDrawer(
    private val moods: List<MoodEntry>,
    private val lineColor: Color,
    private val gridColor: Color,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // With no entries, nothing is drawn at all, not even the grid.
            if (moods.isNotEmpty()) {
                // The 18 dp margin is kept on all four sides, so the usable area is the canvas
                // size minus twice the padding in each direction.
                val padding = 18.dp.toPx()
                val width = size.width
                val height = size.height
                val chartWidth = width - 2 * padding
                val chartHeight = height - 2 * padding

                // One horizontal grid line per mood level
                repeat(5) { index ->
                    val y = index / 4f * chartHeight + padding
                    drawLine(
                        gridColor,
                        Offset(padding, y),
                        Offset(padding + chartWidth, y),
                        strokeWidth = 1.dp.toPx(),
                    )
                }

                // A single entry would divide by zero, so its step is 0 and its point sits at the
                // left padding.
                val stepX = if (moods.size == 1) 0f else chartWidth / (moods.size - 1)
                val points = moods.mapIndexed { index, mood ->
                    // Mood 1..5 maps to the bottom..top of the chart
                    val y = (1f - (mood.mood - 1).coerceIn(0, 4) / 4f) * chartHeight + padding
                    Offset(index * stepX + padding, y)
                }

                // A path needs two points, so a single entry shows only as a dot.
                if (points.size > 1) {
                    val path = Path()
                    path.moveTo(points.first().x, points.first().y)
                    for (point in points.drop(1)) {
                        path.lineTo(point.x, point.y)
                    }
                    drawPath(
                        path,
                        lineColor,
                        style = Stroke(
                            width = 4.dp.toPx(),
                            cap = StrokeCap.Round,
                        ),
                    )
                }

                // Dots are drawn after the path so they sit on top of the line.
                points.forEach { point ->
                    drawCircle(
                        lineColor,
                        radius = 5.dp.toPx(),
                        center = point,
                    )
                }
            }
        }
    }
}
