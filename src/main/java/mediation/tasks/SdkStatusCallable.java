/*
 * Runs one SDK query per opType on the caller's thread. opType 0 asks the SDK manager to show its
 * open-or-install dialog with a DialogCallback tied to the owner and returns that call's int
 * result. Any other opType returns the integration SDK version.
 */
package mediation.tasks;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.status.SDKStatus;

import java.util.concurrent.Callable;

public final class SdkStatusCallable implements Callable {
    public final int opType;
    public final GdtAdapterHelper owner;

    public SdkStatusCallable(GdtAdapterHelper owner, int opType) {
        this.opType = opType;
        this.owner = owner;
    }

    @Override
    public final Object call() {
        int dialogResult;
        switch (opType) {
            case 0:
                owner.getClass();
                // Any Throwable from getting the manager or showing the dialog is printed and
                // becomes 0, so this branch always returns an int.
                try {
                    dialogResult = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new DialogCallback(3, owner));
                } catch (Throwable e) {
                    e.printStackTrace();
                    dialogResult = 0;
                }
                return dialogResult;
            default:
                owner.getClass();
                // The version comes from a static SDKStatus call, so the owner is only checked for
                // null here.
                return SDKStatus.getIntegrationSDKVersion();
        }
    }
}
