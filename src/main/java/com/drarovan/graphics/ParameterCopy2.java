package com.drarovan.graphics;

/**
 * The settings of a render target that a window creates with {@code createRenderTarget}.
 */
public class ParameterCopy2 {

}
