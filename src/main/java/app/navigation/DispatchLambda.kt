package app.navigation

import android.content.Context
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Bundle

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import app.settings.SettingsViewModel

import app.soldalia.ui.f1_2
import app.soldalia.ui.n0_2

import app.actions.c2_2

import app.chat.dispatch.v0

import app.layout.w0_2
import app.layout.x0_2

import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.min

import state.s_2
import state.v_2

import m2.d2_2

import m5.d0_2

import app.screens2.u2_2

import net.draletec.rifq.data.SafetyPlan

import r.c0_2

import t4.f0_2

import u.z1_2

import u1.a0_2
import u1.b0_2
import u1.r_2
import u1.x_2

import w.c1_2

import y.h1_2
import y.n1_2

/**
 * Function object whose [invoke] body is picked by [selector]; [captured] is the value that body works on.
 */
class DispatchLambda(
    val selector: Int,
    val captured: Any?,
) : (Any?) -> Any? {

    // The third argument is accepted but not kept.
    constructor(selector: Int, captured: Any?, extra: Any?) : this(selector, captured)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? =
        when (selector) {
            0 ->
                {
                    val vm = captured as SettingsViewModel
                    val plan = obj as SafetyPlan
                    // The plan is saved through the view model's action before the message is set,
                    // so the message follows the request.
                    vm.runAction(c2_2(26, plan))
                    vm.setError("تم حفظ خطة السلامة")
                    Unit
                }
            1 ->
                run {
                    val owner = captured as v_2
                    // All reads and writes of the binding happen under owner.g, so concurrent
                    // calls cannot both create a buffer.
                    synchronized(owner.g) {
                        val binding = owner.i!!
                        val type = binding.b!!
                        val records = binding.d
                        // The buffer is created once and registered with binding.f under the same
                        // type before first use; later calls reuse it.
                        val buffer = binding.c ?: c0_2().also {
                            binding.c = it
                            binding.f.m(type, it)
                        }
                        binding.c(obj, records, type, buffer)
                    }
                    Unit
                }
            2 -> d.d_2(6, captured as l7.q_2)
            3 ->
                {
                    (captured as s_2).add(obj as String)
                    Unit
                }
            4 ->
                run {
                    val drawable = captured as Drawable
                    val painter = obj as w1.d_2
                    val canvas = painter.A().d()
                    // The size is two floats packed into one long: width in the high half, height in the low half.
                    drawable.setBounds(0, 0, Float.fromBits((painter.d() shr 32).toInt()).toInt(), Float.fromBits((painter.d() and 4294967295L).toInt()).toInt())
                    drawable.draw(u1.c_2.a(canvas))
                    Unit
                }
            5 ->
                run {
                    val node = captured as o0.b_2
                    val scope = obj as k0.a_2
                    node.u.invoke(scope, m2.f_2.i(node, AndroidCompositionLocals_androidKt.b))
                    Unit
                }
            6 ->
                {
                    (obj as (Any?) -> Any?).invoke(captured as k0.a_2)
                    Unit
                }
            7 ->
                {
                    val target = captured as DispatchLambda
                    val node = obj as d2_2
                    // Only nodes of this type carry the value passed on to target; any other node
                    // attached under this key throws.
                    if (node !is o0.a_2) {
                        throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                    }
                    target.invoke(node.s)
                    true
                }
            8 -> d.d_2(12, captured as p0.c_2)
            9 ->
                {
                    (captured as r0.q_2).a(obj as c3.g_2)
                    Unit
                }
            10 ->
                run {
                    val scope = obj as w0_2
                    val cols = captured as ArrayList<*>
                    val n = cols.size
                    for (i in 0 until n) {
                        w0_2.g(scope, cols[i] as x0_2, 0, 0)
                    }
                    Unit
                }
            11 ->
                run {
                    val table = captured as f0_2
                    val entry = obj as t4.j_2
                    val state = entry.l
                    val target = entry.f
                    target?.let {
                        state.a()
                        // When the stored value is the same as the target, the entry is returned
                        // as it is; otherwise a new value is built from the old one and the
                        // current state.
                        table.c(it)?.let { old -> if (old == it) entry else table.b().b(old, old.a(state.a())) }
                    }
                }
            12 ->
                run {
                    val reducer = captured as (Any?, Any?) -> Any?
                    val converter = u.d_2.j
                    val animation = obj as u.i_2
                    reducer.invoke(animation.e.getValue(), converter.b.invoke(animation.f))
                    Unit
                }
            13 ->
                run {
                    val context = captured as Context
                    val savedState = obj as Bundle?
                    val controller = a.a_2.n(context)
                    // The class loader is set before any nested bundle is read, so parcelled
                    // entries can be rebuilt with the context's classes.
                    savedState?.setClassLoader(controller.a.classLoader)

                    val navState = controller.b
                    val backStack = navState.m
                    if (savedState != null) {
                        if (savedState.containsKey("android-support-nav:controller:navigatorState")) {
                            navState.d = d0_2.B(savedState, "android-support-nav:controller:navigatorState")
                        } else {
                            navState.d = null
                        }
                        if (savedState.containsKey("android-support-nav:controller:backStack")) {
                            val savedBackStack = d0_2.C(savedState, "android-support-nav:controller:backStack")
                            navState.e = savedBackStack.toArray(arrayOfNulls<Bundle>(0))
                        } else {
                            navState.e = null
                        }
                        // Saved back stack states are cleared before restoring, so entries from an
                        // earlier state never survive a restore.
                        backStack.clear()
                        // Destination ids and entry ids are restored only as a pair, because each
                        // id is matched to the entry id at the same index.
                        if (savedState.containsKey("android-support-nav:controller:backStackDestIds") && savedState.containsKey("android-support-nav:controller:backStackIds")) {
                            val backStackIds =
                                savedState.getIntArray("android-support-nav:controller:backStackDestIds") ?: run {
                                    n5.s_2.U("android-support-nav:controller:backStackDestIds")
                                    throw NullPointerException()
                                }
                            val backStackEntryIds =
                                savedState.getStringArrayList("android-support-nav:controller:backStackIds") ?: run {
                                    n5.s_2.U("android-support-nav:controller:backStackIds")
                                    throw NullPointerException()
                                }
                            var index = 0
                            for (element in backStackIds) {
                                val next = index + 1
                                val destId = element
                                // This assumes the id list is at least as long as the destination
                                // id array; a shorter list throws IndexOutOfBoundsException.
                                val uuid = backStackEntryIds[index]
                                val hashMap = navState.l
                                // An empty id is stored as null.
                                hashMap.put(destId, if (uuid != "") uuid else null)
                                index = next
                            }
                        }
                        if (savedState.containsKey("android-support-nav:controller:backStackStates")) {
                            val backStackStateIds =
                                savedState.getStringArrayList("android-support-nav:controller:backStackStates") ?: run {
                                    n5.s_2.U("android-support-nav:controller:backStackStates")
                                    throw NullPointerException()
                                }
                            for (uuid2 in backStackStateIds) {
                                val stateKey = "android-support-nav:controller:backStackStates:" + uuid2
                                // A state id listed without its own bundle is skipped instead of
                                // failing the whole restore.
                                if (savedState.containsKey(stateKey)) {
                                    val savedStates = d0_2.C(savedState, "android-support-nav:controller:backStackStates:" + uuid2)
                                    val entries = ArrayDeque<t4.k_2>(savedStates.size)
                                    for (element2 in savedStates) {
                                        entries.addLast(t4.k_2(element2 as Bundle))
                                    }
                                    backStack.put(uuid2, entries)
                                }
                            }
                        }
                    }
                    if (savedState != null) {
                        val deepLinkHandled = savedState.getBoolean("android-support-nav:controller:deepLinkHandled", false)
                        // The key is read twice with opposite defaults; a missing key gives false
                        // then true, which yields null and ends up as false.
                        val handled = if (deepLinkHandled || !savedState.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                            deepLinkHandled
                        } else {
                            null
                        }
                        controller.e = handled ?: false
                    }
                    controller
                }
            14 -> (captured as f1_2).invoke()
            15 -> (captured as g1.j_2).b(obj as Int)
            16 ->
                run {
                    val node = captured as w.o_2
                    obj as r1.c_2
                    val shape = node.v
                    val drawResult: a2.i_2
                    // A border is drawn only for a non-negative width on a non-empty area.
                    if (obj.c() * shape >= 0f && t1.e_2.b(obj.e.d()) > 0f) {
                        // A zero width still draws a line one pixel wide.
                        val dpSize = if (j3.f_2.a(shape, 0f)) 1f else ceil(obj.c() * shape)

                        // The stroke is capped at half the smaller dimension, so on a 10x6 area a
                        // 5-pixel stroke is reduced to 3.
                        val halfDpSize = ceil(t1.e_2.b(obj.e.d()) / 2f)
                        val calculatedSize = min(dpSize, halfDpSize)
                        // The stroke is inset by half its width so that its outer edge lines up
                        // with the bounds; for example, a 4-pixel stroke gives a top-left of (2,
                        // 2).
                        val halfStroke = calculatedSize / 2f

                        // Offsets and sizes are two floats packed into one long.
                        val topLeft = (halfStroke.toRawBits().toLong() shl 32) or (halfStroke.toRawBits().toLong() and 4294967295L)
                        // Size shrinks by one full stroke width, half on each side; for example,
                        // 100x40 with a 4-pixel stroke becomes 96x36.
                        val nw = Float.fromBits((obj.e.d() shr 32).toInt()) - calculatedSize
                        val nh = Float.fromBits((obj.e.d() and 4294967295L).toInt()) - calculatedSize
                        val size = (nw.toRawBits().toLong() shl 32) or (nh.toRawBits().toLong() and 4294967295L)

                        val denom = calculatedSize * 2f
                        // The stroke is wide enough to cover the whole shape.
                        var fillsShape = false
                        // When twice the stroke is larger than the smaller side, the border covers
                        // the whole shape, so it is drawn as a fill.
                        if (denom > t1.e_2.b(obj.e.d())) {
                            fillsShape = true
                        }

                        val outline = node.x.a(obj.e.d(), obj.e.getLayoutDirection(), obj)

                        if (outline is a0_2) {
                            val brush = node.w
                            val path = outline.e
                            if (fillsShape) {
                                drawResult = obj.a(w.m_2(0, outline, brush))
                            } else {
                                var maskConfig = 0
                                var colorFilter: u1.l_2? = null
                                // With a brush, the mask uses config 1 and is tinted through the
                                // color filter; otherwise config 0 is used and no filter is
                                // applied.
                                if (brush != null) {
                                    colorFilter = u1.l_2(5, r_2.b(1f, brush.a))
                                    maskConfig = 1
                                }

                                val bounds = path.b()
                                val top = bounds.b
                                val left = bounds.a
                                if (node.u == null) {
                                    node.u = w.k_2()
                                }
                                val cache = node.u!!
                                var borderPath = cache.d
                                if (borderPath == null) {
                                    borderPath = u1.k_2.a()
                                    cache.d = borderPath
                                }
                                borderPath.d()
                                val rectLeft = bounds.a
                                val rectBottom = bounds.d
                                val rectRight = bounds.c
                                val rectTop = bounds.b
                                if (rectLeft.isNaN() || rectTop.isNaN() || rectRight.isNaN() || rectBottom.isNaN()) {
                                    u1.k_2.b("Invalid rectangle, make sure no value is NaN")
                                }
                                if (borderPath.b == null) {
                                    borderPath.b = RectF()
                                }
                                val native = borderPath.b!!
                                native.set(rectLeft, rectTop, rectRight, rectBottom)
                                borderPath.a.addRect(borderPath.b!!, Path.Direction.CCW)
                                // Combines the bounding rectangle with the outline path using op
                                // 0, so only the region between the outline and its bounds
                                // remains.
                                borderPath.c(borderPath, path, 0)
                                val maskRef = Ref.ObjectRef<Any?>()
                                val imageWidth = ceil(bounds.c - left).toInt()
                                val imageHeight = ceil(bounds.d - top).toInt()
                                val packedSize = (imageWidth.toLong() shl 32) or (imageHeight.toLong() and 4294967295L)
                                val maskState = node.u!!
                                var mask = maskState.a
                                var maskCanvas = maskState.b
                                val currentConfig = if (mask != null) x_2(mask.a()) else null
                                val configMatches: Boolean
                                // Config 0 counts as a match for any requested config; any other
                                // config must equal maskConfig exactly.
                                if (currentConfig == null || currentConfig.a != 0) {
                                    val currentConfig2 = if (mask != null) x_2(mask.a()) else null
                                    configMatches = currentConfig2 != null && maskConfig == currentConfig2.a
                                } else {
                                    configMatches = true
                                }
                                // Reuse the cached mask only if it exists, is large enough and has the right config.
                                if (mask == null || maskCanvas == null ||
                                    Float.fromBits((obj.e.d() shr 32).toInt()) > mask.a.width ||
                                    Float.fromBits((obj.e.d() and 4294967295L).toInt()) > mask.a.height ||
                                    !configMatches
                                ) {
                                    // The mask is created at the outline's bounds, rounded up to
                                    // whole pixels, and is then cached in node.u for later draws.
                                    mask = u1.f0_2.f(
                                        (packedSize shr 32).toInt(),
                                        (packedSize and 4294967295L).toInt(),
                                        maskConfig,
                                    )
                                    maskState.a = mask
                                    maskCanvas = u1.f0_2.a(mask)
                                    maskState.b = maskCanvas
                                }
                                var drawScope = maskState.c
                                if (drawScope == null) {
                                    drawScope = w1.b_2()
                                    maskState.c = drawScope
                                }
                                val transform = drawScope.f
                                val drawParams = drawScope.e
                                val unpacked = a.a_2.H(packedSize)
                                val layoutDirection = obj.e.getLayoutDirection()
                                // The draw scope is shared through the cache, so its density,
                                // direction, canvas and size are saved here and restored after
                                // drawing into the mask.
                                val oldDensity = drawParams.a
                                val oldLayoutDir = drawParams.b
                                val oldCanvas = drawParams.c
                                val oldSize = drawParams.d
                                drawParams.a = obj
                                drawParams.b = layoutDirection
                                drawParams.c = maskCanvas
                                drawParams.d = unpacked
                                maskCanvas.n()
                                // Clears the mask before each redraw, because a reused bitmap
                                // still holds the previous frame.
                                w1.d_2.j0(drawScope, r_2.b, 0L, unpacked, 58)
                                // Translates by the negative bounds origin so that the outline is
                                // drawn at the bitmap's top-left corner.
                                val leftOff = -left
                                val topOff = -top
                                (transform.b as s3.d_2).l(leftOff, topOff)
                                try {
                                    w1.d_2.l(drawScope, outline.e, brush, 0f, w1.h_2(denom, 0f, 0, 0, 30), 52)
                                    val rectW = Float.fromBits((drawScope.d() shr 32).toInt())
                                    val rectWPlus1 = 1f
                                    // Scales the inverted path up by one pixel in each direction
                                    // so that its edges overlap the stroke with no gap.
                                    val scaleX = (rectW + rectWPlus1) / Float.fromBits((drawScope.d() shr 32).toInt())
                                    val scaleY = (Float.fromBits((drawScope.d() and 4294967295L).toInt()) + rectWPlus1) / Float.fromBits((drawScope.d() and 4294967295L).toInt())
                                    val pivot = drawScope.R()
                                    val savedSize = transform.l()
                                    transform.d().n()
                                    try {
                                        (transform.b as s3.d_2).j(scaleX, scaleY, pivot)
                                        w1.d_2.l(drawScope, borderPath, brush, 0f, null, 28)
                                    } finally {
                                        // The canvas and transform are restored in finally blocks,
                                        // so an exception while drawing does not leave the scale
                                        // or translation applied.
                                        transform.d().l()
                                        transform.B(savedSize)
                                    }
                                } finally {
                                    (transform.b as s3.d_2).l(-leftOff, -topOff)
                                }
                                maskCanvas.l()
                                drawParams.a = oldDensity
                                drawParams.b = oldLayoutDir
                                drawParams.c = oldCanvas
                                drawParams.d = oldSize
                                // Prepares the bitmap before it is handed to the draw result that
                                // uses it as the image.
                                mask.a.prepareToDraw()
                                maskRef.element = mask
                                drawResult = obj.a(w.n_2(bounds, maskRef, packedSize, colorFilter))
                            }
                        } else if (outline is u1.c0_2) {
                            val brush = node.w
                            val roundRect = outline.e
                            // A simple rounded rectangle is drawn directly as a stroke; other
                            // rounded rectangles are built as paths.
                            if (p6.a_2.t(roundRect)) {
                                val cornerRadius = roundRect.e
                                val strokeStyle = w1.h_2(calculatedSize, 0f, 0, 0, 30)
                                drawResult = obj.a(w.l_2(fillsShape, brush, cornerRadius, halfStroke, calculatedSize, topLeft, size, strokeStyle))
                            } else {
                                if (node.u == null) {
                                    node.u = w.k_2()
                                }
                                val cache = node.u!!
                                var platform2 = cache.d
                                if (platform2 == null) {
                                    platform2 = u1.k_2.a()
                                    cache.d = platform2
                                }
                                platform2.d()
                                u1.i_2.a(platform2, roundRect)
                                if (!fillsShape) {
                                    // Cut the inner rounded rectangle out of the outer one.
                                    val scaledRect = u1.k_2.a()
                                    val scaledRight = roundRect.b() - calculatedSize
                                    val scaledBottom = roundRect.a() - calculatedSize
                                    // Inner corner radii are derived from the outer radii and the
                                    // stroke width, so the inner curve follows the outer one.
                                    val topLeftRadius = d0_2.a0(calculatedSize, roundRect.e)
                                    val topRightRadius = d0_2.a0(calculatedSize, roundRect.f)
                                    val bottomLeftRadius = d0_2.a0(calculatedSize, roundRect.h)
                                    val bottomRightRadius = d0_2.a0(calculatedSize, roundRect.g)
                                    val innerRect = t1.d_2(calculatedSize, calculatedSize, scaledRight, scaledBottom, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius)
                                    u1.i_2.a(scaledRect, innerRect)
                                    platform2.c(platform2, scaledRect, 0)
                                }
                                drawResult = obj.a(n0_2(29, platform2, brush))
                            }
                        } else {
                            if (outline !is b0_2) {
                                throw NoWhenBranchMatchedException()
                            }
                            val brush = node.w
                            // When the stroke fills the shape, the whole area is filled from the
                            // origin instead of stroking an inset rectangle.
                            val topLeft2 = if (fillsShape) 0L else topLeft
                            val size2 = if (fillsShape) obj.e.d() else size
                            val drawStyle: w1.e_2 = if (fillsShape) w1.g_2.a else w1.h_2(calculatedSize, 0f, 0, 0, 30)
                            drawResult = obj.a(u2_2(brush, topLeft2, size2, drawStyle))
                        }
                    } else {
                        drawResult = obj.a(z1_2(17))
                    }
                    drawResult
                }
            17 ->
                run {
                    val ref = captured as Ref.BooleanRef
                    val node = obj as d2_2
                    // Stops the traversal once a scrolling container has been found.
                    val found = if (ref.element) {
                        true
                    } else {
                        (node as y.x0_2).s
                    }
                    ref.element = found
                    !found
                }
            18 ->
                run {
                    val node = captured as c1_2
                    // Applies the whole pixels of the delta and keeps the fraction for the next call.
                    val start = obj as Float
                    val state = node.a
                    // The fractional remainder left over from the previous call is added before
                    // clamping, so sub-pixel deltas accumulate across calls instead of being lost.
                    val startScaled = state.h() + start + node.e
                    val clamped = n5.s_2.x(startScaled, 0f, node.d.h())
                    val startEndedAt = startScaled != clamped
                    val interpolated = clamped - state.h()
                    // Only a whole number of pixels is committed; for example, an interpolated
                    // value of 2.6 commits 3 and leaves -0.4 in node.e for the next call.
                    val toCommit = Math.round(interpolated)
                    state.i(state.h() + toCommit)
                    node.e = interpolated - toCommit
                    // When clamping cut the delta short, the amount actually used is returned
                    // instead of the full requested delta, so the caller can see how much was
                    // consumed.
                    if (startEndedAt) interpolated else start
                }
            19 ->
                run {
                    (captured as v0).invoke()
                    Unit
                }
            20 ->
                run {
                    val ref = captured as h1_2
                    obj as k2.w_2
                    ref.K.w = obj
                    // The check runs only when the flag was set, and the flag is always cleared
                    // afterward, so it happens at most once per setting.
                    if (ref.K.y_3) {
                        ref.K.F0()?.let { scope ->
                            if (!ref.K.G0(scope, ref.K.z)) {
                                ref.K.x = true
                                ref.K.H0()
                            }
                        }
                    }
                    ref.K.y_3 = false
                    Unit
                }
            else ->
                run {
                    val ref = captured as n1_2
                    val offset = obj as t1.b_2
                    // The result is wrapped again as the same position type that was passed in.
                    val relayoutPosition = ref.c(ref.k, offset.a, ref.j)
                    t1.b_2(relayoutPosition)
                }
        }
}
