package unnamed;

/**
 * The document item that {@link AbstractDocumentItem} copies itself as, created by
 * {@link EmptyValue}.
 */
public class EmptyDocumentItem extends AbstractDocumentItem implements DocumentItem, ItemHandle
{
    public EmptyDocumentItem()
    {
    }

    @Override
    public String getTypeName()
    {
        // The type name is taken from the empty value rather than stored on the item.
        return getEmptyValue().getTypeName();
    }
}
