package unnamed;

/**
 * The model behind a selection of device-side items (devices, chains, layers, scenes, projects).
 */
public class Host
{
    public Host()
    {
    }
}
