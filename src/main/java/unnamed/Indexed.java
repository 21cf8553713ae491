/*
 * Contract for objects that report an integer index, with a default mode of Modes.DEFAULT that
 * implementers may override.
 */
package unnamed;

public interface Indexed {
    default Mode defaultMode() {
        return Modes.DEFAULT;
    }

    int index();
}
