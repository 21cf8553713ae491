package unnamed;

/**
 * A descriptor seen as a domain.
 */
public interface DomainRef
{
}
