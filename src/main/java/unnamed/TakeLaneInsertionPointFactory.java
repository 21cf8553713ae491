/*
 * Supplies drop insertion points for a take-lane stack. It accepts only AudioClipContent targets
 * and builds a take-lane insertion point on the stored source's take lanes and their owner, using
 * the model's insertion context.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.clip.AudioClipContent;
import com.drarovan.flt.document.core.iface.clipboard.clip.AudioClipTakeLaneInsertionPoint;

class TakeLaneInsertionPointFactory implements InsertionPointProvider {

    @Override
    public boolean accepts(final AutomationPoint target) {
        return target instanceof AudioClipContent;
    }

    @Override
    public InsertionPoint createInsertionPoint(final AutomationPoint target, final DropContext context) {
        // The target and drop context are not read; every call builds a new point with the same
        // fixed flags and zero values.
        return new AudioClipTakeLaneInsertionPoint(this.clipInfo.getTakeLanes(),
                this.clipInfo.getTakeLanes().getOwner(), false, false, 0.0, 0.0,
                null,
                this.context.getInsertionContext());
    }

    TakeLaneInsertionPointFactory(final CompingPanel owner, final TakeLaneSource clipInfo, final ClipEditorModel context) {
        this.owner = owner;
        this.clipInfo = clipInfo;
        this.context = context;
    }

    final CompingPanel owner;
    final TakeLaneSource clipInfo;
    final ClipEditorModel context;

}
