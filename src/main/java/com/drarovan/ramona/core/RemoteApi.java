package com.drarovan.ramona.core;

/**
 * The calls that remote clients of a service may make.
 */
public class RemoteApi
{
}
