package unnamed;

import com.drarovan.ramona.core.ParameterCopier;

/**
 * The named item that {@link NamedItemKind} creates, and the class its peers are made as: the
 * peer is a copy of the item.
 */
public class NamedItem3 extends AbstractNamedItem3 implements BackupRef, ModulationSource
{
    public NamedItem3()
    {
    }

    @Override
    public NamedItem3 getOwner()
    {
        // Each call makes a new copy of this item; callers do not share one peer.
        return new ParameterCopier().copy(this);
    }

    @Override
    public NamedItemKind getContext()
    {
        return NamedItemKind.INSTANCE;
    }
}
