/*
 * Click handler that hands one fixed selection to onSelect, chosen by variant. Variants 0 to 5
 * send string keys, 6 to 8 send a ScreeningType, and 9 onward send a ThemeMode. onSelect receives
 * these untyped, so each instance needs a callback that accepts the kind its variant sends; for
 * example, variant 7 sends ScreeningType.PHQ9.
 */
package app.screens2;

import net.draletec.rifq.data.ScreeningType;
import net.draletec.rifq.data.ThemeMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScreeningSelectAction implements Function0 {
   public final int variant;
   public final Function1 onSelect;

   public ScreeningSelectAction(Function1 onSelect, int variant) {
      this.variant = variant;
      this.onSelect = onSelect;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            this.onSelect.invoke("teen-corner");
            break;
         case 1:
            this.onSelect.invoke("ocd-basics");
            break;
         case 2:
            this.onSelect.invoke("reassurance-avoidance");
            break;
         case 3:
            this.onSelect.invoke("cbt-erp");
            break;
         case 4:
            this.onSelect.invoke("religious-ocd");
            break;
         case 5:
            this.onSelect.invoke("family-support");
            break;
         case 6:
            this.onSelect.invoke(ScreeningType.OCD_INDICATORS);
            break;
         case 7:
            this.onSelect.invoke(ScreeningType.PHQ9);
            break;
         case 8:
            this.onSelect.invoke(ScreeningType.GAD7);
            break;
         case 9:
            this.onSelect.invoke(ThemeMode.SYSTEM);
            break;
         case 10:
            this.onSelect.invoke(ThemeMode.LIGHT);
            break;
         // Every variant other than 0 to 10, including 11, larger values and negatives, selects
         // ThemeMode.DARK.
         default:
            this.onSelect.invoke(ThemeMode.DARK);
            break;
      }

      return kotlin.Unit.INSTANCE;
   }
}
