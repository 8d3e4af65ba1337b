/*
 * Composable content that draws VoiceNoteComposables.RecordingPulseButton from the enabled flag,
 * progress value and click handler captured at construction. The constructor's changed argument is
 * not stored. invoke ignores its own changed argument and always passes flags from b1.b_2.x(1).
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorContent implements Function2 {
   public final boolean enabled;
   public final float progress;
   public final Function0 onClick;

   public ProgressIndicatorContent(boolean enabled, float progress, Function0 onClick, int changed) {
      this.enabled = enabled;
      this.progress = progress;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer composerImpl = (Composer) composer;
      int flags = b1.b_2.x(1);
      VoiceNoteComposables.RecordingPulseButton(this.enabled, this.progress, this.onClick, composerImpl, flags);
      return kotlin.Unit.INSTANCE;
   }
}
