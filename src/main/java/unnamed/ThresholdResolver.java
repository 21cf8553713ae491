/*
 * Snaps a time position to points taken from a source: the two ends of its time range and its
 * markers. snapToBounds returns the candidate nearest the position. The ceiling methods return the
 * smallest candidate after the position and the floor methods return the largest candidate before
 * it. They take range ends that lie strictly beyond the position plus one marker from a SnapMath
 * lookup, and the Secondary variants use the secondary lookups. Every method returns the position
 * itself when there is no candidate, and negative infinity when no source is held.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

public class ThresholdResolver extends SnapResolver {
   private final SnapSource source;
   private Function converter;

   public ThresholdResolver(SnapSource source, Function converter) {
      // This check runs only when assertions are enabled; otherwise a null source is kept and
      // every method returns negative infinity.
      assert Checks.check(source != null);

      this.source = source;
      this.converter = converter;
   }

   @Override
   public double snapToBounds(double position) {
      if (this.source == null) {
         return Double.NEGATIVE_INFINITY;
      } else {
         List<Double> candidates = new ArrayList<>();
         TimeRange range = this.source.getTimeRange();
         if (range != null) {
            // Both range ends are offered as they are, so either can win when it lies nearest to
            // the position.
            candidates.add(range.getStart());
            candidates.add(range.getEnd());
         }

         // Only the single nearest marker joins the candidates; the final pick below compares it
         // against the range ends.
         Double nearest = SnapMath.findNearest(this.source.getMarkers().stream().map(marker -> marker.getPosition()).toList(), position);
         if (nearest != null) {
            candidates.add(nearest);
         }

         if (candidates.isEmpty()) {
            // With no range and no marker, position 4.0 comes back as 4.0.
            return position;
         } else {
            return SnapMath.findNearest(candidates, position);
         }
      }
   }

   @Override
   public double findCeiling(double position) {
      if (this.source == null) {
         return Double.NEGATIVE_INFINITY;
      } else {
         List<Double> candidates = new ArrayList<>();
         TimeRange range = this.source.getTimeRange();
         if (range != null) {
            // The test is strict, so a range end equal to the position is left out. For position
            // 2.0, range 2.0–8.0 and next marker 5.0, the candidates are 8.0 and 5.0, and the
            // result is 5.0.
            if (range.getStart() > position) {
               candidates.add(range.getStart());
            }

            if (range.getEnd() > position) {
               candidates.add(range.getEnd());
            }
         }

         SnapMarker marker = SnapMath.findNext(this.source.getMarkers(), position);
         if (marker != null) {
            candidates.add(marker.getPosition());
         }

         if (candidates.isEmpty()) {
            return position;
         } else {
            // The smallest candidate is the first point after the position.
            return Collections.min(candidates);
         }
      }
   }

   @Override
   public double findCeilingSecondary(double position) {
      if (this.source == null) {
         return Double.NEGATIVE_INFINITY;
      } else {
         List<Double> candidates = new ArrayList<>();
         TimeRange range = this.source.getTimeRange();
         if (range != null) {
            if (range.getStart() > position) {
               candidates.add(range.getStart());
            }

            if (range.getEnd() > position) {
               candidates.add(range.getEnd());
            }
         }

         // Same as findCeiling except that the marker comes from the secondary next-marker lookup.
         SnapMarker marker = SnapMath.findNextSecondary(this.source.getMarkers(), position);
         if (marker != null) {
            candidates.add(marker.getPosition());
         }

         if (candidates.isEmpty()) {
            return position;
         } else {
            return Collections.min(candidates);
         }
      }
   }

   @Override
   public double findFloor(double position) {
      if (this.source == null) {
         return Double.NEGATIVE_INFINITY;
      } else {
         List<Double> candidates = new ArrayList<>();
         TimeRange range = this.source.getTimeRange();
         if (range != null) {
            // For position 6.0, range 2.0–8.0 and previous marker 4.5, the candidates are 2.0 and
            // 4.5, and the result is 4.5.
            if (range.getStart() < position) {
               candidates.add(range.getStart());
            }

            if (range.getEnd() < position) {
               candidates.add(range.getEnd());
            }
         }

         SnapMarker marker = SnapMath.findPrevious(this.source.getMarkers(), position);
         if (marker != null) {
            candidates.add(marker.getPosition());
         }

         if (candidates.isEmpty()) {
            return position;
         } else {
            // The largest candidate below the position is the nearest one before it.
            return Collections.max(candidates);
         }
      }
   }

   @Override
   public double findFloorSecondary(double position) {
      if (this.source == null) {
         return Double.NEGATIVE_INFINITY;
      } else {
         List<Double> candidates = new ArrayList<>();
         TimeRange range = this.source.getTimeRange();
         if (range != null) {
            if (range.getStart() < position) {
               candidates.add(range.getStart());
            }

            if (range.getEnd() < position) {
               candidates.add(range.getEnd());
            }
         }

         // Same as findFloor except that the marker comes from the secondary previous-marker
         // lookup.
         SnapMarker marker = SnapMath.findPreviousSecondary(this.source.getMarkers(), position);
         if (marker != null) {
            candidates.add(marker.getPosition());
         }

         if (candidates.isEmpty()) {
            return position;
         } else {
            return Collections.max(candidates);
         }
      }
   }
}
