/*
 * Adds the form fragment only on first creation and reuses the fragment that the fragment manager
 * restores afterwards. It then passes activity results and the back key on to that fragment.
 */
package com.velrolio.zsxt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dravator.certification.fragment.McGovernmentFragment;

/**
 * Hosts the media application form; the intent's extras are the form's arguments.
 */
public class MainActivity extends Activity {
    private McGovernmentFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the restored fragment is found here, which keeps a second copy from
        // being added.
        fragment = (McGovernmentFragment) getFragmentManager().findFragmentById(android.R.id.content);
        if (fragment == null) {
            Bundle extras = getIntent().getExtras();
            // An intent without extras still gives the fragment an empty Bundle, never null.
            fragment = McGovernmentFragment.getInstance(extras != null ? extras : new Bundle());
            getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results started through this activity, such as the picture picker's, arrive here first
        // and must be handed to the fragment.
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The fragment returns true when it handled the key; otherwise default back handling
        // finishes the activity.
        if (!fragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
