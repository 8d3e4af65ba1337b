/*
 * Records one questionnaire answer, then either advances the step or totals all answers into a
 * ScreeningResult stored in result. The totalling happens once step.h() reaches m5.d0_2.A of the
 * questions. The answers list and step state are shared with the code that built this action. Each
 * value is placed at the index step.h() returns.
 */
package app.screens2;

import java.util.ListIterator;

import net.draletec.rifq.data.ScreeningResult;
import net.draletec.rifq.data.ScreeningType;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.jvm.functions.Function0;

public final class ScoreRecordAction implements Function0 {
   public final SnapshotStateList answers;
   public final int value;
   public final QuestionnaireSpec config;
   public final ScreeningType type;
   public final MutableIntState step;
   public final MutableState result;

   public ScoreRecordAction(SnapshotStateList answers, int value, QuestionnaireSpec config, ScreeningType type, MutableIntState step, MutableState result) {
      this.answers = answers;
      this.value = value;
      this.config = config;
      this.type = type;
      this.step = step;
      this.result = result;
   }

   @Override
   public final Object invoke() {
      SnapshotStateList answers = this.answers;
      MutableIntState step = this.step;
      boolean critical;
      // overwrite the answer for a revisited step, otherwise append it
      if (answers.size() > step.h()) {
         // Example: with step.h() at 2 and three stored answers, index 2 is replaced. With only
         // two answers, the value is appended as the third.
         answers.set(step.h(), this.value);
      } else {
         answers.add(Integer.valueOf(this.value));
      }

      if (step.h() >= m5.d0_2.A(this.config.questions)) {
         ListIterator iterator = answers.listIterator();

         int sum;
         // The sum covers every entry in the list, so answers 1, 2 and 3 total 6.
         for (sum = 0; iterator.hasNext(); sum += ((Number) iterator.next()).intValue()) {
         }

         // for PHQ-9, flags a nonzero answer to the ninth question
         if (this.type == ScreeningType.PHQ9) {
            Integer ninthAnswer = (Integer) b6.m_2.s0(answers, 8);
            // A null from b6.m_2.s0 counts as 0, which leaves critical false.
            critical = (ninthAnswer != null ? ninthAnswer.intValue() : 0) > 0;
         } else {
            critical = false;
         }
         this.result.setValue(new ScreeningResult(null, 0L, this.type, sum, critical, 3, null));
      } else {
         step.i(step.h() + 1);
      }

      return kotlin.Unit.INSTANCE;
   }
}
