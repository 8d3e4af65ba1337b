/*
 * Composable content that, depending on variant, either draws a single button for onClick with one
 * of eight fixed labels or delegates to ActionScreen or ActionPanel. The button branches all pass
 * onClick, false and a label to y0.j_2.j, differing only in the label. ActionScreen and
 * ActionPanel receive onClick with flags from b1.b_2.x(1). Neither constructor keeps its changed
 * argument, and invoke reads changed only in the button branches.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentAction implements Function2 {
   public final int variant;
   public final Function0 onClick;

   public ScreenContentAction(Function0 onClick, int variant) {
      this.variant = variant;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch (this.variant) {
         // The variant-to-label mapping does not follow ordinal order: 0 gives first, 1 second, 4
         // third, 5 fourth, 6 fifth, 7 sixth, 8 seventh, and any other value except 2 and 3 gives
         // eighth. Renumbering a case changes which label appears.
         case 0: {
            Composer composerImpl = (Composer) composer;
            int changedFlags = (Integer) changed;
            // In this and every other button case, the button is drawn only when composerImpl.N
            // accepts bit 0 of changed and the test that the low two bits are not 2. Otherwise
            // composerImpl.Q() runs and nothing is drawn on that pass.
            if (!composerImpl.N(changedFlags & 1, (changedFlags & 3) != 2)) {
               composerImpl.Q();
            } else {
               j1.e_2 label = ComposeScreensKt.firstActionLabel;
               y0.j_2.j(this.onClick, null, false, null, null, null, label, composerImpl, 805306368, 510);
            }
            return kotlin.Unit.INSTANCE;
         }
         case 1: {
            Composer composerImpl = (Composer) composer;
            int changedFlags = (Integer) changed;
            if (!composerImpl.N(changedFlags & 1, (changedFlags & 3) != 2)) {
               composerImpl.Q();
            } else {
               j1.e_2 label = ComposeScreensKt.secondActionLabel;
               y0.j_2.j(this.onClick, null, false, null, null, null, label, composerImpl, 805306368, 510);
            }
            return kotlin.Unit.INSTANCE;
         }
         // Cases 2 and 3 ignore the changed argument and pass flags from b1.b_2.x(1). They break
         // to the shared Unit return at the end instead of returning inside the case.
         case 2: {
            Composer composerImpl = (Composer) composer;
            int flags = b1.b_2.x(1);
            ActionScreenKt.ActionScreen(this.onClick, composerImpl, flags);
            break;
         }
         case 3: {
            Composer composerImpl = (Composer) composer;
            int flags = b1.b_2.x(1);
            ComposeScreensKt.ActionPanel(this.onClick, composerImpl, flags);
            break;
         }
         case 4: {
            Composer composerImpl = (Composer) composer;
            int changedFlags = (Integer) changed;
            if (!composerImpl.N(changedFlags & 1, (changedFlags & 3) != 2)) {
               composerImpl.Q();
            } else {
               j1.e_2 label = ComposeScreensKt.thirdActionLabel;
               y0.j_2.j(this.onClick, null, false, null, null, null, label, composerImpl, 805306368, 510);
            }
            return kotlin.Unit.INSTANCE;
         }
         case 5: {
            Composer composerImpl = (Composer) composer;
            int changedFlags = (Integer) changed;
            if (!composerImpl.N(changedFlags & 1, (changedFlags & 3) != 2)) {
               composerImpl.Q();
            } else {
               j1.e_2 label = ComposeScreensKt.fourthActionLabel;
               y0.j_2.j(this.onClick, null, false, null, null, null, label, composerImpl, 805306368, 510);
            }
            return kotlin.Unit.INSTANCE;
         }
         case 6: {
            Composer composerImpl = (Composer) composer;
            int changedFlags = (Integer) changed;
            if (!composerImpl.N(changedFlags & 1, (changedFlags & 3) != 2)) {
               composerImpl.Q();
            } else {
               j1.e_2 label = ComposeScreensKt.fifthActionLabel;
               y0.j_2.j(this.onClick, null, false, null, null, null, label, composerImpl, 805306368, 510);
            }
            return kotlin.Unit.INSTANCE;
         }
         case 7: {
            Composer composerImpl = (Composer) composer;
            int changedFlags = (Integer) changed;
            if (!composerImpl.N(changedFlags & 1, (changedFlags & 3) != 2)) {
               composerImpl.Q();
            } else {
               j1.e_2 label = ComposeScreensKt.sixthActionLabel;
               y0.j_2.j(this.onClick, null, false, null, null, null, label, composerImpl, 805306368, 510);
            }
            return kotlin.Unit.INSTANCE;
         }
         case 8: {
            Composer composerImpl = (Composer) composer;
            int changedFlags = (Integer) changed;
            if (!composerImpl.N(changedFlags & 1, (changedFlags & 3) != 2)) {
               composerImpl.Q();
            } else {
               j1.e_2 label = ComposeScreensKt.seventhActionLabel;
               y0.j_2.j(this.onClick, null, false, null, null, null, label, composerImpl, 805306368, 510);
            }
            return kotlin.Unit.INSTANCE;
         }
         // Every variant outside 0 to 8, negatives included, lands here, so an unexpected variant
         // still shows a button, with the eighth label.
         default: {
            Composer composerImpl = (Composer) composer;
            int changedFlags = (Integer) changed;
            if (!composerImpl.N(changedFlags & 1, (changedFlags & 3) != 2)) {
               composerImpl.Q();
            } else {
               j1.e_2 label = ComposeScreensKt.eighthActionLabel;
               y0.j_2.j(this.onClick, null, false, null, null, null, label, composerImpl, 805306368, 510);
            }
            return kotlin.Unit.INSTANCE;
         }
      }
      return kotlin.Unit.INSTANCE;
   }

   /**
    * Accepts a changed value but stores only onClick and variant, giving the same instance as the
    * two-argument constructor.
    */
   public ScreenContentAction(Function0 onClick, int changed, int variant) {
      this.variant = variant;
      this.onClick = onClick;
   }
}
