package com.belvira.icontrol.jsonentities;

/**
 * 控制器位置 (requests 1011/1012), handed on as parsed. No caller reads a field of it yet.
 */
public class JsonArgsweizhi_Controller {
}
