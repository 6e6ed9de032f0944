// Stand-in for Turbonet's streaming request body: bytes written here are collected and sent as the
// body of the request it is associated with.
package com.baidu.turbonet.net;

import java.io.ByteArrayOutputStream;

public class RequestBodyOutputStream extends ByteArrayOutputStream {
}
