/*
 * Provides one shared K1.Options value. Its equals returns true for the same reference and false
 * for any non-instance; for other instances it combines five ImageUtils.areEqual checks on null
 * pairs. Its hashCode is fixed.
 */
package app.auth;

import N1.ImageUtils;

import java.util.Arrays;

public final class DefaultSignInOptions implements K1.Options {
   public static final DefaultSignInOptions INSTANCE = new DefaultSignInOptions();

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof DefaultSignInOptions)) {
         return false;
      } else {
         return ImageUtils.areEqual(null, null)
            && ImageUtils.areEqual(null, null)
            && ImageUtils.areEqual(null, null)
            && ImageUtils.areEqual(null, null)
            && ImageUtils.areEqual(null, null);
      }
   }

   @Override
   public final int hashCode() {
      // The array holds only constants, four false flags and five nulls, so every call returns the
      // same hash.
      Object[] values = new Object[]{Boolean.valueOf(false), Boolean.valueOf(false), null, Boolean.valueOf(false), Boolean.valueOf(false), null, null, null, null};
      return Arrays.hashCode(values);
   }
}
