package unnamed;

/**
 * A node an edit tool looks items up in.
 */
public interface ParamTarget extends ParamNode
{
    /** The clips the target holds. */
    java.util.List<ClipItem> getClips();

    /** The clip in focus, or null. */
    ClipItem getFocusedClip();

    /**
     * The automation settings held by the target.
     */
    com.drarovan.flt.document.core.master.AutomationSettings getAutomationSettings();
}
