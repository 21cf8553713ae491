package unnamed;

/**
 * Something a channel strip can hold as one of its ports.
 */
public interface Linkable2
{
}
