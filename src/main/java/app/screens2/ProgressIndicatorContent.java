package app.screens2;

/**
 * Redraws the recording pulse button with the enabled flag and progress captured at construction.
 */
public final class ProgressIndicatorContent implements n6.e_2 {
   public final boolean enabled;
   public final float progress;
   public final n6.a_2 onClick;

   public ProgressIndicatorContent(boolean enabled, float progress, n6.a_2 onClick, int changed) {
      this.enabled = enabled;
      this.progress = progress;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      b1.t_2 composerImpl = (b1.t_2) composer;
      // Flags are computed fresh; the changed argument is not used.
      int flags = b1.b_2.x(1);
      VoiceNoteComposables.RecordingPulseButton(this.enabled, this.progress, this.onClick, composerImpl, flags);
      return a6.p_2.a;
   }
}
