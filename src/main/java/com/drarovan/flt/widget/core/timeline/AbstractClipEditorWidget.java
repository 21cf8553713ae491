/*
 * Shows a header panel for the current selection of a track container. Calling initialize builds
 * the layout: a colour strip on top, then a padded row with view toggles on the left, the
 * selection name in the centre and a custom editor on the right. It registers a listener on the
 * container's selection, so each selection change runs refresh. refresh re-reads the selection and
 * rebinds the strip colour and the label text. Subclasses supply the title and the audio/note
 * classification through the abstract hooks, and must call dispose to detach the listener and
 * bindings.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.flt.app.Application;
import com.drarovan.flt.document.core.iface.ColoredElement;
import com.drarovan.flt.document.core.iface.DocumentContext;
import com.drarovan.flt.widget.theme.LabelStyle;
import com.drarovan.flt.widget.theme.ThemeContext;
import com.drarovan.ramona.core.NameView;
import com.drarovan.ramona.core.Property;

import unnamed.ColoredObject;
import unnamed.ParameterSnapshot6;
import unnamed.SizedLayoutItem;
import unnamed.NoteEditorView;
import unnamed.Timebase;
import unnamed.ColorSource;
import unnamed.ClipHandle;
import unnamed.TrackContainer;
import unnamed.ClipEditorTrack;
import unnamed.SelectionState;
import unnamed.Disposable;
import unnamed.LinearBox;
import unnamed.ColorStrip;
import unnamed.SplitRow;
import unnamed.BooleanValue;
import unnamed.BaseCopy;
import unnamed.Localization;
import unnamed.ChannelView;
import unnamed.ColorButton;
import unnamed.LabelProvider;
import unnamed.TextLabel;
import unnamed.Component;
import unnamed.TextSnapshot;
import unnamed.TextAlignment;
import unnamed.AdaptableObject;
import unnamed.PortBase;
import unnamed.IconToggleButton;
import unnamed.PushToggleButtonStyle;
import unnamed.ButtonDefinition;
import unnamed.TargetRef;
import unnamed.ObjectSlot;
import unnamed.StringSource;
import unnamed.OrCondition;
import unnamed.AndCondition;
import unnamed.SelectionListener;
import unnamed.NotCondition;
import unnamed.NullColorSource;
import unnamed.BoolSetting;
import unnamed.SizePolicy;
import unnamed.ThemeColors;
import unnamed.Color;
import unnamed.Colors;

public abstract class AbstractClipEditorWidget extends EditorPanelWidget implements Disposable {
   /**
    * Replaced by a lambda in initialize; dispose uses null here to mark the listener as already
    * removed.
    */
   private SelectionListener changeListener = new ClipEditorSelectionListener(this);
   /**
    * Shared by every instance to turn a selected object into its display label.
    */
   private static final LabelProvider labelProvider = new SelectionLabelProvider();
   private ColorStrip header;
   private TextLabel selectionLabel;
   private TextSnapshot titleLabel;
   private ColorButton audioEditorButton;
   private ColorButton notesEditorButton;
   private IconToggleButton audioToggle;
   private IconToggleButton notesToggle;
   /**
    * Set first in initialize; refresh and dispose read the selection observable through it.
    */
   private TrackContainer source;

   protected AbstractClipEditorWidget() {
   }

   /**
    * Must run once after construction, before the widget is shown. The source is stored before
    * anything else because refresh, called at the end, reads it through getSource.
    */
   protected final void initialize(DocumentContext sessionContainer, TrackContainer arrangementContainer, Timebase timebase) {
      super.initPanel();
      this.source = arrangementContainer;
      this.attach(sessionContainer, arrangementContainer.getModel());
      LabelStyle theme = this.getTheme().getLabelStyle();
      this.header = ColorStrip.create(2L);
      this.header.setSizePolicy(SizePolicy.expanding());
      this.selectionLabel = TextLabel.create();
      this.selectionLabel.setFont(theme.getFont());
      this.selectionLabel.setTextColor((TargetRef) theme.getTextColor());
      this.selectionLabel.setAlignment(TextAlignment.RIGHT);
      this.selectionLabel.setHorizontalWeight(0.5F);
      this.selectionLabel.setVerticalWeight(0.5F);
      this.selectionLabel.setSizePolicy(SizePolicy.expanding());
      SplitRow layout = SplitRow.create();
      layout.setBackground(ThemeColors.BACKGROUND);
      ParameterSnapshot6 leftSection = ParameterSnapshot6.create(3);
      ParameterSnapshot6 rightSection = ParameterSnapshot6.create(3);
      layout.setLeft(leftSection);
      // Centre slot: the selection label that refresh fills.
      layout.setCenter(ChannelView.wrap(this.selectionLabel, true, true));
      layout.setRight((PortBase) rightSection);
      // Both hooks run after the three slots are in place, so overrides only add children to the
      // section they are given.
      this.buildSectionViews(arrangementContainer, leftSection, timebase);
      this.addCustomEditor(arrangementContainer, rightSection, timebase);
      layout.setSpacing(this.getMetrics().getSpacing());
      BaseCopy titled = BaseCopy.withPadding(layout, 3, 3, 2, 2);
      LinearBox outerLayout = LinearBox.vertical();
      outerLayout.setSpacing(0);
      outerLayout.setSpacing(this.getMetrics().getSpacing());
      outerLayout.add(this.header);
      outerLayout.add(titled);
      this.setContent(outerLayout);
      // Registered only after the content exists, so a selection event cannot reach refresh before
      // the fields it touches are built.
      this.changeListener = event -> this.refresh();
      arrangementContainer.selectionObservable().addListener(this.changeListener);
      // Fills the header and label for the selection that already exists when the widget opens.
      this.refresh();
   }

   @Override
   public void dispose() {
      if (this.changeListener != null) {
         // Removed from the same container it was added to in initialize, found through getSource.
         this.getSource().selectionObservable().removeListener(this.changeListener);
         this.changeListener = null;
      }

      if (this.header != null) {
         this.header.clearBinding(this.header.colorProperty(), false);
      }

      if (this.audioEditorButton != null) {
         this.audioEditorButton.clearBinding(this.audioEditorButton.colorProperty(), false);
      }

      if (this.notesEditorButton != null) {
         this.notesEditorButton.clearBinding(this.notesEditorButton.colorProperty(), false);
      }

      super.dispose();
   }

   /**
    * Adds the notes/audio view toggles to the left section, only for a ClipEditorTrack; other
    * containers leave the section empty. The timebase argument is not read here.
    */
   protected void buildSectionViews(TrackContainer trackContainer, ParameterSnapshot6 parent, Timebase timebase) {
      Color trackColor = ThemeColors.BACKGROUND;
      PushToggleButtonStyle buttonStyle = this.getTheme().getToggleStyles().get("View");
      if (trackContainer instanceof ClipEditorTrack) {
         ClipEditorTrack clipTrack = (ClipEditorTrack) trackContainer;
         IconToggleButton showAudioEditorButton = IconToggleButton.create();
         showAudioEditorButton.setStyle(buttonStyle);
         showAudioEditorButton.setIcon("audio_section_view.svg");
         showAudioEditorButton.setTooltip(Localization.get("detail_editor.show_audio_editor"));
         showAudioEditorButton.setBackground(trackColor);
         showAudioEditorButton.setAccentColor(trackColor);
         IconToggleButton showNotesEditorButton = IconToggleButton.create();
         showNotesEditorButton.setStyle(buttonStyle);
         showNotesEditorButton.setIcon("notes_section_view.svg");
         showNotesEditorButton.setTooltip(Localization.get("detail_editor.show_note_editor"));
         showNotesEditorButton.setBackground(trackColor);
         showNotesEditorButton.setAccentColor(trackColor);
         // The notes toggle is always the inverse of the audio toggle
         this.bindTo(showNotesEditorButton.selectedProperty(), new NotCondition(showAudioEditorButton.selectedProperty()), true);
         // The audio toggle is bound two-way to the track's showAudioEditor value, and the notes
         // toggle follows through the inverse binding above.
         this.bindTo(showAudioEditorButton.selectedProperty(), clipTrack.showAudioEditor(), true);
         // Both toggles are enabled when the track is an audio track, or when it is a hybrid track
         // with both audio and note clips. For example, a hybrid track with only note clips gives
         // false OR (false AND ...) = false, so both toggles are disabled.
         OrCondition mToggle = new OrCondition(clipTrack.isAudioTrack(), new AndCondition(clipTrack.hasAudioClips(), new AndCondition(clipTrack.hasNoteClips(), clipTrack.isHybridTrack())));
         this.bindTo(showAudioEditorButton.enabledProperty(), mToggle, true);
         this.bindTo(showNotesEditorButton.enabledProperty(), mToggle, true);
         LinearBox toggleLayout = LinearBox.horizontal();
         toggleLayout.setSpacing(0);
         // Notes toggle is added first, so it sits left of the audio toggle.
         toggleLayout.add(showNotesEditorButton);
         toggleLayout.add(showAudioEditorButton);
         parent.add(toggleLayout);
      }

   }

   /**
    * Right section: a note editor, only for a ClipEditorTrack. Its enabled state follows the
    * application preference for showing clip editor controls.
    */
   protected void addCustomEditor(TrackContainer track, ParameterSnapshot6 parent, Timebase timebase) {
      if (track instanceof ClipEditorTrack) {
         BooleanValue editorEnabled = Application.getInstance().getPreferences().showClipEditorControls();
         Component editor = NoteEditorView.create((ClipEditorTrack) track, this.getTheme(), false);
         this.bind(editor.enabledProperty(), editorEnabled);
         parent.add(editor);
      }

   }

   public TrackContainer getSource() {
      return this.source;
   }

   public ThemeContext getTheme() {
      // Assumes the panel's context is a ThemeContext; any other context makes this cast throw.
      return (ThemeContext) super.getContext();
   }

   protected abstract String getTitle(Object selection);

   protected abstract boolean isAudioClip(Object selection);

   protected abstract boolean isNoteClip(Object selection);

   /**
    * Picks the colour source by testing the selection's type in a fixed order. The first match
    * wins, so an object that is both a ColoredElement and a SizedLayoutItem uses its
    * ColoredElement colour. Handles and slots yield their inner item's colour when it is present.
    * Every other case, including an empty handle or slot, gives NullColorSource.INSTANCE, so
    * callers never receive null.
    */
   private ColorSource resolveSelectionSource(Object selection) {
      if (selection instanceof ColoredElement) {
         return ((ColoredElement) selection).getColor();
      } else if (selection instanceof SizedLayoutItem) {
         return ((SizedLayoutItem) selection).getColor();
      } else if (selection instanceof AdaptableObject) {
         return ((ColoredObject) ((AdaptableObject) selection).getAdapter(ColoredObject.class)).getColor();
      } else {
         if (selection instanceof ClipHandle) {
            SizedLayoutItem clip = ((ClipHandle) selection).getClip();
            if (clip != null) {
               return clip.getColor();
            }
         } else if (selection instanceof ObjectSlot) {
            ColoredObject content = ((ObjectSlot) selection).getContent();
            if (content != null) {
               return content.getColor();
            }
         }

         return NullColorSource.INSTANCE;
      }
   }

   /**
    * Runs on every selection change. When the source has no SelectionState, nothing is updated and
    * the previous display stays.
    */
   private void refresh() {
      SelectionState editorContext = this.getSource().getSelection();
      if (editorContext != null) {
         Object selection = editorContext.getSelectedObject();
         if (this.titleLabel != null) {
            this.titleLabel.setText(this.getTitle(selection));
         }

         boolean audioClip;
         boolean noteClip;
         if (selection != null) {
            if (this.header != null) {
               // The old binding is cleared first, so the strip follows only the colour of the new
               // selection.
               this.header.clearBinding(this.header.colorProperty(), false);
               ColorStrip.bindColor(this.header.colorProperty(), this.resolveSelectionSource(selection));
            }

            if (this.audioEditorButton != null && this.notesEditorButton != null) {
               audioClip = this.isAudioClip(selection);
               noteClip = this.isNoteClip(selection);
               // When a clip is both audio and note, both single editor buttons are hidden and the
               // pair of toggles is shown instead. Audio-only gives: audio button visible, notes
               // button hidden, toggles hidden.
               boolean editAll = audioClip && noteClip;
               if (this.audioEditorButton != null && this.notesEditorButton != null) {
                  this.audioEditorButton.setVisible(audioClip && !editAll);
                  this.notesEditorButton.setVisible(noteClip && !editAll);
               }

               if (this.audioToggle != null && this.notesToggle != null) {
                  this.audioToggle.setVisible(editAll);
                  this.notesToggle.setVisible(editAll);
               }
            }
         } else {
            if (this.header != null) {
               this.header.clearBinding(this.header.colorProperty(), false);
               // With no selection the strip shows a fixed neutral colour instead of a binding.
               this.header.setColor(Colors.NEUTRAL);
            }

            if (this.audioEditorButton != null && this.notesEditorButton != null) {
               this.audioEditorButton.setVisible(false);
               this.notesEditorButton.setVisible(false);
            }

            if (this.audioToggle != null && this.notesToggle != null) {
               this.audioToggle.setVisible(false);
               this.notesToggle.setVisible(false);
            }
         }

         if (this.selectionLabel != null) {
            NameView textProperty = this.selectionLabel.textProperty();
            // Any previous binding is dropped before a new value or binding is set, so an earlier
            // selection's name cannot overwrite it.
            if (this.selectionLabel.isBound((Property) textProperty)) {
               this.selectionLabel.unbind((Property) textProperty);
            }

            if (selection != null) {
               // Labels are shown in upper case. An observable label is bound so later renames
               // show up; a fixed one is copied once.
               StringSource selectionLabel = labelProvider.getLabel(selection).toUpperCase();
               if (selectionLabel.isObservable()) {
                  this.bind((Property) textProperty, (BoolSetting) selectionLabel);
               } else {
                  textProperty.setValue((String) selectionLabel.getValue());
               }
            } else {
               this.selectionLabel.setText("Nothing Selected");
            }
         }

         if (this.audioEditorButton != null && this.notesEditorButton != null) {
            // Button colours are rebound each time, in the same way as the header, from the same
            // resolved colour source.
            this.audioEditorButton.clearBinding(this.audioEditorButton.colorProperty(), false);
            this.notesEditorButton.clearBinding(this.notesEditorButton.colorProperty(), false);
            if (selection != null) {
               ColorSource colorSource = this.resolveSelectionSource(selection);
               ColorButton.bindColor(this.audioEditorButton.colorProperty(), colorSource);
               ColorButton.bindColor(this.notesEditorButton.colorProperty(), colorSource);
            } else {
               this.audioEditorButton.setColor(Colors.NEUTRAL);
               this.notesEditorButton.setColor(Colors.NEUTRAL);
            }
         }
      }

   }

   @Override
   public ButtonDefinition getContext() {
      return this.getTheme();
   }
}
