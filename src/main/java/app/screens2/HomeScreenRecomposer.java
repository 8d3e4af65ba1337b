package app.screens2;

import net.draletec.rifq.data.AppData;

/**
 * Holds every home screen callback so the home screen can be redrawn later with the same handlers.
 */
public final class HomeScreenRecomposer implements n6.e_2 {

   public final AppData appData;
   public final n6.a_2 onBreathing;
   public final n6.a_2 onOcd;
   public final n6.a_2 onThoughtRecord;
   public final n6.a_2 onActivation;
   public final n6.a_2 onWorryTime;
   public final n6.a_2 onExposure;
   public final n6.a_2 onDhikr;
   public final n6.a_2 onSafetyPlan;
   public final n6.a_2 onChat;
   public final n6.a_2 onGrounding;
   public final n6.a_2 onVoiceNotes;
   public final n6.c_2 onArticle;

   /**
    * The changed argument is not stored; only the app data and callbacks are kept.
    */
   public HomeScreenRecomposer(
      AppData appData,
      n6.a_2 onBreathing,
      n6.a_2 onOcd,
      n6.a_2 onThoughtRecord,
      n6.a_2 onActivation,
      n6.a_2 onWorryTime,
      n6.a_2 onExposure,
      n6.a_2 onDhikr,
      n6.a_2 onSafetyPlan,
      n6.a_2 onChat,
      n6.a_2 onGrounding,
      n6.a_2 onVoiceNotes,
      n6.c_2 onArticle,
      int changed
   ) {
      this.appData = appData;
      this.onBreathing = onBreathing;
      this.onOcd = onOcd;
      this.onThoughtRecord = onThoughtRecord;
      this.onActivation = onActivation;
      this.onWorryTime = onWorryTime;
      this.onExposure = onExposure;
      this.onDhikr = onDhikr;
      this.onSafetyPlan = onSafetyPlan;
      this.onChat = onChat;
      this.onGrounding = onGrounding;
      this.onVoiceNotes = onVoiceNotes;
      this.onArticle = onArticle;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      b1.t_2 composerImpl = (b1.t_2) composer;
      int flags = b1.b_2.x(1);
      // The argument order must match the home screen's parameters exactly, since most arguments
      // share one callback type and a swap would still compile.
      ComposeScreensKt.HomeScreen(
         this.appData, this.onBreathing, this.onOcd, this.onThoughtRecord, this.onActivation, this.onWorryTime, this.onExposure, this.onDhikr,
         this.onSafetyPlan, this.onChat, this.onGrounding, this.onVoiceNotes, this.onArticle, composerImpl, flags
      );
      return a6.p_2.a;
   }
}
