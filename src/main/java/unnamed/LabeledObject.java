package unnamed;

/**
 * An object of the model with a name, a label and a description.
 */
public interface LabeledObject
{
}
