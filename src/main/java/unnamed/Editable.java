package unnamed;

/**
 * Something of the document whose content can be edited, such as a clip of a track.
 */
public interface Editable
{
}
