package unnamed;

/**
 * The kinds of problem that a run can report.
 */
public enum ProblemType {
    /**
     * The only kind of problem defined.
     */
    FILE_COMPARISON_FAILED
}
