/*
 * Listener that caches the label and description from the latest LabelInfo event. A later event
 * overwrites both fields, even with null.
 */
package unnamed;

import com.drarovan.flt.library.metadata.master.MetadataItem;

final class LabelSource implements LabelChangeListener
{
    final LabelOwner parent;

    final MetadataItem metadata;

    private String label;
    private String description;
    
    public LabelSource(LabelOwner parent, MetadataItem metadata)
    {
        super();
        this.parent = parent;
        this.metadata = metadata;
    }

    @Override
    public void labelChanged(LabelInfo ev)
    {
        this.label = ev.getLabel();
        this.description = ev.getDescription();
    }
    
    /**
     * A null label, whether before any event or sent by an event, makes the metadata name show
     * instead.
     */
    public String getLabel()
    {
        // Without an explicit label the metadata name is shown
        if (label == null)
            return metadata.getName();
        else
            return label;
    }
    
    /**
     * Unlike the label, the description has no fallback and is null until an event supplies one.
     */
    public String getDescription()
    {
        return description;
    }
}
