package unnamed;

/**
 * A source of scalar values: a lane model whose value types are scalar.
 */
public interface ScalarSource
{
}
