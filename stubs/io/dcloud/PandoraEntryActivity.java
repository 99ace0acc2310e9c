// Stand-in for the DCloud HTML5+ runtime, a host engine that no registry serves: a plain Activity.
package io.dcloud;

import android.app.Activity;

public class PandoraEntryActivity extends Activity {
}
