package unnamed;

/**
 * A descriptor seen from the parameters it describes: its name and numeric id.
 */
public interface DescriptorView
{
    String getName();

    /**
     * The descriptor's numeric id, paired with its name.
     */
    int getId();
}
