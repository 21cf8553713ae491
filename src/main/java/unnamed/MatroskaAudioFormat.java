package unnamed;

import java.util.List;

/**
 * Audio format for Matroska audio files (.mka), adding Opus and Vorbis to the inherited codecs.
 */
public class MatroskaAudioFormat extends AbstractAudioFormat {
    
    /**
     * These arrays are returned as they are, so a caller that writes into them changes the format
     * for everyone.
     */
    private static final String[] extensions = new String[] {"mka"};
    
    private static final String[] mimeTypes = new String[] {"audio/x-matroska"};
    
    /**
     * Built eagerly at class load; the private constructor keeps this the only instance.
     */
    private static final MatroskaAudioFormat INSTANCE = new MatroskaAudioFormat();
    
    /**
     * Returns the {@link MatroskaAudioFormat} singleton instance.
     * 
     * @return the singleton instance
     */
    public static MatroskaAudioFormat getInstance() {
        return INSTANCE;
    }

    private MatroskaAudioFormat() {}
    
    @Override
    public String[] getExtensions() {
        return extensions;
    }
    
    @Override
    public String[] getMimeTypes() {
        return mimeTypes;
    }
    
    @Override
    public String getDescription() {
        return "Matroska audio";
    }
    
    @Override
    protected void addCodecs(List list) {
        // Inherited codecs are added first, so "opus" and "vorbis" come after them in the list.
        super.addCodecs(list);
        list.add("opus");
        list.add("vorbis");
    }
 
}
