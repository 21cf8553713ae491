package unnamed;

/**
 * The object whose label a label source reports.
 */
public interface LabelOwner {
}
