package unnamed;

/**
 * What a processing step tells its host to do next.
 */
public enum StepResult {
    /**
     * The only result: the host goes on driving the step.
     */
    CONTINUE
}
