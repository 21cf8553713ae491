package unnamed;

/**
 * A feature that shows part of the document.
 */
public abstract class ViewFeature extends Feature
{
    protected ViewFeature(final String name)
    {
        // The name goes to Feature unchanged; no other state is added.
        super(name);
    }
}
