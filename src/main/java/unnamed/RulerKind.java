package unnamed;

/**
 * A descriptor seen as the kind of rulers.
 */
public interface RulerKind
{
}
