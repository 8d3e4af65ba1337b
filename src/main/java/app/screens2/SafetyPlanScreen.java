package app.screens2;

import net.draletec.rifq.data.AppData;

/**
 * Holds every home screen callback so the home screen can be redrawn later with the same handlers.
 */
public final class SafetyPlanScreen implements n6.e_2 {

   public final AppData appData;
   public final n6.a_2 onBack;
   public final n6.a_2 onOpenCbt;
   public final n6.a_2 onOpenReligious;
   public final n6.a_2 onOpenFamily;
   public final n6.a_2 onOpenOcd;
   public final n6.a_2 onOpenPhq;
   public final n6.a_2 onOpenGad;
   public final n6.a_2 onOpenTheme;
   public final n6.a_2 onOpenSettings;
   public final n6.a_2 onOpenHelp;
   public final n6.a_2 onOpenAbout;
   public final n6.c_2 onSelect;

   /**
    * The changed argument is not stored; only the app data and callbacks are kept.
    */
   public SafetyPlanScreen(
      AppData appData,
      n6.a_2 onBack,
      n6.a_2 onOpenCbt,
      n6.a_2 onOpenReligious,
      n6.a_2 onOpenFamily,
      n6.a_2 onOpenOcd,
      n6.a_2 onOpenPhq,
      n6.a_2 onOpenGad,
      n6.a_2 onOpenTheme,
      n6.a_2 onOpenSettings,
      n6.a_2 onOpenHelp,
      n6.a_2 onOpenAbout,
      n6.c_2 onSelect,
      int changed
   ) {
      this.appData = appData;
      this.onBack = onBack;
      this.onOpenCbt = onOpenCbt;
      this.onOpenReligious = onOpenReligious;
      this.onOpenFamily = onOpenFamily;
      this.onOpenOcd = onOpenOcd;
      this.onOpenPhq = onOpenPhq;
      this.onOpenGad = onOpenGad;
      this.onOpenTheme = onOpenTheme;
      this.onOpenSettings = onOpenSettings;
      this.onOpenHelp = onOpenHelp;
      this.onOpenAbout = onOpenAbout;
      this.onSelect = onSelect;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      b1.t_2 composerImpl = (b1.t_2) composer;
      int flags = b1.b_2.x(1);
      // The argument order must match the home screen's parameters exactly, since most arguments
      // share one callback type and a swap would still compile.
      ComposeScreensKt.HomeScreen(
         this.appData, this.onBack, this.onOpenCbt, this.onOpenReligious, this.onOpenFamily, this.onOpenOcd, this.onOpenPhq, this.onOpenGad,
         this.onOpenTheme, this.onOpenSettings, this.onOpenHelp, this.onOpenAbout, this.onSelect, composerImpl, flags
      );
      return a6.p_2.a;
   }
}
