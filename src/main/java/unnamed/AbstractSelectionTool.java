/*
 * Tool base whose final loadFrom runs the inherited load with the node and settings, then calls
 * updateState.
 */
package unnamed;

public abstract class AbstractSelectionTool extends ToolBase implements Tool {

    protected AbstractSelectionTool() {
    }

    protected final void loadFrom(final ParamNode node, final com.drarovan.flt.document.core.master.AutomationSettings settings) {
        super.load(node, settings);
        updateState();
    }

}
