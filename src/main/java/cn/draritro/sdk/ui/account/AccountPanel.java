/*
 * Builds the account menu page: it inflates a layout, fills in the account name and ID, shows or
 * hides a notice bar, then adds one row per OptionItem with divider lines between them. Tapping a
 * row hands its type code to a MenuOptionClickListener. The show* methods open sub-pages through
 * accountActivity in three steps: header text, hidden bottom bar, current view. Each sub-page is
 * created on first use and kept. All state comes from the static AccountActivity.userProfile and
 * KkkService data, and refreshView re-syncs the notice bar and the phone/email row labels with the
 * current profile.
 */
package cn.draritro.sdk.ui.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.draritro.sdk.AccountActivity;
import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.WebviewPageActivity;
import cn.draritro.sdk.entry.EntryInfo;
import cn.draritro.sdk.ui.AlwaysMarqueeTextView;
import cn.draritro.sdk.ui.BaseAccountView;
import cn.draritro.sdk.ui.BaseHintDialog;
import cn.draritro.sdk.ui.BindEmailView;
import cn.draritro.sdk.ui.BindPhoneView;
import cn.draritro.sdk.ui.LoginDeviceView;
import cn.draritro.sdk.ui.NoticeView;
import cn.draritro.sdk.ui.PasswordAmendView;
import cn.draritro.sdk.ui.RechargeLimitView;
import cn.draritro.sdk.ui.UserInfoUpdateView;
import cn.draritro.sdk.util.PrefsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles clicks itself only for updateButton; menu rows, the notice text and the notice close
 * icon get their own listener objects.
 */
public class AccountPanel extends BaseAccountView implements View.OnClickListener {

    private TextView updateButton;
    private LinearLayout itemLayout;
    AccountActivity accountActivity;
    public UserInfoUpdateView userInfoUpdateView;
    public boolean pending;
    private AlwaysMarqueeTextView noticeText;
    private ImageView noticeCloseIcon;
    LinearLayout noticeLayout;
    public BindEmailView bindEmailView;
    /**
     * Set to true when the email page is first built and never reset here, so it tells whether
     * showBindEmail has ever needed a new BindEmailView.
     */
    public boolean bindEmailShown;
    public RechargeLimitView rechargeLimitView;

    private PasswordAmendView passwordAmendView;

    /**
     * Each sub-page getter builds its view on the first call and returns the same instance
     * afterwards, so any input left in a sub-page stays there when it is reopened.
     */
    final View getPasswordAmendView() {
        if (passwordAmendView == null) {
            passwordAmendView = new PasswordAmendView(getContext());
        }
        return passwordAmendView;
    }

    private BindPhoneView bindPhoneView;

    final View getBindPhoneView() {
        if (bindPhoneView == null) {
            // BindPhoneView gets accountActivity, so this getter must not run before the
            // constructor has assigned it.
            bindPhoneView = new BindPhoneView(getContext(), accountActivity);
        }
        return bindPhoneView;
    }

    final View getBindEmailView() {
        if (bindEmailView == null) {
            bindEmailView = new BindEmailView(getContext());
            bindEmailShown = true;
        }
        return bindEmailView;
    }

    private NoticeView noticeView;

    final View getNoticeView() {
        if (noticeView == null) {
            noticeView = new NoticeView(getContext());
        }
        return noticeView;
    }

    private LoginDeviceView loginDeviceView;

    final View getLoginDeviceView() {
        if (loginDeviceView == null) {
            loginDeviceView = new LoginDeviceView(getContext());
        }
        return loginDeviceView;
    }


    private View getUserInfoUpdateView() {
        if (userInfoUpdateView == null) {
            userInfoUpdateView = new UserInfoUpdateView(getContext());
        }
        return userInfoUpdateView;
    }

    final View getRechargeLimitView() {
        if (rechargeLimitView == null) {
            rechargeLimitView = new RechargeLimitView(getContext());
        }
        return rechargeLimitView;
    }

    /**
     * A recharge limit of 0 leaves the current screen unchanged; initView also hides the matching
     * menu row in that case, so the row cannot normally be tapped.
     */
    public void showRechargeLimit() {
        int rechargeLimit = AccountActivity.userProfile.getRechargeLimit();
        if (rechargeLimit == 0) {
            return;
        }
        accountActivity.hideBottomBar();
        accountActivity.setHeaderText("充值限额");
        accountActivity.setCurrentView(this
                .getRechargeLimitView());
    }

