package mediation.tasks;

import com.qq.e.ads.splash.SplashAD;

/**
 * Action 0 reports a won bid for the splash ad; any other action finishes its zoom-out animation.
 */
public final class SplashAdAction implements Runnable {
    public final int action;
    public final SplashAdLoader owner;

    public SplashAdAction(SplashAdLoader owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    /**
     * Action 0 dereferences splashAD without a null check, so it needs a loaded splash ad; the
     * other branch tolerates null.
     */
    @Override
    public final void run() {
        switch (action) {
            case 0:
                // The cpm is truncated to an int before it is reported.
                owner.splashAD.sendWinNotification((int) owner.getCpm());
                break;
            default:
                SplashAD splashAD = owner.splashAD;
                if (splashAD != null) {
                    splashAD.zoomOutAnimationFinish();
                }
                break;
        }
    }
}
