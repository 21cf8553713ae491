package unnamed;

/**
 * A problem as it is reported: a summary, the details, and how severe it is.
 */
public interface ProblemReport {

    String getSummary();

    String getDetails();

    /**
     * Severity is also given by getSeverity.
     */
    boolean isWarningOnly();

    Severity getSeverity();
}
