package unnamed;

/**
 * A descriptor seen as the view of a domain.
 */
public interface DomainView
{
}
