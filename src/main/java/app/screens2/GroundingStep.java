/*
 * Immutable value holding a sense label, a count, a prompt and a helper text, with value-based
 * equality, hashing and a readable string form. equals and hashCode both read the same four
 * fields.
 */
package app.screens2;

public final class GroundingStep {

   public final int count;
   public final String sense;
   public final String prompt;
   public final String helper;

   public GroundingStep(String sense, int count, String prompt, String helper) {
      this.count = count;
      this.sense = sense;
      this.prompt = prompt;
      this.helper = helper;
   }

   @Override
   public final boolean equals(Object value) {
      // Identity returns true at once. A null or non-GroundingStep argument is unequal. Otherwise
      // count is compared before the three strings. Each string comparison calls equals on this
      // object's field, so sense, prompt and helper are expected to be non-null.
      if (this != value) {
         if (!(value instanceof GroundingStep)) {
            return false;
         } else {
            GroundingStep other = (GroundingStep) value;
            if (this.count != other.count) {
               return false;
            } else if (!this.sense.equals(other.sense)) {
               return false;
            } else if (!this.prompt.equals(other.prompt)) {
               return false;
            } else {
               return this.helper.equals(other.helper);
            }
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // folds each field's hash into the running value
      int hash = Integer.hashCode(this.count) * 31;
      hash = a2.i0_2.f(this.sense, hash, 31);
      hash = a2.i0_2.f(this.prompt, hash, 31);
      return this.helper.hashCode() + hash;
   }

   @Override
   public final String toString() {
      return "GroundingStep(count="
         + this.count
         + ", sense="
         + this.sense
         + ", prompt="
         + this.prompt
         + ", helper="
         + this.helper
         + ")";
   }
}
