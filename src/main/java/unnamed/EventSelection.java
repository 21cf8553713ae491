/*
 * Abstract event selection that builds the menus and the action list for an event track and
 * declares the event-editing actions. populateActions starts from the inherited list. It appends
 * split and join only when the selection is not empty. Transpose, content and stretch actions
 * depend only on the track's capability checks. Menu building adds the inherited items and then
 * the selection items, and clip menus get a Fades section only for tracks that have fades.
 */
package unnamed;

import java.util.List;

public abstract class EventSelection extends BaseSelection
{

  public EventSelection( Track event )
  {
    super( event );
  }


  /**
   * Adds nothing beyond the base items; subclasses can override it to extend the selection part of
   * the menu.
   */
  protected void addSelectionItems( ActionMenu menu, MenuContext provider, boolean button )
  {
    super.addSelectionItems( menu, provider, button );
  }


  protected void addFades( ActionMenu menu, MenuContext provider, Track clip )
  {
    // A track without fades gets no Fades section at all, not a section of disabled entries.
    if ( clip.hasFades() )
    {
      menu.addSection( "Fades", provider, FADE_IN, FADE_OUT, CROSSFADE );
    }
  }


  protected void populateActions( List actions, boolean isEmpty )
  {
    super.populateActions( actions, isEmpty );
    // The selection source is cast to Track, so a source of any other type throws
    // ClassCastException here.
    Track track = (Track)getSelectionSource();
    // Split and join need a non-empty selection, so only these two also test isEmpty. For example,
    // a track that can split, join and transpose, with nothing selected, gains only the two
    // transpose actions beyond the inherited ones.
    if ( track.canSplit() && !isEmpty )
    {
      actions.add( SPLIT );
    }
    if ( track.canJoin() && !isEmpty )
    {
      actions.add( JOIN );
    }
    // The up and down transpose actions are always added together.
    if ( track.canTranspose() )
    {
      actions.add( TRANSPOSE_UP );
      actions.add( TRANSPOSE_DOWN );
    }
    // Double, halve and reverse are added as one group behind a single check.
    if ( track.canEditContent() )
    {
      actions.add( DOUBLE_CONTENT );
      actions.add( HALVE_CONTENT );
      actions.add( REVERSE_CONTENT );
    }
    if ( track.canStretch() )
    {
      actions.add( STRETCH_TO_TEMPO );
    }
  }


  public void addMenuItems( ActionMenu menu, MenuContext provider, boolean button )
  {
    super.addMenuItems( menu, provider, button );
    // Selection items are added after the base menu items.
    addSelectionItems( menu, provider, button );
  }


  public String getDisplayName() { return "Event"; }


  public void configure( Context provider, Component sender, Source vetoProvider,
                         Options target )
  {
    super.configure( provider, sender, vetoProvider, target );
  }


  /**
   * The Editable is cast to Track before the fade check, so a non-Track clip throws
   * ClassCastException.
   */
  protected void addClipItems( ActionMenu menu, MenuContext provider, Editable clip )
  {
    addFades( menu, provider, (Track)clip );
  }


  /**
   * Root event key; LauncherClipLoopRegionSelection builds its key on it.
   */
  public static final ContextKey EVENT_SELECTION = new ContextKey( "event_selection" );

  public static final Action NUDGE_EVENTS_ONE_STEP_EARLIER = new Action( "nudge_events_one_step_earlier" );

  public static final Action NUDGE_EVENTS_ONE_BAR_EARLIER = new Action( "nudge_events_one_bar_earlier" );

  public static final Action NUDGE_EVENTS_ONE_STEP_LATER = new Action( "nudge_events_one_step_later" );

  public static final Action NUDGE_EVENTS_ONE_BAR_LATER = new Action( "nudge_events_one_bar_later" );

  public static final Action MAKE_EVENTS_ONE_STEP_SHORTER = new Action( "make_events_one_step_shorter" );

  public static final Action MAKE_EVENTS_ONE_BAR_SHORTER = new Action( "make_events_one_bar_shorter" );

  public static final Action MAKE_EVENTS_ONE_STEP_LONGER = new Action( "make_events_one_step_longer" );

  public static final Action MAKE_EVENTS_ONE_BAR_LONGER = new Action( "make_events_one_bar_longer" );

  /**
   * Each quantize variant comes as a settings action plus an "again" action with its own icon.
   */
  public static final Action QUANTIZE = new Action( "quantize", "action/quantize_settings.svg", false );

  public static final Action QUANTIZE_AGAIN = new Action( "quantize_again", "action/quantize.svg", false );

  public static final Action QUANTIZE_AUDIO = new Action( "quantize_audio", "action/quantize_audio_settings.svg", false );

  public static final Action QUANTIZE_AUDIO_AGAIN = new Action( "quantize_audio_again", "action/quantize_audio.svg", false );

  /**
   * The three stretch actions and LEGATO are the only actions here created with withOptions.
   */
  public static final Action STRETCH_TO_TEMPO = new Action( "stretch_to_tempo", "action/stretch_to_tempo.svg", false ).withOptions();

  public static final Action STRETCH_TO_PROJECT_TEMPO = new Action( "stretch_to_project_tempo", "action/stretch_to_project_tempo.svg", false ).withOptions();

  public static final Action STRETCH_TO_ANALYZED_TEMPO = new Action( "stretch_to_analyzed_tempo", "action/stretch_to_analyzed_tempo.svg", false ).withOptions();

  public static final Action LEGATO = new Action( "legato", "action/legato.svg", false ).withOptions();

  public static final Action FIXED_LENGTH = new Action( "fixed_length", false );

  public static final Action START_EDIT = new Action( "start_edit" );

  public static final Action PERFORM = new Action( "perform" );

  public static final Action COMMIT = new Action( "commit" );

  public static final Action APPLY = new Action( "apply" );

  public static final Action REVERT = new Action( "revert" );

  public static final Action CLEAR_SELECTION = new Action( "clear_selection" );

  public static final Action DUPLICATE = new Action( "duplicate" );

  public static final Action CUT = new Action( "cut" );

  public static final Action RESET_BOTH = new Action( "reset_both" );

  public static final Action APPLY_WITHOUT_SNAP = new Action( "apply_without_snap" );

  public static final Action APPLY_WITH_SNAP = new Action( "apply_with_snap" );
}
