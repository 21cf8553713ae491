package unnamed;

/**
 * The descriptor of a node kind, as the context of the features its nodes offer.
 */
public interface FeatureContext
{
}
