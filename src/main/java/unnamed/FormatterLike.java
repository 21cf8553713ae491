package unnamed;

/**
 * What a theme holder's formatter field may be set to.
 */
public interface FormatterLike
{
}
