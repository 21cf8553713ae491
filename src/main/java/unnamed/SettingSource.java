/*
 * Describes a container that exposes its items, root view, owner, label, title, and named input
 * and output views. It also provides an amount, start and end events, five value-change events and
 * two curves. Callers can set a policy and a target, and add or remove value listeners.
 */
package unnamed;

import java.util.List;

import com.drarovan.ramona.core.ChildrenView;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.NameView;
import com.drarovan.ramona.core.ValueChangeEvent;

public interface SettingSource extends Container {
	public List getItems();

	public ChildrenView getRoot();

	public Owner getOwner();

	public String getLabel();

	public NameView getInputs();

	public void addListener(ValueListener listener);

	public String getTitle();

	public NameView getOutputs();

	public void removeListener(ValueListener listener);

	public double getAmount();

	public Event getStartPoint();

	public Event getEndPoint();

	public ValueChangeEvent getFirstValue();

	public ValueChangeEvent getSecondValue();

	public void setPolicy(Policy policy);

	public ValueChangeEvent getThirdValue();

	public void setTarget(Target target);

	public Curve getFirstCurve();

	public ValueChangeEvent getFourthValue();

	public Curve getSecondCurve();

	public ValueChangeEvent getFifthValue();
}
