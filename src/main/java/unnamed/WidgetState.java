package unnamed;

import com.drarovan.flt.document.core.iface.Document;
import com.drarovan.ramona.core.AbstractNode;

/**
 * The state of a widget: the track and document it shows, the notification centre it reports to and
 * the node it is pinned to.
 */
public class WidgetState extends AbstractNode
{
    /**
     * Only this field is package-private; code in this package may set it without the setter.
     */
    Document document;
    private AbstractNode track;
    private AbstractNode notificationCenter;
    private AbstractNode pinned;

    public Document getDocument()
    {
        return document;
    }

    public void setDocument(final Document document)
    {
        this.document = document;
    }

    public AbstractNode getTrack()
    {
        return track;
    }

    /**
     * Setters store the node as given, null included, with no check and no notice to anyone.
     */
    public void setTrack(final AbstractNode track)
    {
        this.track = track;
    }

    public AbstractNode getNotificationCenter()
    {
        return notificationCenter;
    }

    public void setNotificationCenter(final AbstractNode notificationCenter)
    {
        this.notificationCenter = notificationCenter;
    }

    public AbstractNode getPinned()
    {
        return pinned;
    }

    public void setPinned(final AbstractNode pinned)
    {
        this.pinned = pinned;
    }
}
