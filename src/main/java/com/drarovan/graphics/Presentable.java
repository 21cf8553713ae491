package com.drarovan.graphics;

/**
 * Something the graphics backend presents its rendered frames to, such as a top-level window.
 */
public interface Presentable {

}
