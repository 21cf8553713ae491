package unnamed;

/**
 * The descriptor of a note parameter's kind, as the note parameters give it.
 */
public interface NodeHost6
{
}
