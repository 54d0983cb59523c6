// Stand-in for the SolarEngine SDK's network layer: runs requests one at a time on a daemon thread and delivers there.
package com.reyun.solar.engine.network;

import com.reyun.solar.engine.network.toolbox.NetworkStackManager;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "SE_NETWORK");
        thread.setDaemon(true);
        return thread;
    });

    public void add(Request<?> request) {
        executor.execute(() -> perform(request));
    }

    private void perform(Request<?> request) {
        RetryPolicy policy = request.getRetryPolicy();
        NetworkStackManager.SolarEngineStack stack = request.getNetworkStackManager().getEnabledStack();
        request.setStack(stack);
        while (true) {
            VolleyError error;
            boolean retry;
            try {
                NetworkResponse response = stack.performRequest(request);
                if (response.statusCode >= 200 && response.statusCode < 300) {
                    request.deliver(response);
                    return;
                }
                error = new VolleyError(response);
                retry = response.statusCode >= 500 && request.retryServerErrors;
            } catch (UnknownHostException e) {
                error = new VolleyError(e);
                retry = request.retryUnknownHostErrors;
            } catch (IOException e) {
                error = new VolleyError(e);
                retry = request.retryConnectionErrors;
            }
            try {
                if (!retry) {
                    throw error;
                }
                policy.retry(error);
            } catch (VolleyError last) {
                request.deliverError(last);
                return;
            }
        }
    }
}
