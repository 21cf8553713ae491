package unnamed;

import com.drarovan.ramona.core.Container;

/**
 * A copy of a setting; the runtime classes of the setting bases' copies implement it
 * ({@link SettingSnapshot2} for {@link AbstractSetting}).
 */
public interface Snapshot2 extends Container
{
}
