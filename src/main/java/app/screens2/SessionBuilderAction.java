/*
 * Click handler that snapshots form state into a record and passes it to onResult. Variant 0 reads
 * an ExposureStep, four MutableIntState values and two MutableState values to build an
 * ExposureSession. Any other variant treats the same seven fields as SnapshotStateList instances
 * and builds a SafetyPlan from them. The fields are typed Object so one class can hold either
 * shape. The casts in invoke throw ClassCastException when the stored objects do not match the
 * variant.
 */
package app.screens2;

import net.draletec.rifq.data.ExposureSession;
import net.draletec.rifq.data.ExposureStep;
import net.draletec.rifq.data.SafetyPlan;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SessionBuilderAction implements Function0 {
   public final int variant;
   public final Function1 onResult;
   public final Object exposureStep;
   public final Object startRating;
   public final Object peakRating;
   public final Object endRating;
   public final Object durationState;
   public final Object resistedState;
   public final Object notesState;

   public SessionBuilderAction(Function1 onResult, Object exposureStep, Object startRating, Object peakRating, Object endRating, Object durationState, Object resistedState, Object notesState, int variant) {
      this.variant = variant;
      this.onResult = onResult;
      this.exposureStep = exposureStep;
      this.startRating = startRating;
      this.peakRating = peakRating;
      this.endRating = endRating;
      this.durationState = durationState;
      this.resistedState = resistedState;
      this.notesState = notesState;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0: {
            ExposureStep step = (ExposureStep) this.exposureStep;
            MutableIntState start = (MutableIntState) this.startRating;
            MutableIntState peak = (MutableIntState) this.peakRating;
            MutableIntState end = (MutableIntState) this.endRating;
            MutableIntState duration = (MutableIntState) this.durationState;
            MutableState resisted = (MutableState) this.resistedState;
            MutableState notes = (MutableState) this.notesState;
            // Every value is read when invoke runs, so the session reflects the state at the
            // moment of the click, not at construction.
            String id = step.getId();
            String title = step.getTitle();
            int startValue = start.h();
            int peakValue = peak.h();
            int endValue = end.h();
            int durationValue = duration.h();
            // Unboxing requires the resisted state to hold a non-null Boolean.
            boolean isResisted = (Boolean) resisted.getValue();
            String notesText = v6.f_2.l0((String) notes.getValue()).toString();
            // Values go into the session in this order: step id, step title, start, peak and end
            // values, duration, resisted flag and notes. The leading null and 0L and the trailing
            // 3 and null are the same for every session.
            ExposureSession session = new ExposureSession(null, 0L, id, title, startValue, peakValue, endValue, durationValue, isResisted, notesText, 3, null);
            this.onResult.invoke(session);
            break;
         }
         // The seven fields go into the plan in declared order, from exposureStep first to
         // notesState last, whatever their names suggest.
         default: {
            // each list's current state record supplies the stored section
            SafetyPlan plan = new SafetyPlan(
               0L,
               l1.t_2.e((SnapshotStateList) this.exposureStep).c,
               l1.t_2.e((SnapshotStateList) this.startRating).c,
               l1.t_2.e((SnapshotStateList) this.peakRating).c,
               l1.t_2.e((SnapshotStateList) this.endRating).c,
               l1.t_2.e((SnapshotStateList) this.durationState).c,
               l1.t_2.e((SnapshotStateList) this.resistedState).c,
               l1.t_2.e((SnapshotStateList) this.notesState).c,
               1,
               null
            );
            this.onResult.invoke(plan);
            break;
         }
      }
      return kotlin.Unit.INSTANCE;
   }
}
