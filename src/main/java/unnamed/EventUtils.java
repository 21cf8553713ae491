/*
 * Static helpers for automation events: a grid quantizer, null-tolerant containment checks for
 * three shape container types, and a lookup of a point shape's amount for a target. Two shared
 * static instances are also held: a grid quantizer and a value formatter.
 */
package unnamed;

import java.util.List;

public class EventUtils {

    // Snaps down to the nearest value of the form 4 * k + 1.
    public static long quantizeToGrid(final long data)
    {
        // Floor division, so values below 1 snap down as well: 10 gives 9, 5 gives 5, 0 gives -3.
        return Math.floorDiv(data - 1, 4) * 4 + 1;
    }

    /**
     * Built without a grid or settings, so snapForward and snapBackward return times unchanged,
     * while snapDown, snapUp, snapStart, snapEnd and snapToGrid still round onto the 4k + 1 lines
     * of quantizeToGrid.
     */
    public static final GridQuantizer quantizer = new GridSnapper();

    /**
     * A null container counts as not containing the target; the other two overloads follow the
     * same rule.
     */
    public static boolean containsTarget(final AutomationPointShapes automationPointShapes, final ShapeTarget target) {
        if (automationPointShapes == null) {
            return false;
        }
        return automationPointShapes.contains(target);
    }

    public static boolean containsTarget(final AutomationShapes automationShapes, final ShapeTarget target) {
        if (automationShapes == null) {
            return false;
        }
        return automationShapes.contains(target);
    }

    public static boolean containsTarget(final AutomationShaper automationShaper, final ShapeTarget target) {
        if (automationShaper == null) {
            return false;
        }
        return automationShaper.contains(target);
    }

    /**
     * Returns the amount of the first shape, in list order, whose slot target is the same object
     * as target; identity is used, not equals. Returns 0.0 when either argument is null or nothing
     * matches, so a stored amount of 0.0 cannot be told apart from no entry; use hasValueFor for
     * that.
     */
    public static double getValueFor(final AutomationPointShapes automationPointShapes, final ShapeTarget target) {
        if (automationPointShapes == null || target == null) {
            return 0.0;
        }
        // The cast is unchecked: a list holding other element types fails with ClassCastException
        // while iterating.
        for (final AutomationShape automationShape : (List<AutomationShape>) automationPointShapes.getShapes()) {
            if (automationShape.getSlot().getTarget() == target) {
                return automationShape.getAmount();
            }
        }
        return 0.0;
    }

    /**
     * Uses the same identity match as getValueFor, but reports only whether a match exists.
     */
    public static boolean hasValueFor(final AutomationPointShapes automationPointShapes, final ShapeTarget target) {
        if (automationPointShapes == null || target == null) {
            return false;
        }
        for (final AutomationShape automationShape : (List<AutomationShape>) automationPointShapes.getShapes()) {
            if (automationShape.getSlot().getTarget() == target) {
                return true;
            }
        }
        return false;
    }

    /**
     * Not final, so any code that reassigns it changes the formatter for every user.
     */
    public static ValueFormatter defaultFormatter = new DefaultValueFormatter();

}
