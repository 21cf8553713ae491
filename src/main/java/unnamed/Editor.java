package unnamed;

/**
 * An editor of part of the document, such as the arranger or a clip editor.
 */
public interface Editor
{
}
