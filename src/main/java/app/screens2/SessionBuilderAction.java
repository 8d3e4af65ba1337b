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
   public final Object fearRating;
   public final Object sessionLevel;
   public final Object preRating;
   public final Object postRating;
   public final Object completedState;
   public final Object notesState;

   public SessionBuilderAction(n6.c_2 onResult, Object exposureStep, Object fearRating, Object sessionLevel, Object preRating, Object postRating, Object completedState, Object notesState, int variant) {
      this.variant = variant;
      this.onResult = onResult;
      this.exposureStep = exposureStep;
      this.fearRating = fearRating;
      this.sessionLevel = sessionLevel;
      this.preRating = preRating;
      this.postRating = postRating;
      this.completedState = completedState;
      this.notesState = notesState;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0: {
            ExposureStep step = (ExposureStep) this.exposureStep;
            b1.m1_2 fear = (b1.m1_2) this.fearRating;
            b1.m1_2 level = (b1.m1_2) this.sessionLevel;
            b1.m1_2 pre = (b1.m1_2) this.preRating;
            b1.m1_2 post = (b1.m1_2) this.postRating;
            b1.g1_2 completed = (b1.g1_2) this.completedState;
            b1.g1_2 notes = (b1.g1_2) this.notesState;
            String id = step.getId();
            String title = step.getTitle();
            // Each rating is read once here, so the session holds the values from the moment of
            // the click.
            int fearValue = fear.h();
            int levelValue = level.h();
            int preValue = pre.h();
            int postValue = post.h();
            boolean isCompleted = (Boolean) completed.getValue();
            // Notes are trimmed but the step id and title are used as they are.
            String notesText = v6.f_2.l0((String) notes.getValue()).toString();
            // The trailing 3 and null are passed as they stand alongside the other arguments.
            ExposureSession session = new ExposureSession(null, 0L, id, title, fearValue, levelValue, preValue, postValue, isCompleted, notesText, 3, null);
            this.onResult.invoke(session);
            break;
         }
         default: {
            // each list's current state record supplies the stored section
            SafetyPlan plan = new SafetyPlan(
               0L,
               l1.t_2.e((l1.s_2) this.exposureStep).c,
               l1.t_2.e((l1.s_2) this.fearRating).c,
               l1.t_2.e((l1.s_2) this.sessionLevel).c,
               l1.t_2.e((l1.s_2) this.preRating).c,
               l1.t_2.e((l1.s_2) this.postRating).c,
               l1.t_2.e((l1.s_2) this.completedState).c,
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
