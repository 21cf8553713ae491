package unnamed;

/**
 * An attribute of a node that an edit works on, with the curve of its values.
 */
public interface Attribute extends ChangeContext
{
    /**
     * The curve of the attribute's values, which an edit changes.
     */
    Curve getCurve();
}
