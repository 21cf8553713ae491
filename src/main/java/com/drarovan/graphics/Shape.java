/*
 * An Outline subtype that adds no members; fillShape takes it for filling.
 */
package com.drarovan.graphics;

public interface Shape extends Outline {

}
