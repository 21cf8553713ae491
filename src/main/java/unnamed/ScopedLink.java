package unnamed;

import com.drarovan.ramona.core.Property;

import java.util.Collection;

/**
 * A link that makes a property follow a target property for as long as the scope it belongs to
 * lasts; ending the scope releases its links.
 */
public final class ScopedLink
{
    private final Collection<ScopedLink> scope;
    private final Property target;
    private PropertyLink link;

    public ScopedLink(final Collection<ScopedLink> scope, final Property target)
    {
        assert Preconditions.check(scope != null && target != null);
        this.scope = scope;
        this.target = target;
    }

    public Property getTarget()
    {
        return target;
    }

    /** Makes the property follow the target, until the link is released. */
    public void connect(final Property property)
    {
        // A link connects only once; release it before connecting again.
        assert Preconditions.check(link == null);
        link = PropertyLink.create(property, target);
        // The link registers with its scope only after the property link exists.
        scope.add(this);
    }

    public void release()
    {
        // Releasing twice is a no-op, and the scope loses this link only once.
        if (link != null)
        {
            link.release();
            link = null;
            scope.remove(this);
        }
    }

    public boolean isConnected()
    {
        return link != null;
    }
}
