package unnamed;

/**
 * A setting that can be switched on and off.
 */
public interface Configurable
{
    /**
     * True while the setting is switched on.
     */
    boolean isEnabled();
}
