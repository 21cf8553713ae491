/*
 * Orders positions of the owning NameIndex by the names stored at those positions, using plain
 * String comparison.
 */
package unnamed;

class LowercaseNameComparator implements IndexComparator {
    /**
     * Reads the assertion status of NameIndex rather than of this class, so it follows the owner's
     * setting.
     */
    private static final boolean assertionsDisabled = !NameIndex.class.desiredAssertionStatus();
    final NameIndex owner;

    LowercaseNameComparator(NameIndex owner) {

        this.owner = owner;
    }

    @Override
    public boolean lessThan(int lhs, int rhs) {
        String lhsName = (String) this.owner.names.get(lhs);
        String rhsName = (String) this.owner.names.get(rhs);
        // With assertions on, both names must already be lowercase, because compareTo itself is
        // case-sensitive.
        if (!assertionsDisabled && !Assertions5.check(lhsName.toLowerCase().equals(lhsName))) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions5.check(rhsName.toLowerCase().equals(rhsName))) {
            throw new AssertionError();
        }

        return lhsName.compareTo(rhsName) < 0;
    }
}
