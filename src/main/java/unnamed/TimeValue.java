package unnamed;

/**
 * A time value that has a raw value and an effective value, which may be computed from it.
 */
public interface TimeValue
{
    double getRawValue ();

    double getEffectiveValue ();
}
