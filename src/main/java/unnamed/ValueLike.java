package unnamed;

/**
 * Something that can be given as a value: a value object, or a track that stands for one.
 */
public interface ValueLike
{
}
