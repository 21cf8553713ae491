package unnamed;

/**
 * A document element whose properties can be observed. Its implementers share no member: each
 * kind names its own properties and listener methods.
 */
public interface ObservableElement
{
}
