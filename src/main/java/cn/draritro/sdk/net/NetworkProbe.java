/*
 * Reads /proc/net/tcp, turns each row after the header into a TcpEntry, and flags a match between
 * entries. A row whose localPort is zero supplies a reference value. The result is true if any
 * other row with a non-zero localPort has the same remoteAddress. Any read or parse exception
 * leaves the result false.
 */
package cn.draritro.sdk.net;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class NetworkProbe {
    private static String tracerPidKey = "TracerPid";

    public static boolean hasSuspiciousConnection() {
        boolean suspicion = false;
        BufferedReader tcpReader = null;
        try {
            InputStreamReader reader = new InputStreamReader(new FileInputStream("/proc/net/tcp"));
            tcpReader = new BufferedReader(reader, 1000);

            // The first line is the column header and is discarded.
            String line = tcpReader.readLine();
            ArrayList<TcpEntry> entrys = new ArrayList<TcpEntry>();
            while ((line = tcpReader.readLine()) != null) {
                // Splitting on runs of non-word characters separates address and port at the
                // colon. A line beginning with whitespace yields an empty first element.
                String[] fields = line.split("\\W+");
                TcpEntry entry = TcpEntry.parse(fields);
                entrys.add(entry);
            }
            tcpReader.close();

            // the first entry with a zero localPort gives the value that other entries are matched against
            int serverport = -1;
            for (TcpEntry entry : entrys) {
                if (entry.localPort == 0) {
                    serverport = entry.remoteAddress;
                    break;
                }
            }

            // With no zero-localPort entry, serverport stays -1 and the method returns false.
            if (serverport != -1) {
                for (TcpEntry entry : entrys) {
                    if (entry.localPort != 0 && entry.remoteAddress == serverport) {
                        // Once set to true, suspicion stays true; the loop still visits every
                        // entry.
                        suspicion |= true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (tcpReader != null) {
                try {
                    tcpReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return suspicion;
    }
}
