package com.baidu.duer.dcs.link.acl;

/**
 * TODO-SKEL
 */
public class ACLDcsClient {
}
