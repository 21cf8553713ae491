package unnamed;

import java.util.Collection;

/**
 * A command that applies tempo settings to clips; a run of changes to the same clips updates it.
 */
public interface TempoCommand
{
    Collection getTargets();

    /**
     * Replaces every setting at once, so one command covers a run of changes.
     */
    void update(TempoApplyMode mode, boolean keepPitch, boolean keepLength, boolean followGrid, double tempo, double baseTempo);
}
