package unnamed;

/**
 * A descriptor as the kind of a labelled object.
 */
public interface LabelKind
{
}
