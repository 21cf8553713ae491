/*
 * Signal node that builds its ports, tracks state listeners, and serializes a header plus a state
 * block. create runs init, which sets up the base and the ports, then completeInit. The first
 * listener acquires the node and removing the last releases it. activeCount is kept at the largest
 * count any listener requires. Whenever activeCount or the receiver changes, the node is
 * invalidated and every listener is told.
 */
package unnamed;

import com.drarovan.base.platform.DataBuffer;
import com.drarovan.base.platform.LookAndFeel;
import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.flt.prefs.ChannelMode;
import com.drarovan.graphics.GraphicsContext;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class SignalProcessor extends AbstractSignalNode implements StateListenerSource {

   public static SignalProcessor create() {
      SignalProcessor n = new SignalProcessor();
      n.init();
      n.completeInit();
      assert Preconditions
            .checkState(n.isInitialized());
      return n;
   }

   @Override
   protected void createPorts() {
      // One mono audio input per getInputCount, numbered from 1, so a count of 2 gives "Input 1"
      // and "Input 2".
      for (int i = 0; i < getInputCount(); i++) {
         addPort(AudioInput.create("Input " + (i + 1), ChannelMode.MONO));
      }
      addPort(BooleanInput.create("Is Free Running"));
      addPort(TriggerInput.create("Trigger"));
      addPort(IntegerInput.create("Sample Period", IntegerRange.of(1, 512, 10)));
   }

   protected SignalProcessor() {
   }

   // The sources and targets of the signal node, each a new empty child.

   @Override
   protected MultiParameterValue createMainSource() {
      return new MultiParameterValue();
   }

   @Override
   protected MultiParameterValue createAuxSource() {
      return new MultiParameterValue();
   }

   @Override
   protected MultiParameterValue createSideChain() {
      return new MultiParameterValue();
   }

   @Override
   protected MultiParameterValue createLevelSource() {
      return new MultiParameterValue();
   }

   @Override
   protected MultiParameterValue createPanSource() {
      return new MultiParameterValue();
   }

   @Override
   protected MultiParameterValue createGateSource() {
      return new MultiParameterValue();
   }

   @Override
   protected DeviceSlot createRouteTarget() {
      return new DeviceSlot();
   }

   @Override
   protected MultiParameterValue createMonitorSource() {
      return new MultiParameterValue();
   }

   @Override
   protected ParamSlot createEventSource() {
      return new ParamSlot();
   }

   @Override
   protected ParamSlot createEventTarget() {
      return new ParamSlot();
   }

   @Override
   protected DeviceSlot createClockSource() {
      return new DeviceSlot();
   }

   @Override
   protected Parameter2 createStateSource() {
      return new Parameter2();
   }

   @Override
   protected DeviceSlot createResetSource() {
      return new DeviceSlot();
   }

   protected final void init() {
      super.initBase();
      initPorts();
   }

   int computeStateSize() {
      // Two values per sample per active slot. For example, 10 samples and an activeCount of 3
      // give 2*10*3 = 60.
      return 2 * sampleCount * activeCount;
   }

   @Override
   public int getSerializedSize() {
      int stateSize = computeStateSize();
      // The header is 20 bytes (four single bytes and four ints), then 4 bytes per float. A state
      // size of 60 gives 20 + 240 = 260.
      return 20 + ((1 + 1) * 2) * stateSize;
   }

   @Override
   public void writeState(DataBuffer out) {
      // Header layout: a leading byte that readState reads as the version, the running flag as 0
      // or 1, and two zero bytes. Then come activeCount, a zero int, the sample count and another
      // zero int.
      out.writeByte((byte) 0);
      out.writeByte((byte) (running ? 1 : 0));
      out.writeByte((byte) 0);
      out.writeByte((byte) 0);
      out.writeInt(activeCount);
      out.writeInt(0);
      out.writeInt((int) sampleCount);
      out.writeInt(0);

      int stateSize = computeStateSize();

      // Zeros are written in place of the current state.
      for (int j = 0; j < stateSize; j++) {
         out.writeFloat(0.0f);
      }
   }

   @Override
   public void readState(DataBuffer in) {
      long startPosition = in.position();

      // The buffer must be positioned at its start, since later writes use absolute offsets from
      // here.
      assert DebugCheck.checkStrict(startPosition == 0);

      byte version = in.readByte();
      running = in.readByte() == 1;
      in.readByte();
      in.readByte();
      // This is offset 4, just past the four single bytes, where writeState put activeCount.
      long afterSendListenerPosition = in.position();
      int activeCount2 = in.readInt();

      // A stored count that differs from the live one is overwritten in place. This happens even
      // when the version check below returns early.
      if (activeCount2 != activeCount) {
         in.writeIntAt(afterSendListenerPosition, activeCount);
      }

      // Only a leading byte of 4 goes on: that byte is reset to 0 and listeners are told. Any
      // other value, including the 0 that writeState emits, stops here.
      if (version != 4) {
         return;
      }

      in.writeByteAt(startPosition, (byte) 0);

      updateListeners();

      // Only the header is read, so the position stays within getSerializedSize.
      assert DebugCheck.check(in.position() - startPosition <= getSerializedSize());
   }

   @Override
   public void addListener(StateListener l) {
      assert DebugCheck.check(l != null);
      // A listener may be added only once; a duplicate trips this check.
      assert DebugCheck.check(!listeners.contains(l));

      // Acquiring only on the first listener pairs with the single release in removeListener when
      // the list empties.
      if (listeners.isEmpty()) {
         getNode().acquire();
      }

      listeners.add(l);
      refreshActiveCount();
   }

   @Override
   public void removeListener(StateListener l) {
      assert DebugCheck.check(l != null);
      assert DebugCheck.check(listeners.contains(l));

      listeners.remove(l);

      assert DebugCheck.check(!listeners.contains(l));

      if (listeners.isEmpty()) {
         getNode().release();
      }

      refreshActiveCount();
   }

   @Override
   public void refresh() {
      refreshActiveCount();
   }

   private void refreshActiveCount() {
      int ac = computeActiveCount();
      // An unchanged count skips invalidation and listener notification.
      if (ac == activeCount) {
         return;
      }

      activeCount = ac;

      notifyChanged();
   }

   @Override
   protected void onReceiverChanged(int receiverId) {
      super.onReceiverChanged(receiverId);
      // A receiver change resets the state and always notifies, even when activeCount stays the
      // same.
      resetState();
      notifyChanged();
   }

   private void notifyChanged() {
      getNode().invalidate();
      updateListeners();
   }

   private int computeActiveCount() {
      int ac = 0;
      // Takes the largest required count, or 0 with no listeners. For example, listeners needing 2
      // and 5 give 5.
      for (StateListener l : (List<StateListener>) listeners) {
         int value = l.getRequiredCount();
         if (value > ac) {
            ac = value;
         }
      }
      return ac;
   }

   private void updateListeners() {
      for (StateListener l : (List<StateListener>) listeners) {
         l.onStateChanged();
      }
   }

   @Override
   public void onDeactivate() {
   }

   @Override
   public boolean isPolyphonic() {
      return false;
   }

   @Override
   public void provideSourceInfo(Consumer consumer) {
      SourceInfo data = SourceInfo.create();
      // The cast relies on this class being a SourceRef through its supertypes; otherwise it
      // throws ClassCastException.
      data.setSource((SourceRef) this);
      consumer.accept(data);
   }

   public ScopeView createView(GraphicsContext context, LookAndFeel lookAndFeel) {
      ScopeView v = new ScopeView(lookAndFeel);
      v.setContext(context);
      return v;
   }

   @Override
   public NodeView createDisplay(GraphicsContext context, LookAndFeel lookAndFeel) {
      // Each call builds a new ScopeView bound to the given graphics context.
      return createView(context, lookAndFeel);
   }

   private int maxChannel = -1;
   private final List listeners = new ArrayList();
   private int activeCount = 0;

   private boolean running = false;
}
