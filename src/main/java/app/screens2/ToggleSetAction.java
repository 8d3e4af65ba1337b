/*
 * Click handler that edits a shared list of string keys. Variant 1 removes the key. Variant 0 and
 * every other variant toggle it, removing it when present and appending it at the end when absent.
 */
package app.screens2;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.jvm.functions.Function0;

public final class ToggleSetAction implements Function0 {
   public final int variant;
   public final String key;
   public final SnapshotStateList answers;

   public ToggleSetAction(int variant, String key, SnapshotStateList answers) {
      this.variant = variant;
      this.key = key;
      this.answers = answers;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0: {
            SnapshotStateList answers = this.answers;
            String key = this.key;
            // Example: with [a, b] and key a, the list becomes [b], and a second click gives [b,
            // a]. remove drops only the first matching entry, per the List contract.
            if (answers.contains(key)) {
               answers.remove(key);
            } else {
               answers.add(key);
            }
            return kotlin.Unit.INSTANCE;
         }
         case 1:
            // Removing a key that is absent leaves the list unchanged.
            this.answers.remove(this.key);
            return kotlin.Unit.INSTANCE;
         default: {
            SnapshotStateList answers = this.answers;
            String key = this.key;
            if (answers.contains(key)) {
               answers.remove(key);
            } else {
               answers.add(key);
            }
            return kotlin.Unit.INSTANCE;
         }
      }
   }
}
