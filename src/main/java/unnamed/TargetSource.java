package unnamed;

/**
 * Something that modulation can be mapped onto, as a modulation list shows it: a title and whether
 * it is shown.
 */
public interface TargetSource
{
    String getTitle();

    /**
     * Whether the target is shown in the modulation list.
     */
    boolean getVisible();
}
