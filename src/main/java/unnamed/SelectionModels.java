package unnamed;

/**
 * The application's selection models, one per kind of selection; the selection singletons are
 * built on them.
 */
public final class SelectionModels
{
    /**
     * There is one model per kind of selection, made with the instance and never replaced, so each
     * getter always returns the same object.
     */
    private final Track audioClips = new Track();
    private final Track grid = new Track();
    private final Track loopRegions = new Track();
    private final Track launcherClips = new Track();
    private final Track loops = new Track();
    private final Track markers = new Track();
    private final Track modulators = new Track();
    private final Track playheads = new Track();
    private final Track samples = new Track();
    private final Track warpMarkers = new Track();
    /**
     * Devices, chains, layers, projects and scenes use Host models; the kinds above use Track
     * models.
     */
    private final Host devices = new Host();
    private final Host drumChains = new Host();
    private final Host layers = new Host();
    private final Host mixerLayers = new Host();
    private final Host mixerDrumChains = new Host();
    private final Host projects = new Host();
    private final Host scenes = new Host();
    /**
     * The model sources for the arranger, clips, lanes, markers and tracks, likewise made once.
     */
    private final ModelSource arrangerSource = new ModelSource();
    private final ModelSource clipSource = new ModelSource();
    private final ModelSource laneSource = new ModelSource();
    private final ModelSource markerSource = new ModelSource();
    private final ModelSource trackSource = new ModelSource();

    public ModelSource getArrangerSource()
    {
        return arrangerSource;
    }

    public ModelSource getClipSource()
    {
        return clipSource;
    }

    public ModelSource getLaneSource()
    {
        return laneSource;
    }

    public ModelSource getMarkerSource()
    {
        return markerSource;
    }

    public ModelSource getTrackSource()
    {
        return trackSource;
    }

    public Track getAudioClips()
    {
        return audioClips;
    }

    public Track getGrid()
    {
        return grid;
    }

    public Track getLoopRegions()
    {
        return loopRegions;
    }

    public Track getLauncherClips()
    {
        return launcherClips;
    }

    public Track getLoops()
    {
        return loops;
    }

    public Track getMarkers()
    {
        return markers;
    }

    public Track getModulators()
    {
        return modulators;
    }

    public Track getPlayheads()
    {
        return playheads;
    }

    public Track getSamples()
    {
        return samples;
    }

    public Track getWarpMarkers()
    {
        return warpMarkers;
    }

    public Host getDevices()
    {
        return devices;
    }

    public Host getDrumChains()
    {
        return drumChains;
    }

    public Host getLayers()
    {
        return layers;
    }

    public Host getMixerLayers()
    {
        return mixerLayers;
    }

    public Host getMixerDrumChains()
    {
        return mixerDrumChains;
    }

    public Host getProjects()
    {
        return projects;
    }

    public Host getScenes()
    {
        return scenes;
    }

    /**
     * The time selection of the active document: the tracks and the time range that the
     * time-selection edits (split, fades) act on, and the clips under it.
     */
    public SelectionState getTimeSelection()
    {
        // This is not stored here; it is looked up through the active document on every call, so
        // after a switch of document it returns that document's selection.
        return com.drarovan.flt.app.Application.getInstance().getActiveDocument().getTimeSelection();
    }
}
