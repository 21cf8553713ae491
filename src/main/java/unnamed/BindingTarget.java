package unnamed;

/**
 * A resource that a device binds to, such as the sample a sampler plays.
 */
public interface BindingTarget
{
    /**
     * The name by which the device refers to the resource it binds to.
     */
    String getName();
}
