package app.settings

import android.graphics.Matrix
import android.graphics.Path
import net.draletec.rifq.data.AppData

/**
 * Kind 0 stamps an activity with two ints; other kinds draw a selection between two offsets.
 */
class SelectionPathDrawer(val target: Any?, val first: Int, val second: Int, val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            val id = target as String
            val current = input as AppData
            current.copy(activities = current.activities.map {
                if (it.id == id) {
                    // The activity's fifth field gets the current time and the last two take first
                    // and second.
                    it.copy(it.component1(), it.component2(), it.component3(), it.component4(), System.currentTimeMillis(), first, second)
                } else {
                    it
                }
            })
        }
        else -> {
            val targetPath = target as u1.i_2
            val paragraphInfo = input as x2.p_2
            val paragraph = paragraphInfo.a
            // Both offsets are mapped through the paragraph info before being checked against the
            // text.
            val start = paragraphInfo.d(first)
            val end = paragraphInfo.d(second)
            val text = paragraph.e
            // Rejects a reversed range or one past the text end before the layout is queried.
            if (start < 0 || start > end || end > text.length) {
                d3.a_2.a("start($start) or end($end) is out of range [0..${text.length}], or start > end!")
            }
            val path = Path()
            val layout = paragraph.d
            layout.f.getSelectionPath(start, end, path)
            val topPadding = layout.h
            // The layout's top padding is applied only to a non-empty path; an offset of zero
            // would change nothing.
            if (topPadding != 0 && !path.isEmpty) {
                path.offset(0f, topPadding.toFloat())
            }
            // shift the paragraph-local path down to the paragraph's top
            val matrix = Matrix()
            matrix.setTranslate(0f, paragraphInfo.f)
            path.transform(matrix)
            // Appended rather than replaced, so selections from several paragraphs accumulate in
            // one path.
            targetPath.a.addPath(path, 0f, 0f)
            Unit
        }
    }
}
