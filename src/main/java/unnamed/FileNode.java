package unnamed;

import com.drarovan.flt.document.core.master.MasterObject;

/**
 * A node that stands for a file of a document, such as a recorded audio file.
 */
public class FileNode extends MasterObject {
    private boolean recording;

    /** Tells whether the file is still being recorded. */
    public boolean isRecording() {
        return recording;
    }

    /**
     * The flag is false until set here.
     */
    public void setRecording(final boolean recording) {
        this.recording = recording;
    }
}
