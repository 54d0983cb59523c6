package client;

import java.util.Collections;
import java.util.Set;

import accounts.AccountAccessor;

/** A Play-services API client: connects, asks for its service, disconnects. */
public class BaseClient {
    public boolean connected;
    public AccountAccessor accessor;
    public Set requestedScopes;
    public String disconnectReason;

    public boolean isConnected() {
        return connected;
    }

    /** Whether the service waits for a signed-in account; Play services' clients need none by default. */
    public boolean requiresSignIn() {
        return false;
    }

    public Set getScopes() {
        return Collections.emptySet();
    }

    public void requestService(AccountAccessor accessor, Set scopes) {
        this.accessor = accessor;
        requestedScopes = scopes;
    }

    public void disconnect(String reason) {
        disconnectReason = reason;
        connected = false;
    }

    public void disconnect() {
        disconnect(null);
    }
}
