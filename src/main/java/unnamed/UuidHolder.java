package unnamed;

import java.util.UUID;

/**
 * An object known by a unique id and by the id of its creator.
 */
public interface UuidHolder {

    UUID getUniqueId();

    int getCreatorId();

    /**
     * This is true when the object has no unique id; check it before using getUniqueId.
     */
    boolean hasNoUuid();
}
