package unnamed;

/**
 * Makes the overview map of an editor's document.
 */
public final class MiniMapFactory
{
    private MiniMapFactory()
    {
    }

    public static Component create(final EditorHost host)
    {
        assert Preconditions.check(host != null);
        final ParameterSnapshot6 map = ParameterSnapshot6.create(0);
        // The map takes all the room its layout offers.
        map.setSizePolicy(SizePolicy.EXPANDING);
        return map;
    }
}
