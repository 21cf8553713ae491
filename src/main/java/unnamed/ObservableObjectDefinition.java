package unnamed;

/**
 * The descriptor of a node kind, as the definition of observable objects.
 */
public interface ObservableObjectDefinition
{
}
