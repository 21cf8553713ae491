package unnamed;

/**
 * A source that feeds a mix.
 */
public interface MixSource {
}
