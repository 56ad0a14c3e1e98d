/*
 * Feeds a dropdown from a list of AccountInfo, showing each account's nickname, or its user name
 * when it has none, with a clear button per row. RemoveAccountListener reads this adapter's
 * context and accounts fields, edits the list and refreshes the view.
 */
package cn.draritro.sdk.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.draritro.sdk.entry.AccountInfo;
import cn.draritro.sdk.util.ResourceUtil;

import java.util.List;

/**
 * 登录输入框帐号选择列表适配器
 */
public class AccountAdapter extends BaseAdapter {

	Context context;
	List<AccountInfo> accounts;

    public AccountAdapter(Context context, List<AccountInfo> accounts) {
        this.context = context;
        this.accounts = accounts;
    }

    @Override
    public int getCount() {
    	if (accounts==null) {
			return 0;
		}
    	// Caps the rows at four: with 6 accounts only positions 0 to 3 are shown, and the rest
    	// stay in the list undisplayed.
    	if (accounts.size() > 4) {
    		return 4;
		}
        return accounts.size();
    }

    @Override
    public Object getItem(int position) {
        return accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int which, View convertView, ViewGroup parent) {
    	AccountInfo accountInfo=accounts.get(which);
        AccountViewHolder viewHolder;
        if (convertView == null) {
        	convertView = LayoutInflater.from(context).inflate(ResourceUtil.getIdentifier(context, "layout", "kkk_login_select_item"), null);
        	viewHolder = new AccountViewHolder(this);
        	viewHolder.clearButton = (ImageView) convertView.findViewById(ResourceUtil.getIdentifier(context, "id", "kkk_login_select_account_clear"));
        	viewHolder.usernameText = (TextView) convertView.findViewById(ResourceUtil.getIdentifier(context, "id", "kkk_login_select_account_username"));
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (AccountViewHolder) convertView.getTag();
		}
		String usernameText = null;
		if (accountInfo.hasNickname()) {
			usernameText = accountInfo.getNickname();
		}else {
			usernameText = accountInfo.getUserName();
		}
        if (which==0) {
        	viewHolder.usernameText.setText(usernameText + " (经常登录)");
		}else {
			viewHolder.usernameText.setText(usernameText);
		}
    	
        // Set on every bind because a recycled row must delete its current position, not the one
        // it was first inflated for.
        viewHolder.clearButton.setOnClickListener(new RemoveAccountListener(AccountAdapter.this, which));
        return convertView;
    }

}
