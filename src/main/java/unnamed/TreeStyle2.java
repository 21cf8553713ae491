package unnamed;

import com.drarovan.ramona.core.AbstractNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A member node of the theme (TrackBase), created by its factory and bound into one of its fields.
 */
public class TreeStyle2 extends AbstractNode
{
    /** The collection of colour schemes with the built-in "Dark" scheme. */
    public static TreeStyle2 create()
    {
        final TreeStyle2 treeStyle = new TreeStyle2();
        // Every collection from create starts with the built-in Dark scheme.
        treeStyle.add(ColorScheme.create("Dark", true));
        return treeStyle;
    }

    public void add(final ColorScheme scheme)
    {
        assert Preconditions.check(scheme != null);
        // Names are not checked for duplicates; lookups return the earliest scheme added.
        schemes.add(scheme);
    }

    /** The first scheme with the given name, or null. */
    public ColorScheme findElement(final String name)
    {
        for (final ColorScheme scheme : schemes)
        {
            // Each scheme name must be non-null; a null name searched for matches none.
            if (scheme.getName().equals(name))
            {
                return scheme;
            }
        }
        return null;
    }

    public ColorScheme get(final String name)
    {
        return findElement(name);
    }

    public List<ColorScheme> getSchemes()
    {
        return Collections.unmodifiableList(schemes);
    }

    private final List<ColorScheme> schemes = new ArrayList<>();
}
