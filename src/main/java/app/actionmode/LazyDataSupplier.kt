/*
 * Produces menu data and anchor bounds on demand for a floating menu, selected by switchCase.
 * Cases 0 and 1 run a builder under the owner's state observer, using a string key and a scope.
 * They capture the builder's output in a Ref and return it cast to MenuItems or Rect. Case 2 is
 * the positioner that case 1 runs, mapping the data source's bounds into window coordinates.
 */
package app.actionmode

import androidx.lifecycle.x0_2
import app.actions.CapturingLambda
import app.contextmenu.MenuDataSource
import app.geometry.Rect
import app.measure.LayoutCoordinates
import app.menu.MenuItems
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref

class LazyDataSupplier(
    @JvmField val owner: FloatingMenuProvider,
    @JvmField val stateHolder: MenuDataSource,
    @JvmField val switchCase: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        when (switchCase) {
            0 -> {
                val owner = this.owner
                val scope = owner.dataObservationScope
                val builder = x0_2(15, stateHolder)
                val resultRef = Ref.ObjectRef<Any?>()
                // Reads made while building the menu data are observed under this key.
                owner.stateObserver.observeReads("dataBuilder", scope, CapturingLambda(17, resultRef, builder))
                // resultRef is read only after observeReads returns; if nothing was stored it is
                // still null and the uninitialized "result" exception is thrown.
                val result = resultRef.element
                if (result == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("result")
                }
                return result as MenuItems
            }
            1 -> {
                val owner = this.owner
                val scope = owner.positionObservationScope
                // Case 1 wraps a case 2 supplier so reads made while computing position are
                // recorded under the "positioner" key and the position scope.
                val positioner = LazyDataSupplier(owner, stateHolder, 2)
                val resultRef = Ref.ObjectRef<Any?>()
                owner.stateObserver.observeReads("positioner", scope, CapturingLambda(17, resultRef, positioner))
                val result = resultRef.element
                if (result == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("result")
                }
                return result as Rect
            }
            else -> {
                val coordinates = owner.coordinatesProvider.invoke() as LayoutCoordinates
                // Local bounds are shifted by the window position of local point 0L; e.g. bounds
                // at (10, 20) in coordinates whose origin sits at (100, 300) in the window become
                // (110, 320).
                return stateHolder.boundsIn(coordinates).translate(coordinates.localToWindow(0L))
            }
        }
    }
}
