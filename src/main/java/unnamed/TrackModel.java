package unnamed;

/**
 * The model of a track as the timeline shows it: a node whose descriptor it gives.
 */
public interface TrackModel
{
    CpCKind getKind();

    NodeFacet getNodeFacet();
}
