package unnamed;

/**
 * An automation point to be repeated: its time and its value for a parameter.
 */
public interface PointTemplate
{
    double getTime();

    /**
     * Values can differ per parameter at the same time.
     */
    double getValueFor(NodeRef node);
}
