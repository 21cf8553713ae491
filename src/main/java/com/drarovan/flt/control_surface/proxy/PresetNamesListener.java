/*
 * Turns each overridden list notification (attach, detach, bulk and single insert, change and
 * remove) into a call to its PresetNamesProxy's invalidatePresetNames, which coalesces them so a
 * burst leads to one rebuild.
 */
package com.drarovan.flt.control_surface.proxy;

import unnamed.ListObserver;
import unnamed.ObservableList;

class PresetNamesListener
extends ListObserver {
  final PresetNamesProxy owner;

  PresetNamesListener(PresetNamesProxy presetNamesProxy) {
    this.owner = presetNamesProxy;
  }

  /**
   * Attaching and detaching also invalidate, so the names are rebuilt when observation starts or
   * stops.
   */
  @Override
  public void addedAsListenerTo(ObservableList observableList) {
    this.owner.invalidatePresetNames();
  }

  @Override
  public void aboutToRemoveAsListenerFrom(ObservableList observableList) {
    this.owner.invalidatePresetNames();
  }

  @Override
  public void insertedItems(ObservableList observableList, int index, int count) {
    this.owner.invalidatePresetNames();
  }

  @Override
  public void changedItems(ObservableList observableList, int index, int count) {
    this.owner.invalidatePresetNames();
  }

  @Override
  public void aboutToRemoveItems(ObservableList observableList, int index, int count) {
    this.owner.invalidatePresetNames();
  }

  /**
   * Single-item and bulk callbacks both invalidate; when both fire in one event, the proxy still
   * schedules a single rebuild.
   */
  @Override
  protected void insertedItem(ObservableList observableList, Object item, int index) {
    this.owner.invalidatePresetNames();
  }

  @Override
  protected void aboutToRemoveItem(ObservableList observableList, Object item, int index) {
    this.owner.invalidatePresetNames();
  }
}
