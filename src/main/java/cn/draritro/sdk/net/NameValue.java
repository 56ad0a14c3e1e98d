package cn.draritro.sdk.net;

/**
 * Mutable pair of a name string and a value string.
 */
public class NameValue {
	public String name;
	public String value;

	public NameValue(String name, String value) {
		this.name = name;
		this.value = value;
	}
}
