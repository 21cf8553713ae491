package unnamed;

/**
 * What snap settings snap to; set once, before the settings are initialized.
 */
public interface SnapTarget
{
}
