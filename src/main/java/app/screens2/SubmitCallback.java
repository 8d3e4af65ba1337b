/*
 * Click handler that builds a record from two text states and passes it to onSubmit, reading the
 * texts only when invoked. Variant 0 builds an ActivityTask, and any other variant builds a
 * SafetyContact.
 */
package app.screens2;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import net.draletec.rifq.data.ActivityTask;
import net.draletec.rifq.data.SafetyContact;

public final class SubmitCallback implements Function0 {
   public final int variant;
   public final Function1 onSubmit;
   public final MutableState nameState;
   public final MutableState detailState;

   public SubmitCallback(Function1 onSubmit, MutableState nameState, MutableState detailState, int variant) {
      this.variant = variant;
      this.onSubmit = onSubmit;
      this.nameState = nameState;
      this.detailState = detailState;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0: {
            // Only the name is trimmed here, so "  Walk " becomes "Walk", while the detail text
            // goes into the task unchanged.
            String name = StringsKt.trim((String) this.nameState.getValue()).toString();
            String detail = (String) this.detailState.getValue();
            ActivityTask task = new ActivityTask(null, 0L, name, detail, null, null, null, 115, null);
            this.onSubmit.invoke(task);
            break;
         }
         default: {
            String name = StringsKt.trim((String) this.nameState.getValue()).toString();
            // For a contact, both the name and the detail are trimmed.
            String detail = StringsKt.trim((String) this.detailState.getValue()).toString();
            SafetyContact contact = new SafetyContact(name, detail);
            this.onSubmit.invoke(contact);
            break;
         }
      }
      return kotlin.Unit.INSTANCE;
   }
}
