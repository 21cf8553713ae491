package com.drarovan.ramona.core;

/**
 * One of the values a choice setting offers.
 */
public interface Choice
{
}
