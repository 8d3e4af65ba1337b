/*
 * Composable content that draws one submit button for either of two forms, with the button's
 * enabled state following a title text state. Variant 0 builds a SubmitCallback of variant 0 under
 * the task label. Any other variant builds one of variant 1 under the contact label. The title and
 * subtitle states become that callback's name and detail states, so their text is read when the
 * button is clicked, not when the callback is built.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PromptToggleLambda implements Function2 {
   public final int variant;
   public final Function1 onSubmit;
   public final MutableState titleState;
   public final MutableState subtitleState;

   public PromptToggleLambda(Function1 onSubmit, MutableState titleState, MutableState subtitleState, int variant) {
      this.variant = variant;
      this.onSubmit = onSubmit;
      this.titleState = titleState;
      this.subtitleState = subtitleState;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch (this.variant) {
         case 0: {
            Composer composerImpl = (Composer) composer;
            int changedFlags = (Integer) changed;
            // The body runs only when composerImpl.N returns true for bit 0 of the flags together
            // with the test that the low two bits differ from 2 (flags 2 passes false, flags 3
            // passes true). Otherwise composerImpl.Q() is called and no button is drawn on that
            // pass.
            if (!composerImpl.N(changedFlags & 1, (changedFlags & 3) != 2)) {
               composerImpl.Q();
            } else {
               MutableState title = this.titleState;
               // enabled is recomputed from the title state's current text on every pass through
               // this branch, so the button follows edits to the title.
               boolean enabled = !v6.f_2.h0((String) title.getValue());
               Function1 onSubmit = this.onSubmit;
               boolean callbackChanged = composerImpl.f(onSubmit);
               Object remembered = composerImpl.K();
               // rebuilds the click handler when the callback changed or nothing is remembered yet
               if (callbackChanged || remembered == b1.m_2.a) {
                  remembered = new SubmitCallback(onSubmit, title, this.subtitleState, 0);
                  composerImpl.f0(remembered);
               }

               y0.j_2.j((Function0) remembered, null, enabled, null, null, null, ComposeScreensKt.taskButtonLabel, composerImpl, 805306368, 506);
            }
            return kotlin.Unit.INSTANCE;
         }
         default: {
            Composer composerImpl = (Composer) composer;
            int changedFlags = (Integer) changed;
            if (!composerImpl.N(changedFlags & 1, (changedFlags & 3) != 2)) {
               composerImpl.Q();
            } else {
               MutableState title = this.titleState;
               boolean enabled = !v6.f_2.h0((String) title.getValue());
               Function1 onSubmit = this.onSubmit;
               boolean callbackChanged = composerImpl.f(onSubmit);
               Object remembered = composerImpl.K();
               if (callbackChanged || remembered == b1.m_2.a) {
                  remembered = new SubmitCallback(onSubmit, title, this.subtitleState, 1);
                  composerImpl.f0(remembered);
               }

               y0.j_2.j((Function0) remembered, null, enabled, null, null, null, ComposeScreensKt.contactButtonLabel, composerImpl, 805306368, 506);
            }
            return kotlin.Unit.INSTANCE;
         }
      }
   }
}
