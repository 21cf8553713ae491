/*
 * Builds layer styles for a note editor from a button definition's palette and metrics. Each
 * factory goes through createNamed, which runs buildLayer, finishes creation and asserts validity
 * when assertions are on. The selected and standby-selected variants then also set the highlight
 * fill to the palette's selected fill, and they differ from each other only by label. buildLayer
 * creates four push-toggle button styles and gives them shared gain, outline, fills and insets. It
 * then sets per-button icons and colors and hands the buttons, with the dimmed fill, primary fill
 * and shadow gain, to configure.
 */
package com.drarovan.flt.widget.theme;

import unnamed.AudioLinkable;
import unnamed.ThemeInvariants;
import unnamed.ButtonSkin;
import unnamed.Target4;
import unnamed.TrackBank;
import unnamed.Gain;
import unnamed.DeviceChain;
import unnamed.IconStyle;
import unnamed.PushToggleButtonStyle;
import unnamed.Parameter2;
import unnamed.ButtonDefinition;
import unnamed.TargetRef;

public class NoteEditorLayerStyle extends LayerStyleBase implements AudioLinkable {
   static final boolean assertionsDisabled = !NoteEditorLayerStyle.class.desiredAssertionStatus();

   public static NoteEditorLayerStyle createNamed(String label, ButtonDefinition definition) {
      NoteEditorLayerStyle layer = new NoteEditorLayerStyle();
      layer.buildLayer(label, definition);
      layer.finishCreation();
      if(!assertionsDisabled && !ThemeInvariants.check(layer.isValid())) {
         throw new AssertionError();
      } else {
         return layer;
      }
   }

   public static NoteEditorLayerStyle createDefault(ButtonDefinition definition) {
      return createNamed("Note Editor Layer Style", definition);
   }

   public static NoteEditorLayerStyle createSelected(ButtonDefinition definition) {
      // The palette's selected fill is cast to TargetRef, so a palette returning another kind of
      // value fails with ClassCastException.
      NoteEditorLayerStyle layer = createNamed("Selected Note Editor Layer Style", definition);
      TrackBank tb = definition.getPalette();
      TargetRef selectedFill = (TargetRef)tb.getSelectedFill();
      layer.setHighlightFill(selectedFill);
      return layer;
   }

   public static NoteEditorLayerStyle createStandbySelected(ButtonDefinition definition) {
      NoteEditorLayerStyle layer = createNamed("Standby Selected Note Editor Layer Style", definition);
      TrackBank tb = definition.getPalette();
      TargetRef selectedFill = (TargetRef)tb.getSelectedFill();
      layer.setHighlightFill(selectedFill);
      return layer;
   }

   protected NoteEditorLayerStyle() {
   }

