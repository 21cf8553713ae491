package unnamed;

/**
 * What a popup is shown for: the owner whose device it offers choices for.
 */
public class PopupOptions
{
    public PopupOptions(final OwnerRef owner)
    {
        // An owner is required, because the popup offers choices for its device.
        assert Preconditions.check(owner != null);
        this.owner = owner;
    }

    public OwnerRef getOwner()
    {
        return owner;
    }

    private final OwnerRef owner;
}
