// Stand-in for the vivo ad SDK (no registry serves it): only what this project calls.
package com.vivo.mobilead.video;

/** Only a field type in the project: nothing creates it. */
public class VivoVideoAd {
}
