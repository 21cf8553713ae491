package unnamed;

/**
 * The input of a processing step: reads the entries a lookup asks for and returns how many it read.
 */
public interface ProcessInput {

    /**
     * Returns how many entries it read for the lookup.
     */
    int read(Lookup lookup);
}
