/*
 * Simple mutable key-value pair of strings; both fields start null and are set only through the
 * setters.
 */
package cn.draritro.sdk.entry;

public class StringPair {

    private String key;

    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
