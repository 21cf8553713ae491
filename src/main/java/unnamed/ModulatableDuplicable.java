package unnamed;

/**
 * A value that holds one modulation source: the concrete class of {@link AbstractModulatable}.
 */
public class ModulatableDuplicable extends AbstractModulatable implements Duplicable
{
    /**
     * Adds no state of its own to AbstractModulatable.
     */
    public ModulatableDuplicable()
    {
    }
}
