package unnamed;

/**
 * A set of tree styles with a default style.
 */
public interface TreeStyleBaseApi
{
    /**
     * The default style of the set.
     */
    StyleElement getElement();

    void setElement(ReferenceHolder referenceHolder);
}