   protected final void buildLayer(String label, ButtonDefinition definition) {
      super.setName(label);
      // Several locals read the same palette getter: unselectedFill and selectedFill both hold the
      // foreground fill, while standbyFill, inactiveFill and iconStandbyFill all hold the dimmed
      // fill.
      TrackBank tb = definition.getPalette();
      Target4 pinFill = tb.getPrimaryFill();
      Target4 standbyFill = tb.getDimmedFill();
      DeviceChain dc = definition.getMetrics();
      Gain shadowGain = dc.getShadowGain();
      int noShape = 0;
      Target4 secondaryOutline = tb.getSecondaryOutline();
      Target4 unselectedFill = tb.getForegroundFill();
      Target4 inactiveFill = tb.getDimmedFill();
      Target4 selectedFill = tb.getForegroundFill();
      Target4 iconStandbyFill = tb.getDimmedFill();
      Target4 outlines = tb.getOutlineColor();
      Gain fillGain = dc.getFillGain();
      // Each button name is the layer label plus a suffix, so the default layer gives, for
      // example, "Note Editor Layer Style Lock Button".
      PushToggleButtonStyle pinButton = PushToggleButtonStyle.create(label + " Visibility Button", definition);
      PushToggleButtonStyle lockButton = PushToggleButtonStyle.create(label + " Lock Button", definition);
      PushToggleButtonStyle forkButton = PushToggleButtonStyle.create(label + " Insertion Button", definition);
      PushToggleButtonStyle unforkButton = PushToggleButtonStyle.create(label + " Channel Button", definition);
      // Pin, lock and fork share the same setup: fill gain, secondary outline, foreground fill
      // when unselected, dimmed fill when selected, and insets 0, 0, 1, 1.
      pinButton.setGain(fillGain);
      pinButton.setOutline(secondaryOutline);
      pinButton.getUnselectedSkin().setFill(unselectedFill);
      pinButton.getSelectedSkin().setFill(inactiveFill);
      pinButton.setInsets(0, 0, 1, 1);
      lockButton.setGain(fillGain);
      lockButton.setOutline(secondaryOutline);
      lockButton.getUnselectedSkin().setFill(unselectedFill);
      lockButton.getSelectedSkin().setFill(inactiveFill);
      lockButton.setInsets(0, 0, 1, 1);
      forkButton.setGain(fillGain);
      forkButton.setOutline(secondaryOutline);
      forkButton.getUnselectedSkin().setFill(unselectedFill);
      forkButton.getSelectedSkin().setFill(inactiveFill);
      forkButton.setInsets(0, 0, 1, 1);
      unforkButton.setGain(fillGain);
      unforkButton.setOutline(secondaryOutline);
      unforkButton.getUnselectedSkin().setFill(unselectedFill);
      // Unlike the other three, the channel button keeps the foreground fill in both states and
      // also uses it as the border on both skins.
      unforkButton.getSelectedSkin().setFill(unselectedFill);
      unforkButton.getUnselectedSkin().setBorder(unselectedFill);
      unforkButton.getSelectedSkin().setBorder(unselectedFill);
      unforkButton.setInsets(0, 0, 1, 1);
      ButtonSkin lockUnselected = lockButton.getUnselectedSkin();
      ButtonSkin lockSelected = lockButton.getSelectedSkin();
      lockSelected.setIcon("layer_locked.svg");
      lockSelected.setCornerRadius(0.0D);
      lockUnselected.setCornerRadius(0.0D);
      // Fill and tint take the unselected icon's color as it stands now, before the lines below
      // recolor that icon, so moving this after the recolor would change what the skin receives.
      lockUnselected.setFill(lockUnselected.getUnselectedIcon().getColor());
      lockUnselected.setTint((Parameter2)lockUnselected.getUnselectedIcon().getColor());
      IconStyle unselectedIcon = lockUnselected.getUnselectedIcon();
      IconStyle powerOffIcon = lockUnselected.getPowerOffIcon();
      IconStyle powerOnIcon = lockUnselected.getPowerOnIcon();
      // The selected skin shows the locked icon, while the unselected skin's unselected, power-off
      // and power-on icons show the unlocked one, colored foreground, dimmed and outline
      // respectively.
      unselectedIcon.setIconName("layer_unlocked.svg");
      unselectedIcon.setColor((TargetRef)selectedFill);
      powerOffIcon.setIconName("layer_unlocked.svg");
      powerOffIcon.setColor((TargetRef)iconStandbyFill);
      powerOnIcon.setIconName("layer_unlocked.svg");
      powerOnIcon.setColor((TargetRef)outlines);
      ButtonSkin pinUnselected = pinButton.getUnselectedSkin();
      ButtonSkin pinSelected = pinButton.getSelectedSkin();
      pinSelected.setIcon("pin2.svg");
      pinSelected.setCornerRadius(0.0D);
      pinUnselected.setCornerRadius(0.0D);
      // Same ordering as the lock button: fill and tint copy the icon color before that icon is
      // set to the foreground fill below.
      pinUnselected.setFill(pinUnselected.getUnselectedIcon().getColor());
      pinUnselected.setTint((Parameter2)pinUnselected.getUnselectedIcon().getColor());
      IconStyle pinUnselectedIcon = pinUnselected.getUnselectedIcon();
      IconStyle pinPowerOffIcon = pinUnselected.getPowerOffIcon();
      IconStyle pinPowerOnIcon = pinUnselected.getPowerOnIcon();
      pinUnselectedIcon.setIconName("pin2.svg");
      pinUnselectedIcon.setColor((TargetRef)unselectedFill);
      pinPowerOffIcon.setIconName("pin2.svg");
      pinPowerOffIcon.setColor((TargetRef)iconStandbyFill);
      pinPowerOnIcon.setIconName("pin2.svg");
      pinPowerOnIcon.setColor((TargetRef)outlines);
      ButtonSkin unforkUnselected = unforkButton.getUnselectedSkin();
      ButtonSkin unforkSelected = unforkButton.getSelectedSkin();
      // The channel button gets empty icon names on its selected skin and on all three unselected
      // icon states, while its colors follow the same foreground, dimmed and outline pattern.
      unforkSelected.setIcon("");
      unforkSelected.setCornerRadius(0.0D);
      unforkUnselected.setCornerRadius(0.0D);
      unforkUnselected.setFill(unforkUnselected.getUnselectedIcon().getColor());
      unforkUnselected.setTint((Parameter2)unforkUnselected.getUnselectedIcon().getColor());
      IconStyle unforkUnselectedIcon = unforkUnselected.getUnselectedIcon();
      IconStyle unforkPowerOffIcon = unforkUnselected.getPowerOffIcon();
      IconStyle unforkPowerOnIcon = unforkUnselected.getPowerOnIcon();
      unforkUnselectedIcon.setIconName("");
      unforkUnselectedIcon.setColor((TargetRef)selectedFill);
      unforkPowerOffIcon.setIconName("");
      unforkPowerOffIcon.setColor((TargetRef)iconStandbyFill);
      unforkPowerOnIcon.setIconName("");
      unforkPowerOnIcon.setColor((TargetRef)outlines);
      // The insertion button follows the lock pattern but uses the pencil icon on the selected
      // skin and in every unselected icon state.
      ButtonSkin forkUnselected = forkButton.getUnselectedSkin();
      ButtonSkin forkSelected = forkButton.getSelectedSkin();
      forkSelected.setIcon("pencil.svg");
      forkSelected.setCornerRadius(0.0D);
      forkUnselected.setCornerRadius(0.0D);
      forkUnselected.setFill(forkUnselected.getUnselectedIcon().getColor());
      forkUnselected.setTint((Parameter2)forkUnselected.getUnselectedIcon().getColor());
      IconStyle forkUnselectedIcon = forkUnselected.getUnselectedIcon();
      IconStyle forkPowerOffIcon = forkUnselected.getPowerOffIcon();
      IconStyle forkPowerOnIcon = forkUnselected.getPowerOnIcon();
      forkUnselectedIcon.setIconName("pencil.svg");
      forkUnselectedIcon.setColor((TargetRef)selectedFill);
      forkPowerOffIcon.setIconName("pencil.svg");
      forkPowerOffIcon.setColor((TargetRef)iconStandbyFill);
      forkPowerOnIcon.setIconName("pencil.svg");
      forkPowerOnIcon.setColor((TargetRef)outlines);
      // Buttons are passed in lock, pin, channel, insertion order, not the order they were created
      // in, together with the dimmed fill, primary fill and shadow gain.
      this.configure(standbyFill, pinFill, shadowGain, lockButton, pinButton, unforkButton, forkButton);
   }
}