    BaseHintDialog hintDialog;
    /** Set while a menu page is open. */
    boolean inSubPage;
    public BaseAccountView optionsPage;
    public boolean titleChanged;
    public boolean needReload;

    public AccountPanel(Context context) {
        super(context);
        // accountActivity has to be assigned before initView, because initNotice passes it to
        // PrefsUtil while the page is being built.
        accountActivity = (AccountActivity) this.getAccountActivity();   //必须先执行
        initView(context);
    }

    /**
     * Opens the page at KkkService.cachedUserInfo.serviceUrl. FLAG_ACTIVITY_NEW_TASK is set so the
     * Intent can be started the same way as from a non-Activity context.
     */
    public void openWebview(String url) {
        Intent intent = new Intent(accountActivity, WebviewPageActivity.class);
        intent.putExtra("webview_url", KkkService.cachedUserInfo.serviceUrl);   //跳转到service
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        accountActivity.startActivity(intent);
    }

    public void showBindPhone() {
        // The header follows the profile state: an empty or null phone shows "绑定手机", any stored
        // phone shows "解绑手机". This matches the label that refreshView gives the row.
        if (TextUtils.isEmpty(AccountActivity.userProfile.getPhone())) {
            accountActivity.setHeaderText("绑定手机");
        } else {
            accountActivity.setHeaderText("解绑手机");
        }
        accountActivity.hideBottomBar();
        accountActivity.setCurrentView(this.getBindPhoneView()
        );

    }

    public void showBindEmail() {
        accountActivity.hideBottomBar();
        accountActivity.setHeaderText("绑定邮箱");
        accountActivity.setCurrentView(this.getBindEmailView()
        );
    }


    public void showChangePassword() {
        accountActivity.hideBottomBar();
        accountActivity.setHeaderText("修改密码");
        accountActivity.setCurrentView(this.getPasswordAmendView());
    }

    /**
     * Same as openWebview, but it loads accountUrl and adds the extra "flag" = 1 for
     * WebviewPageActivity to read.
     */
    public void openAccountWebview() {
        Intent intent = new Intent(accountActivity, WebviewPageActivity.class);
        intent.putExtra("webview_url", KkkService.cachedUserInfo.accountUrl);
        intent.putExtra("flag", 1);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        accountActivity.startActivity(intent);
    }

    /**
     * Maps each option type to the title TextView of its row. refreshView renames rows through
     * this map, so a type can only be found once initView has added its row.
     */
    private Map<Integer, TextView> itemViews = new HashMap<Integer, TextView>();

    /**
     * Keeps the menu in row order and is null until initOptions runs. The titles are changed in
     * place by refreshView.
     */
    List<OptionItem> options = null;

    /**
     * The notice bar shows only when the init data has a notice and notices are enabled in
     * prefs for this user id. In every other case it is hidden.
     */
    private void initNotice() {
        EntryInfo entryInfo = KkkService.entryInfo;
        // Whether the bar is shown depends on entryInfo.notice, but the scrolling text comes from
        // entryInfo.noticeText.
        if (entryInfo.notice != null) {
            boolean isNoticeOpened = PrefsUtil.isNoticeEnabled(accountActivity, AccountActivity.userProfile.getUserId());
            if (!isNoticeOpened) {
                noticeLayout.setVisibility(View.GONE);
            } else {
                noticeLayout.setVisibility(View.VISIBLE);
                noticeText.setText(KkkService.entryInfo.noticeText);
                // Listeners are replaced each time this runs, and refreshView calls it again, so
                // repeated refreshes keep only one listener per view.
                noticeText.setOnClickListener(new AccountOptionClickListener(this));              ///打开查看公告
                noticeCloseIcon.setOnClickListener(new DismissLayoutClickListener(this));
            }
        } else {
            noticeLayout.setVisibility(View.GONE);
        }
    }

