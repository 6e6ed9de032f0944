package com.baidu.duer.commons.dcs.module.communication.message;

/**
 * RenderContactList 中的一个联系人
 */
public class ContactStructure {
}
