package app.screens2;

import net.draletec.rifq.data.AppData;

/**
 * Holds the dashboard's app data and navigation callbacks so the dashboard can be redrawn with the
 * same handlers.
 */
public final class SafetyPlanContent implements n6.e_2 {
   public final AppData appData;
   public final n6.a_2 onBack;
   public final n6.a_2 onOpenBasics;
   public final n6.a_2 onOpenAvoidance;
   public final n6.a_2 onOpenReligious;
   public final n6.a_2 onOpenFamily;
   public final n6.a_2 onOpenCbt;
   public final n6.a_2 onOpenOcd;
   public final n6.a_2 onOpenTheme;
   public final n6.a_2 onOpenSettings;
   public final n6.a_2 onOpenHelp;

   /**
    * The changed argument is not stored.
    */
   public SafetyPlanContent(AppData appData, n6.a_2 onBack, n6.a_2 onOpenBasics, n6.a_2 onOpenAvoidance, n6.a_2 onOpenReligious, n6.a_2 onOpenFamily, n6.a_2 onOpenCbt, n6.a_2 onOpenOcd, n6.a_2 onOpenTheme, n6.a_2 onOpenSettings, n6.a_2 onOpenHelp, int changed) {
      this.appData = appData;
      this.onBack = onBack;
      this.onOpenBasics = onOpenBasics;
      this.onOpenAvoidance = onOpenAvoidance;
      this.onOpenReligious = onOpenReligious;
      this.onOpenFamily = onOpenFamily;
      this.onOpenCbt = onOpenCbt;
      this.onOpenOcd = onOpenOcd;
      this.onOpenTheme = onOpenTheme;
      this.onOpenSettings = onOpenSettings;
      this.onOpenHelp = onOpenHelp;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      b1.t_2 composerImpl = (b1.t_2) composer;
      int flags = b1.b_2.x(1);
      // The callbacks share one type, so the argument order here has to match the dashboard's
      // parameters by hand.
      DashboardComposables.DashboardContent(this.appData, this.onBack, this.onOpenBasics, this.onOpenAvoidance, this.onOpenReligious, this.onOpenFamily, this.onOpenCbt, this.onOpenOcd, this.onOpenTheme, this.onOpenSettings, this.onOpenHelp, composerImpl, flags);
      return a6.p_2.a;
   }
}
