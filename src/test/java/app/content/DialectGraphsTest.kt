package app.content

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.chat.ReplyAction
import net.draletec.rifq.data.Dialect
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DialectGraphsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun eachDialectGraphLoadsAndEveryReferenceResolves() {
        for (dialect in Dialect.values()) {
            val graph = loadDialectGraph(context, dialect)
            val nodes = graph.nodes
            // Every dialect must carry these three nodes with at least one message each; a missing
            // node gives null, and null == true fails.
            for (id in listOf("start", "fallback", "after_tool")) {
                assertTrue("$dialect: $id", nodes[id]?.messages?.isNotEmpty() == true)
            }
            for (node in nodes.values) for (reply in node.replies) {
                // A reply either moves to a known node or runs an action; none does nothing.
                assertTrue("$dialect: ${node.id} -> ${reply.label}",
                    if (reply.next.isBlank()) reply.action != ReplyAction.NONE else reply.next in nodes)
            }
            // Each dialect needs at least one keyword group.
            assertTrue(graph.groups.isNotEmpty())
            for (group in graph.groups) {
                // Each keyword group must point at an existing node and hold no blank word.
                assertTrue("$dialect: intent ${group.id}", group.id in nodes && group.words.none { it.isBlank() })
            }
        }
    }
}
