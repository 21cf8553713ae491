package unnamed;

/**
 * A lane that shows or holds notes.
 */
public interface NoteLane
{
}
