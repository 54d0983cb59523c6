package googleapi;

import com.google.android.gms.common.ConnectionResult;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import accounts.AccountAccessor;
import client.BaseClient;

/** Connects one API client: waits for the service and the signed-in account, then asks for the service. */
public final class ConnectionHandler {
    public final Manager manager;
    public final Object apiKey;
    public final BaseClient client;
    /**
     * serviceReady, accountAccessor and scopes start unset; only the constructor fields are fixed.
     */
    public boolean serviceReady;
    public AccountAccessor accountAccessor;
    public Set scopes;

    public ConnectionHandler(Manager manager, Object apiKey, BaseClient client) {
        this.manager = manager;
        this.apiKey = apiKey;
        this.client = client;
    }

    /**
     * Reports the failure to this API's record in the manager; if no record is registered under
     * the key, it is dropped.
     */
    public void fail(ConnectionResult result) {
        ClientRecord record = manager.clients.get(apiKey);
        if (record != null) {
            record.onConnectionFailed(result, null);
        }
    }

    /** The API manager's clients by API key. */
    public static final class Manager {
        public final Map<Object, ClientRecord> clients = new HashMap<>();
    }
}
