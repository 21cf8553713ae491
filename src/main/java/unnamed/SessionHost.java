/*
 * Item container contract that adds routing, item replacement, refresh, commit, dispose and
 * status.
 */
package unnamed;

import java.util.List;

public interface SessionHost extends ItemContainer {
    com.drarovan.ramona.core.Routing getRouting();

    @Override
    List getItems();

    void setItems(List signals);

    void refresh();

    void commit();

    void dispose();

    com.drarovan.ramona.core.Status getStatus();

}
