package unnamed;

/**
 * The presets that a preset search finds.
 */
public class PresetList extends ObservableList<Preset>
{
}
