package unnamed;

/**
 * Node base of the objects of a document: the level between HandleRef and BaseObject8, whose
 * descriptors are {@link ConfigFactory}s.
 */
public abstract class DocumentObject extends HandleRef
{
    protected DocumentObject()
    {
    }
}
