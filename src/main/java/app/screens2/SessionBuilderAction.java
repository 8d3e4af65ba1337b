package app.screens2;

import net.draletec.rifq.data.ExposureSession;
import net.draletec.rifq.data.ExposureStep;
import net.draletec.rifq.data.SafetyPlan;

/**
 * The seven slots are untyped because the variants read them differently: variant 0 treats them as
 * a step plus rating and text states, while any other variant treats all seven as lists.
 */
public final class SessionBuilderAction implements n6.a_2 {
   public final int variant;
   public final n6.c_2 onResult;
   public final Object exposureStep;
   public final Object startRating;
   public final Object peakRating;
   public final Object endRating;
   public final Object durationState;
   public final Object resistedState;
   public final Object notesState;

   public SessionBuilderAction(n6.c_2 onResult, Object exposureStep, Object startRating, Object peakRating, Object endRating, Object durationState, Object resistedState, Object notesState, int variant) {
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
            b1.m1_2 start = (b1.m1_2) this.startRating;
            b1.m1_2 peak = (b1.m1_2) this.peakRating;
            b1.m1_2 end = (b1.m1_2) this.endRating;
            b1.m1_2 duration = (b1.m1_2) this.durationState;
            b1.g1_2 resisted = (b1.g1_2) this.resistedState;
            b1.g1_2 notes = (b1.g1_2) this.notesState;
            String id = step.getId();
            String title = step.getTitle();
            // Each rating is read once here, so the session holds the values from the moment of
            // the click.
            int startValue = start.h();
            int peakValue = peak.h();
            int endValue = end.h();
            int durationValue = duration.h();
            boolean isResisted = (Boolean) resisted.getValue();
            // Notes are trimmed but the step id and title are used as they are.
            String notesText = v6.f_2.l0((String) notes.getValue()).toString();
            // The trailing 3 and null are passed as they stand alongside the other arguments.
            ExposureSession session = new ExposureSession(null, 0L, id, title, startValue, peakValue, endValue, durationValue, isResisted, notesText, 3, null);
            this.onResult.invoke(session);
            break;
         }
         default: {
            // each list's current state record supplies the stored section
            SafetyPlan plan = new SafetyPlan(
               0L,
               l1.t_2.e((l1.s_2) this.exposureStep).c,
               l1.t_2.e((l1.s_2) this.startRating).c,
               l1.t_2.e((l1.s_2) this.peakRating).c,
               l1.t_2.e((l1.s_2) this.endRating).c,
               l1.t_2.e((l1.s_2) this.durationState).c,
               l1.t_2.e((l1.s_2) this.resistedState).c,
               l1.t_2.e((l1.s_2) this.notesState).c,
               1,
               null
            );
            this.onResult.invoke(plan);
            break;
         }
      }
      return a6.p_2.a;
   }
}
