package unnamed;

/**
 * Colour space description handed out by a CieProvider.
 */
public interface CIE {
}
