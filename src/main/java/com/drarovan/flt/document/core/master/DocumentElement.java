package com.drarovan.flt.document.core.master;

/**
 * A document, or part of one, as the devices applied to it see it.
 */
public interface DocumentElement
{
}
