package unnamed;

/**
 * Receives the changes that a ramp or an edit produces.
 */
public interface ChangeSink {
}
