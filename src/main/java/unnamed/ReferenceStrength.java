package unnamed;

/**
 * How a reference property holds its target: owned outright (STRONG) or shared with other holders.
 */
public enum ReferenceStrength
{
    /**
     * STRONG means the property owns its target; SHARED means other holders may point at it too.
     */
    STRONG, SHARED
}
