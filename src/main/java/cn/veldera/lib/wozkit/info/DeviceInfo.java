/*
 * Collects device facts: locale country and language, screen size in pixels, and MAC-based
 * identifiers. Id joins two MAC lookups with '#'. TryGetMac picks a network interface from the
 * AUTHMACTYPE key of the dpsAppInfo asset. TryGetBluetoothMac uses the Bluetooth adapter before
 * API 24, and otherwise the wlan0 and eth0 sysfs addresses. Lookups swallow their exceptions and
 * return sentinels, either the empty string or the literal text "null", so callers must check for
 * both.
 */
package cn.veldera.lib.wozkit.info;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.res.Resources;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import cn.veldera.lib.wozkit.NetHelper;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

public class DeviceInfo {
	private Context context;

	public DeviceInfo(Context context){
		this.context = context;
	}

	public String Country(){

		String country = "";
		try{
			country = context.getResources().getConfiguration().locale.getCountry();
		}catch(Exception e){
		}
        return country;
	}

	@SuppressLint("HardwareIds")
	public String Id() {     
		// Example: if TryGetMac gives "0A:1B:2C:3D:4E:5F" on a pre-24 device with no Bluetooth
		// adapter, the result is "0A:1B:2C:3D:4E:5F#null".
		return TryGetMac() + "#" + TryGetBluetoothMac();
	}

	public String Language(){
		String language = "";
		try{
			String country =  context.getResources().getConfiguration().locale.getCountry();
			language = context.getResources().getConfiguration().locale.getLanguage();
			// Only Chinese is renamed. zh with country CN gives "Simplified Chinese", and zh with
			// any other or empty country, such as TW, gives "Traditional Chinese". Other languages
			// return the bare locale code, for example "en".
			if(language.equals("zh")){
				if(country.equals("CN")){
					language = "Simplified Chinese";
				}else{
					language = "Traditional Chinese";
				}
			}
		}catch(Exception e){
		}
		return language;
	}

	@SuppressLint("HardwareIds")
	public String TryGetBluetoothMac(){
		// The text "null", not a null reference, is returned when there is no adapter or the
		// lookup throws. From API 24 getMac supplies the value, which can be empty.
		String mac= "null";
		try{
			if (Build.VERSION.SDK_INT < 24) {
				BluetoothAdapter adapt = BluetoothAdapter.getDefaultAdapter();
				if(adapt != null){
					mac = adapt.getAddress();
				}
			}else{
				mac = getMac();
			}

		}catch (Exception e){
		}
		return mac;
	}

    // 按 dpsAppInfo 中 AUTHMACTYPE 指定的网卡获取 mac
    public String TryGetMac() {
        String networkType = null;
        try {
			Properties properties = new Properties();
			InputStream inputStream = context.getAssets().open("dpsAppInfo");
			// 加载输入流
			properties.load(inputStream);
			networkType = properties.getProperty("AUTHMACTYPE");
			inputStream.close();
        } catch (Exception e) {
			// A missing or unreadable asset is handled like an explicit "none" and goes to
			// nTryGetMac. A missing key leaves null, which ends up there too.
			networkType = "none";
        }
		if (networkType != null) {
			String lowerType = networkType.toLowerCase();
			if (networkType.equals("none")) {
				return nTryGetMac();
			}
			if (lowerType.equals("eth0")) {
				// eth0 is read from sysfs first; if that gives nothing, the interface list is
				// searched for eth0.
				String mac = getEth0MacAddress();
				if(TextUtils.isEmpty(mac)){
					mac = getWifiMac(lowerType);
				}
				return mac;
			} else if (lowerType.equals("wlan")) {
				// The value wlan maps to the fixed interface wlan0. Any other value, such as
				// WLAN1, is matched case-insensitively as an interface name.
				return getWifiMac();
			} else {
				return getWifiMac(lowerType);
			}
		} else {
			return nTryGetMac();
		}
    }


	public int Width() {
		int screenWidth = 0;
		try {
			Resources resources = context.getResources();
			DisplayMetrics displayMetrics = resources.getDisplayMetrics();
			// Pixels of the current display metrics, or 0 if reading them throws; Height works the
			// same way with heightPixels.
			screenWidth = displayMetrics.widthPixels;
		} catch (Exception e) {
		}
		return screenWidth;
	}

	public int Height() {
		int screenHeight = 0;
		try {
			Resources resources = context.getResources();
			DisplayMetrics displayMetrics = resources.getDisplayMetrics();
			screenHeight = displayMetrics.heightPixels;
		} catch (Exception e) {
		}
		return screenHeight;
	}


