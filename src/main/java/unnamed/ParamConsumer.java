/*
 * Marker interface: a ValueConsumer that declares no members of its own.
 */
package unnamed;

public interface ParamConsumer extends ValueConsumer
{

}
