/*
 * Builds raw command frames as byte arrays. A hex header string, usually from buildHeader, is
 * decoded, and the body, given as hex text or raw bytes, is appended after it.
 */
package com.belvira.icontrol.behavior;

import com.belvira.icontrol.utilities.Convertor;

public class CommandBuilder {

	public static byte[] Build(String head, String body) {

		byte[] headbyteArray = Convertor.hexStringToBytes(head);

		byte[] bodybyteArray = Convertor.hexStringToBytes(body);

		byte[] byteData = new byte[headbyteArray.length + bodybyteArray.length];

		int c = 0;

		// The head bytes fill the front, then the body continues at index c.
		for (int i = 0; i < headbyteArray.length; i++)

			byteData[c++] = headbyteArray[i];

		for (int i = 0; i < bodybyteArray.length; i++)

			byteData[c++] = bodybyteArray[i];

		return byteData;
	}

	public static byte[] Build(String head, byte[] data) {

		byte[] headbyteArray = Convertor.hexStringToBytes(head);

		byte[] byteData = new byte[headbyteArray.length + data.length];

		int c = 0;

		for (int i = 0; i < headbyteArray.length; i++)

			byteData[c++] = headbyteArray[i];

		for (int i = 0; i < data.length; i++)

			byteData[c++] = data[i];

		return byteData;
	}

	public static String buildHeader(int datagramType, int functionType,
			int datagramCode) {

		// The fields appear in the order code, type, function, which is not the argument order:
		// buildHeader(2, 3, 1) gives "55010203". A value over 255 prints more than two digits and
		// shifts the fields after it.
		String header = String.format("55%02X%02X%02X", datagramCode,
				datagramType, functionType);

		return header;
	}

}