	//Android 7.0 get mac address
	@SuppressLint("HardwareIds")
	private String getMac() {
		String macSerial = "";
		try {
			Process pp = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address ");
			InputStreamReader ir = new InputStreamReader(pp.getInputStream());
			LineNumberReader input = new LineNumberReader(ir);
			String line = "";
			// Only the first output line is kept, trimmed.
			while (line != null) {
				line = input.readLine();
				if (line != null) {
					macSerial = line.trim();// 去空格
					break;
				}

			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// 如果 wlan0获取不到，尝试eth0

		if("".equals(macSerial)){
			File file = new File("/sys/class/net/eth0/address");
			try{
				if(file.exists()){
					macSerial = loadFileAsString("/sys/class/net/eth0/address").toUpperCase().substring(0,17);
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		return macSerial;
	}

	private String loadFileAsString(String fileName) throws Exception {
        FileReader reader = new FileReader(fileName);
        String text = loadReaderAsString(reader);
        reader.close();
        return text;
    }

	private String loadReaderAsString(Reader reader) throws Exception {
        StringBuilder builder = new StringBuilder();
        // Reads in 4096-char chunks until read returns -1. A 10000-char file takes reads of 4096,
        // 4096 and 1808, then -1.
        char[] buffer = new char[4096];
        int readLength = reader.read(buffer);
        while (readLength >= 0) {
            builder.append(buffer, 0, readLength);
            readLength = reader.read(buffer);
        }
        return builder.toString();
    }

	@SuppressLint("HardwareIds")
	private String getId() {

		String androidId = "";
		try {
			androidId = Settings.Secure.getString(context.getContentResolver(),
					Settings.Secure.ANDROID_ID);
		}catch (Exception e){

		}
		return androidId;
	}

	/**
	 * Returns null when the command prints nothing or an IOException occurs; TryGetMac treats that
	 * as empty and falls back to the interface list.
	 */
	public static String getEth0MacAddress() {
        String mac = null;
        String macSerial = null;
        LineNumberReader lineNumberReader = null;
        try {
            Process process = Runtime.getRuntime().exec("cat /sys/class/net/eth0/address ");
            InputStreamReader ir = new InputStreamReader(process.getInputStream());
			lineNumberReader = new LineNumberReader(ir);

            macSerial = lineNumberReader.readLine();
			if (macSerial != null) {
				mac = macSerial.trim();
			}
        } catch (IOException ex1) {
            ex1.printStackTrace();
        } finally{
            if(lineNumberReader != null){
                try {
                    lineNumberReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return mac;
    }

	/**
	 * Tries the interface bound to the host IP, then wlan0, so the result is an address, "" or
	 * "null".
	 */
	private String nTryGetMac(){
		String result = getMacAddress();
		if(TextUtils.isEmpty(result)){
			return getWifiMac();
		}

		return result;
	}

	private String getMacAddress() {

		StringBuilder mResult = new StringBuilder();
		String mac = "";
		try{

			// The host IP from NetHelper selects the interface. If no interface or hardware
			// address is found, the resulting exception is caught and "" is returned.
			InetAddress mInetAddress = InetAddress.getByName(NetHelper.getHostIp());
			NetworkInterface mNetworkInterface = NetworkInterface.getByInetAddress(mInetAddress);
			byte[] mBytes = mNetworkInterface.getHardwareAddress();


			for (byte b : mBytes) {
				// Each byte becomes two uppercase hex digits and a colon, and the trailing colon
				// is then removed, so bytes 0x0A and 0xFF give "0A:FF".
				mResult.append(String.format("%02X:", b));
			}
			if (mResult.length() > 0) {
				mResult.deleteCharAt(mResult.length() - 1);
			}

			mac = mResult.toString();
		}catch (Exception e){

			e.printStackTrace();
		}
		return mac;
	}



	@SuppressLint("HardwareIds")
	private String getWifiMac(String interfaceName){
        try {
            // Before API 24 the WifiManager address is returned and interfaceName is ignored.
            if (Build.VERSION.SDK_INT < 24) {
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifi = wifiManager.getConnectionInfo();
                return wifi.getMacAddress();
            } else {
                List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
                for (NetworkInterface mNetworkInterface : interfaces) {
                    // From API 24 the first interface whose name matches, ignoring case, decides
                    // the result. It gives "" when that interface has no hardware address, and the
                    // colon-joined hex otherwise. No match or any exception gives the text "null".
                    if (!mNetworkInterface.getName().equalsIgnoreCase(interfaceName)) {
                        continue;
                    }
                    byte[] mBytes = mNetworkInterface.getHardwareAddress();

                    if (mBytes == null) {
                        return "";
                    }
                    StringBuilder mStringBuilder = new StringBuilder();
                    for (byte mByte : mBytes) {
                        mStringBuilder.append(String.format("%02X:", mByte));
                    }

                    if (mStringBuilder.length() > 0) {
                        mStringBuilder.deleteCharAt(mStringBuilder.length() - 1);
                    }

                    return mStringBuilder.toString();
                }
            }
        }catch (Exception e){
        }
        return "null";

	}
	@SuppressLint("HardwareIds")
	private String getWifiMac(){
		String defMac = "null";
		try {
			if (Build.VERSION.SDK_INT < 24) {
				WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
				WifiInfo wifi = wifiManager.getConnectionInfo();
				return wifi.getMacAddress();
			} else {
				List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
				for (NetworkInterface mNetworkInterface : interfaces) {
					if (!mNetworkInterface.getName().equalsIgnoreCase("wlan0")) {
						continue;
					}
					byte[] mBytes = mNetworkInterface.getHardwareAddress();

					if (mBytes == null) {
						return "";
					}
					StringBuilder mStringBuilder = new StringBuilder();
					for (byte mByte : mBytes) {
						mStringBuilder.append(String.format("%02X:", mByte));
					}

					if (mStringBuilder.length() > 0) {
						mStringBuilder.deleteCharAt(mStringBuilder.length() - 1);
					}

					return mStringBuilder.toString();
				}
			}
		}catch (Exception e){
		}
		return defMac;

	}


}
