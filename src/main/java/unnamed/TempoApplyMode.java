package unnamed;

/**
 * Which part of a clip follows the project tempo when it is applied.
 */
public enum TempoApplyMode
{
    /** The clip's events keep their place in beats. */
    BEATS,
    /** The clip's events keep their place in seconds. */
    SECONDS
}
