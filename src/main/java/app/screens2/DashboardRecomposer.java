package app.screens2;

import net.draletec.rifq.data.AppData;

/**
 * Holds the dashboard's app data and navigation callbacks so the dashboard can be redrawn with the
 * same handlers.
 */
public final class DashboardRecomposer implements n6.e_2 {
   public final AppData appData;
   public final n6.a_2 onCheckIn;
   public final n6.a_2 onBreathing;
   public final n6.a_2 onThoughtRecord;
   public final n6.a_2 onActivation;
   public final n6.a_2 onWorryTime;
   public final n6.a_2 onDhikr;
   public final n6.a_2 onCrisis;
   public final n6.a_2 onChat;
   public final n6.a_2 onGrounding;
   public final n6.a_2 onVoiceNotes;

   /**
    * The changed argument is not stored.
    */
   public DashboardRecomposer(AppData appData, n6.a_2 onCheckIn, n6.a_2 onBreathing, n6.a_2 onThoughtRecord, n6.a_2 onActivation, n6.a_2 onWorryTime, n6.a_2 onDhikr, n6.a_2 onCrisis, n6.a_2 onChat, n6.a_2 onGrounding, n6.a_2 onVoiceNotes, int changed) {
      this.appData = appData;
      this.onCheckIn = onCheckIn;
      this.onBreathing = onBreathing;
      this.onThoughtRecord = onThoughtRecord;
      this.onActivation = onActivation;
      this.onWorryTime = onWorryTime;
      this.onDhikr = onDhikr;
      this.onCrisis = onCrisis;
      this.onChat = onChat;
      this.onGrounding = onGrounding;
      this.onVoiceNotes = onVoiceNotes;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      b1.t_2 composerImpl = (b1.t_2) composer;
      int flags = b1.b_2.x(1);
      // The callbacks share one type, so the argument order here has to match the dashboard's
      // parameters by hand.
      DashboardComposables.DashboardContent(this.appData, this.onCheckIn, this.onBreathing, this.onThoughtRecord, this.onActivation, this.onWorryTime, this.onDhikr, this.onCrisis, this.onChat, this.onGrounding, this.onVoiceNotes, composerImpl, flags);
      return a6.p_2.a;
   }
}
