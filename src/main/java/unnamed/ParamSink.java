package unnamed;

/**
 * A value that can be set as a source route; the runtime class is a {@link ConnectorRef}.
 */
public interface ParamSink
{
}
