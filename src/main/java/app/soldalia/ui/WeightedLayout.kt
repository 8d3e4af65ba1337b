/*
 * Provides layout helpers for a container that lays out children along a main axis. One function
 * emits a layout node into the composition, two helpers read each child's weight, and a measure
 * routine sizes fixed children before weighted ones, then asks the policy object to arrange and
 * place them. measureWeighted expects placeables to hold count slots and fills each slot as it
 * measures. The other members supply spacing values, arrangement objects, inset conversion and a
 * '+'-separated string builder.
 */
package app.soldalia.ui

import app.actions.ComposeUpdater
import androidx.compose.runtime.Composer
import app.layout.Arrangement
import app.layout.Measurable
import app.layout.MeasureResult
import app.layout.MeasuredBox
import app.ui.support.ComposeNodeUpdater
import arrangement.Arrangements
import checks.Logger
import geometry.PaddingValues
import modifier.Modifier2
import modifier.ModifierHelper
import nodes.ComposeNodeFactories

@JvmField
public val SpaceMedium: Int = 9

@JvmField
public val SpaceSmall: Int = 6

@JvmField
public val SpaceLarge: Int = 10

@JvmField
public val SpaceXSmall: Int = 5

@JvmField
public val SpaceXLarge: Int = 15

@JvmField
public val ArrangementStart: ArrangementEdge = ArrangementEdge(0)

@JvmField
public val ArrangementEnd: ArrangementEdge = ArrangementEdge(1)

@JvmField
public val DefaultArrangement: Arrangements = Arrangements(ArrangementFactory(0))

/**
 * Emits one layout node, created when the composer is inserting and reused otherwise; its measure
 * policy, locals, key hash and modifier are then set before the node is closed.
 */
public fun renderFrame(composer: Composer, modifier: Modifier2) {
    val policy = Modifier.DEFAULT
    // The hash of the composer's current key is compared against the remembered value below.
    val keyHash = composer.currentKey.hashCode()
    val resolved = ModifierHelper.resolve(composer, modifier)
    val locals = composer.currentLocals()
    val factory = ComposeNodeFactories.factory

    val applier = composer.applier

    composer.startNode()
    if (composer.inserting) {
        composer.createNode(factory)
    } else {
        composer.useNode()
    }

    ComposeUpdater.set(composer, policy, ComposeNodeFactories.setMeasurePolicy)
    ComposeUpdater.set(composer, locals, ComposeNodeFactories.setLocals)

    val setKeyHash = ComposeNodeFactories.setKeyHash
    // The key hash is written only on insert or when the remembered value differs; the modifier
    // comes after it, so its nodes see the hash when they attach.
    if (composer.inserting || (composer.rememberedValue() != keyHash)) {
        ComposeNodeUpdater.update(keyHash, composer, keyHash, setKeyHash)
    }
    ComposeUpdater.set(composer, resolved, ComposeNodeFactories.setModifier)


    composer.endNode(true)

}

/**
 * Returns null for children whose parent data is missing or of any other type.
 */
public fun getWeightData(m: Measurable): WeightData? {
    val data = m.parentData()
    return if (data is WeightData) data else null
}

/**
 * A missing weight reads as 0, so such children are measured as fixed-size children.
 */
public fun getWeight(w: WeightData?): Float = w?.weight ?: 0.0f

