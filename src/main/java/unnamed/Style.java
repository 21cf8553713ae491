package unnamed;

/**
 * The styling that a shape is drawn with.
 */
public interface Style
{
    /** The style a node has until another is set. */
    Style DEFAULT = new Style()
    {
        @Override
        public String toString()
        {
            // Only toString is overridden, so DEFAULT prints as "default".
            return "default";
        }
    };
}
