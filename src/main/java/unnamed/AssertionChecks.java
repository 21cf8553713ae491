/*
 * Gives any implementing type a set of condition checks that report to the checker it supplies
 * through getAssertionChecker. Each check method returns true at once when its condition holds.
 * Only on failure does it fetch the checker and return the result of its check call, passing a
 * fixed tag string, a severity and a message. The two fail methods skip the condition and always
 * report.
 */
package unnamed;

/**
 * Assertion helpers that pass failed conditions, with a severity, to an assertion checker.
 */
public interface AssertionChecks {

    default boolean checkMajor(boolean condition, String text) {
        // Because || short-circuits, a true condition never calls getAssertionChecker, so
        // condition is always false by the time it reaches check.
        return condition || getAssertionChecker().check("dana", Severity.MAJOR
                , condition, text);
    }

    /**
     * Same, but with text unspecified.
     */
    default boolean checkMajorPlain(boolean condition) {
        return condition || getAssertionChecker().check("dana", Severity.MAJOR
                , condition, "");
    }

    default boolean checkCritical(boolean condition) {
        return condition || getAssertionChecker().check("dana", Severity.CRITICAL,
                condition, "");
    }

    default boolean checkMajorAlt(boolean condition) {
        return condition || getAssertionChecker().check("evan", Severity.MAJOR
                , condition, "");
    }

    default boolean checkMajorOther(boolean condition) {
        return condition || getAssertionChecker().check("finn", Severity.MAJOR
                , condition, "");
    }

    default boolean failMajor(String text) {
        // The text gets a prefix, so a text of "x" is reported as "Illegal state: x" with the
        // condition set to false.
        return getAssertionChecker().check("finn", Severity.MAJOR, false,
                "Illegal state: " + text);
    }

    default boolean checkTrivial(boolean condition, String text) {
        return condition || getAssertionChecker().check("finn", Severity.TRIVIAL
                , condition, text);
    }

    default boolean checkMajorFallback(boolean condition) {
        return condition || getAssertionChecker().check("gale", Severity.MAJOR
                , condition, "");
    }

    default boolean checkMajorBackup(boolean condition) {
        return condition || getAssertionChecker().check("hale", Severity.MAJOR
                , condition, "");
    }


    default boolean checkMajorExtra(boolean condition) {
        return condition || getAssertionChecker().check("ives", Severity.MAJOR
                , condition, "");
    }

    default boolean failMajorAlt(String text) {
        return getAssertionChecker().check("ives", Severity.MAJOR, false,
                "Illegal state: " + text);
    }


    AssertionChecker getAssertionChecker();
}
