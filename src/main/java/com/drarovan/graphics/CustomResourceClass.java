package com.drarovan.graphics;

/**
 * A class of renderer-side resources, registered with the renderer under an id and a name.
 */
public class CustomResourceClass {

    /**
     * The id and the name are stored as given, without checks.
     */
    public CustomResourceClass(final int classId, final String name) {
        this.classId = classId;
        this.name = name;
    }

    public int getClassId() {
        return classId;
    }

    public String getName() {
        return name;
    }

    private final int classId;
    private final String name;
}
