/*
 * Collects one list row for each modulation node reached while walking a single device. The rows
 * are added to the list it was given, which the caller also holds.
 */
package unnamed;

import com.drarovan.flt.widget.core.device.ModulationRow;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.NodeVisitor;

class ModulationVisitor implements NodeVisitor {
   final ParameterSnapshot6 row;
   final DeviceNode device;
   final ModulationSectionBuilder owner;

   ModulationVisitor(ModulationSectionBuilder owner, ParameterSnapshot6 row, DeviceNode device) {
      this.owner = owner;
      this.row = row;
      this.device = device;
   }

   public void addModulation(ModulationNode modulation) {
      this.row.add(ModulationRow.create(modulation));
   }

   // Does not descend into devices other than the inspected one
   @Override
   public boolean shouldVisit(AbstractNode node) {
      // Nodes that are not DeviceElement always pass, and a DeviceElement passes only if it is the
      // very same object as the inspected device.
      return !(node instanceof DeviceElement) || node == this.device;
   }

   @Override
   public void visit(Object node) {
      // The cast relies on the traversal handing over only ModulationNode objects and throws
      // otherwise.
      this.addModulation((ModulationNode)node);
   }
}
