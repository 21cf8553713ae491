/*
 * Adds a filter that keeps only page elements belonging to the given page; every other item is
 * rejected.
 */
package com.drarovan.flt.document.core.master.device;

import java.util.function.Predicate;

import unnamed.FilterContributor;
import unnamed.FilterBuilder;
import unnamed.FilterItem;

class DeviceOwnerFilter extends FilterContributor {
   private final Page page;

   public DeviceOwnerFilter(Page page) {
      this.page = page;
   }

   @Override
   public void apply(FilterBuilder filterBuilder) {
      filterBuilder.addFilter((Predicate<FilterItem>) item -> {
         if (item instanceof PageElement) {
            // Pages are compared by identity, so an equal but distinct page object does not match.
            return ((PageElement)item).getPage() == this.page;
         } else {
            return false;
         }
      });
   }
}
