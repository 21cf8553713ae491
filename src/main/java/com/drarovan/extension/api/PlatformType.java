package com.drarovan.extension.api;

/**
 * The operating system the host runs on, as told to extension definitions.
 */
public enum PlatformType
{
    /**
     * Extension definitions get one of these when they list auto-detection port names.
     */
    WINDOWS,
    MAC,
    LINUX
}
