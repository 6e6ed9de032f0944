/* Stand-in for the Linphone media streamer (org.linphone.mediastream; native, not served): CPU facts. */
package org.linphone.mediastream;

public class Version {
    /** 64-bit ARM and x86 CPUs carry the SIMD code paths the codecs are tuned for. */
    public static boolean hasFastCpuWithAsmOptim() {
        String arch = System.getProperty("os.arch", "");
        return arch.contains("64");
    }
}
