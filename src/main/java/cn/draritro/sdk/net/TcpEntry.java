/*
 * Holds three hexadecimal values taken from one split /proc/net/tcp row. The constructor accepts
 * fourteen strings but reads only its first three.
 */
package cn.draritro.sdk.net;

public class TcpEntry {
    public int localAddress;
    public long localPort;
    public int remoteAddress;

    public TcpEntry(String sl, String localAddress, String remoteAddress, String state, String txRxQueueSize,
            String timerDetectAwakeTime, String timeLeft, String timeout, String inodeRefCount, String socket,
            String freeTimeout, String retransmitTimeout, String expectingAck, String slowStartThreshold) {
        this.localAddress = Integer.parseInt(sl, 16);
        // Parsed as a long, so an eight-digit value such as "0100007F" becomes 16777343.
        this.localPort = Long.parseLong(localAddress, 16);
        this.remoteAddress = Integer.parseInt(remoteAddress, 16);
    }

    /**
     * fields must have at least 15 elements. Index 0 is skipped because it is the empty element
     * produced by leading whitespace.
     */
    static TcpEntry parse(String[] fields) {
        return new TcpEntry(fields[1], fields[2], fields[3], fields[4], fields[5], fields[6], fields[7], fields[8],
                fields[9], fields[10], fields[11], fields[12], fields[13], fields[14]);
    }
}
