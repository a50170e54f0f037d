/*
 * Builds the dialog's layout in code, with a message above a retry button. A click on the button
 * first dismisses the dialog and then calls the listener that was passed in.
 */
package com.teldetro.mobile.lyzs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 页面加载失败提示框，点击重试重新加载
 */
public class ErrorDialog extends Dialog {

	public interface onRetryButtonClickListener {
		void onRetryButtonClick();
	}

	private ErrorDialog(Context context, final onRetryButtonClickListener listener) {
		super(context);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);

		TextView message = new TextView(context);
		message.setText("页面加载失败，请检查网络后重试");

		Button retry = new Button(context);
		retry.setText("重试");
		retry.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				listener.onRetryButtonClick();
			}
		});

		root.addView(message);
		root.addView(retry);
		setContentView(root);
	}

	/**
	 * Every call builds a new dialog around the given listener; nothing is kept between calls.
	 */
	public static ErrorDialog getInstance(Context context, onRetryButtonClickListener listener) {
		return new ErrorDialog(context, listener);
	}
}
