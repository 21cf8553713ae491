package unnamed;

/**
 * Base of the documents that a provider supplies: each has an owner, a name, a key, the id of its
 * provider and the provider's metadata, and is usable once its initialization has finished.
 */
public abstract class AbstractDocument
{
    private PropertyOwner owner;
    private String name;
    private String key;
    private String providerId;
    private Metadata providerMetadata;
    private boolean initialized;

    /**
     * Sets only the owner, name and key; the provider id and metadata stay null until initProvider
     * runs.
     */
    protected final void initBase(final PropertyOwner owner, final String name, final String key)
    {
        this.owner = owner;
        this.name = name;
        this.key = key;
    }

    protected final void initProvider(final String providerId, final Metadata metadata)
    {
        this.providerId = providerId;
        this.providerMetadata = metadata;
    }

    /**
     * Marks the document usable. Nothing checks that initBase or initProvider ran first.
     */
    protected final void finishInit()
    {
        initialized = true;
    }

    public boolean isInitialized()
    {
        // False until finishInit runs; once true, it never goes back to false.
        return initialized;
    }

    public PropertyOwner getOwner()
    {
        return owner;
    }

    public String getName()
    {
        return name;
    }

    public String getKey()
    {
        return key;
    }

    public String getProviderId()
    {
        return providerId;
    }

    public Metadata getProviderMetadata()
    {
        return providerMetadata;
    }
}
