package unnamed;

/**
 * A node copy as a labelled object.
 */
public interface LabelObject
{
}
