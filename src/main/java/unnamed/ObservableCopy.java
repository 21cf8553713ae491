package unnamed;

/**
 * A setting with an enabled flag and an int value: the concrete class of
 * AbstractObservableSetting, created by {@link SettingKind}.
 */
public class ObservableCopy extends AbstractObservableSetting
{
    public ObservableCopy()
    {
    }

    @Override
    public ParameterSource3 getParameterSource()
    {
        // The kind that creates this setting also serves as its parameter source.
        return getKind();
    }
}
