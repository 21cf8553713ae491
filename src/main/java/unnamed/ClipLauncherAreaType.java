package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the clip launcher lanes ({@link ClipLauncherArea}).
 */
public class ClipLauncherAreaType extends ClipLauncherChannel
{
    /**
     * The one descriptor of this kind; the private constructor keeps any other from being made.
     */
    public static final ClipLauncherAreaType INSTANCE = new ClipLauncherAreaType();

    private ClipLauncherAreaType()
    {
        super("clip_launcher_area", 4250);
    }

    @Override
    public Class getInstanceClass()
    {
        return ClipLauncherArea.class;
    }

    @Override
    protected AbstractNode createInstance()
    {
        return new ClipLauncherArea();
    }
}
