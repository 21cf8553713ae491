package unnamed;

/**
 * A value that lies between a minimum and the next value and can be interpolated towards it.
 */
public interface Interpolatable
{
    double getMinimum();

    /** The value as a double, relative to the node. */
    double getScalar(NodeRef ref);

    /** Whether the two values are equal. */
    boolean isEqualValue(Interpolatable a, Interpolatable b, NodeRef ref);

    /** Takes the value of the source. */
    void setValueFrom(Interpolatable source);

    /** The value at t on the way to the other value. */
    Interpolatable interpolate(Interpolatable other, double t, NodeRef ref);
}
