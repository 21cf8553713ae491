package com.drarovan.flt.packaging.core;

import java.util.UUID;

/**
 * Helpers for unique ids.
 */
public final class Uuids
{
    private Uuids()
    {
    }

    /** A missing id and the all-zero id both count as empty. */
    public static boolean isEmpty(final UUID uuid)
    {
        // Both halves must be zero; an id with either half nonzero is not empty.
        return uuid == null || (uuid.getMostSignificantBits() == 0L && uuid.getLeastSignificantBits() == 0L);
    }
}
