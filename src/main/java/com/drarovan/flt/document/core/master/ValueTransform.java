package com.drarovan.flt.document.core.master;

import java.util.Collection;

/**
 * Maps one value, or each value of a collection, to another.
 */
interface ValueTransform {
   Object transform(Object value);

   /**
    * The collection counterpart of transform, mapping every value of the given collection.
    */
   Collection transformAll(Collection values);
}
