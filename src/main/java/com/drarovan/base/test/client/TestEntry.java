package com.drarovan.base.test.client;

/**
 * One test that the test client lists and runs.
 */
public interface TestEntry
{
}
