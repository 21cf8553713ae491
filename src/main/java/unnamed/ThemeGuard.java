package unnamed;

import java.util.HashMap;
import java.util.Map;

import com.drarovan.flt.widget.theme.CueMarkerTheme;
import com.drarovan.flt.widget.theme.MissingFileTheme;

/**
 * Type ids of the theme parts: each class of theme part gets its own id on first use, and the
 * checks tell whether an id is that of one kind of part.
 */
public final class ThemeGuard
{
    private ThemeGuard()
    {
    }

    /** The id of the given class of theme part. */
    public static synchronized int typeIdOf(final Class<?> type)
    {
        assert Preconditions.check(type != null);
        // Lookup and insert run under the class lock, so two classes never share an id.
        Integer id = IDS.get(type);
        if (id == null)
        {
            // Ids start at 1 and follow first-use order, so one class can get different ids in
            // different runs.
            id = IDS.size() + 1;
            IDS.put(type, id);
        }
        return id;
    }

    public static boolean isCueMarkerTheme(final int typeId)
    {
        return typeId == typeIdOf(CueMarkerTheme.class);
    }

    public static boolean isMissingFileTheme(final int typeId)
    {
        return typeId == typeIdOf(MissingFileTheme.class);
    }

    private static final Map<Class<?>, Integer> IDS = new HashMap<>();
}
