package unnamed;

/**
 * The keys that the text properties of a {@link PropertyBean} are recorded and notified under.
 */
public interface PropertyKeySet
{
    /**
     * Implementations give one key per text property. PropertyKeys2 builds each key from the
     * property's snake_case name.
     */
    DescriptorKey nameKey();

    DescriptorKey displayNameKey();

    DescriptorKey descriptionKey();

    DescriptorKey tooltipKey();

    DescriptorKey labelKey();

    DescriptorKey categoryKey();

    DescriptorKey groupKey();

    DescriptorKey aliasKey();

    DescriptorKey pathKey();

    DescriptorKey identifierKey();

    DescriptorKey noteKey();
}
