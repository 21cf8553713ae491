package unnamed;

/**
 * A record as its registry keeps it.
 */
public interface RecordView
{
}
