/*
 * Text item built through create, which sets the key, value and default, finishes creation, and
 * asserts the creation state before returning the instance.
 */
package unnamed;

import com.drarovan.flt.document.core.master.Preconditions;

public class TextEntry extends TextEntryBase implements TextItem {

    public static TextEntry create(String key, String value, String defaultValue) {
        final TextEntry res = new TextEntry();
        res.initialize(key, value, defaultValue);
        res.finishCreation();
        assert Preconditions.check(res.getCreationState());
        return res;
    }

    protected TextEntry() {}

    protected final void initialize(String key, String value, String defaultValue) {
        setUp(key, value, defaultValue);
    }

}
