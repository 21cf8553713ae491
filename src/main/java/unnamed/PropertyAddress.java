package unnamed;

/**
 * The address of a property that a modulator is attached under.
 */
public interface PropertyAddress extends ChangeContext
{
}
