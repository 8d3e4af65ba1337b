/*
 * Composable content that draws one of eight screens selected by variant, each taking the same
 * onBack and onNext callbacks. The mapping is: 0 editThoughtRecord, 1 EntryContent, 2
 * ActivityCategories, 3 EntryForm, 4 EntryScreen, 5 EntryEditor, 6 RecordScreen, and any other
 * value showThoughtEntry. The constructor drops its changed argument and invoke ignores its own.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StepContentRenderer implements Function2 {
   public final int variant;
   public final Function0 onBack;
   public final Function1 onNext;

   public StepContentRenderer(Function0 onBack, Function1 onNext, int changed, int variant) {
      this.variant = variant;
      this.onBack = onBack;
      this.onNext = onNext;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      int variant = this.variant;
      Composer composerImpl = (Composer) composer;
      // Each case passes its own constant to updateChangedFlags: 7 for variants 0, 3, 4, 6 and the
      // default, and 1 for variants 1, 2 and 5. When reordering cases, keep each constant with its
      // screen call.
      switch (variant) {
         case 0 -> {
            int flags = RecomposeScopeImplKt.updateChangedFlags(7);
            ThoughtRecordScreenKt.editThoughtRecord(this.onBack, this.onNext, composerImpl, flags);
         }

         case 1 -> {
            int flags = RecomposeScopeImplKt.updateChangedFlags(1);
            MoodEntryScreen.EntryContent(this.onBack, this.onNext, composerImpl, flags);
         }

         case 2 -> {
            int flags = RecomposeScopeImplKt.updateChangedFlags(1);
            ComposeScreensKt.ActivityCategories(this.onBack, this.onNext, composerImpl, flags);
         }

         case 3 -> {
            int flags = RecomposeScopeImplKt.updateChangedFlags(7);
            ComposeScreensKt.EntryForm(this.onBack, this.onNext, composerImpl, flags);
         }

         case 4 -> {
            int flags = RecomposeScopeImplKt.updateChangedFlags(7);
            EntryScreensKt.EntryScreen(this.onBack, this.onNext, composerImpl, flags);
         }

         case 5 -> {
            int flags = RecomposeScopeImplKt.updateChangedFlags(1);
            ComposeScreensKt.EntryEditor(this.onBack, this.onNext, composerImpl, flags);
         }

         case 6 -> {
            int flags = RecomposeScopeImplKt.updateChangedFlags(7);
            RecordScreensKt.RecordScreen(this.onBack, this.onNext, composerImpl, flags);
         }

         // Any variant outside 0 to 6, negatives included, falls here.
         default -> {
            int flags = RecomposeScopeImplKt.updateChangedFlags(7);
            ThoughtScreenKt.showThoughtEntry(this.onBack, this.onNext, composerImpl, flags);
         }
      }

      return kotlin.Unit.INSTANCE;
   }
}
