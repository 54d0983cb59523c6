package ad.nativeexpress;

/** The show-time listener of a rewarded video; video completion is event 60005. */
public final class RewardHolder extends AdEventHolder {
    public RewardHolder(Object adSource) {
        super(adSource, 3);
    }

    public void notifyShow() {
        notifyExposed();
    }

    public void notifyClick() {
        notifyClicked();
    }

    public void notifyClose() {
        notifyClosed();
    }

    public void notifyVideoComplete() {
        notifyEvent(60005);
    }
}
