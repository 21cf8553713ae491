/*
 * Holds a base path node, a slash-joined relative path and a filter node, and builds the combined
 * PathNode on request. When the base is a SubPathNode, relative segments are appended into the
 * base itself, so the relative string stays empty. Otherwise they accumulate in the string. child
 * and withFilter never modify the object; they return new instances through create.
 */
package unnamed;

public class ScopedPath implements Cloneable {
    public static final ScopedPath INSTANCE = new ScopedPath(DefaultProvider.getDefault());
    private final PathNode base;
    private final String relativePath;
    private final PathNode filter;

    public ScopedPath(PathNode basePath, String subPath, PathNode filterPath) {
        assert DebugChecks.isTrue(basePath != null);
        assert DebugChecks.isTrue(subPath != null);
        assert DebugChecks.isTrue(filterPath != null);
        // Folding into a SubPathNode keeps this invariant: whenever base is a SubPathNode,
        // relativePath is empty, which the assert in child depends on.
        if (basePath instanceof SubPathNode) {
            if (!subPath.isEmpty()) {
                base = ((SubPathNode) basePath).appendChild(subPath);
                relativePath = "";
            } else {
                base = basePath;
                relativePath = subPath;
            }
        } else {
            relativePath = subPath;
            base = basePath;
        }
        filter = filterPath;
    }

    public ScopedPath(PathNode basePath, String subPath) {
        this(basePath, subPath, DefaultProvider.getDefault());
    }

    public ScopedPath(PathNode basePath) {
        this(basePath, "");
    }

    public PathNode resolve() {
        PathNode combined = PathUtils.combine(base, filter);
        // With no relative part, the result is just base combined with filter.
        if (relativePath.isEmpty()) {
            return combined;
        }
        // The relative string becomes a FUZZY path placed in front of the combined base and
        // filter.
        return PathUtils.combine(PathFactory.getInstance().createPath(PathMatchMode.FUZZY, relativePath), combined);
    }

    public final ScopedPath child(String path) {
        if (base instanceof SubPathNode) {
            assert DebugChecks.isTrue(relativePath.isEmpty());
            return create(((SubPathNode) base).appendChild(path), relativePath, filter);
        } else {
            // Joins segments with a slash: relative "a" plus child "b" gives "a/b", and an empty
            // relative plus "b" gives just "b".
            return create(base, relativePath.isEmpty() ? path : relativePath + "/" + path, filter);
        }
    }

    /**
     * Combines the current filter with the given {@link PathNode}.
     * 
     * @param pathNode filter path
     * @return a new scoped path with the combined filter
     */
    public ScopedPath withFilter(PathNode pathNode) {
        return create(base, relativePath, PathUtils.combine(filter, pathNode));
    }

    /**
     * Every derived path is built here, so a subclass can override it to make child and withFilter
     * return its own type.
     */
    protected ScopedPath create(PathNode basePath, String subPath, PathNode filterPath) {
        return new ScopedPath(basePath, subPath, filterPath);
    }
}
