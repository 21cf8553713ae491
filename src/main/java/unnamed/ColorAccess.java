package unnamed;

/**
 * Access to a colour node's colour and its components.
 */
public interface ColorAccess
{
    Color getColor();

    /**
     * Takes a whole Color, components and alpha together.
     */
    void setColor(Color value);
}
