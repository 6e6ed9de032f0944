package com.belvira.icontrol.jsonentities;

/**
 * 静态IP参数 of request 1005 (JsonArgsIpconfig.addr). No caller fills it yet, so it carries no
 * fields.
 */
public class JsonArgsNetworkAddress {
}
