/*
 * Link span that, when tapped, shows a dialog titled with the trimmed URL and offering two choices
 * instead of opening the link directly. Only the first choice opens the link, through FileOpener,
 * and every choice dismisses the dialog.
 */
package com.taldaro.viewer.note;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.style.URLSpan;
import android.view.View;

import app.coreutils2.FileOpener;

public class UrlChoiceSpan extends URLSpan
{
	private final String[] choices = new String[] { "Open", "Edit" };
	private String url;

	public UrlChoiceSpan(String url)
	{
		super(url);
		// The trimmed copy is used for the title and for opening the link, while the superclass
		// keeps the URL as given.
		this.url = url.trim();
	}

	@Override
	public void onClick(final View view)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
		builder.setTitle(url);
		builder.setItems(choices, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				UrlChoiceSpan.this.onChoiceSelected(view, dialog, which);
			}
		});
		builder.show();
	}

	private void onChoiceSelected(View view, DialogInterface dialog, int which)
	{
		// Index 0 is the first entry in choices.
		if (which == 0) {
			FileOpener.openLink(view.getContext(), url, true);
		}
		dialog.dismiss();
	}
}
