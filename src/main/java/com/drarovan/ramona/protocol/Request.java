package com.drarovan.ramona.protocol;

/**
 * A request that a client sends over a connection.
 */
public class Request
{
}
