package unnamed;

import com.drarovan.ramona.core.Copyable;

/**
 * The properties of a clip slot, recorded and notified under the keys its descriptor gives.
 */
public interface ClipSlotProperties extends Copyable
{
    PropertyKeys getKeys();

    KeySource getKeySource();

    void setSelected(boolean selected);

    void setMode(ClipMode mode);

    void setMuted(boolean muted);

    void setStartType(StartType startType);
}
