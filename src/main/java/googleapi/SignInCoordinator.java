package googleapi;

import java.util.Set;

import client.BaseClient;
import signin.ClientFactory;

/** Signs in for one API's connection, then hands the account on to its handler. */
public final class SignInCoordinator {
    /**
     * Static and non-final: one factory shared by all coordinators, replaceable at any time.
     */
    public static ClientFactory clientFactory = new ClientFactory();

    public final ConnectionHandler handler;
    public final BaseClient signInClient;
    public final Set scopes;

    public SignInCoordinator(ConnectionHandler handler, BaseClient signInClient, Set scopes) {
        this.handler = handler;
        this.signInClient = signInClient;
        this.scopes = scopes;
    }
}
