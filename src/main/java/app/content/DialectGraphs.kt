package app.content

import android.content.Context
import app.chat.ArabicNormalizer
import app.chat.DialectGraph
import app.chat.FlowNode
import app.chat.KeywordGroup
import app.chat.QuickReply
import app.chat.ReplyAction
import net.draletec.rifq.data.Dialect
import org.json.JSONArray
import org.json.JSONObject

/** Reads the chat graph of [dialect] from the asset chat/<dialect>.json (chat/fusha.json, chat/masri.json). */
fun loadDialectGraph(context: Context, dialect: Dialect): DialectGraph =
    parseDialectGraph(
        context.assets.open("chat/${dialect.name.lowercase()}.json").bufferedReader().use { it.readText() }
    )

/**
 * Parses {"nodes":[{id, messages, replies:[{label, next, action}], moodSignal, tag}],
 * "intents":[{id, words, weight}]}. Absent fields take their defaults; an action is an enum name
 * of ReplyAction. Intent words are normalized here, as the routing compares normalized text.
 */
fun parseDialectGraph(json: String): DialectGraph {
    val root = JSONObject(json)
    val nodes = root.getJSONArray("nodes").objects().map { o ->
        FlowNode(
            id = o.getString("id"),
            messages = o.optJSONArray("messages").strings(),
            replies = o.optJSONArray("replies").objects().map { r ->
                QuickReply(
                    label = r.getString("label"),
                    next = r.optString("next"),
                    action = ReplyAction.valueOf(r.optString("action", ReplyAction.NONE.name))
                )
            },
            moodSignal = if (o.isNull("moodSignal")) null else o.getInt("moodSignal"),
            tag = o.optString("tag")
        )
    }
    val groups = root.getJSONArray("intents").objects().map { o ->
        KeywordGroup(
            id = o.getString("id"),
            words = o.getJSONArray("words").strings().map(ArabicNormalizer::normalize),
            weight = o.optInt("weight")
        )
    }
    return DialectGraph(nodes.associateBy { it.id }, groups)
}

private fun JSONArray?.objects(): List<JSONObject> =
    if (this == null) emptyList() else List(length()) { getJSONObject(it) }

private fun JSONArray?.strings(): List<String> =
    if (this == null) emptyList() else List(length()) { getString(it) }
