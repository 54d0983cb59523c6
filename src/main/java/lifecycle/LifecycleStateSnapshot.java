package lifecycle;

/** The lifecycle state of a support-library host, as the replay task names it. */
public final class LifecycleStateSnapshot extends LifecycleStateFrame {
}
