/*
 * Holds a home-screen call's inputs (the stored app data, twelve tool callbacks and an article
 * callback) and repeats that call when invoked as a two-argument function with a Composer. The
 * constructor only copies its arguments into final fields. invoke forwards them in the same order,
 * with flags built from a constant, to ComposeScreensKt.HomeScreen. Because the fields are final,
 * each invoke draws the screen with the inputs captured at construction.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import net.draletec.rifq.data.AppData;

/**
 * The twelve Function0 callbacks cannot be told apart by type, so their field order, constructor
 * order and the argument order in invoke must all match HomeScreen's parameters.
 */
public final class HomeScreenRecomposer implements Function2 {

   public final AppData appData;
   public final Function0 onBreathing;
   public final Function0 onOcd;
   public final Function0 onThoughtRecord;
   public final Function0 onActivation;
   public final Function0 onWorryTime;
   public final Function0 onExposure;
   public final Function0 onDhikr;
   public final Function0 onSafetyPlan;
   public final Function0 onChat;
   public final Function0 onGrounding;
   public final Function0 onVoiceNotes;
   /**
    * The only callback that takes an argument is onArticle, a Function1; its argument is whatever
    * HomeScreen passes when an article is chosen.
    */
   public final Function1 onArticle;

   public HomeScreenRecomposer(
      AppData appData,
      Function0 onBreathing,
      Function0 onOcd,
      Function0 onThoughtRecord,
      Function0 onActivation,
      Function0 onWorryTime,
      Function0 onExposure,
      Function0 onDhikr,
      Function0 onSafetyPlan,
      Function0 onChat,
      Function0 onGrounding,
      Function0 onVoiceNotes,
      Function1 onArticle,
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
      // A non-Composer first argument makes the cast throw; the second argument is not read, and
      // the flags come from updateChangedFlags(1).
      Composer composerImpl = (Composer) composer;
      int flags = RecomposeScopeImplKt.updateChangedFlags(1);
      ComposeScreensKt.HomeScreen(
         this.appData, this.onBreathing, this.onOcd, this.onThoughtRecord, this.onActivation, this.onWorryTime, this.onExposure, this.onDhikr,
         this.onSafetyPlan, this.onChat, this.onGrounding, this.onVoiceNotes, this.onArticle, composerImpl, flags
      );
      return Unit.INSTANCE;
   }
}
