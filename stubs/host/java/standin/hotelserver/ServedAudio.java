/*
 * Stands in for the device's media framework reading the length of the audio that the hotel server
 * stand-in serves: Robolectric's MediaMetadataRetriever knows a URL's length only when told, so each
 * .mp3 file of the data folder is read (its MPEG audio frames counted, after an ID3v2 tag) and its
 * length given for the address that the player opens (the server's address and the file's path).
 */
package standin.hotelserver;

import android.media.MediaMetadataRetriever;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.robolectric.shadows.ShadowMediaMetadataRetriever;

public final class ServedAudio {
    /** Layer III bit rates (kbit/s) by index: MPEG-1, then MPEG-2 and 2.5. */
    private static final int[][] KBPS = {{0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320},
            {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160}};

    private ServedAudio() {
    }

    /** Tells the retriever the length of every audio file that the server serves. */
    public static void register(HotelServer server) throws IOException, URISyntaxException {
        Path data = server.dataFolder().toPath();
        List<Path> files;
        try (Stream<Path> all = Files.walk(data)) {
            files = all.filter(f -> f.toString().endsWith(".mp3")).collect(Collectors.toList());
        }
        for (Path f : files) {
            String path = new URI(null, null, "/" + data.relativize(f).toString().replace('\\', '/'), null).toASCIIString();
            ShadowMediaMetadataRetriever.addMetadata(server.url() + path, MediaMetadataRetriever.METADATA_KEY_DURATION,
                    String.valueOf(length(Files.readAllBytes(f))));
        }
    }

    /** Milliseconds of MPEG audio layer III: the frames' samples over the sample rate. */
    static long length(byte[] b) {
        int i = b.length > 10 && b[0] == 'I' && b[1] == 'D' && b[2] == '3'
                ? 10 + ((b[6] & 0x7f) << 21 | (b[7] & 0x7f) << 14 | (b[8] & 0x7f) << 7 | (b[9] & 0x7f)) : 0;
        long samples = 0;
        int rate = 1;
        while (i + 3 < b.length && (b[i] & 0xff) == 0xff && (b[i + 1] & 0xe0) == 0xe0
                && (b[i + 2] & 0xf0) != 0) { // a frame of a known bit rate
            int version = (b[i + 1] >> 3) & 3; // 3 MPEG-1, 2 MPEG-2, 0 MPEG-2.5
            int perFrame = version == 3 ? 1152 : 576;
            rate = new int[]{44100, 48000, 32000}[(b[i + 2] >> 2) & 3] >> (version == 3 ? 0 : version == 2 ? 1 : 2);
            samples += perFrame;
            i += perFrame / 8 * KBPS[version == 3 ? 0 : 1][(b[i + 2] >> 4) & 15] * 1000 / rate + ((b[i + 2] >> 1) & 1);
        }
        return samples * 1000 / rate;
    }
}
