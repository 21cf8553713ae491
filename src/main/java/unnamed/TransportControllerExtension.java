/*
 * Controller extension that maps MIDI input from a hardware surface onto two relative encoders,
 * each with a touch button, and six note-driven buttons, and that decodes incoming SysEx. init
 * must run first: it opens port 1 for MIDI in and out, installs the MIDI and SysEx callbacks, and
 * then builds the controls, which need midiIn to be set already. Mode commands go through a shared
 * command builder, and decoded SysEx bytes go to a parser; both are created when the extension is
 * constructed.
 */
package unnamed;

import com.drarovan.extension.controller.ControllerExtension;
import com.drarovan.extension.controller.api.ControllerHost;
import com.drarovan.extension.controller.api.HardwareButton;
import com.drarovan.extension.controller.api.HardwareElement;
import com.drarovan.extension.controller.api.HardwareSurface;
import com.drarovan.extension.controller.api.MidiIn;
import com.drarovan.extension.controller.api.MidiOut;
import com.drarovan.extension.controller.api.RelativeHardwareKnob;

public class TransportControllerExtension extends ControllerExtension {
    protected TransportControllerExtension(Connect412Definition definition, ControllerHost host) {
        super(definition, host);
    }

    @Override
    public void init() {
        ControllerHost host = (ControllerHost) this.getHost();
        this.midiOut = host.getMidiOutPort(1);
        this.midiIn = host.getMidiInPort(1);
        // Prints each short MIDI message to the host console as its status and two data numbers.
        this.midiIn.setMidiCallback((status, data1, data2) -> host.println(status + " " + data1 + " " + data2));
        this.midiIn.setSysexCallback((sysex) -> handleSysex(sysex));
        this.createControls();
    }

    private void createControls() {
        this.surface = ((ControllerHost) this.getHost()).createHardwareSurface();
        this.encoder = this.surface.createRelativeHardwareKnob("encoder");
        // Listens for relative signed-bit CC values on channel 0, controller number 60; the mode
        // encoder uses controller 16.
        this.encoder.setAdjustValueMatcher(this.midiIn.createRelativeSignedBitCCValueMatcher(0, 60, 120));
        this.encoderTouch = this.surface.createHardwareButton("enc-touch");
        // Touch begins on note-on and ends on note-off of the same note on channel 0.
        this.encoderTouch.beginTouchAction().setActionMatcher(this.midiIn.createNoteOnActionMatcher(0, 73));
        this.encoderTouch.endTouchAction().setActionMatcher(this.midiIn.createNoteOffActionMatcher(0, 73));
        this.modeEncoder = this.surface.createRelativeHardwareKnob("drarovan-mode-encoder");
        this.modeEncoder.setAdjustValueMatcher(this.midiIn.createRelativeSignedBitCCValueMatcher(0, 16, 120));
        this.modeEncoderTouch = this.surface.createHardwareButton("drarovan-mode-encoder-touch");
        this.modeEncoderTouch.beginTouchAction().setActionMatcher(this.midiIn.createNoteOnActionMatcher(0, 13));
        this.modeEncoderTouch.endTouchAction().setActionMatcher(this.midiIn.createNoteOffActionMatcher(0, 13));
        // Each button is pressed on note-on and released on note-off of its note number on channel
        // 0.
        this.recButton = this.createButton("rec", 95);
        this.stopButton = this.createButton("stop", 93);
        this.playButton = this.createButton("play", 94);
        this.automationButton = this.createButton("automation", 77);
        this.metronomeButton = this.createButton("metronome", 89);
        this.loopButton = this.createButton("loop", 86);
        // Layout runs last because it looks up "enc-touch" by id, which exists only after that
        // button is created above.
        this.layoutSurface(this.surface);
    }

    private HardwareButton createButton(String id, int note) {
        HardwareButton button = this.surface.createHardwareButton(id);
        button.pressedAction().setActionMatcher(this.midiIn.createNoteOnActionMatcher(0, note));
        button.releasedAction().setActionMatcher(this.midiIn.createNoteOffActionMatcher(0, note));
        return button;
    }

    private void layoutSurface(HardwareSurface surface) {
        // Only the encoder touch element is given bounds here.
        surface.setPhysicalSize(100.0, 100.0);
        HardwareElement buttonTouch = surface.hardwareElementWithId("enc-touch");
        buttonTouch.setBounds(14.25, 17.5, 10.0, 10.0);
    }

    StepPatternGenerator getMode() {
        // Wraps the shared builder in a new generator on each call.
        return new StepPatternGenerator(this.mode);
    }

    @Override
    public void exit() {
    }

    @Override
    public void flush() {
    }

    /**
     * This method and the three below each forward one command to the same builder.
     */
    protected void setModeEnabled(boolean enable) {
        this.mode.sendToggle(enable);
    }

    protected void enterMode() {
        this.mode.sendSelect();
    }

    protected void exitMode() {
        this.mode.sendReset();
    }

    protected void resetMode() {
        this.mode.sendClear();
    }

    private void handleSysex(String sysex) {
        ControllerHost host = (ControllerHost) this.getHost();
        // Header and footer both have even length, so an even total means the payload splits into
        // whole bytes. For example, header + "0a1b" + footer gives raw "0a1b" and the bytes 10 and
        // 27.
        if (sysex.startsWith(SYSEX_HEADER) && sysex.endsWith(SYSEX_FOOTER) && sysex.length() % 2 == 0) {
            String raw = sysex.substring(SYSEX_HEADER.length(), sysex.length() - SYSEX_FOOTER.length());
            byte[] values = new byte[raw.length() / 2];

            // Decode the hex payload two characters per byte
            for (int i = 0; i < raw.length(); i += 2) {
                // Pairs above 7f become negative bytes, so "ff" gives -1; a pair that is not hex
                // makes parseInt throw outside the try below.
                values[i / 2] = (byte) Integer.parseInt(raw.substring(i, i + 2), 16);
            }

            try {
                // A false result is only logged with the raw hex, and runtime exceptions are
                // printed and sent to the host error console rather than propagating.
                boolean commandRead = this.sysexParser.parse(values);
                if (!commandRead) {
                    host.println("Failed to read " + raw);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                host.errorln(e.toString());
            }

        } else {
            host.println("Unexpected SysEx: " + sysex);
        }
    }

    /**
     * Hex-text markers that an incoming SysEx string must start and end with.
     */
    static String SYSEX_HEADER = "f000214946";
    static String SYSEX_FOOTER = "f7";
    /**
     * Field initializers run during construction after the superclass constructor, passing this
     * extension to the builder and the parser.
     */
    SysexCommandBuilder mode = new DefaultSysexCommandBuilder(this);
    SysexParser sysexParser = new DefaultSysexParser(this);
    private HardwareSurface surface;
    /**
     * Assigned in init; createControls and createButton use it, so they work only after init has
     * run.
     */
    private MidiIn midiIn;
    MidiOut midiOut;
    protected RelativeHardwareKnob encoder;
    protected HardwareButton encoderTouch;
    protected RelativeHardwareKnob modeEncoder;
    protected HardwareButton modeEncoderTouch;
    protected HardwareButton recButton;
    protected HardwareButton stopButton;
    protected HardwareButton playButton;
    protected HardwareButton automationButton;
    protected HardwareButton metronomeButton;
    protected HardwareButton loopButton;

}
