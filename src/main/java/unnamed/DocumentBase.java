package unnamed;

import com.drarovan.flt.document.core.master.MasterObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base of the documents loaded from a managed object: it keeps the object, the master objects
 * added to the document as its pages, its tags and its metadata spec, and knows when loading has
 * finished. It is an element of the model, so the items of a document copy themselves as one.
 */
public abstract class DocumentBase extends BaseElement {
    protected final MetaDataSpec metaDataSpec = new MetaDataSpec();

    private final List<MasterObject> pages = new ArrayList<>();
    private TagSet tagSet = new TagSet();
    private ManagedObject managedObject;
    private boolean loaded;

    /**
     * Back to the unloaded state: no pages, a fresh tag set and no managed object. The metadata
     * spec is kept.
     */
    protected void initDocument() {
        pages.clear();
        tagSet = new TagSet();
        managedObject = null;
        loaded = false;
    }

    protected void loadFrom(final ManagedObject object) throws DocumentLoadException {
        // A null object fails the load before anything is stored, so the earlier object stays.
        if (object == null) {
            throw new DocumentLoadException("Nothing to load");
        }
        this.managedObject = object;
    }

    protected void addNode(final MasterObject node) {
        pages.add(node);
    }

    protected void afterLoad() {
        // isLoaded becomes true only here; loadFrom alone does not set it.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public ManagedObject getManagedObject() {
        return managedObject;
    }

    public List<MasterObject> getPages() {
        // A read-only view: callers see later additions but cannot change the list.
        return Collections.unmodifiableList(pages);
    }

    public TagSet getTagSet() {
        return tagSet;
    }

    public abstract String getTypeName();
}
