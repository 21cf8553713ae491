package unnamed;

/**
 * The pad settings of a drum-pad owner: rows, columns, velocity, lowest note, first pad note and
 * latching; the concrete class of AbstractPadSettings, created by {@link SettingsSchema}.
 */
public class SettingsModel extends AbstractPadSettings implements ModelView
{
    /**
     * Public and without arguments, as the element class SettingsSchema gives.
     */
    public SettingsModel()
    {
    }
}
