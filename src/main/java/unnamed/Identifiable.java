package unnamed;

/**
 * An item known by a name and an identity of its own.
 */
public interface Identifiable
{
}
