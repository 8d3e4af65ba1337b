/*
 * Composable content that draws DashboardComposables.showInfoCard with the title, subtitle, icon,
 * click handler, modifier and color captured at construction. The stored flags value is passed
 * through as the last argument, while the changed-flags argument is always b1.b_2.x(55). The
 * constructor's changed parameter and invoke's changed argument are both unused.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SessionContentAction implements Function2 {
   public final String title;
   public final String subtitle;
   public final a2.h_2 icon;
   public final Function0 onClick;
   public final n1.p_2 modifier;
   public final long color;
   public final int flags;

   public SessionContentAction(String title, String subtitle, a2.h_2 icon, Function0 onClick, n1.p_2 modifier, long color, int changed, int flags) {
      this.title = title;
      this.subtitle = subtitle;
      this.icon = icon;
      this.onClick = onClick;
      this.modifier = modifier;
      this.color = color;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer composerImpl = (Composer) composer;
      int changedFlags = b1.b_2.x(55);
      DashboardComposables.showInfoCard(this.title, this.subtitle, this.icon, this.onClick, this.modifier, this.color, composerImpl, changedFlags, this.flags);
      return kotlin.Unit.INSTANCE;
   }
}
