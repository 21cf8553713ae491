package unnamed;

/**
 * The descriptor of a node kind, as the definition of editable objects.
 */
public interface EditableObjectDefinition
{
}
