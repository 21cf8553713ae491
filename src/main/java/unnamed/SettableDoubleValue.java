package unnamed;

/**
 * A bound value that holds a double.
 */
public interface SettableDoubleValue extends SettableValue
{
}
