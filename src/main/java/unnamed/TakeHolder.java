package unnamed;

/**
 * Something that plays one take of a list of takes, such as a comping lane.
 */
public interface TakeHolder
{
    /**
     * The take being played; setTake changes which one.
     */
    Take getTake();

    void setTake(Take take);

    /** The holder's takes, as the list type asked for. */
    <T extends TakeList> T getTakeList(Class<T> type);
}
