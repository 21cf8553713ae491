package unnamed;

/**
 * The plain number formatter.
 */
public class DefaultValueFormatter extends ValueFormatter
{
}
