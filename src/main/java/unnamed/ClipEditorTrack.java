package unnamed;

/**
 * A track as a clip editor sees it: what kinds of clips it holds and which of its editors is shown.
 */
public interface ClipEditorTrack extends TrackContainer, EditorContext
{
    /** Whether the audio editor is shown rather than the note editor. */
    BooleanValue showAudioEditor();

    Condition isAudioTrack();

    /**
     * Audio and note clips are checked separately, so a hybrid track can meet both.
     */
    Condition hasAudioClips();

    Condition hasNoteClips();

    /** Whether the track may hold both audio and note clips. */
    Condition isHybridTrack();
}
