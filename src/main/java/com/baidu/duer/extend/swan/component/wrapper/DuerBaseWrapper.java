/*
 * Abstract base combining Wrapper with DuerOSWrapperInterface; it adds no members of its own.
 */
package com.baidu.duer.extend.swan.component.wrapper;

import com.baidu.atomlibrary.wrapper.Wrapper;

public abstract class DuerBaseWrapper extends Wrapper implements DuerOSWrapperInterface {


}
