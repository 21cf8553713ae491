package unnamed;

/**
 * A copy of a node as a bank of clip values.
 */
public interface ClipBank
{
}
