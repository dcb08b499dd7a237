// Stand-in for Media3's TsUtil.readPcrFromPacket and Kotlin's arrayListOf.
package utils;

import java.util.ArrayList;
import java.util.Arrays;
import parsing.ByteReader;

public final class MiscUtils {
    // Reads the 33-bit PCR base of the TS packet at start when its PID matches and its adaptation field has one.
    public static long readPcr(ByteReader packet, int start, int pid) {
        byte[] d = packet.data;
        if (((d[start + 1] & 0x1F) << 8 | d[start + 2] & 0xFF) != pid || (d[start + 3] & 0x20) == 0
                || (d[start + 4] & 0xFF) < 7 || (d[start + 5] & 0x10) == 0) {
            return -9223372036854775807L;
        }
        int p = start + 6;
        return (d[p] & 0xFFL) << 25 | (d[p + 1] & 0xFFL) << 17 | (d[p + 2] & 0xFFL) << 9 | (d[p + 3] & 0xFFL) << 1
                | (d[p + 4] & 0xFFL) >> 7;
    }

    public static ArrayList arrayListOf(Object[] items) {
        return new ArrayList(Arrays.asList(items));
    }
}
