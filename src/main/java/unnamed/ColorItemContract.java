package unnamed;

/**
 * What a colour item answers about itself: its descriptor under several names and its copies.
 */
public interface ColorItemContract
{
    ModeValue getModeValue();

    BaseObject copyObject();

    IndexTag getIndexTag();

    /**
     * A copy typed as Handle, while copyObject gives one typed as BaseObject.
     */
    Handle copyHandle();
}
