/*
 * Groups value sources under one file. The constructor requires a non-null file and source and
 * starts the list with that source, with room for four.
 */
package com.drarovan.flt.widget.core.timeline;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.Checks;
import unnamed.ObjectValueSource;

class FileSourceGroup {
   final File file;
   final List sources;

   public FileSourceGroup(File file, ObjectValueSource source) {
      assert Checks.isTrue(file != null);

      assert Checks.isTrue(source != null);

      this.file = file;
      this.sources = new ArrayList(4);
      this.sources.add(source);
   }
}
