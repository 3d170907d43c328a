/*
 * Settings screen built from the notificationbgsetting preference XML. Unchecking its
 * notification_bg checkbox broadcasts the background-change action with no "uri" extra, which the
 * SystemUI-side receiver treats as a request to clear the panel background.
 */
package com.cyvetix.notificationbg;

import android.content.Intent;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import com.cyvetix.notisearch.R;

public class NotifiBgSettingActivity extends PreferenceActivity implements
		Preference.OnPreferenceChangeListener {
	CheckBoxPreference mbg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.notificationbgsetting);
		// Kept so the click handler can match the clicked preference by identity; if the XML has
		// no such key this is null and no click ever matches.
		mbg = (CheckBoxPreference) findPreference("notification_bg");

	}

	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen,
			Preference preference) {
		if (preference == mbg) {
			// The checkbox has already toggled when the tree click arrives, so this branch runs
			// when the user has just turned it off.
			if (!mbg.isChecked()) {

				Intent it = new Intent("ANDROID.NOTIFICATIONBG_CHANGER");
				sendBroadcast(it);
			}

		}

		return super.onPreferenceTreeClick(preferenceScreen, preference);

	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		return false;
	}

}
