package unnamed;

/**
 * What a view does with a pointer gesture: the press, the drags and the release.
 */
public interface PointerInteraction
{
    /**
     * Expected order: one press, any number of drags, then one release.
     */
    void press(double x, double y);

    void drag(double x, double y);

    void release();
}
