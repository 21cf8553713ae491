package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the records ({@link RecordDocument}); the first commit gives it no id of its own.
 */
public class RecordKind extends BaseObjectType
{
    public static final RecordKind INSTANCE = new RecordKind("record", 0);

    protected RecordKind(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    public Class getElementClass()
    {
        // Must name the class createItem builds; keep the two in step.
        return RecordDocument.class;
    }

    @Override
    protected AbstractNode createItem()
    {
        return new RecordDocument();
    }
}
