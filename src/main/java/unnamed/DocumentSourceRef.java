package unnamed;

/**
 * A source of references that stands for an object of a document.
 */
public interface DocumentSourceRef extends SourceRef
{
}
