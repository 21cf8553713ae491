package unnamed;

/**
 * A value that can be set as a source link; the runtime class is a {@link ConnectorSlot}.
 */
public interface StateSink
{
}
