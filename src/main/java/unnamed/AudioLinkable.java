package unnamed;

/**
 * A style that a channel strip can show for one of its audio links.
 */
public interface AudioLinkable
{
}
