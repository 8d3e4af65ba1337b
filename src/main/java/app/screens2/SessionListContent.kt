/*
 * Fills a lazy list for a journal screen. It adds a header, a range summary of the given entries
 * and summaries drawn from AppData. Then come the first moods, thought records and OCD cycles,
 * each section only when its list has data. Section rows come from SummaryItemRenderer with a
 * number saying which one, and entry lists are keyed by id. The file also holds the small header
 * and caption composables and a helper that draws a rectangle over content.
 */
package app.screens2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import app.ui.components.captionText
import app.ui.components.headerWithDescription
import app.ui.components.titledRowWithAction
import net.draletec.rifq.data.AppData
import net.draletec.rifq.data.MoodEntry

fun LazyListScope.SessionListContent(data: AppData, entries: List<MoodEntry>, rangeStart: Color, rangeEnd: Color) {
    item { headerItem() }
    // RangeSummaryItem gets the caller's entries, not data.moods, together with the two colors.
    item { RangeSummaryItem(entries, rangeStart, rangeEnd, 1) }
    item { SummaryItemRenderer(data, 3) }
    item { SummaryItemRenderer(data, 4) }

    // Summaries 5 and 6 appear only when there is at least one exposure session.
    if (data.exposureSessions.isNotEmpty()) {
        item { SummaryItemRenderer(data, 5) }
        item { SummaryItemRenderer(data, 6) }
    }

    item { sessionsHeader() }
    // With no moods a caption stands in for the list, and the mood header above still shows.
    if (data.moods.isEmpty()) {
        item { noMoodsItem() }
    } else {
        // At most 12 moods.
        val recent = data.moods.take(12)
        // Stable keys by id keep item state attached to the same entry when the list
        // changes.
        items(
            recent,
            key = { it.id },
            itemContent = { MoodEntryItem(it) },
        )
    }

    if (data.thoughtRecords.isNotEmpty()) {
        item { SummaryItemRenderer(data, 1) }
        // Only the first five thought records are listed, while summary 1 above still receives all
        // of data.
        val recent = data.thoughtRecords.take(5)
        items(
            recent,
            key = { it.id },
            itemContent = { ThoughtRecordItem(it) }
        )
    }

    if (data.ocdCycles.isNotEmpty()) {
        item { SummaryItemRenderer(data, 2) }
        // OCD cycles follow the same pattern: summary 2, then at most five cycles.
        val recent = data.ocdCycles.take(5)
        items(
            recent,
            key = { it.id },
            itemContent = { OcdCycleItem(it) },
        )
    }
}

// Draws the content, then a rectangle on top of it.
fun rectOverContent(brush: Brush, topLeft: Offset, size: Size, style: DrawStyle): ContentDrawScope.() -> Unit = {
    drawContent()
    drawRect(brush, topLeft, size, style = style)
}

/** The journal's title row. */
@Composable
fun headerItem() {
    titledRowWithAction("\u0633\u062c\u0644\u0651\u064a",
        "\u0627\u0641\u0647\u0645 \u0646\u0645\u0637\u0643 \u0628\u0644\u0637\u0641 \u062f\u0648\u0646 \u0623\u062d\u0643\u0627\u0645")
}

/** The header over the mood entries. */
@Composable
fun sessionsHeader() {
    headerWithDescription("\u0622\u062e\u0631 \u062a\u0633\u062c\u064a\u0644\u0627\u062a \u0627\u0644\u0645\u0632\u0627\u062c")
}

/** The caption in place of the mood entries while there are none. */
@Composable
fun noMoodsItem() {
    captionText("\u0644\u0645 \u062a\u0633\u062c\u0644 \u0645\u0632\u0627\u062c\u0643 \u0628\u0639\u062f.")
}
