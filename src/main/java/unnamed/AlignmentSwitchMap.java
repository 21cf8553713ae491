/*
 * Builds two tables that map an enum ordinal to a case number from 1 to 3, one for
 * VerticalAlignment and one for HorizontalAlignment. Both are filled once in a static initializer.
 */
package unnamed;

// Maps alignment constants to the case indices used by switch statements.
class AlignmentSwitchMap
{

    static final int[] horizontalMap;
    /**
     * Sized from the enum's current constants, so each ordinal has a slot. Constants not set below
     * keep 0.
     */
    static final int[] verticalMap = new int[VerticalAlignment.values().length];

    static {
        // If a constant is missing, NoSuchFieldError is caught and its slot stays 0, so the
        // remaining entries are still filled.
        try {
            verticalMap[VerticalAlignment.TOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            verticalMap[VerticalAlignment.CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            verticalMap[VerticalAlignment.BOTTOM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // horizontalMap is final and has no initializer in its declaration, so it must be assigned
        // here before its entries are set.
        horizontalMap = new int[HorizontalAlignment.values().length];
        try {
            horizontalMap[HorizontalAlignment.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            horizontalMap[HorizontalAlignment.CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            horizontalMap[HorizontalAlignment.RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }

}
