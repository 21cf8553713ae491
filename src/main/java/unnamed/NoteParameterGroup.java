/*
 * Declares accessors for a group of note parameters. There are six int properties with get and
 * set: step count, voice count, offset, loop count, velocity curve and latency. There are twelve
 * Event getters, each followed by an add and a remove method taking a ValueListener. The remaining
 * members are a mixer cursor getter, an owner-path getter, a note source returning
 * ValueChangeEvent, an output-layout setter and a keyed Callback registration.
 */
package unnamed;

public interface NoteParameterGroup extends ParameterGroupBase {
  com.drarovan.ramona.core.ColorParamCursor getPrimaryMixer();

  Owned getHostPath();

  /**
   * Returns a ValueChangeEvent, unlike the twelve later getters, which return Event, and it has no
   * listener methods of its own.
   */
  com.drarovan.ramona.core.ValueChangeEvent getNoteSource();

  void setOutputLayout(Holder routePath);

  int getStepCount();

  void setStepCount(int value);

  com.drarovan.ramona.core.Event getAutomationLane();

  void addHandler(ValueListener hostChangeListener);

  void removeHandler(ValueListener hostChangeListener);

  int getVoiceCount();

  void setVoiceCount(int value);

  com.drarovan.ramona.core.Event getBusRoute();

  void addRouteListener(ValueListener inputChangeListener);

  void removeRouteListener(ValueListener inputChangeListener);

  int getOffset();

  void setOffset(int value);

  com.drarovan.ramona.core.Event getTimeline();

  void addTimelineListener(ValueListener nestedChainsChangeListener);

  void removeTimelineListener(ValueListener nestedChainsChangeListener);

  int getLoopCount();

  void setLoopCount(int value);

  com.drarovan.ramona.core.Event getSyncSource();

  void addSyncListener(ValueListener sidechainSourceChangeListener);

  void removeSyncListener(ValueListener sidechainSourceChangeListener);

  int getVelocityCurve();

  void setVelocityCurve(int value);

  com.drarovan.ramona.core.Event getMuteState();

  void addMuteListener(ValueListener collapsedChangeListener);

  void removeMuteListener(ValueListener collapsedChangeListener);

  int getLatency();

  void setLatency(int value);

  com.drarovan.ramona.core.Event getTuning();

  void addTuningListener(ValueListener windowPositionChangeListener);

  void removeTuningListener(ValueListener windowPositionChangeListener);

  com.drarovan.ramona.core.Event getPanSource();

  void addPanListener(ValueListener unusedChangeListener);

  void removePanListener(ValueListener unusedChangeListener);

  com.drarovan.ramona.core.Event getGainSource();

  void addGainListener(ValueListener unusedChangeListener);

  void removeGainListener(ValueListener unusedChangeListener);

  com.drarovan.ramona.core.Event getSendSource();

  void addSendListener(ValueListener unusedChangeListener);

  void removeSendListener(ValueListener unusedChangeListener);

  com.drarovan.ramona.core.Event getReturnSource();

  void addReturnListener(ValueListener unusedChangeListener);

  void removeReturnListener(ValueListener unusedChangeListener);

  com.drarovan.ramona.core.Event getMacroSource();

  void addMacroListener(ValueListener unusedChangeListener);

  void removeMacroListener(ValueListener unusedChangeListener);

  com.drarovan.ramona.core.Event getKeySource();

  void addKeyListener(ValueListener unusedChangeListener);

  void removeKeyListener(ValueListener unusedChangeListener);

  /**
   * The only member taking a string key and a Callback instead of a ValueListener.
   */
  void registerEntry(String key, com.drarovan.base.async.Callback listener);
}
