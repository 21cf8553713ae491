package unnamed;

/**
 * A value that may be a list of items: it can be read, set where settable, observed as a whole
 * and per item, and carries a stamp that moves whenever its content changes.
 */
public interface Value
{
    boolean isSettable();

    boolean isObservable();

    void addListener(ValueListener listener);

    void removeListener(ValueListener listener);

    /**
     * The stamp moves on every change of content; comparing two readings tells whether anything
     * changed.
     */
    long getStamp();

    Object getAt(long index);

    int size();

    Object getIndexed(int index);

    int indexOf(Object item);

    boolean isEmpty();

    void addItemListener(ChildChangeListener listener);

    void removeItemListener(ChildChangeListener listener);

    void setValue(Object value);

    Object getValue();
}
