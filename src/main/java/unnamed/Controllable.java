package unnamed;

/**
 * A node with a location and flags that controls can switch.
 */
public interface Controllable
{
}
