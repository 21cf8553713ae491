package unnamed;

import com.drarovan.ramona.core.ParameterCopier;

/**
 * The document properties that {@link DocumentPropertiesType} creates; its peer is a copy of it.
 */
public class PropertiesPeer extends AbstractDocumentProperties
{
    public PropertiesPeer()
    {
    }

    @Override
    public PropertiesPeer peer()
    {
        // A new copy on every call, never this object itself.
        return new ParameterCopier().copy(this);
    }

    @Override
    public DocumentPropertiesType getOwner()
    {
        return DocumentPropertiesType.INSTANCE;
    }

    @Override
    public ParameterSource getParameterSource()
    {
        // Parameters come from the owning type.
        return getOwner();
    }
}
