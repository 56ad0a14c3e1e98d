/*
 * Groups one menu entry's title, icon name, type code and clickable flag with its owning panel,
 * all set in the constructor.
 */
package cn.draritro.sdk.ui.account;

class OptionItem {
	public OptionItem(AccountPanel accountPanel, String title, String iconName,
			int type, boolean clickable) {
		super();
		this.panel = accountPanel;
		this.title = title;
		this.iconName = iconName;
		this.type = type;
		this.clickable = clickable;
	}

	String title;
	AccountPanel panel;
	String iconName;
	int type;
	boolean clickable;
}
