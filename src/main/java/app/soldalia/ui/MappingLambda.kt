/*
 * MappingLambda is one function object whose kind, fixed at construction, selects the conversion
 * that invoke applies to its single argument. The branches rebuild objects from lists or maps,
 * copy data classes, and compute text-deletion commands from the cursor. Others list the
 * activities that can process text, notify snapshot write observers, or extract item ids and keys.
 * Several kinds only cast the argument and return Unit or null, so a wrong argument type surfaces
 * as a ClassCastException. Any kind above 28 falls through to the last branch and reads an
 * ExposureSession id.
 */
package app.soldalia.ui

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import editing.EditState
import gestures.Orientation
import input.DeleteAroundCommand
import input.InputSession
import items.KeyedEntry
import layout.PlaceScope
import lazylist.ListItemSource
import lazylist.ListScrollState
import net.draletec.rifq.data.ActivityTask
import net.draletec.rifq.data.AppData
import net.draletec.rifq.data.AppSettings
import net.draletec.rifq.data.ChatMessage
import net.draletec.rifq.data.ExposureSession
import net.draletec.rifq.data.ExposureStep
import saveable.SaveableStore
import selection.SelectionScope
import semantics.SemanticsKeys
import semantics.SemanticsReceiver
import snapshot.Snapshot
import snapshot.Snapshots
import text.TextLayout
import textutil.ScrollerPosition
import textutil.TextBoundaries
import unit.DensityInfo

class MappingLambda(@JvmField val kind: Int) : (Any?) -> Any? {

  /**
   * Both secondary constructors ignore their arguments and only fix kind at 5 and 1.
   */
  constructor(ignored: Int, source: ListItemSource) : this(5)

  constructor(density: DensityInfo) : this(1)

  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(value: Any?): Any? = when (kind) {
    0 -> {
      value as PlaceScope
      Unit
    }
    1 -> {
      value!!.javaClass
      throw ClassCastException()
    }
    // true when the night ui mode is active
    2 -> {
      val resources = value as Resources
      (resources.configuration.uiMode and 0x30) == 32
    }
    3 -> {
      value as Int
      null
    }
    4 -> {
      val (first, second) = value as List<*>
      // Elements go through Number, so either Int or Long entries work; a list with fewer than two
      // elements fails in the destructuring.
      ListScrollState((first as Number).toInt(), (second as Number).toInt())
    }
    5 -> {
      value as SelectionScope
      Unit
    }
    6 -> {
      val receiver = value as SemanticsReceiver
      receiver.set(SemanticsKeys.flag, Unit)
      Unit
    }
    7 -> (value as AppSettings).copy(false, false, "", "")
    // The copy passes true as the first argument, and every other property keeps its current
    // value.
    8 -> (value as AppData).copy(true)
    // Only the twelfth property changes; the earlier ones are passed on unchanged.
    9 -> {
      val data = value as AppData
      data.copy(
        data.component1(),
        data.component2(),
        data.component3(),
        data.component4(),
        data.component5(),
        data.component6(),
        data.component7(),
        data.component8(),
        data.component9(),
        data.component10(),
        data.component11(),
        emptyList(),
      )
    }
    10 -> {
      value as TextLayout
      Unit
    }
    11 -> {
      value as InputSession
      Unit
    }
    // Deletes the character before the cursor.
    12 -> {
      val state = value as EditState
      val text = state.value.text
      // The low 32 bits of range are taken as the cursor; at cursor 0 previous stays -1, and no
      // command is made.
      val cursor = (state.range and 0xffffffffL).toInt()
      val previous = if (cursor > 0) {
        val breaker = TextBoundaries.breaker()
        if (breaker == null) {
          Character.offsetByCodePoints(text, cursor, -1)
        } else {
          // The search starts one position before the cursor, and a negative result falls back to
          // one code point back; cursor 5 with boundary 4 yields DeleteAroundCommand(1, 0).
          val offset = breaker.previousBoundary(cursor - 1, text)
          if (offset < 0) Character.offsetByCodePoints(text, cursor, -1) else offset
        }
      } else {
        -1
      }
      if (previous != -1) DeleteAroundCommand(cursor - previous, 0) else null
    }
    // Deletes the character after the cursor.
    13 -> {
      val state = value as EditState
      val text = state.value.text
      val next = TextBoundaries.nextBoundary((state.range and 0xffffffffL).toInt(), text)
      // With cursor 2 and next boundary 4, the command deletes 0 before and 2 after; a boundary of
      // -1 returns null.
      if (next != -1) DeleteAroundCommand(0, next - (state.range and 0xffffffffL).toInt()) else null
    }
    14 -> {
      val state = value as EditState
      // Kinds 14 to 17 share one shape: a null offset from the state gives null, and otherwise the
      // distance between the cursor and that offset becomes the before or after length.
      state.precedingWordOffset()?.let { offset ->
        DeleteAroundCommand((state.range and 0xffffffffL).toInt() - offset.toInt(), 0)
      }
    }
    15 -> {
      val state = value as EditState
      state.followingWordOffset()?.let { offset ->
        DeleteAroundCommand(0, offset.toInt() - (state.range and 0xffffffffL).toInt())
      }
    }
    16 -> {
      val state = value as EditState
      state.lineStartOffset()?.let { offset ->
        DeleteAroundCommand((state.range and 0xffffffffL).toInt() - offset.toInt(), 0)
      }
    }
    17 -> {
      val state = value as EditState
      state.lineEndOffset()?.let { offset ->
        DeleteAroundCommand(0, offset.toInt() - (state.range and 0xffffffffL).toInt())
      }
    }
    18 -> {
      val list = value as List<*>
      // list[0] becomes the Float given to ScrollerPosition, and list[1] chooses Vertical when
      // true.
      val orientation = if (list[1] as Boolean) Orientation.Vertical else Orientation.Horizontal
      ScrollerPosition(orientation, list[0] as Float)
    }
    // Activities that can process selected plain text; the app's own ones are always kept.
    19 -> {
      val context = value as Context
      val pm = context.packageManager

      val processTextIntent = Intent()
        .setAction(Intent.ACTION_PROCESS_TEXT)
        .setType("text/plain")
      pm.queryIntentActivities(processTextIntent, 0)
        .filter {
          val activityInfo = it.activityInfo
          val permission = activityInfo.permission
          // Activities from other packages must be exported, and they must either need no
          // permission or need one this app already holds.
          context.packageName == activityInfo.packageName ||
            (activityInfo.exported &&
              (permission == null || context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED))
        }
    }
    20 -> SaveableStore(value as Map<String, List<Any?>>)
    21 -> value
    // Observers are called while the lock is held.
    22 -> {
      synchronized(Snapshots.lock) {
        Snapshots.writeObservers.forEach { it(value) }
      }
      Unit
    }
    23 -> {
      value as Snapshot
      Unit
    }
    // Kinds 24 onward return an id or key taken from the argument; ScreenContentLambda uses kind
    // 28 for step keys and kind 29, which lands in the final branch, for session keys.
    24 -> (value as ActivityTask).id

    25 -> (value as ActivityTask).id

    26 -> (value as ChatMessage).id

    27 -> (value as KeyedEntry).key

    28 -> (value as ExposureStep).id

    else -> (value as ExposureSession).id
  }
}
