// Stand-in for the DCloud HTML5+ runtime, a host engine that no registry serves: a plain Application.
package io.dcloud.application;

import android.app.Application;

public class DCloudApplication extends Application {
}