// Measures unweighted children first, then shares the remaining main-axis space among weighted ones.
public fun measureWeighted(
    policy: ScreenLambdaFactory5,
    minMain: Int,
    minCross: Int,
    maxMain: Int,
    maxCross: Int,
    spacing: Int,
    scope: Arrangement,
    list: List<Measurable>,
    placeables: Array<MeasuredBox?>,
    count: Int
): MeasureResult {
    val spacingL = spacing.toLong()
    val placeableSizes = IntArray(count)
    var maxCrossSize = 0
    var weightedCount = 0
    var fixedSize = 0
    var lastSpacing = 0
    var totalWeight = 0.0f

    for (index in 0 until count) {
        val measurable = list[index]
        val weight = getWeight(getWeightData(measurable))
        if (weight > 0.0f) {
            totalWeight += weight
            weightedCount++
        } else {
            val remaining = maxMain - fixedSize
            var box = placeables[index]
            if (box == null) {
                // An unbounded main axis stays unbounded; otherwise the child may use what is
                // left, never less than 0.
                val childMax = if (maxMain == Int.MAX_VALUE) Int.MAX_VALUE else if (remaining < 0) 0 else remaining
                box = measurable.measure(policy.createConstraints(0, childMax, maxCross, false))
            }
            val mainSize = policy.mainAxisSize(box)
            val crossSize = policy.crossAxisSize(box)
            placeableSizes[index] = mainSize
            var left = remaining - mainSize
            if (left < 0) left = 0
            // The gap after a fixed child shrinks to fit what is left: with maxMain 100, spacing
            // 10 and a child 95 long, only 5 remains, so the gap is 5 and fixedSize reaches 100.
            lastSpacing = Math.min(spacing, left)
            fixedSize += mainSize + lastSpacing
            maxCrossSize = Math.max(maxCrossSize, crossSize)
            placeables[index] = box
        }
    }

    val extra: Int
    if (weightedCount == 0) {
        // With no weighted children, the gap after the last fixed child is dropped.
        fixedSize -= lastSpacing
        extra = 0
    } else {
        // Weighted children need weightedCount - 1 gaps between them.
        val totalSpacing = (weightedCount - 1) * spacingL
        // An unbounded main axis shares minMain instead.
        val base = if (maxMain != Int.MAX_VALUE) maxMain else minMain
        var remainingL: Long = (base - fixedSize).toLong() - totalSpacing
        if (remainingL < 0L) remainingL = 0
        // This is the space per unit of weight; the loop below subtracts each child's rounded
        // share and leaves the rounding residue in remainingL. With 100 left and three weights of
        // 1, each share is 33 and the residue is 1.
        val unitWeight: Float = (remainingL.toFloat() / totalWeight).toFloat()
        for (index in 0 until count) {
            remainingL -= Math.round(getWeight(getWeightData(list[index])) * unitWeight).toLong()
        }

        var flexSum = 0
        for (index in 0 until count) {
            if (placeables[index] != null) continue
            val measurable = list[index]
            val weightData = getWeightData(measurable)
            val weight = getWeight(weightData)
            if (!(weight > 0.0f)) {
                Logger.reportError("All weights <= 0 should have placeables")
            }
            // The residue is handed out one unit per child in order: in that example the first
            // weighted child gets 34 and the others 33, for a total of 100.
            val signum = java.lang.Long.signum(remainingL)
            remainingL -= signum
            val maxChild = Math.max(0, Math.round((weight * unitWeight).toFloat()) + signum)
            val box = measurable.measure(
                policy.createConstraints(
                    if ((weightData?.fill ?: true) && maxChild != Int.MAX_VALUE) maxChild else 0,
                    maxChild,
                    maxCross,
                    true
                )
            )
            val mainSize = policy.mainAxisSize(box)
            val crossSize = policy.crossAxisSize(box)
            placeableSizes[index] = mainSize
            flexSum += mainSize
            maxCrossSize = Math.max(maxCrossSize, crossSize)
            placeables[index] = box
        }

        // The space taken by weighted children and their gaps is clamped between 0 and what the
        // fixed children left.
        var e = (flexSum + totalSpacing).toInt()
        val available = maxMain - fixedSize
        if (e < 0) e = 0
        if (e > available) e = available
        extra = e
    }

    val totalMain = extra + fixedSize
    // The main size never drops below minMain, and the cross size never below minCross or the
    // largest child.
    val totalMainSize = Math.max(if (totalMain < 0) 0 else totalMain, minMain)
    val totalCross = Math.max(maxCrossSize, Math.max(minCross, 0))
    val positions = IntArray(count)
    // The policy fills positions from the sizes, and those positions are then used to place every
    // box.
    policy.arrangePositions(totalMainSize, scope, placeableSizes, positions)
    return policy.place(placeables, scope, positions, totalMainSize, totalCross)
}

public fun toInsets(values: PaddingValues): Insets = Insets(
    values.left,
    values.top,
    values.right,
    values.bottom
)

public fun appendSeparated(builder: StringBuilder, s: String) {
    // A '+' goes only between entries: appending a and then b gives "a+b".
    if (builder.length > 0) builder.append('+')
    builder.append(s)
}
