/*
 * Reports a mode count, with Kinds.DEFAULT as the default kind.
 */
package unnamed;

public interface ModeProvider {
    int getModeCount();

    default ModeKind getDefaultKind() {
        return Kinds.DEFAULT;
    }
}
