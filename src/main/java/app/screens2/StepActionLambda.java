/*
 * Composable content that draws ThoughtScreenKt.showThoughtHistory from a captured list of steps
 * and three callbacks. Both switch branches make the identical call with flags from
 * RecomposeScopeImplKt.updateChangedFlags(1), so the variant value does not change what is drawn.
 * The constructor's changed parameter is not stored, and invoke ignores its changed argument.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StepActionLambda implements Function2 {
   public final int variant;
   /**
    * The list is passed on as given; this class neither copies nor reads it.
    */
   public final List $steps;
   public final Function0 $onSelect;
   public final Function1 $onSave;
   public final Function1 $onDelete;

   public StepActionLambda(List steps, Function0 onSelect, Function1 onSave, Function1 onDelete, int changed, int variant) {
      this.variant = variant;
      this.$steps = steps;
      this.$onSelect = onSelect;
      this.$onSave = onSave;
      this.$onDelete = onDelete;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch (this.variant) {
         case 0: {
            Composer composerImpl = (Composer) composer;
            int flags = RecomposeScopeImplKt.updateChangedFlags(1);
            ThoughtScreenKt.showThoughtHistory(this.$steps, this.$onSelect, this.$onSave, this.$onDelete, composerImpl, flags);
            break;
         }
         default: {
            Composer composerImpl = (Composer) composer;
            int flags = RecomposeScopeImplKt.updateChangedFlags(1);
            ThoughtScreenKt.showThoughtHistory(this.$steps, this.$onSelect, this.$onSave, this.$onDelete, composerImpl, flags);
            break;
         }
      }
      return kotlin.Unit.INSTANCE;
   }
}
