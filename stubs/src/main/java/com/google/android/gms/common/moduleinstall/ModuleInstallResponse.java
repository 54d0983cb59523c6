package com.google.android.gms.common.moduleinstall;

/** Stand-in for Play services' module install response: the session id of the install. */
public final class ModuleInstallResponse {
    public final int sessionId;

    public ModuleInstallResponse(int sessionId) {
        this.sessionId = sessionId;
    }
}
