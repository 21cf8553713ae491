package unnamed;

/**
 * The kind of editor a property control shows.
 */
public enum EditorType
{
    /**
     * This is the only editor kind defined.
     */
    TEXT_FIELD
}
