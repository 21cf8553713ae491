package unnamed;

import com.drarovan.ramona.core.CoreObject;

/**
 * The concrete named item: its snapshots and copies are of this class, seen as any of the copy
 * views.
 */
public class Snapshot extends AbstractNamedItem implements ListObject, NodeObject, EntryObject, LabelObject,
    PropertyObject, ContextObject, TypedObject, CoreObject
{
    /**
     * This is a public no-argument constructor. The class adds nothing beyond its base and
     * interfaces.
     */
    public Snapshot()
    {
    }
}
