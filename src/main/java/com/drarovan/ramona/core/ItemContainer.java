package com.drarovan.ramona.core;

/**
 * A node of the model that holds a list of items, such as the clips of a lane.
 */
public interface ItemContainer extends unnamed.ItemContainer
{
}
