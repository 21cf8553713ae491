package com.drarovan.flt.widget.theme;

/**
 * A descriptor seen as the class information of theme objects.
 */
public interface ThemeClassInfo
{
}
