package signin;

/** Makes sign-in clients. */
public final class ClientFactory {
}
