package unnamed;

import com.drarovan.ramona.core.DocumentNode;

/**
 * An edit mode that acts on a time range of the selected items: it trims, resizes and fades the
 * events of the range.
 */
public interface RangeEditMode
{
    /** Applies the mode to the client over the range of the selection. */
    RangeEditResult applyTo(DocumentNode client, ParamNode selection, boolean back);

    boolean isResizable();

    boolean isTrimming();

    boolean canFadeIn();

    boolean canFadeOut();

    /**
     * Answered apart from canFadeIn and canFadeOut.
     */
    boolean canAutoFade();
}
