package unnamed;

/**
 * Base of the signal processors.
 */
public interface ProcessorBase {
}
