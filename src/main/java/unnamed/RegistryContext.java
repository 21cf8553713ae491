package unnamed;

/**
 * The registry a parameter host is found in, as the host hands it out.
 */
public interface RegistryContext
{
}
