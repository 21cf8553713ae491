package unnamed;

import java.util.UUID;

/**
 * A setting known by its UUID.
 */
public interface IdentifiedSetting
{
    /**
     * The identity of this setting.
     */
    UUID getUuid();
}