    private void initOptions() {
        if (AccountActivity.userProfile != null) {
            options = new ArrayList<OptionItem>();
            options.add(new OptionItem(this, "联系客服", "kkk_icon_service", 6, true));
            options.add(new OptionItem(this, "切换账号", "kkk_icon_switch", 8, true));
            // Rows with type -1 and clickable false are section headers. Both headers share -1, so
            // itemViews ends up holding only the later one's TextView ("设置"). No lookup in this
            // class asks for -1.
            options.add(new OptionItem(this, "账号安全", "kkk_icon_user", -1, false));
            options.add(new OptionItem(this, "修改密码", null, 0, true));
            options.add(new OptionItem(this, "绑定手机", null, 1, true));
            options.add(new OptionItem(this, "绑定邮箱", null, 2, true));
            options.add(new OptionItem(this, "实名认证", null, 3, true));
            options.add(new OptionItem(this, "登录设备", null, 7, true));
            // 设置
            options.add(new OptionItem(this, "设置", "kkk_icon_setting", -1, false));
            options.add(new OptionItem(this, "提醒通知", null, 5, true));
            options.add(new OptionItem(this, "充值限额", null, 4, true));
        } else {
            options = null;
        }
    }

    private void initView(Context context) {
        // All layouts, ids, drawables and colors are looked up by name at run time in the app's
        // own package, so they must exist there under exactly these names.
        LayoutInflater.from(context).inflate(
                getResources().getIdentifier("kkk_account_page", "layout", context.getPackageName()), this);
        itemLayout = (LinearLayout) this.findViewById(getResources().getIdentifier("kkk_item_layout", "id", context.getPackageName()));
        noticeLayout = (LinearLayout) this.findViewById(getResources().getIdentifier("rl_notice", "id", context.getPackageName()));
        noticeText = (AlwaysMarqueeTextView) this.findViewById(getResources().getIdentifier("tv_notice",
                "id", context.getPackageName()));
        noticeCloseIcon = (ImageView) this.findViewById(getResources().getIdentifier("iv_notice_close",
                "id", context.getPackageName()));
        updateButton = (TextView) findViewById(getResources().getIdentifier("kkk_user_info_update", "id", context.getPackageName()));
        TextView tv_3k_account_title = (TextView) findViewById(getResources().getIdentifier("kkk_tv_3k_account", "id", context.getPackageName()));
        TextView tv_3k_id_title = (TextView) findViewById(getResources().getIdentifier("kkk_tv_3k_id", "id", context.getPackageName()));
        updateButton.setOnClickListener(this);
        // Reads userProfile directly, so building the page with a null profile fails here, before
        // initOptions gets the chance to leave options null.
        tv_3k_account_title.setText("3k账号:" + AccountActivity.userProfile.getAccount());
        tv_3k_id_title.setText("ID:" + AccountActivity.userProfile.getUserId() + "");
        initNotice();
        initOptions();

        // options is null when AccountActivity.userProfile is null, but the titles above already
        // dereference userProfile, so initView needs a non-null userProfile either way.
        for (int i = 0, size = options.size(); i < size; i++) {
            final OptionItem option = options.get(i);
            View layout = LayoutInflater.from(context).inflate(getResources().getIdentifier("kkk_account_page_item", "layout", context.getPackageName()), null);
            TextView title = (TextView) layout.findViewById(getResources().getIdentifier("kkk_tv_item_name", "id", context.getPackageName()));
            ImageView icon = (ImageView) layout.findViewById(getResources().getIdentifier("kkk_icon", "id", context.getPackageName()));
            //箭头
            ImageView arrow = (ImageView) layout.findViewById(getResources().getIdentifier("kkk_imageView5", "id", context.getPackageName()));
            // Only the two main items and the two headers have icons. Sub-items pass null, so they
            // keep whatever the item layout shows by default.
            if (option.iconName != null && !option.iconName.equals("")) {
                icon.setImageResource(this.getResources().getIdentifier(option.iconName, "drawable", context.getPackageName()));
            }
            // Type codes other than -1 are unique (0 to 8), so each clickable row has its own
            // entry for refreshView.
            itemViews.put(option.type, title);
            title.setText(option.title);
            // The tag holds the row's position in options, e.g. 3 for "修改密码".
            layout.setTag(i);

            // Every row gets a listener first. Header rows (clickable == false) then have it
            // removed below, so a header never opens a page.
            layout.setOnClickListener(new MenuOptionClickListener(AccountPanel.this, option.type));
            //设置titlebar样式
            if (!option.clickable) {
                arrow.setVisibility(View.GONE);
                layout.setOnClickListener(null);
                layout.setBackgroundColor(Color.TRANSPARENT);
            }

            if (option.iconName == null) {
                title.setTextSize(14.5f);
            } else {
                title.setTextSize(14.5f);
            }
            if (option.title.equals("账号安全")) {
                title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else if (option.title.equals("设置")) {
                title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            itemLayout.addView(layout);

            // 分隔线
            int line_color = getContext().getResources().getColor(
                    getResources().getIdentifier("kkk_line", "color", getContext().getPackageName()));
            View line = new View(context);
            // Sizes in LayoutParams are in pixels, so this divider is one physical pixel high on
            // every screen density.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, 1);
            line.setLayoutParams(params);
            line.setBackgroundColor(line_color);
            itemLayout.addView(line);

            // The row and its divider are set to GONE rather than left out, so indexes and tags
            // still match positions in options.
            if (option.title.equals("充值限额")) {      //无充值限额时隐藏
                if (AccountActivity.userProfile.getRechargeLimit() == 0) {
                    layout.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                }
            }
            //分隔
            if (option.title.equals("切换账号")
                    || option.title.equals("登录设备")) {
                int color = getContext().getResources().getColor(
                        getResources().getIdentifier("kkk_bg_color", "color", getContext().getPackageName()));
                View gap = new View(context);
                RelativeLayout.LayoutParams gapParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, 41);
                gap.setLayoutParams(gapParams);
                gap.setBackgroundColor(color);
                itemLayout.addView(gap);
                View gapLine = new View(context);
                RelativeLayout.LayoutParams gapLineParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, 1);
                gapLine.setLayoutParams(gapLineParams);
                gapLine.setBackgroundColor(line_color);
                itemLayout.addView(gapLine);
            }
        }
        // Runs once after every row exists, so the first labels already match the profile.
        // Example: if the profile has a phone, the type 1 row is renamed from "绑定手机" to "解绑手机"
        // before the page appears.
        refreshView();
    }

