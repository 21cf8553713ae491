package unnamed;

/**
 * Hosts processing steps.
 */
public interface StepHost {
}
