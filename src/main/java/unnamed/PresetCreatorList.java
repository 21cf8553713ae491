package unnamed;

/**
 * The preset creators a preset search can filter by.
 */
public class PresetCreatorList extends CategoryList
{
}
