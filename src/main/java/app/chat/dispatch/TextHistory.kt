/*
 * Keeps an undo list of FieldValue snapshots as a chain of HistoryNode, newest first, with a
 * running count of stored characters. push ignores a value equal to the newest one, and overwrites
 * the newest when the text chars match but the value differs. Otherwise it adds a node, clears the
 * redo chain and trims the oldest node once the count passes 100000.
 */
package app.chat.dispatch

import input.FieldValue
import saveable.HistoryNode

class TextHistory {
    @JvmField
    var undoHead: HistoryNode? = null

    @JvmField
    var redoHead: HistoryNode? = null

    @JvmField
    var storedCharacters = 0

    @JvmField
    var lastSnapshot: Long? = null

    @JvmField
    var forceSnapshot = false

    fun push(value: FieldValue) {
        val text = value.text
        forceSnapshot = false
        val head = undoHead
        if (value != (if (head != null) head.value as FieldValue? else null)) {
            val chars = text.chars
            val current = undoHead
            // Same text: only the selection moved, so the newest entry is replaced
            if (chars == (if (current != null) (current.value as FieldValue).text.chars else null)) {
                val latest = undoHead
                if (latest != null) {
                    latest.value = value
                    return
                }
            } else {
                val previous = undoHead
                undoHead = HistoryNode(previous, value)
                redoHead = null
                val stored = storedCharacters
                storedCharacters = text.chars.length + stored
                if (storedCharacters > 100000) {
                    // Example: with 99990 stored, pushing 20 characters makes 100010. The loop
                    // then stops at the node whose next is the last one and cuts that last node
                    // off. With a single node, nothing is removed.
                    var node = undoHead
                    if ((if (node != null) node.next as HistoryNode? else null) != null) {
                        // Walk to the second-oldest entry and drop the oldest one
                        while (true) {
                            val next = if (node != null) node.next as HistoryNode? else null
                            val afterNext = if (next != null) next.next as HistoryNode? else null
                            if (afterNext == null) {
                                break
                            }
                            node = node?.next as HistoryNode?
                        }
                        if (node != null) {
                            node.next = null
                        }
                        return
                    }
                }
            }
        }
    }
}
