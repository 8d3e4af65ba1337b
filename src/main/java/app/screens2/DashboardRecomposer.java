/*
 * Holds a dashboard call's inputs (the stored app data and ten tap callbacks) and repeats that
 * call when invoked as a two-argument function with a Composer. The constructor copies its
 * arguments into final fields. invoke passes them back in the same order, with flags built from a
 * constant, to DashboardComposables.DashboardContent. Nothing changes after construction, so every
 * call draws with the same data and callbacks.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import net.draletec.rifq.data.AppData;

/**
 * All callbacks share the type Function0, so both the field order and the argument order in invoke
 * must match DashboardContent's parameters: a swap still compiles but sends a tap to the wrong
 * tool.
 */
public final class DashboardRecomposer implements Function2 {
   public final AppData appData;
   public final Function0 onCheckIn;
   public final Function0 onBreathing;
   public final Function0 onThoughtRecord;
   public final Function0 onActivation;
   public final Function0 onWorryTime;
   public final Function0 onDhikr;
   public final Function0 onCrisis;
   public final Function0 onChat;
   public final Function0 onGrounding;
   public final Function0 onVoiceNotes;

   public DashboardRecomposer(AppData appData, Function0 onCheckIn, Function0 onBreathing, Function0 onThoughtRecord, Function0 onActivation, Function0 onWorryTime, Function0 onDhikr, Function0 onCrisis, Function0 onChat, Function0 onGrounding, Function0 onVoiceNotes, int changed) {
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
      // The first argument must be a Composer or the cast throws; the second argument is not read,
      // and the flags below come from RecomposeScopeImplKt.updateChangedFlags(1) instead.
      Composer composerImpl = (Composer) composer;
      int flags = RecomposeScopeImplKt.updateChangedFlags(1);
      DashboardComposables.DashboardContent(this.appData, this.onCheckIn, this.onBreathing, this.onThoughtRecord, this.onActivation, this.onWorryTime, this.onDhikr, this.onCrisis, this.onChat, this.onGrounding, this.onVoiceNotes, composerImpl, flags);
      return Unit.INSTANCE;
   }
}
