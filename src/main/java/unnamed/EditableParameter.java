package unnamed;

/**
 * A parameter that the user edits (a timeline parameter, a document parameter).
 */
public interface EditableParameter
{
}
