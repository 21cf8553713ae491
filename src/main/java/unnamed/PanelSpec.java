package unnamed;

import com.drarovan.flt.document.core.iface.ParentRef;

/**
 * Says what a mixer panel shows: the content for a track and for each of its child tracks, the
 * alignment of that content and extra content ahead of the child tracks (or null).
 */
public interface PanelSpec
{
    /**
     * The overload is chosen by static type: ParentRef for the track, ChildRef for each child
     * track.
     */
    Component buildContent(ParentRef track, MixerContext mixer);

    Component buildContent(ChildRef track, MixerContext mixer);

    Alignment alignment();

    Component extraContent();
}
