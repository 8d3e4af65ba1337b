package app.screens2;

import java.util.ListIterator;

import net.draletec.rifq.data.ScreeningResult;
import net.draletec.rifq.data.ScreeningType;

/**
 * Records the chosen value for the current question, then either moves to the next question or,
 * after the last one, sums every answer into a result.
 */
public final class ScoreRecordAction implements n6.a_2 {
   public final l1.s_2 answers;
   public final int value;
   public final QuestionnaireSpec config;
   public final ScreeningType type;
   public final b1.m1_2 step;
   public final b1.g1_2 result;

   public ScoreRecordAction(l1.s_2 answers, int value, QuestionnaireSpec config, ScreeningType type, b1.m1_2 step, b1.g1_2 result) {
      this.answers = answers;
      this.value = value;
      this.config = config;
      this.type = type;
      this.step = step;
      this.result = result;
   }

   @Override
   public final Object invoke() {
      l1.s_2 answers = this.answers;
      b1.m1_2 step = this.step;
      boolean critical;
      // overwrite the answer for a revisited step, otherwise append it
      if (answers.size() > step.h()) {
         answers.set(step.h(), this.value);
      } else {
         answers.add(Integer.valueOf(this.value));
      }

      // The last question is reached when the step index is at or past the questions' last index;
      // for nine questions that is index 8.
      if (step.h() >= m5.d0_2.A(this.config.questions)) {
         ListIterator iterator = answers.listIterator();

         int sum;
         for (sum = 0; iterator.hasNext(); sum += ((Number) iterator.next()).intValue()) {
         }

         // for PHQ-9, flags a nonzero answer to the ninth question
         if (this.type == ScreeningType.PHQ9) {
            // Index 8 is the ninth answer; a missing answer counts as 0, so it is not flagged.
            Integer ninthAnswer = (Integer) b6.m_2.s0(answers, 8);
            critical = (ninthAnswer != null ? ninthAnswer.intValue() : 0) > 0;
         } else {
            critical = false;
         }
         this.result.setValue(new ScreeningResult(null, 0L, this.type, sum, critical, 3, null));
      } else {
         step.i(step.h() + 1);
      }

      return a6.p_2.a;
   }
}
