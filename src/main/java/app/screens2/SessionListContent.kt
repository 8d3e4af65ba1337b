package app.screens2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import net.draletec.rifq.data.AppData

/**
 * Item order here is the on-screen order; moods always get a section, while exposure, thought and
 * cycle sections appear only when their lists are non-empty.
 */
fun LazyListScope.SessionListContent(data: AppData, entries: List<*>, rangeStart: Long, rangeEnd: Long) {
    item { headerItem() }
    item { RangeSummaryItem(entries, rangeStart, rangeEnd, 1) }
    item { SummaryItemRenderer(data, 3) }
    item { SummaryItemRenderer(data, 4) }

    if (data.exposureSessions.isNotEmpty()) {
        item { SummaryItemRenderer(data, 5) }
        item { SummaryItemRenderer(data, 6) }
    }

    item { sessionsHeader() }
    if (data.moods.isEmpty()) {
        item { noMoodsItem() }
    } else {
        // At most 12 moods.
        val recent = data.moods.take(12)
        // Stable keys from IdMapper keep item state attached to the same entry when the list
        // changes.
        items(
            recent,
            key = IdMapper(2),
            itemContent = ListItemRenderer(9, recent),
        )
    }

    if (data.thoughtRecords.isNotEmpty()) {
        item { SummaryItemRenderer(data, 1) }
        // Only the first five records are listed, while the summary row above receives the full
        // data.
        val recent = data.thoughtRecords.take(5)
        items(
            recent,
            key = IdMapper(0),
            itemContent = ListItemRenderer(10, recent)
        )
    }

    if (data.ocdCycles.isNotEmpty()) {
        item { SummaryItemRenderer(data, 2) }
        val recent = data.ocdCycles.take(5)
        items(
            recent,
            key = IdMapper(1),
            itemContent = ListItemRenderer(8, recent),
        )
    }
}

// Draws the content, then a rectangle on top of it.
fun rectOverContent(brush: Brush, topLeft: Offset, size: Size, style: DrawStyle): ContentDrawScope.() -> Unit = {
    drawContent()
    drawRect(brush, topLeft, size, style = style)
}