    @Override
    public void onClick(View v) {
        // Opens the "完善信息" page. Here the bottom bar is hidden after setCurrentView, whereas the
        // show* methods hide it first.
        if (v == updateButton) {
            accountActivity.setHeaderText("完善信息");
            accountActivity.setCurrentView(this.getUserInfoUpdateView());
            accountActivity.hideBottomBar();
        }
    }

    @Override
    public void refreshView() {
        // The notice bar follows the 提醒通知 switch.
        initNotice();
        // Rows are found by their current title, not by type, so each branch only flips the label
        // that is in the other state. Example: after a phone is bound, "绑定手机" becomes "解绑手机";
        // after it is unbound, the empty branch turns it back.
        if (TextUtils.isEmpty(AccountActivity.userProfile.getPhone())) {
            for (int i = 0, size = options.size(); i < size; i++) {
                String title = options.get(i).title;
                // Uses options without a null check, so refreshView relies on initOptions having
                // built the list.
                if (title.equals("解绑手机")) {
                    options.get(i).title = "绑定手机";
                    TextView currLabel = itemViews.get(options.get(i).type);
                    currLabel.setText(options.get(i).title);
                }
            }
        } else {
            for (int i = 0, size = options.size(); i < size; i++) {
                String title = options.get(i).title;
                if (title.equals("绑定手机")) {
                    options.get(i).title = "解绑手机";
                    TextView currLabel = itemViews.get(options.get(i).type);
                    currLabel.setText(options.get(i).title);
                }
            }
        }
        // The email row is handled the same way as the phone row: label "绑定邮箱" when no email is
        // stored, "解绑邮箱" when one is. The label is updated through itemViews with type 2.
        if (TextUtils.isEmpty(AccountActivity.userProfile.getEmail())) {
            for (int i = 0, size = options.size(); i < size; i++) {
                String title = options.get(i).title;
                if (title.equals("解绑邮箱")) {
                    options.get(i).title = "绑定邮箱";
                    TextView currLabel = itemViews.get(options.get(i).type);
                    currLabel.setText(options.get(i).title);
                }
            }
        } else {
            for (int i = 0, size = options.size(); i < size; i++) {
                String title = options.get(i).title;
                if (title.equals("绑定邮箱")) {
                    options.get(i).title = "解绑邮箱";
                    TextView currLabel = itemViews.get(options.get(i).type);
                    currLabel.setText(options.get(i).title);
                }
            }
        }
    }
}
