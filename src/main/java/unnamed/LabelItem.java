package unnamed;

/**
 * An item that is shown as a label.
 */
public interface LabelItem
{
}
