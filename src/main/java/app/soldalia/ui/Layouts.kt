/*
 * Builds box-style layout pieces: a childless node that measures with the empty policy,
 * per-direction tables that map nine alignments to a BoxPolicy, and a helper that places one
 * child. RenderSurface emits its node through the composer. It sets the measure rule, locals,
 * materialized modifier and key hash in that order. resolveAlignment reads the prebuilt table for
 * the requested direction and builds a fresh BoxPolicy only for alignments outside it. placeChild
 * packs the child and box sizes into Longs and lets the chosen alignment compute the offset.
 */
package app.soldalia.ui

import collection.ScatterTable
import compose.KeyHashUpdater
import layout.MeasurableItem
import layout.MeasureRule
import layout.PlaceScope
import layout.PlaceableItem
import node.NodeSetters
import runtime.GroupComposer
import runtime.NodeUpdater
import ui.AlignRule
import ui.Alignments
import ui.ModifierMaterializer
import ui.UiModifier
import unit.Direction

/**
 * Both tables are built once at class load, so lookups for the nine standard alignments reuse the
 * same policy objects.
 */
val rtlAlignments = buildAlignmentMap(isRtl = true)
val ltrAlignments = buildAlignmentMap(isRtl = false)
val emptyBoxPolicy = EmptyMeasurePolicy.instance

// Emits a single layout node without children that uses the empty box policy.
fun RenderSurface(
   modifier: UiModifier,
   composer: GroupComposer,
   changed: Int,
) {
   composer.startRestartGroup(-211209833)
   // With changed = 0, an unchanged modifier gives dirty = 2, so (dirty and 3) != 2 is false; a
   // changed modifier gives dirty = 4, and the test is true.
   val dirty = (if (composer.changed(modifier)) 4 else 2) or changed
   if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
      val keyHash = composer.compoundKeyHash.hashCode()
      val materialized = ModifierMaterializer.materialize(composer, modifier)
      val locals = composer.currentLocals()
      val factory = NodeSetters.factory
      composer.startReusableNode()
      if (composer.inserting) {
         composer.createNode(factory)
      } else {
         composer.useNode()
      }
      NodeUpdater.set(composer, emptyBoxPolicy, NodeSetters.setMeasureRule)
      NodeUpdater.set(composer, locals, NodeSetters.setLocals)
      NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
      val setKeyHash = NodeSetters.setKeyHash
      // The key hash is written only on insert or when it differs from the remembered value, which
      // avoids a redundant update.
      if (composer.inserting || composer.rememberedValue() != keyHash) {
         KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
      }
      composer.end(true)
   } else {
      composer.skipToGroupEnd()
   }
   // Any restart scope returned gets a block built from the same modifier and changed value.
   composer.endRestartGroup()?.block = RestartLambda(modifier, changed, 0)
}

fun buildAlignmentMap(isRtl: Boolean): ScatterTable<AlignRule, MeasureRule> {
   return ScatterTable<AlignRule, MeasureRule>(9).apply {
      put(
         Alignments.topStart,
         BoxPolicy(Alignments.topStart, isRtl),
      )
      put(
         Alignments.topCenter,
         BoxPolicy(Alignments.topCenter, isRtl),
      )
      put(
         Alignments.topEnd,
         BoxPolicy(Alignments.topEnd, isRtl),
      )
      put(
         Alignments.centerStart,
         BoxPolicy(Alignments.centerStart, isRtl),
      )
      put(
         Alignments.center,
         BoxPolicy(Alignments.center, isRtl),
      )
      put(
         Alignments.centerEnd,
         BoxPolicy(Alignments.centerEnd, isRtl),
      )
      put(
         Alignments.bottomStart,
         BoxPolicy(Alignments.bottomStart, isRtl),
      )
      put(
         Alignments.bottomCenter,
         BoxPolicy(Alignments.bottomCenter, isRtl),
      )
      put(
         Alignments.bottomEnd,
         BoxPolicy(Alignments.bottomEnd, isRtl),
      )
   }
}

fun AlignRule.resolveAlignment(isRtl: Boolean): MeasureRule {
   val key = this
   val map = if (isRtl) rtlAlignments else ltrAlignments

   // An alignment that is not among the nine table keys gets a new BoxPolicy on every call.
   return map.get(key) ?: BoxPolicy(key, isRtl)
}

fun placeChild(
   scope: PlaceScope,
   placeable: PlaceableItem,
   measurable: MeasurableItem,
   layoutDirection: Direction,
   boxWidth: Int,
   boxHeight: Int,
   alignment: AlignRule,
) {
   // When the child's parent data is ChildAlignmentData with a non-null alignment, that alignment
   // overrides the box alignment.
   val childData = measurable.parentData() as? ChildAlignmentData
   val resolvedAlignment = childData?.alignment ?: alignment
   // Sizes are packed as width in the high and height in the low 32 bits.
   val childSize = (placeable.width.toLong() shl 32) or (placeable.height.toLong() and 0xffffffffL)
   // Masking the height stops a negative value from overwriting the width bits; width 3 and height
   // 5 pack to 0x0000000300000005.
   val boxSize = (boxWidth.toLong() shl 32) or (boxHeight.toLong() and 0xffffffffL)
   PlaceScope.place(
      scope,
      placeable,
      resolvedAlignment.align(childSize, boxSize, layoutDirection),
   )
}
