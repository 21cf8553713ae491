package unnamed;

/**
 * The descriptor of a node kind, as the base level gives it.
 */
public interface BaseKind
{
    /** The kind of the copyable base items. */
    BaseKind DEFAULT = CopyableBaseKind.DEFAULT;
}
