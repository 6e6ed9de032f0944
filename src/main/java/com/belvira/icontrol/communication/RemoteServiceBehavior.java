/*
 * Handles the remote-server login exchange over a Connection. SendLoginData hex-encodes the user
 * name and password with one-byte length prefixes, encrypts them with AES, and sends them under a
 * built header. GetLoginAnswer polls Receive until a non-empty reply arrives or about five seconds
 * pass, then compares the reply with a fixed success packet.
 */
package com.belvira.icontrol.communication;

import com.belvira.icontrol.behavior.CommandBuilder;
import com.belvira.icontrol.utilities.AESHelper;
import com.belvira.icontrol.utilities.Convertor;

/**
 * 远程通讯行为
 * 
 */
public class RemoteServiceBehavior {

	/**
	 * Both the user name and the password are turned into bytes with this charset before hex
	 * encoding.
	 */
	private String charset = "GB2312"; // 字符集
	private String publicKeyHex = "305C300D06092A864886F70D0101010500034B003048024100ED2F5AF707B"
			+ "583F8AB71EF87EC4AF2834A3E2391298915CD3DCB33732F5902D3757AD93625D1E29"
			+ "B3A734B7C3D253FDCCB411FE5A0A49E22099EF258DEEED5330203010001"; // RSA公钥
	private String aesKey = "AES_KEY_PLACEHOLDER"; // AES密钥
	private int headerType = 0x25;
	private int codeZero = 0x0;
	private int codeOne = 0x1;
	private int codeTwo = 0x02;
	private int codeThree = 0x03;
	private int codeFour = 0x04;
	private int codeFive = 0x05;
	private int codeSix = 0x06;
	private int codeSeven = 0x07;
	private int codeEight = 0x08;
	private String loginAnswer = "55072500250500";
	private String loginFailAnswer = "550725002505ff";

	/**
	 * 取得登录返回包
	 * 
	 * @param connection
	 *            通讯连接实例
	 * @return 是否成功返回
	 * @throws Exception
	 *             异常
	 */
	public boolean GetLoginAnswer(Connection connection) throws Exception {
		byte[] buffer = null;
		// count tracks elapsed milliseconds. Starting at 200 after the first sleep, it allows 24
		// empty polls before reaching 5000, about 5 s of sleeping in all, and then the method
		// gives up with false.
		int count = 200;
		Thread.sleep(200);
		while (count < 5000) {
			// Receive may return null here. A null packet is treated like an empty one.
			DataPacket packet = connection.Receive();
			buffer = packet == null ? null : packet.getData();
			if (buffer == null || buffer.length == 0) {
				count += 200;
				Thread.sleep(200);
				continue;
			}
			break;
		}

		if (buffer == null || buffer.length == 0) {
			return false;
		}
		// The reply's hex form is compared without regard to case. Any other reply,
		// loginFailAnswer included, gives false.
		return loginAnswer
				.equalsIgnoreCase(Convertor.bytesToHexString(buffer, true));
	}

	/**
	 * 发送登录数据
	 * 
	 * @param userName
	 *            远程用户名
	 * @param password
	 *            远程密码
	 * @param connection
	 *            通讯连接实例
	 * @return 发送后总是返回true
	 * @throws Exception
	 *             异常
	 */
	public boolean SendLoginData(String userName, String password,
			Connection connection) throws Exception {
		String messageContent = "";
		byte[] userNameBuffer = userName.getBytes(charset);
		String userNameHex = Convertor.bytesToHexString(userNameBuffer, true);
		byte[] passwordBuffer = password.getBytes(charset);
		String passwordHex = Convertor.bytesToHexString(passwordBuffer, true);
		// The prefix is the byte count as two hex digits: a 5-byte name has a hex string of length
		// 10, giving prefix 05.
		messageContent += String.format("%02X", userNameHex.length() / 2);
		messageContent += userNameHex;
		messageContent += String.format("%02X", passwordHex.length() / 2);
		messageContent += passwordHex;

		String encryptData = AESHelper.encrypt(messageContent, aesKey);

		byte[] contentBuffer = Convertor.hexStringToBytes(encryptData);

		// The header's length field is the encrypted content's byte length plus 4.
		String header = CommandBuilder.buildHeader(headerType, codeFive,
				contentBuffer.length + 4);
		byte[] buffer = CommandBuilder.Build(header, encryptData);
		// The result of Send is not checked, so the method returns true whenever nothing throws.
		connection.Send(buffer);
		return true;
	}
}
