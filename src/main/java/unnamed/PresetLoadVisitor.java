package unnamed;

import com.drarovan.flt.document.core.master.NodeRegistry;

import java.util.function.Consumer;

/**
 * Visits the file nodes of a preset that is being loaded: registers each, and notes whether any of
 * them is still being recorded.
 */
class PresetLoadVisitor implements Consumer<FileNode> {
    final PresetDocument2 document;
    /**
     * A one-element array lets the caller read the flag after the visit. It is only ever set to
     * true, never reset.
     */
    final boolean[] isRecording;
    final NodeRegistry registry;

    PresetLoadVisitor(final PresetDocument2 document, final boolean[] isRecording, final NodeRegistry registry) {
        this.document = document;
        this.isRecording = isRecording;
        this.registry = registry;
    }

    @Override
    public void accept(final FileNode node) {
        if (node.isRecording()) {
            isRecording[0] = true;
        }
        // Every node is registered, whether it is recording or not.
        registry.setRegistered(node, true);
    }
}
