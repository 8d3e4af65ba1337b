package app.screens2

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.briviren.CrisisLine
import app.ui.components.filledActionButton

@Composable
fun LazyItemScope.SessionButtonItem(kind : Int, line: CrisisLine, context : Context) {
    // Kinds 0 and 1 differ only in the flag passed to CallHelp; any other kind shows a plain dial
    // button labelled with the line's name and number.
    when (kind) {
        0 -> CallHelp(line, false, DialPhoneAction(line, context, 0))
        1 -> CallHelp(line, true, DialPhoneAction(line, context, 1))
        else ->
            filledActionButton("الاتصال بـ ${line.name} · ${line.number}", DialPhoneAction(this, context, line))
    }
}
