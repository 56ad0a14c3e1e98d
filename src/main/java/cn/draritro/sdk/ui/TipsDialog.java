package cn.draritro.sdk.ui;

import android.content.Context;
import android.view.View;

import cn.draritro.commonsdk.util.NoticeDialog;

/**
 * The login steps' tips: a title and content with one confirm button, or a cancel and confirm
 * pair, and optionally the close image. Each button closes the dialog, then tells its listener.
 */
public class TipsDialog extends NoticeDialog implements View.OnClickListener {

	public interface TipsActionListener {
		void onConfirm();
	}

	public interface TipsCancelListener {
		void onCancel();
	}

	public interface TipsCloseListener {
		void onClose();
	}

	private TipsActionListener confirmListener;
	private TipsCancelListener cancelListener;
	private TipsCloseListener closeListener;
	private final View closeView;

	/** Without cancel the single confirm button shows, else the cancel and confirm pair. */
	public TipsDialog(Context context, String title, String content, String confirm, String cancel, boolean closable) {
		super(context);
		setCancelable(false);
		setTitle(title);
		setContent(content);
		if (cancel == null) {
			setAction(confirm);
			setActionClick(this);
		} else {
			showBottomAction();
			setAction(cancel, confirm);
			setBottomActionClick(this, this);
		}
		closeView = findViewById(context.getResources().getIdentifier("kkk_commonsdk_iv_close", "id", context.getPackageName()));
		if (closable) {
			showCloseImage();
			closeView.setOnClickListener(this);
		}
	}

	public void setOnConfirmListener(TipsActionListener listener) {
		confirmListener = listener;
	}

	public void setOnCancelListener(TipsCancelListener listener) {
		cancelListener = listener;
	}

	public void setOnCloseListener(TipsCloseListener listener) {
		closeListener = listener;
	}

	@Override
	public void onClick(View v) {
		dismiss();
		if (v == bottomLeftView) {
			if (cancelListener != null) {
				cancelListener.onCancel();
			}
		} else if (v == closeView) {
			if (closeListener != null) {
				closeListener.onClose();
			}
		} else if (confirmListener != null) {
			confirmListener.onConfirm();
		}
	}
}
