package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The overlays of an editor by kind, each kind in the order its overlays were added.
 */
public class OverlayMap
{
    public void add(final OverlayKind kind, final Component overlay)
    {
        assert Preconditions.check(kind != null && overlay != null);
        // Creates the kind's list on its first overlay; adding an overlay twice keeps both
        // entries.
        overlays.computeIfAbsent(kind, k -> new ArrayList<>()).add(overlay);
    }

    public List<Component> get(final OverlayKind kind)
    {
        final List<Component> found = overlays.get(kind);
        // An unknown kind gives an empty list, never null; a known kind gives a read-only view
        // that sees later adds.
        return found == null ? Collections.emptyList() : Collections.unmodifiableList(found);
    }

    private final Map<OverlayKind, List<Component>> overlays = new LinkedHashMap<>();
}
