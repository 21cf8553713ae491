package unnamed;

import com.drarovan.ramona.core.Container;

/**
 * Marker type with no members of its own.
 */
public interface ClipNoteSource extends Container {
}
