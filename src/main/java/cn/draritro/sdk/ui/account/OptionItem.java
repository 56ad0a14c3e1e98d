package cn.draritro.sdk.ui.account;

/**
 * Holds one option row; the values are stored as given, without checks.
 */
class OptionItem {
	public OptionItem(AccountPanel accountPanel, String title, String subtitle,
			int type, boolean selected) {
		super();
		this.panel = accountPanel;
		this.title = title;
		this.subtitle = subtitle;
		this.type = type;
		this.selected = selected;
	}

	String title;
	AccountPanel panel;
	String subtitle;
	int type;
	boolean selected;
}
