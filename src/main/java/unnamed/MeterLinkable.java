package unnamed;

/**
 * Something a binding or a channel strip can hold as its meter.
 */
public interface MeterLinkable
{
}
