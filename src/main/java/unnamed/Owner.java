package unnamed;

/**
 * The clip that holds a note, with the slot it plays from.
 */
public interface Owner
{
    int getSlot();

    /** The track the owner lies on; an owner that lies on no track keeps this null. */
    default com.drarovan.flt.document.core.master.ArrangerTrack getTrack()
    {
        return null;
    }
}
