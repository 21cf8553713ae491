package unnamed;

import com.drarovan.base.serial.AtomReference;
import com.drarovan.base.serial.VersionedMigration;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * An upgrade of the document nodes that hold some atoms, for documents written before a version
 * (a timestamp in milliseconds).
 */
public abstract class DocumentUpgrader extends VersionedMigration
{
    /**
     * Identity map: entries are keyed by the node object itself, so two equal copies keep separate
     * template paths.
     */
    private final Map<DocumentNode, String> templates = new IdentityHashMap<>();

    protected DocumentUpgrader(final long version, final AtomReference[] atoms)
    {
        super(version, atoms);
    }

    /** Returns the upgraded copy of the node; the node itself is left as it was. */
    public DocumentNode upgrade(final DocumentNode source)
    {
        // Works on a copy so the source stays as it was; the subclass reads the source and writes
        // the target.
        final DocumentNode target = source.copyAsDocumentNode();
        upgrade(source, target);
        return target;
    }

    protected abstract void upgrade(DocumentNode source, DocumentNode target);

    /** Gives the target the template at the path, which it is rebuilt from when it is loaded. */
    protected void applyTemplate(final DocumentNode target, final String templatePath)
    {
        // A second call for the same target replaces its earlier path.
        templates.put(target, templatePath);
    }

    /** The template path given to the node by this upgrade, or null. */
    public String getTemplate(final DocumentNode node)
    {
        return templates.get(node);
    }
}
