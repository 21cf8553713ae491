package unnamed;

/**
 * The curve a sensitivity slider maps its position through.
 */
public class SensitivityCurve
{
    public static SensitivityCurve get()
    {
        return INSTANCE;
    }

    protected SensitivityCurve()
    {
    }

    /**
     * get() always returns this one instance, never a subclass.
     */
    private static final SensitivityCurve INSTANCE = new SensitivityCurve();
}
