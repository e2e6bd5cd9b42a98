package com.selladex.AutumnTime.lwp;

import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

// a list of numbers that is stored as an int, as AndroidLauncher reads it
public class IntListPreference extends ListPreference {
	public IntListPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected boolean persistString(String value) {
		return persistInt(Integer.parseInt(value));
	}

	@Override
	protected String getPersistedString(String defaultReturnValue) {
		return String.valueOf(getPersistedInt(0));
	}
}
