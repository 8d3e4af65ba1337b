/*
 * Runs one of four actions that apply a stored int index to a stored target, with the variant
 * choosing how target is cast. Variants 0 and 1 write the index into a MutableIntState or pass it
 * boxed to a Function1, and return Unit. Variant 2 and the default return a value computed from
 * the target instead. The two constructors differ only in parameter order.
 */
package app.screens2;

import androidx.compose.runtime.MutableIntState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.draletec.rifq.data.VoiceNote;

public final class IndexedAction implements Function0 {
   public final int variant;
   public final int index;
   public final Object target;

   public IndexedAction(int index, Object target, int variant) {
      this.variant = variant;
      this.index = index;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            ((MutableIntState) this.target).setIntValue(this.index);
            return kotlin.Unit.INSTANCE;
         case 1:
            ((Function1) this.target).invoke(Integer.valueOf(this.index));
            return kotlin.Unit.INSTANCE;
         case 2:
            // Example: index 1500 with a 6000 ms duration gives 0.25 before it goes to n5.s_2.x
            // with 0 and 1. Because this is float division, a zero duration yields Infinity or NaN
            // rather than an exception.
            VoiceNote note = (VoiceNote) this.target;
            // playback position as a fraction of the note's duration
            return n5.s_2.x((float) this.index / note.getDurationMs(), 0.0F, 1.0F);
         default:
            return ((x2.j0_2) ((c1.l0_2) this.target).e).b.d(this.index);
      }
   }

   public IndexedAction(Object target, int index, int variant) {
      this.variant = variant;
      this.target = target;
      this.index = index;
   }
}
