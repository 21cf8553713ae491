package unnamed;

/**
 * Visits the clips an action reaches: clips directly, and the clips inside groups as nested.
 */
public interface ClipVisitor
{
    void visit(ClipItem clip);

    /**
     * Visits a clip reached inside a group rather than directly.
     */
    void visitNested(ClipItem clip);
}
