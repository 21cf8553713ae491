package unnamed;

import java.util.Comparator;

/**
 * Compares entries by their name, first ignoring case, then case-sensitively,
 * and finally by their id.
 */
class NameComparator implements Comparator {
   /**
    * Case-insensitive order first, then case-sensitive so "a" and "A" differ, then id, giving zero
    * only for equal ids.
    */
   public int compareNames(NamedEntry left, NamedEntry right) {
      int result = left.getName().compareToIgnoreCase(right.getName());
      if (result == 0) {
         result = left.getName().compareTo(right.getName());
      }
      if (result == 0) {
         result = left.getId().compareTo(right.getId());
      }
      return result;
   }

   @Override
   public int compare(Object o1, Object o2) {
      return compareNames((NamedEntry) o1, (NamedEntry) o2);
   }
}
