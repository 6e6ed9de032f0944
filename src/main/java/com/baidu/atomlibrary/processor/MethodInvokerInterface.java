/*
 * Looks up method ids by name and names by id, and invokes methods on a target object.
 */
package com.baidu.atomlibrary.processor;

public interface MethodInvokerInterface {
    Integer getIdByMethod(String method);

    String getMethodNameById(int id);

    Object invoke(Object who, Object methodName, Object... args) throws Exception;
}
