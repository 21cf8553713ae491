package unnamed;

/**
 * A backup copy of a node; the runtime class of such copies implements it.
 */
public interface BackupRef
{
}
