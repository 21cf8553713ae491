package unnamed;

/**
 * Where a parameter that renders sound writes its output.
 */
public interface OutputSink
{
}
