/*
 * Upgrades a document by applying the mix/pan.nitro template to the target node; the source node
 * is ignored.
 */
package unnamed;

import com.drarovan.base.serial.AtomReference;

public class PanPresetUpgrader extends DocumentUpgrader {
    public PanPresetUpgrader() {
        super(1599505641000L, new AtomReference[]{new AtomReference(369, "float_common_atoms.pan_atom")});
    }

    @Override
    protected void upgrade(DocumentNode source, DocumentNode target) {
        applyTemplate(target, "mix/pan.nitro");
    }
}
