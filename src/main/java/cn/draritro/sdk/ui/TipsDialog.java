/*
 * Wraps AlertDialog so callers get three separate callbacks. The positive button goes to the
 * confirm listener, the negative button to the cancel listener, and a cancel of the dialog itself
 * to the close listener. A listener that is left unset is skipped.
 */
package cn.draritro.sdk.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The login steps' tips: a title and content with a confirm button, and a cancel button when
 * given one. A closable dialog also closes on back. Each way out tells its listener.
 */
public class TipsDialog extends AlertDialog implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {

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

	public TipsDialog(Context context, String title, String content, String confirm, String cancel, boolean closable) {
		super(context);
		setTitle(title);
		setMessage(content);
		setButton(BUTTON_POSITIVE, confirm, this);
		if (cancel != null) {
			setButton(BUTTON_NEGATIVE, cancel, this);
		}
		setCancelable(closable);
		// Touching outside never closes the dialog, whatever closable says.
		setCanceledOnTouchOutside(false);
		// super is named because this class overloads setOnCancelListener with its own listener
		// type. The dialog registers itself, so a cancel reaches onCancel and then the close
		// listener.
		super.setOnCancelListener(this);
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
	public void onClick(DialogInterface dialog, int which) {
		// Any button other than the negative one counts as confirm.
		if (which == BUTTON_NEGATIVE) {
			if (cancelListener != null) {
				cancelListener.onCancel();
			}
		} else if (confirmListener != null) {
			confirmListener.onConfirm();
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		if (closeListener != null) {
			closeListener.onClose();
		}
	}
}
