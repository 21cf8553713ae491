/*
 * A ValueTransform that changes nothing. transform returns its argument, and transformAll returns
 * the same collection instance it was given.
 */
package com.drarovan.flt.document.core.master;

import java.util.Collection;

class IdentityTransform implements ValueTransform {
   @Override
   public Object transform(Object value) {
      return value;
   }

   @Override
   public Collection transformAll(Collection values) {
      return values;
   }
}
