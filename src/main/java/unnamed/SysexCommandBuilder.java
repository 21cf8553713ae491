/*
 * Encodes commands as byte arrays and passes each one to the subclass's sendBytes. Each simple
 * command is two bytes, an opcode and one argument. The list command is a header of opcode, entry
 * count and slot, followed by two bytes for each entry.
 */
package unnamed;

import com.drarovan.extension.api.util.midi.SysexBuilder;

abstract class SysexCommandBuilder {
   private byte sendToggleCommand = 0;
   private byte sendResetCommand = 1;
   private byte sendSelectCommand = 2;
   private byte sendClearCommand = 3;
   private byte sendBankCommand = 4;
   private byte sendStepCommand = 5;
   private byte sendSysexListCommand = 6;

   public void sendToggle(boolean enabled) {
      int value = enabled ? 1 : 0;
      // true sends {0, 1} and false sends {0, 0}.
      this.sendBytes(new byte[]{this.sendToggleCommand, (byte)value});
   }

   public void sendReset() {
      this.sendBytes(new byte[]{this.sendResetCommand, 0});
   }

   public void sendSelect() {
      this.sendBytes(new byte[]{this.sendSelectCommand, 0});
   }

   public void sendClear() {
      this.sendBytes(new byte[]{this.sendClearCommand, 0});
   }

   public void sendSysexList(int slot, WaveEntry... entries) {
      // These limits are checked only when assertions are enabled; otherwise the byte cast wraps a
      // slot of 200 to -56.
      assert 0 <= slot && slot <= 127;

      assert entries.length <= 60;

      SysexBuilder builder = new SysexBuilder();
      // Slot 5 with two entries starts {6, 2, 5}, then adds four entry bytes, for seven in all.
      builder.add(new byte[]{this.sendSysexListCommand, (byte)entries.length, (byte)slot});

      for (WaveEntry entry : entries) {
         // The casts keep only the low eight bits of each index and value.
         builder.add(new byte[]{(byte)entry.getIndex(), (byte)entry.getValue()});
      }

      this.sendBytes(builder.array());
   }

   abstract void sendBytes(byte[] data);
}
