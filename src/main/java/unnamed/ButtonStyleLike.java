package unnamed;

/**
 * A set of named button skins, looked up by name.
 */
public interface ButtonStyleLike
{
    /**
     * Returns the skin this set holds under the given name.
     */
    Container2 getElement(String name);
}
