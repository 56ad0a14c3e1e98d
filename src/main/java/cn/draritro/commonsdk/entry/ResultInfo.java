package cn.draritro.commonsdk.entry;

/** A server answer: code 0 is success, data the text of the answer's data object. */
public class ResultInfo {

    public int code = -1;
    public String msg = "";
    public String data = "";

    @Override
    public String toString() {
        return "code=" + code + ", msg=" + msg + ", data=" + data;
    }
}
