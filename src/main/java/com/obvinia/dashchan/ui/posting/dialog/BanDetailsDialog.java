/*
 * Shows a ban message, passed in as a fragment argument, with buttons that copy it to the
 * clipboard or close the screen. The fragment has two setup paths over one layout. Shown as a
 * dialog, it gets its views from an AlertDialog built in onCreateDialog. Embedded, it inflates the
 * layout in onCreateView and wires it in onViewCreated. Both paths set the same text, scrolling,
 * title and button actions.
 */
package com.obvinia.dashchan.ui.posting.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.obvinia.dashchan.R;

public class BanDetailsDialog extends DialogFragment {
	private static final String ARG_MESSAGE = "message";

	/**
	 * The message goes into the arguments bundle, so it survives fragment recreation and both
	 * setup paths can read it back.
	 */
	public static BanDetailsDialog newInstance(String message) {
		BanDetailsDialog dialog = new BanDetailsDialog();
		Bundle args = new Bundle();
		args.putString(ARG_MESSAGE, message);
		dialog.setArguments(args);
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// In dialog mode this returns null, so the dialog's own view is the only one and
		// onViewCreated is not called.
		return getShowsDialog() ? null : inflater.inflate(R.layout.dialog_ban_details, container, false);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
		// The parent is null because the AlertDialog hosts this view.
		View rootView = requireActivity().getLayoutInflater().inflate(R.layout.dialog_ban_details, null);
		String message = getArguments().getString(ARG_MESSAGE);

		TextView messageView = rootView.findViewById(R.id.ban_message);
		messageView.setText(message);
		// Long messages scroll inside the text view itself.
		messageView.setMovementMethod(new ScrollingMovementMethod());

		rootView.findViewById(R.id.copy_button).setOnClickListener(v -> {
			ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
			// "Ban message" is only the clip's label; the copied text is the message.
			ClipData clip = ClipData.newPlainText("Ban message", message);
			clipboard.setPrimaryClip(clip);
		});

		rootView.findViewById(R.id.close_button).setOnClickListener(v -> dismiss());

		builder.setView(rootView);
		AlertDialog dialog = builder.create();
		dialog.setTitle(R.string.error_message);
		return dialog;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		String message = getArguments().getString(ARG_MESSAGE);

		TextView messageView = view.findViewById(R.id.ban_message);
		messageView.setText(message);
		messageView.setMovementMethod(new ScrollingMovementMethod());

		// When embedded there may be no dialog, so the title is set only if one exists.
		Dialog dialog = getDialog();
		if (dialog != null) {
			dialog.setTitle(R.string.error_message);
		}

		view.findViewById(R.id.copy_button).setOnClickListener(v -> {
			ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText("Ban message", message);
			clipboard.setPrimaryClip(clip);
		});

		view.findViewById(R.id.close_button).setOnClickListener(v -> dismiss());
	}
}
