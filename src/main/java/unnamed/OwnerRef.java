package unnamed;

/**
 * The owner of a device or of its settings, as the parts it owns refer to it.
 */
public interface OwnerRef extends SelectionSet, SourceRef, ModulationSource, OwnerHolder,
    com.drarovan.flt.document.core.master.device.OwnerBase
{
    /** True when the owner is embedded in another device rather than standing on its own. */
    boolean isEmbedded();

    /** True when the owner can be dragged to another place. */
    boolean isDraggable();
}
